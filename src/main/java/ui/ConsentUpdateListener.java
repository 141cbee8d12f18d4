package ui;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;
import com.jalsanex.colorfillgame.activity.SplashActivity;

/**
 * Answer of the splash's consent request. Success and failure both go on to the ads start-up:
 * a failed request must not hold the player on the splash.
 */
public final class ConsentUpdateListener implements ConsentInformation.OnConsentInfoUpdateSuccessListener,
        ConsentInformation.OnConsentInfoUpdateFailureListener {
    public final SplashActivity activity;

    public ConsentUpdateListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onConsentInfoUpdateSuccess() {
        // Each request ends in exactly one of the two callbacks, so initAds runs once either way.
        activity.initAds();
    }

    @Override
    public final void onConsentInfoUpdateFailure(FormError formError) {
        // formError is not read. A failure goes on exactly as a success does.
        activity.initAds();
    }
}
