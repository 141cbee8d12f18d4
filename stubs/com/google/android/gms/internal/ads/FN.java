// Stand-in for a scrambled Google Mobile Ads SDK internal (not served): a listener.
package com.google.android.gms.internal.ads;

public class FN {
}
