// Stand-in for the Google Mobile Ads SDK mediation API (not served): what a native adapter
// reports to the SDK.
package com.google.android.gms.ads.mediation;

public interface MediationNativeAdCallback {
    void onVideoComplete();
}
