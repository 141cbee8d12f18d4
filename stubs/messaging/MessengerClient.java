// Stand-in for a Firebase Messaging internal (scrambled, not served): the client to the messaging service; one per
// process. Nothing is sent anywhere: each request is kept and answered at once with null.
package messaging;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.List;

public final class MessengerClient {
    public static MessengerClient instance;
    public int nextRequestId;
    public final List<MessageRequest> sent = new ArrayList<>();

    public static synchronized MessengerClient getInstance(Context context) {
        if (instance == null) {
            instance = new MessengerClient();
        }
        return instance;
    }

    public synchronized Task<Object> send(MessageRequest request) {
        sent.add(request);
        return Tasks.forResult(null);
    }
}
