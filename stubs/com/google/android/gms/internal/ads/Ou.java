// Stand-in for a scrambled Google Mobile Ads SDK internal (not served): a constant holder.
package com.google.android.gms.internal.ads;

public final class Ou {
    public static int a;
}
