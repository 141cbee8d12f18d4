// Stand-in for a measurement SDK task (not served), built with a kind. Kind 6: asks the connected
// measurement service for the app triggers of a bundle, fills the shared reference and wakes its
// waiter.
package app.measurement;

import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;

import java.util.concurrent.atomic.AtomicReference;

public final class AppTriggersTask implements Runnable {
    public final Object helper;
    public final Object result;
    public final Object info;
    public final Object bundle;
    public final int kind;

    public AppTriggersTask(Object helper, Object result, Object info, Object bundle, int kind) {
        this.helper = helper;
        this.result = result;
        this.info = info;
        this.bundle = bundle;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 6: {
                AtomicReference reference = (AtomicReference) result;
                synchronized (reference) {
                    try {
                        reference.set(((ServiceHelper) helper).service.getAppTriggers((Bundle) bundle, (RequestInfo) info));
                    } catch (RemoteException e) {
                        Log.e("Measurement", "Failed to get trigger URIs", e);
                    } finally {
                        reference.notify();
                    }
                }
                return;
            }
        }
    }
}
