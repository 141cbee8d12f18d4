// Stand-in for a scrambled Google Mobile Ads SDK internal (not served): a reporter: owner a, value codec c, sink d.
package com.google.android.gms.internal.ads;

public final class Rx {
    public Object a;
    public final Codec c = new Codec();
    public final Sink d = new Sink();

    public static final class Codec {
        public Object zza(String value) {
            return value;
        }
    }

    public static final class Sink {
        public void b(Object event) {
        }
    }
}
