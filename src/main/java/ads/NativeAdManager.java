/*
 * Holds one shared native ad manager that caches the latest loaded ad and the caller's callback.
 * showNativeAd delivers the cached ad at once or marks the caller as waiting. The loaded and
 * failed listeners then finish that wait or retry it.
 */
package ads;

import android.util.Log;

import com.jalsanex.colorfillgame.MyApplication;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.nativead.NativeAd;

public final class NativeAdManager {

    public static String adUnitId;
    public static NativeAdManager instance;

    public NativeAdCallback callback;
    public AdLoader adLoader;
    public NativeAd nativeAd;
    public boolean loadFailed;
    public boolean isWaiting;

    public static NativeAdManager getInstance() {
        adUnitId = MyApplication.remoteConfig.getString("com_jalsanex_colorfillgame_Native");
        if (instance == null) {
            NativeAdManager manager = new NativeAdManager();
            manager.loadFailed = false;
            manager.isWaiting = false;
            instance = manager;
        }
        return instance;
    }

    public final void loadAd() {
        Log.d("TAG", "loadNativeAds: ");
        // Nothing is requested while adLoader is null or already loading, so overlapping requests
        // are dropped.
        if (adLoader != null && !adLoader.isLoading()) {
            adLoader.loadAd(new AdRequest.Builder().build());
        }
    }

    public final void showNativeAd(NativeAdCallback nativeAdCallback, boolean reload) {
        this.callback = nativeAdCallback;

        if (nativeAd != null) {
            this.loadFailed = false;
            this.isWaiting = false;
            nativeAdCallback.onNativeAdReady(nativeAd);
            if (reload) {
                loadAd();
            }

        } else {
            this.loadFailed = false;
            this.isWaiting = true;

            // Without reload no request is sent here; the callback only hears that loading has
            // started and is served when a load that is already running delivers.
            if (reload) {
                loadAd();
            } else {
                nativeAdCallback.onAdLoadStarted();
            }
        }
    }
}
