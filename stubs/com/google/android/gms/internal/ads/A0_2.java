// Stand-in for a scrambled Google Mobile Ads SDK internal (not served): an ad payload.
package com.google.android.gms.internal.ads;

public class A0_2 {
}
