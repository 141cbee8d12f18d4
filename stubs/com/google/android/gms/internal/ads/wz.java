// Stand-in for a scrambled Google Mobile Ads SDK internal (not served): an overlay dismiss request: session token a, app id b.
package com.google.android.gms.internal.ads;

public final class wz {
    public String a;
    public String b;
}
