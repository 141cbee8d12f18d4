// Stand-in for the Google Mobile Ads SDK (not served): banner and native load events.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClosed() { }

    public void onAdFailedToLoad(LoadAdError loadAdError) { }

    public void onAdLoaded() { }

    public void onAdOpened() { }
}
