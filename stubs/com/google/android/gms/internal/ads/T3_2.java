// Stand-in for a scrambled Google Mobile Ads SDK internal (not served): a response: error f, result c, intermediate flag b.
package com.google.android.gms.internal.ads;

public final class T3_2 {
    public Object f;
    public Object c;
    public boolean b;
}
