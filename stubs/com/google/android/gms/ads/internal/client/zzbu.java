// Stand-in for a Google Mobile Ads SDK internal (scrambled, not served): banner bind data.
package com.google.android.gms.ads.internal.client;

public class zzbu {
}
