// Stand-in for the Google Mobile Ads SDK's logger (scrambled, not served).
package com.google.android.gms.ads.internal.util.client;

import android.util.Log;

public final class zzm {
    public static void zzj(String message) {
        Log.e("Ads", message);
    }
}
