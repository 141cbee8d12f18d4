// Stand-in for a scrambled AppLovin internal (not served): a click listener that, for kind 1,
// dismisses the dialog it holds (the home screen's notification bottom sheet "not now").
package com.applovin.mediation.nativeAds;

import android.app.Dialog;
import android.view.View;

public final class a_2 implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public a_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 1:
                ((Dialog) target).dismiss();
                break;
            default:
                break;
        }
    }
}
