// Stand-in for the measurement service connection (Firebase measurement, not served): runs work
// at once while the service is connected, else keeps it for the connection.
package app.measurement;

import java.util.ArrayList;
import java.util.List;

public final class ServiceHelper {
    public final String appId;
    public MeasurementService service;
    public final List<Runnable> pending = new ArrayList<>();

    public ServiceHelper(String appId) {
        this.appId = appId;
    }

    public void checkOnWorkerThread() {
    }

    public void checkInitialized() {
    }

    public RequestInfo createRequestInfo(boolean flag) {
        return new RequestInfo(appId);
    }

    public void runWhenConnected(Runnable runnable) {
        if (service != null) {
            runnable.run();
        } else {
            pending.add(runnable);
        }
    }
}
