// Stand-in for a scrambled Google Mobile Ads SDK internal (not served): a web view that evaluates a script.
package com.google.android.gms.internal.ads;

import android.webkit.ValueCallback;


public class Bh {
    public void k0(String script, ValueCallback callback) {
    }
}
