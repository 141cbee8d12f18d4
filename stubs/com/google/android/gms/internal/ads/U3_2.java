// Stand-in for a scrambled Google Mobile Ads SDK internal (not served): a request error.
package com.google.android.gms.internal.ads;

public class U3_2 {
}
