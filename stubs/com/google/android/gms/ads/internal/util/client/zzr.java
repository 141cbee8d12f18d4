// Stand-in for a Google Mobile Ads SDK internal (scrambled, not served): a ping client.
package com.google.android.gms.ads.internal.util.client;

public class zzr {
}
