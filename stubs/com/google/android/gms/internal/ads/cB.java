// Stand-in for a scrambled Google Mobile Ads SDK internal (not served): event data.
package com.google.android.gms.internal.ads;

public class cB {
}
