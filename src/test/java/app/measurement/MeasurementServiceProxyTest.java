/*
 * Pairs MeasurementServiceProxy with an in-process Binder whose onTransact decodes each parcel the
 * proxy writes. This checks every call's transaction code, interface token and argument order from
 * the receiving side. Four codes are handled. Codes 1 and 10 write nothing back. Codes 14 and 24
 * write a no-exception header and a typed list, which the proxy must read back into objects.
 * Setting failure makes code 14 reply with that exception instead, and the proxy has to rethrow
 * it.
 */
package app.measurement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import android.os.Binder;
import android.os.Bundle;
import android.os.Parcel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class MeasurementServiceProxyTest {

    /** The service side: checks the token, reads the call's values back and answers. */
    static final class TestService extends Binder {
        /**
         * Every value decoded from incoming parcels, in order; it builds up across calls until
         * cleared.
         */
        final List<Object> read = new ArrayList<>();
        /**
         * Code of the most recent transaction.
         */
        int code;
        /**
         * When set, code 14 writes this exception into the reply instead of results.
         */
        RuntimeException failure;

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
            this.code = code;
            // Throws unless the parcel starts with this interface token, so a proxy that writes
            // any other descriptor fails here.
            data.enforceInterface("com.google.android.gms.measurement.internal.IMeasurementService");
            switch (code) {
                case 1:
                    // Each parcelable argument is preceded by an int, which skipMarker checks is 1
                    // before the creator reads the fields.
                    read.add(EventParcel.CREATOR.createFromParcel(skipMarker(data)).name);
                    read.add(RequestInfo.CREATOR.createFromParcel(skipMarker(data)).appId);
                    return true;
                case 10:
                    // Code 10 carries a long followed by three strings, read in the order they
                    // were written.
                    read.add(data.readLong());
                    read.addAll(Arrays.asList(data.readString(), data.readString(), data.readString()));
                    return true;
                case 14:
                    // The boolean argument travels as an int, so true reads back as 1.
                    read.addAll(Arrays.asList(data.readString(), data.readString(), data.readInt()));
                    read.add(RequestInfo.CREATOR.createFromParcel(skipMarker(data)).appId);
                    if (failure != null) {
                        // The reply starts with the exception header instead of writeNoException,
                        // so the proxy finds the failure before any list.
                        reply.writeException(failure);
                        return true;
                    }
                    reply.writeNoException();
                    reply.writeTypedList(Arrays.asList(new UserAttributeParcel("ua")));
                    return true;
                case 24:
                    read.add(RequestInfo.CREATOR.createFromParcel(skipMarker(data)).appId);
                    read.add(Bundle.CREATOR.createFromParcel(skipMarker(data)).getString("k"));
                    reply.writeNoException();
                    reply.writeTypedList(Arrays.asList(new AppTrigger("t1"), new AppTrigger("t2")));
                    return true;
            }
            // Unknown codes are refused; returning false here makes the transaction report
            // failure.
            return false;
        }

        /**
         * Asserts the 1 that precedes each parcelable, then returns the same parcel, now
         * positioned at the object.
         */
        static Parcel skipMarker(Parcel data) {
            assertEquals(1, data.readInt());
            return data;
        }
    }

    final TestService service = new TestService();
    /**
     * The proxy wraps the Binder object itself, so each call runs onTransact on the test thread
     * and the service fields can be read right after it.
     */
    final MeasurementServiceProxy proxy = new MeasurementServiceProxy(service);

    @Test
    public void oneWayCallsReachTheServiceInOrder() {
        proxy.logEvent(new EventParcel("level_up"), new RequestInfo("app1"));
        assertEquals(1, service.code);
        assertEquals(Arrays.asList("level_up", "app1"), service.read);

        // read builds up across calls, so it is cleared before the second call.
        service.read.clear();
        proxy.onTimestampReceived(42L, "name", "app1", "pkg");
        assertEquals(10, service.code);
        assertEquals(Arrays.asList(42L, "name", "app1", "pkg"), service.read);
    }

    @Test
    public void callsWithAReplyReadTheServiceAnswer() throws Exception {
        List result = proxy.getUserProperties("origin", "prop", true, new RequestInfo("app1"));
        assertEquals(14, service.code);
        // The boolean true arrives as 1.
        assertEquals(Arrays.asList("origin", "prop", 1, "app1"), service.read);
        assertEquals("ua", ((UserAttributeParcel) result.get(0)).name);

        Bundle bundle = new Bundle();
        bundle.putString("k", "v");
        List triggers = proxy.getAppTriggers(bundle, new RequestInfo("app2"));
        assertEquals(24, service.code);
        // read was not cleared, so the second call's app2 and v follow the first call's values.
        assertEquals(Arrays.asList("origin", "prop", 1, "app1", "app2", "v"), service.read);
        // The reply list keeps its order: index 1 is the second trigger written.
        assertEquals("t2", ((AppTrigger) triggers.get(1)).name);
    }

    @Test
    public void aRemoteFailureIsThrownToTheCaller() throws Exception {
        service.failure = new IllegalStateException("service down");
        try {
            proxy.getUserProperties("origin", "prop", false, new RequestInfo("app1"));
            fail();
        } catch (IllegalStateException e) {
            assertEquals("service down", e.getMessage());
        }
        // The arguments were read before the failure was written back; false travels as 0.
        assertEquals(0, service.read.get(2));
    }
}
