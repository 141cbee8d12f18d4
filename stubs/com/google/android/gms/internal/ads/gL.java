// Stand-in for a scrambled Google Mobile Ads SDK internal (not served): a holder whose h dispatches an index, a listener and a sink.
package com.google.android.gms.internal.ads;

public final class gL {
    public final Dispatcher h = new Dispatcher();

    public static final class Dispatcher {
        public void g(Integer index, FN listener, wL sink) {
        }
    }
}
