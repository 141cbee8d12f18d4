/*
 * Drives ServiceTask through a MeasurementHost whose client answers every flag lookup with fixed
 * values. It checks that the task stores the answer in an AtomicReference and notifies a thread
 * waiting on that reference. Types 1 to 4 and 9 give the client's string, long, int, double and
 * boolean answers, and a lookup that throws must still wake the waiter. Type 0 needs the
 * measurement service: without one the task leaves a query on the ServiceHelper, and running that
 * query after a proxy is attached fills the reference.
 */
package app.measurement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.Bundle;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ServiceTaskTest {
    final ServiceHelper helper = new ServiceHelper("app1");
    final MeasurementHost.Preferences preferences = new MeasurementHost.Preferences();
    /**
     * When non-null, getStringFlag throws with this message.
     */
    String failWith;

    final MeasurementClient client = new MeasurementClient() {
        public String getStringFlag(String appId, String flag) {
            if (failWith != null) {
                throw new IllegalStateException(failWith);
            }
            // Echoes its arguments, so the test can see which app id and flag name were passed.
            return appId + ":" + flag;
        }

        public long getLongFlag(String appId, String flag) { return 7L; }

        public int getIntFlag(String appId, String flag) { return 3; }

        public double getDoubleFlag(String appId, String flag) { return 0.5; }

        public boolean getBooleanFlag(String appId, String flag) { return true; }
    };

    final MeasurementHost host = new MeasurementHost() {
        public MeasurementClient getClient() { return client; }

        public IdProvider getIdProvider() { return () -> "app1"; }

        public Preferences getPreferences() { return preferences; }

        public ServiceHelper getServiceHelper() { return helper; }
    };

    /** Runs the task on a worker thread while this thread waits on the reference. */
    Object runAndWait(int type) throws Exception {
        AtomicReference result = new AtomicReference();
        // The lock is held before the worker starts, and wait releases it only once this thread is
        // waiting, so the worker's notify cannot come too early and be missed.
        synchronized (result) {
            Thread worker = new Thread(new ServiceTask(host, result, type));
            // Keeps any exception thrown on the worker thread away from the default handler.
            worker.setUncaughtExceptionHandler((thread, e) -> { });
            worker.start();
            // Gives up after 5 seconds if no notify arrives; the reference is then read as it
            // stands.
            result.wait(5000);
        }
        return result.get();
    }

    @Test
    public void fillsTheReferenceAndWakesTheWaiter() throws Exception {
        // The echoed string shows that the flag name passed was QueryTypes.STRING_FLAG.
        assertEquals("app1:" + QueryTypes.STRING_FLAG, runAndWait(1));
        assertEquals(7L, runAndWait(2));
        assertEquals(3, runAndWait(3));
        assertEquals(0.5, runAndWait(4));
        assertEquals(true, runAndWait(9));
    }

    @Test
    public void theWaiterWakesWhenTheLookupFails() throws Exception {
        failWith = "no flags";
        long start = System.currentTimeMillis();
        assertNull(runAndWait(1));
        // Returning well inside the 5-second wait shows that the waiter was notified rather than
        // timed out, while the reference stays null.
        assertEquals(true, System.currentTimeMillis() - start < 4000);
    }

    @Test
    public void theBundleQueryWaitsForTheService() throws Exception {
        MeasurementServiceProxyTest.TestService service = new MeasurementServiceProxyTest.TestService();
        Bundle bundle = new Bundle();
        bundle.putString("k", "stored");
        // The type-0 query takes its bundle from the host's stored preferences.
        preferences.storedBundle.bundle = bundle;
        AtomicReference result = new AtomicReference();
        // Runs on this thread; with no service attached the result stays null and the query is
        // kept in pending.
        new ServiceTask(host, result, 0).run();
        assertNull(result.get());

        // once connected, the kept query runs and fills the reference
        helper.service = new MeasurementServiceProxy(service);
        helper.pending.get(0).run();
        // The service saw the app id and the stored bundle's value, through its code 24 branch.
        assertEquals(List.of("app1", "stored"), service.read);
        // Two entries: the two triggers the test service writes back.
        assertEquals(2, ((List) result.get()).size());
    }
}
