/*
 * Listens to a fixed-size banner's load, showing the view once an ad arrives and, on the first
 * failure, rebuilding the banner with the same size code through loadFixedBanner.
 */
package ads;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

public final class FixedBannerAdListener extends AdListener {
    public final BannerAdManager bannerManager;
    public final Activity activity;
    public final LinearLayout container;
    public final String adUnitId;
    public final int bannerSize;
    public final AdView adView;

    public FixedBannerAdListener(BannerAdManager bannerManager, Activity activity,
                                 LinearLayout container, String adUnitId,
                                 int bannerSize, AdView adView) {
        this.bannerManager = bannerManager;
        this.activity = activity;
        this.container = container;
        this.adUnitId = adUnitId;
        this.bannerSize = bannerSize;
        this.adView = adView;
    }

    @Override
    public void onAdClosed() {
        super.onAdClosed();
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        super.onAdFailedToLoad(loadAdError);
        // Reloads only while the manager's loaded flag is false and sets it first, so a failing
        // retry does not retry again; the adaptive banner listener uses the same flag, so when
        // both run on the same manager an earlier adaptive retry also stops this one.
        if (!bannerManager.loaded) {
            bannerManager.loaded = true;
            bannerManager.loadFixedBanner(activity, container, adUnitId, bannerSize);
        }
    }

    @Override
    public void onAdLoaded() {
        adView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAdOpened() {
        super.onAdOpened();
    }
}
