// Stand-in for a Firebase Messaging internal (scrambled, not served): one request to the messaging service.
package messaging;

import android.os.Bundle;

public final class MessageRequest {
    public final int requestId;
    public final int what;
    public final Bundle data;
    public final int flags;

    public MessageRequest(int requestId, int what, Bundle data, int flags) {
        this.requestId = requestId;
        this.what = what;
        this.data = data;
        this.flags = flags;
    }
}
