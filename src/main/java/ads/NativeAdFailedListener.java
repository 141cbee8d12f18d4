/*
 * Retries a native ad load once after it fails.
 */
package ads;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public final class NativeAdFailedListener extends AdListener {
    public final NativeAdManager owner;

    public NativeAdFailedListener(NativeAdManager owner) {
        this.owner = owner;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        // loadFailed allows one retry, and the loaded listener clears it after a successful
        // delivery.
        if (!this.owner.loadFailed) {
            this.owner.loadFailed = true;
            this.owner.loadAd();
        }
    }
}
