/*
 * Tests DataStoreHolder.updateData, driven through runBlocking. The transform sees the current
 * value while the lock is held, and only a changed value is passed to the writer and stored. A
 * failing write leaves the data as it was, and calls after initialization are refused. In every
 * case the lock is free again afterwards. The holder shares the lock, flag and data holder with
 * the test, so the test can read them directly.
 */
package datastore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import holders.BooleanHolder;
import holders.ObjectHolder;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;

import org.junit.Test;

import scope.Scope;
import sync.LockImpl;

public class DataStoreHolderTest {
    final LockImpl lock = new LockImpl();
    final BooleanHolder initialized = new BooleanHolder();
    final ObjectHolder data = new ObjectHolder("old");
    final List<Object> written = new ArrayList<>();
    /**
     * Null by default; a test that sets it makes the writer throw instead of recording the value.
     */
    RuntimeException writeFailure;
    /**
     * The writer records each value it is given, so a test can see both whether a write happened
     * and what it wrote.
     */
    final DataStoreHolder holder = new DataStoreHolder(lock, initialized, data, newData -> {
        if (writeFailure != null) {
            throw writeFailure;
        }
        written.add(newData);
    });

    /**
     * Runs the suspending updateData inside runBlocking, so a test gets its result or its
     * exception as a plain call would.
     */
    Object update(Function2<Object, Continuation<? super Object>, Object> transform) throws Exception {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> holder.updateData(transform, continuation));
    }

    @Test
    public void appliesTheTransformUnderTheLockAndWritesTheChange() throws Exception {
        List<Object> seen = new ArrayList<>();
        Object result = update((current, continuation) -> {
            seen.add(current);
            // Recorded from inside the transform to show the lock is held while it runs.
            seen.add(lock.isLocked());
            return "new";
        });
        // The transform ran once, saw "old" and held the lock.
        assertEquals(List.of("old", true), seen);
        assertEquals("new", result);
        assertEquals(List.of("new"), written);
        assertEquals("new", data.value);
        // The lock is released once the update returns.
        assertFalse(lock.isLocked());
    }

    @Test
    public void anEqualValueIsNotWritten() throws Exception {
        // new String("old") is a distinct instance equal to "old", so skipping the write shows the
        // check uses equals, not identity; the result is still the equal value.
        assertEquals("old", update((current, continuation) -> new String("old")));
        assertTrue(written.isEmpty());
    }

    @Test
    public void aFailedWriteKeepsTheDataAndReleasesTheLock() throws Exception {
        // The writer now throws, so the update fails after the transform has run.
        writeFailure = new IllegalStateException("disk full");
        try {
            update((current, continuation) -> "new");
            // Reached only if the update returned normally, which would mean the write failure was
            // swallowed.
            throw new AssertionError("the write failure was lost");
        } catch (IllegalStateException expected) {
            assertEquals("disk full", expected.getMessage());
        }
        // The failed write leaves the stored value at "old" and the lock released.
        assertEquals("old", data.value);
        assertFalse(lock.isLocked());
    }

    @Test
    public void refusesAfterInitialization() throws Exception {
        initialized.value = true;
        try {
            update((current, continuation) -> "new");
            throw new AssertionError("updated after initialization");
        } catch (IllegalStateException expected) {
            // Only part of the message is checked, so the rest of its wording can change.
            assertTrue(expected.getMessage().contains("after initialization is complete"));
        }
        assertTrue(written.isEmpty());
        assertFalse(lock.isLocked());
    }

    @Test
    public void transformBlockRunsTheTransformOnItsData() throws Exception {
        // transformBlock binds the data to the transform and returns a block that takes a scope;
        // here "data" + "!" gives "data!".
        Function2<Scope, Continuation<? super Object>, Object> block =
                UpdateDataCoroutineKt.transformBlock("data", (value, continuation) -> value + "!");
        Object result = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> block.invoke(new Scope() {}, continuation));
        assertEquals("data!", result);
    }
}
