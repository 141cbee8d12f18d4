// Stand-in for Firebase Cloud Messaging's RemoteMessage (not served): the message's bundle and its
// notification part (set by the messaging host, or built by the app from the bundle).
package messaging;

import android.os.Bundle;

public final class RemoteMessage {
    public final Bundle bundle;
    public NotificationPayload notification;

    public RemoteMessage(Bundle bundle) {
        this.bundle = bundle;
    }
}
