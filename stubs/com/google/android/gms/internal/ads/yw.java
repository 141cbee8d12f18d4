// Stand-in for a scrambled Google Mobile Ads SDK internal (not served): an ad config with its timeout R in seconds.
package com.google.android.gms.internal.ads;

public class yw {
    public long R;
}
