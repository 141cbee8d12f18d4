// Stand-in for a scrambled Google Mobile Ads SDK internal (not served): a request that is told its response; this stand-in does nothing with it.
package com.google.android.gms.internal.ads;

public class Q3_2 {
    public void zzw() {
    }

    public void b(Object result) {
    }

    public void zzn(U3_2 error) {
    }

    public void zzm(String marker) {
    }

    public void c(String marker) {
    }
}
