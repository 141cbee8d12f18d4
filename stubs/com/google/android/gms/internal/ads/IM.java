// Stand-in for a scrambled Google Mobile Ads SDK internal (not served): a holder of a value a.
package com.google.android.gms.internal.ads;

public final class IM {
    public Object a;
}
