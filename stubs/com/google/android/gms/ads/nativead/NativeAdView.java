// Stand-in for the Google Mobile Ads SDK (not served): the view that holds a native ad. The ad
// has no content here, so it shows as a marked placeholder.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class NativeAdView extends FrameLayout {
    public NativeAdView(Context context) {
        super(context);
    }

    public void setNativeAd(NativeAd nativeAd) {
        // Drops all child views for a placeholder; the real view keeps its asset views.
        removeAllViews();
        TextView mark = new TextView(getContext());
        mark.setText("Ad");
        mark.setTextColor(Color.BLACK);
        mark.setBackgroundColor(0xFFFFE082);
        mark.setGravity(Gravity.CENTER);
        mark.setMinHeight(120);
        addView(mark, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }
}
