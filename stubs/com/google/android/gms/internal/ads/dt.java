// Stand-in for a scrambled Google Mobile Ads SDK internal (not served): an owner of an engine d (an HK).
package com.google.android.gms.internal.ads;

public final class dt {
    public Object d;
}
