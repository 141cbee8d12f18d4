// Stand-in for the ads SDK's flag store (scrambled, not served): every flag reads its default.
package com.google.android.gms.ads.internal.client;

import com.google.android.gms.internal.ads.t8;

public final class zzba {
    private static final zzba INSTANCE = new zzba();

    public static zzba zzc() {
        return INSTANCE;
    }

    public Object a(t8 flag) {
        return flag.defaultValue;
    }
}
