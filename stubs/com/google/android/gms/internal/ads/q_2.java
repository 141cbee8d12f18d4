// Stand-in for a scrambled Google Mobile Ads SDK internal (not served): an object only checked for null.
package com.google.android.gms.internal.ads;

public class q_2 {
}
