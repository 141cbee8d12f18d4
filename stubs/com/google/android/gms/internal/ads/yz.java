// Stand-in for a scrambled Google Mobile Ads SDK internal (not served): an overlay display request: window token a, app id b, gravity c, margin d,
// width e, ad field f.
package com.google.android.gms.internal.ads;

import android.os.IBinder;


public class yz extends Ez {
    public IBinder a;
    public String b;
    public int c;
    public float d;
    public int e;
    public String f;
}
