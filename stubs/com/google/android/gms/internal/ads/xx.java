// Stand-in for a scrambled Google Mobile Ads SDK internal (not served): a reporting event.
package com.google.android.gms.internal.ads;

public class xx {
    public void zzi() {
    }

    public void z(Object value) {
    }

    public Object zzm() {
        return this;
    }
}
