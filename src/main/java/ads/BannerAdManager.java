/*
 * Builds banner ad views inside a caller's LinearLayout, sizing the container to the ad's height
 * in pixels and starting the load. getInstance refreshes the static unit id from remote config on
 * every call and creates the shared instance on first use. Each load clears the container first
 * and attaches a listener that can call the same load method once more when the first attempt
 * fails, guarded by the loaded flag.
 */
package ads;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.jalsanex.colorfillgame.MyApplication;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public final class BannerAdManager {
    public static BannerAdManager instance;
    public boolean loaded;
    public static String adUnitId;
    /**
     * Last adaptive banner height in pixels, written by loadAdaptiveBanner.
     */
    public static int bannerHeight;

    public static BannerAdManager getInstance() {
        adUnitId = MyApplication.remoteConfig.getString("com_jalsanex_colorfillgame_banner");

        if (instance == null) {
            instance = new BannerAdManager();
            instance.loaded = false;
        }
        return instance;
    }

    public void loadAdaptiveBanner(Activity activity, LinearLayout container, String adUnitId) {
        // Clearing first keeps a retry from stacking a second AdView in the container.
        container.removeAllViews();
        AdView adView = new AdView(activity);
        adView.setAdUnitId(adUnitId);

        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // Width in dp, as the adaptive size call expects: 1080 px at density 3.0 gives 360.
        int adWidth = (int) (widthPixels / density);

        // get current orientation adaptive banner ad size
        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth);

        // Converts the ad height from dp to pixels for the container's layout height, e.g. 50 dp
        // at density 3.0 gives 150 px.
        bannerHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                adSize.getHeight(), activity.getResources().getDisplayMetrics());

        container.requestLayout();
        container.getLayoutParams().height = bannerHeight;

        container.addView(adView);

        adView.setAdSize(adSize);

        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        adView.setAdListener(new BannerAdListener(this, activity, container, adUnitId, adView));
    }

    public void loadFixedBanner(Activity activity, LinearLayout container, String adUnitId, int bannerSize) {
        container.removeAllViews();
        AdView adView = new AdView(activity);
        adView.setAdUnitId(adUnitId);

        // 1: large banner, 2: medium rectangle
        AdSize adSize = null;
        if (bannerSize == 1) {
            adSize = new AdSize(320, 100);
        } else if (bannerSize == 2) {
            adSize = new AdSize(320, 250);
        }

        ViewGroup.LayoutParams layoutParams = container.getLayoutParams();
        // Sizes the container to the fixed ad height in pixels: size 1 (100 dp) at density 2.0
        // gives 200 px.
        layoutParams.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                adSize.getHeight(), activity.getResources().getDisplayMetrics());

        container.requestLayout();

        container.addView(adView);

        adView.setAdSize(adSize);
        AdRequest request = new AdRequest.Builder().build();
        adView.loadAd(request);
        adView.setAdListener(new FixedBannerAdListener(this, activity, container,
                adUnitId, bannerSize, adView));
    }
}
