// Stand-in for Firebase Cloud Messaging's notification part (not served).
package messaging;

import parser.NotificationParser;

public final class NotificationPayload {
    public final String title;
    public final String body;

    public NotificationPayload(NotificationParser parser) {
        this.title = parser.getString("gcm.n.title");
        this.body = parser.getString("gcm.n.body");
    }
}
