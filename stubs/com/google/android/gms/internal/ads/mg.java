// Stand-in for a scrambled Google Mobile Ads SDK internal (not served): a player that holds its error listener r.
package com.google.android.gms.internal.ads;

public final class mg {
    public ng r;
}
