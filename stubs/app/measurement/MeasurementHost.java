// Stand-in for the measurement runtime (Firebase measurement, not served): what a ServiceTask asks
// for the flags, the app id, the stored default bundle and the service connection.
package app.measurement;

import android.os.Bundle;

public interface MeasurementHost {
    MeasurementClient getClient();

    IdProvider getIdProvider();

    Preferences getPreferences();

    ServiceHelper getServiceHelper();

    interface IdProvider {
        String getAppId();
    }

    final class Preferences {
        public final StoredBundle storedBundle = new StoredBundle();
    }

    final class StoredBundle {
        public Bundle bundle;

        public Bundle getBundle() {
            return bundle;
        }
    }
}
