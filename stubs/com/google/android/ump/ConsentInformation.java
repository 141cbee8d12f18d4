// Stand-in for the User Messaging Platform consent SDK (not served): see UserMessagingPlatform.
package com.google.android.ump;

import android.app.Activity;

public class ConsentInformation {
    public boolean updated;

    public interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    public interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(FormError formError);
    }

    /**
     * Ignores activity and params; the real SDK sends a network request.
     */
    public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
                                         OnConsentInfoUpdateSuccessListener success,
                                         OnConsentInfoUpdateFailureListener failure) {
        UserMessagingPlatform.post(() -> {
            if (UserMessagingPlatform.updateSucceeds) {
                updated = true;
                success.onConsentInfoUpdateSuccess();
            } else {
                failure.onConsentInfoUpdateFailure(new FormError(2, "No network."));
            }
        });
    }

    /** Ads may be requested once an update has succeeded (no consent is required here). */
    public boolean canRequestAds() {
        return updated;
    }
}
