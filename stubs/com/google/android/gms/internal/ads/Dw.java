// Stand-in for a scrambled Google Mobile Ads SDK internal (not served): a request spec.
package com.google.android.gms.internal.ads;

public class Dw {
}
