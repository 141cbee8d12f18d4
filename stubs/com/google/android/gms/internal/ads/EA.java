// Stand-in for a scrambled Google Mobile Ads SDK internal (not served): an ad event that yields its data.
package com.google.android.gms.internal.ads;

public class EA {
    public cB h() {
        return new cB();
    }
}
