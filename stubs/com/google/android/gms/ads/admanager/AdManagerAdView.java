// Stand-in for the Google Mobile Ads SDK (not served): the Ad Manager banner view, an AdView here.
package com.google.android.gms.ads.admanager;

import android.content.Context;

import com.google.android.gms.ads.AdView;

public class AdManagerAdView extends AdView {
    public AdManagerAdView(Context context) {
        super(context);
    }
}
