/*
 * Robolectric tests for TaskRunnable, where the constructor arguments and the final integer choose
 * what run() does. Kind 2 runs a Callable on a worker thread and posts its result, or null after a
 * throw, to a consumer through a Handler. Kind 8 looks up a work spec by id and hands it to a
 * ConstraintScheduler only when the spec has constraints. Kind 10 settles a task from a Callable's
 * value, its exception or a cancellation. Kind 11 counts down a latch and acknowledges a message
 * that carries an id. The tests read the results back from public fields of the helper objects.
 */
package app.tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import androidx.work.impl.WorkDatabase;

import helpers.ActivityHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CountDownLatch;

import messaging.MessageWrapper;
import messaging.MessengerClient;

import model.WorkSpecRecord;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import scheduling.ConstraintScheduler;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class TaskRunnableTest {

    /** Kind 2 runs on a worker thread; what the consumer receives, and on which thread. */
    private List<Object> runKind2(Callable<Object> callable) throws InterruptedException {
        // The list collects, in order, the thread the consumer ran on and the value it received,
        // so index 0 holds a Thread and index 1 holds the result.
        List<Object> received = new ArrayList<>();
        // Under Robolectric the main looper only runs posted work when the test idles it, which is
        // why the delivery waits.
        Handler handler = new Handler(Looper.getMainLooper());
        // The cast to callbacks.ValueConsumer selects the overload that takes a handler, a
        // Callable and that consumer; 2 selects the kind.
        Thread worker = new Thread(new TaskRunnable(handler, callable,
                (callbacks.ValueConsumer) value -> {
                    received.add(Thread.currentThread());
                    received.add(value);
                }, 2));
        worker.start();
        // join waits until run() has finished on the worker, so the Callable has already run when
        // the emptiness check follows.
        worker.join();
        // Nothing is delivered on the worker itself: it waits for the handler's looper.
        assertTrue(received.isEmpty());
        // Idling the main looper runs the posted delivery on the test thread, which is the main
        // looper's thread.
        shadowOf(Looper.getMainLooper()).idle();
        return received;
    }

    @Test
    public void kind2DeliversTheResultOnTheHandler() throws Exception {
        List<Object> received = runKind2(() -> "value");
        assertEquals(2, received.size());
        // The consumer ran on the main looper's thread, not on the worker thread.
        assertSame(Looper.getMainLooper().getThread(), received.get(0));
        assertEquals("value", received.get(1));
    }

    @Test
    public void kind2DeliversNullAfterAThrow() throws Exception {
        List<Object> received = runKind2(() -> {
            throw new IllegalStateException("failed");
        });
        assertEquals(2, received.size());
        // A failing Callable still produces a delivery, with null in place of a value.
        assertNull(received.get(1));
    }

    @Test
    public void kind8TracksOnlyAKnownSpecWithConstraints() {
        WorkDatabase database = new WorkDatabase();
        WorkSpecRecord constrained = new WorkSpecRecord("a", "SyncWorker", true);
        // Only spec "a" is marked as having constraints (third argument true); spec "free" exists
        // but has none.
        database.workSpecDao().specs.put("a", constrained);
        database.workSpecDao().specs.put("free", new WorkSpecRecord("free", "FreeWorker", false));
        ConstraintScheduler scheduler = new ConstraintScheduler();

        // Neither an id missing from the database nor an id whose spec has no constraints may add
        // anything to the scheduler's three collections.
        new TaskRunnable(scheduler, database, "unknown", 8).run();
        new TaskRunnable(scheduler, database, "free", 8).run();
        assertTrue(scheduler.trackedSpecsById.isEmpty());
        assertTrue(scheduler.trackedSpecs.isEmpty());
        assertTrue(scheduler.constraintTracker.specs.isEmpty());

        new TaskRunnable(scheduler, database, "a", 8).run();
        // The map holds the very record stored in the database, not a copy.
        assertSame(constrained, scheduler.trackedSpecsById.get("a"));
        assertEquals(Collections.singletonList(constrained), scheduler.trackedSpecs);
        // The tracker is handed the list that already holds the new spec.
        assertEquals(Collections.singletonList(constrained), scheduler.constraintTracker.specs);
    }

    @Test
    public void kind10CompletesTheTaskWithTheResult() {
        ActivityHelper helper = new ActivityHelper();
        // The cast selects the constructor that takes a Callable, the task to settle and the
        // helper. Kind 10 runs the Callable inside run(), so the task is already settled when
        // run() returns.
        new TaskRunnable((Callable<Object>) () -> 42, helper.task, helper, 10).run();
        assertTrue(helper.task.complete);
        assertEquals(42, helper.task.result);
        // On success the exception field stays null.
        assertNull(helper.task.exception);
    }

    @Test
    public void kind10CompletesTheTaskWithTheException() {
        ActivityHelper helper = new ActivityHelper();
        IllegalArgumentException error = new IllegalArgumentException("bad");
        new TaskRunnable((Callable<Object>) () -> {
            throw error;
        }, helper.task, helper, 10).run();
        assertTrue(helper.task.complete);
        // The thrown exception is stored itself, not wrapped, and an ordinary exception does not
        // count as a cancellation.
        assertSame(error, helper.task.exception);
        assertFalse(helper.task.canceled);
    }

    @Test
    public void kind10CancelsOnCancellationAndRefusesACompletedTask() {
        ActivityHelper helper = new ActivityHelper();
        Callable<Object> cancelled = () -> {
            throw new CancellationException();
        };
        // A CancellationException from the Callable cancels the task instead of being stored as
        // its exception.
        new TaskRunnable(cancelled, helper.task, helper, 10).run();
        assertTrue(helper.task.canceled);
        try {
            // The same task, now cancelled, counts as completed: cancelling it again throws
            // IllegalStateException with this exact message.
            new TaskRunnable(cancelled, helper.task, helper, 10).run();
            throw new AssertionError("a completed task was cancelled again");
        } catch (IllegalStateException expected) {
            assertEquals("Cannot cancel a completed task.", expected.getMessage());
        }
    }

    @Test
    public void kind11AcknowledgesOnlyAMessageWithAnId() {
        // The static instance is reset first, so the client read back below starts from this test
        // alone.
        MessengerClient.instance = null;
        // The latch starts at 2, one count for each of the two runs below.
        CountDownLatch latch = new CountDownLatch(2);
        Context context = RuntimeEnvironment.getApplication();
        // An Intent with no extras carries no message id.
        new TaskRunnable(latch, context, new MessageWrapper(new Intent()), 11).run();
        Intent message = new Intent().putExtra("message_id", "m1").putExtra("google.product_id", 7);
        new TaskRunnable(latch, context, new MessageWrapper(message), 11).run();
        // Both runs count the latch down, but only the message with an id is acknowledged.
        assertEquals(0, latch.getCount());
        MessengerClient client = MessengerClient.getInstance(context);
        assertEquals(1, client.sent.size());
        // The acknowledgement carries message_id over as google.message_id and passes
        // google.product_id through unchanged.
        assertEquals("m1", client.sent.get(0).data.getString("google.message_id"));
        assertEquals(7, client.sent.get(0).data.getInt("google.product_id"));
    }
}
