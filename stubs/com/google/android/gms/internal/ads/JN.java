// Stand-in for a scrambled Google Mobile Ads SDK internal (not served): a dispatcher of a kind, a value and a sink.
package com.google.android.gms.internal.ads;

public class JN {
    public void g(int kind, Object value, wL sink) {
    }
}
