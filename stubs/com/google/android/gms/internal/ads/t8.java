// Stand-in for the ads SDK's flag definitions (scrambled, not served): each flag has its default.
package com.google.android.gms.internal.ads;

public final class t8 {
    public static final t8 Ca = new t8(Boolean.FALSE);

    public final Object defaultValue;

    public t8(Object defaultValue) {
        this.defaultValue = defaultValue;
    }
}
