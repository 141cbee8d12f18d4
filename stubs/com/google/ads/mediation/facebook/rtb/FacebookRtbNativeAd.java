// Stand-in for the Audience Network mediation adapter's native ad (not served): holds the
// callback that video events are forwarded to.
package com.google.ads.mediation.facebook.rtb;

import com.google.android.gms.ads.mediation.MediationNativeAdCallback;

public class FacebookRtbNativeAd {
    public MediationNativeAdCallback mediationNativeAdCallback;
}
