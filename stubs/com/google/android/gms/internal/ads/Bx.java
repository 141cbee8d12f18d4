// Stand-in for a scrambled Google Mobile Ads SDK internal (not served): a batch of reporting events.
package com.google.android.gms.internal.ads;

public class Bx {
    public void a(xx event) {
    }

    public void h() {
    }
}
