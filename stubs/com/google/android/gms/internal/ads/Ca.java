// Stand-in for a scrambled Google Mobile Ads SDK internal (not served): a banner-loaded callback holder.
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.formats.OnAdManagerAdViewLoadedListener;


public final class Ca {
    public OnAdManagerAdViewLoadedListener b;
}
