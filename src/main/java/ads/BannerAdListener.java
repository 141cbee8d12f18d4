/*
 * Listens to an adaptive banner's load, making the view visible on success and retrying the load
 * once on failure with the same activity, container and unit id.
 */
package ads;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

public final class BannerAdListener extends AdListener {
    public final BannerAdManager bannerManager;
    public final Activity activity;
    public final LinearLayout container;
    public final String adUnitId;
    public final AdView adView;

    public BannerAdListener(BannerAdManager bannerManager, Activity activity,
                            LinearLayout container, String adUnitId, AdView adView) {
        this.bannerManager = bannerManager;
        this.activity = activity;
        this.container = container;
        this.adUnitId = adUnitId;
        this.adView = adView;
    }

    @Override
    public void onAdClosed() {
        super.onAdClosed();
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        super.onAdFailedToLoad(loadAdError);
        // The flag is set before reloading; the retry's listener shares this manager, so if the
        // retry also fails it finds the flag true and stops.
        if (!bannerManager.loaded) {
            bannerManager.loaded = true;
            bannerManager.loadAdaptiveBanner(activity, container, adUnitId);
        }
    }

    @Override
    public void onAdLoaded() {
        // Sets the banner view created in loadAdaptiveBanner visible once an ad has filled it.
        adView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAdOpened() {
        super.onAdOpened();
    }
}
