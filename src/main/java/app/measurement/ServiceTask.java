/*
 * Runnable that does one lookup for a MeasurementHost and passes the value back through a shared
 * AtomicReference. taskType picks the work. Type 0 sends the stored preferences bundle to an
 * AppTriggersTask that is run once the service is connected. Types 1 to 4, and any other value,
 * read a string, long, int, double or boolean flag for the host's app id. A flag lookup sets the
 * value while holding the reference's monitor and then notifies it, so a thread waiting on that
 * same object wakes once the value has been stored.
 */
package app.measurement;

import android.os.Bundle;

import java.util.concurrent.atomic.AtomicReference;

public final class ServiceTask implements Runnable {
    public final int taskType;
    public final MeasurementHost service;
    /**
     * Holds the lookup value and also serves as the monitor that is notified, so a waiting caller
     * has to wait on this same object.
     */
    public final AtomicReference result;

    public ServiceTask(MeasurementHost service, AtomicReference result, int taskType) {
        this.taskType = taskType;
        this.service = service;
        this.result = result;
    }

    /**
     * Lookup for task type 1. Because notify sits in finally, a waiter is woken even when the
     * lookup throws, and result then keeps its previous value.
     */
    private final void computeIntoResult() {
        synchronized (this.result) {
            try {
                AtomicReference result = this.result;
                MeasurementClient client = this.service.getClient();
                String appId = this.service.getIdProvider().getAppId();
                // getClass() throws a NullPointerException here when getClient returned null,
                // before the flag query runs.
                client.getClass();
                result.set(client.getStringFlag(appId, QueryTypes.STRING_FLAG));
            } finally {
                this.result.notify();
            }
        }
    }

    @Override
    public final void run() {
        switch (this.taskType) {
            case 0:
                MeasurementHost service = this.service;
                Bundle bundle = service.getPreferences().storedBundle.getBundle();
                ServiceHelper serviceHelper = service.getServiceHelper();
                // Case 0 sends no notify of its own; result is handed to AppTriggersTask along
                // with a RequestInfo built after these two checks.
                serviceHelper.checkOnWorkerThread();
                serviceHelper.checkInitialized();
                RequestInfo info = serviceHelper.createRequestInfo(false);
                serviceHelper.runWhenConnected(new AppTriggersTask(serviceHelper, this.result, info, bundle, 6));
                return;
            case 1:
                computeIntoResult();
                return;
            case 2:
                synchronized (this.result) {
                    try {
                        AtomicReference result = this.result;
                        MeasurementClient client = this.service.getClient();
                        String appId = this.service.getIdProvider().getAppId();
                        client.getClass();
                        // Same steps as computeIntoResult, but stores the long flag.
                        result.set(client.getLongFlag(appId, QueryTypes.LONG_FLAG));
                    } finally {
                        this.result.notify();
                    }
                }
                return;
            case 3:
                synchronized (this.result) {
                    try {
                        // Cases 3, 4 and default drop the explicit getClass() check, so a null
                        // client fails on the getIntFlag call itself, and finally still notifies.
                        this.result.set(this.service.getClient().getIntFlag(this.service.getIdProvider().getAppId(), QueryTypes.INT_FLAG));
                    } finally {
                        this.result.notify();
                    }
                }
                return;
            case 4:
                synchronized (this.result) {
                    try {
                        this.result.set(this.service.getClient().getDoubleFlag(this.service.getIdProvider().getAppId(), QueryTypes.DOUBLE_FLAG));
                    } finally {
                        this.result.notify();
                    }
                }
                return;
            // Every taskType outside 0 to 4 lands here, for example 5 or -1, and reads the boolean
            // flag.
            default:
                synchronized (this.result) {
                    try {
                        this.result.set(this.service.getClient().getBooleanFlag(this.service.getIdProvider().getAppId(), QueryTypes.BOOLEAN_FLAG));
                    } finally {
                        this.result.notify();
                    }
                }
                return;
        }
    }

}
