// Stand-in for the ads SDK's overlay event (scrambled, not served): a is the event code, b the
// text it carries.
package com.google.android.gms.internal.ads;

public class zz {
    public final int a;
    public final String b;

    public zz(int a, String b) {
        this.a = a;
        this.b = b;
    }
}
