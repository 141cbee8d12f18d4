// Stand-in for a scrambled Google Mobile Ads SDK internal (not served): an overlay request.
package com.google.android.gms.internal.ads;

public class Ez {
}
