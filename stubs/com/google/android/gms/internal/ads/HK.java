// Stand-in for a scrambled Google Mobile Ads SDK internal (not served): an engine whose b.p loader takes a payload and its listener (q
// and l); this stand-in only keeps the last pair.
package com.google.android.gms.internal.ads;

public final class HK implements dM {
    public final Core b = new Core();

    public static final class Core {
        public final Loader p = new Loader();
    }

    public static final class Loader {
        public A0_2 payload;
        public nK listener;

        public void q(A0_2 payload, nK listener) {
            this.payload = payload;
            this.listener = listener;
        }

        public void l(A0_2 payload, nK listener) {
            this.payload = payload;
            this.listener = listener;
        }
    }
}
