// Stand-in for an ads SDK internal touch handler (ads SDK not served): b receives forwarded touches.
package com.google.android.gms.internal.ads;

import android.view.MotionEvent;

public class h5_2 {
    public Sink b;

    public interface Sink {
        void zzk(MotionEvent event);
    }
}
