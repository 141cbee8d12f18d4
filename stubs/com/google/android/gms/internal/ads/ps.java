// Stand-in for a scrambled Google Mobile Ads SDK internal (not served): an owner of a gL d.
package com.google.android.gms.internal.ads;

public final class ps {
    public Object d;
}
