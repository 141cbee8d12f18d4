// Stand-in for a scrambled Google Mobile Ads SDK internal (not served): future helpers (timeout, callback) and an event factory.
package com.google.android.gms.internal.ads;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;


public final class E5_2 {
    public static Object n0(Object future, long timeout, TimeUnit unit, ScheduledExecutorService scheduler) {
        return future;
    }

    public static void q0(Object future, Object callback, vC executor) {
    }

    public static xx r(Object owner, int kind) {
        return new xx();
    }
}
