// Stand-in for a Firebase Messaging internal (scrambled, not served): counts its latch down when the task completes.
package messaging;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.CountDownLatch;

public final class LatchListener implements OnCompleteListener<Object> {
    public final CountDownLatch latch;
    public final int kind;

    public LatchListener(CountDownLatch latch, int kind) {
        this.latch = latch;
        this.kind = kind;
    }

    @Override
    public void onComplete(Task<Object> task) {
        latch.countDown();
    }
}
