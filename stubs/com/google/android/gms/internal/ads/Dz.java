// Stand-in for a scrambled Google Mobile Ads SDK internal (not served): the overlay display client: connection a, caller package b, logger c.
package com.google.android.gms.internal.ads;

import android.util.Log;


public final class Dz {
    public static final Logger c = new Logger();
    public final Ts a;
    public final String b;

    public Dz(Ts a, String b) {
        this.a = a;
        this.b = b;
    }

    public static final class Logger {
        public void b(Throwable error, String format, Object[] args) {
            Log.e("OverlayDisplay", String.format(format, args), error);
        }
    }
}
