// Stand-in for the Google Mobile Ads SDK (not served): the Ad Manager banner view, an AdView here.
package com.google.android.gms.ads.admanager;

import android.content.Context;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.internal.client.zzbu;

public class AdManagerAdView extends AdView {
    public AdManagerAdView(Context context) {
        super(context);
    }

    /** Binds the view to its loaded data; the stand-in accepts any data that is there. */
    public boolean zzb(zzbu data) {
        return data != null;
    }
}
