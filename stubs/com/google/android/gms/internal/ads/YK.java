// Stand-in for a scrambled Google Mobile Ads SDK internal (not served): a loader whose engine c takes event data and a listener.
package com.google.android.gms.internal.ads;

public final class YK {
    public final Engine c = new Engine();

    public static final class Engine {
        public void P(cB eventData, FN listener) {
        }
    }
}
