/*
 * Stores each loaded native ad on its manager; if a caller is waiting, hands the ad over and
 * starts loading the next one.
 */
package ads;

import android.util.Log;

import com.google.android.gms.ads.nativead.NativeAd;

public final class NativeAdLoadedListener implements NativeAd.OnNativeAdLoadedListener {
    public final NativeAdManager owner;

    public NativeAdLoadedListener(NativeAdManager owner) {
        this.owner = owner;
    }

    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        Log.d("TAG", "onNativeAdLoaded: ");
        this.owner.nativeAd = nativeAd;
        // After a caller has its ad, isWaiting is false, so a later ad is only cached for the next
        // showNativeAd.
        if (this.owner.callback != null && this.owner.isWaiting) {
            this.owner.loadFailed = false;
            this.owner.isWaiting = false;
            this.owner.callback.onNativeAdReady(nativeAd);
            this.owner.loadAd();
        }
    }
}
