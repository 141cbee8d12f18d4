/*
 * Receives a ready native ad, or notice that loading has started.
 */
package ads;

import com.google.android.gms.ads.nativead.NativeAd;

public interface NativeAdCallback {
    void onNativeAdReady(NativeAd nativeAd);

    void onAdLoadStarted();
}
