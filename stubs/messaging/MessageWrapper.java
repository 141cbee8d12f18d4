// Stand-in for a Firebase Messaging internal (scrambled, not served): a received message's intent.
package messaging;

import android.content.Intent;

public final class MessageWrapper {
    public final Intent intent;

    public MessageWrapper(Intent intent) {
        this.intent = intent;
    }
}
