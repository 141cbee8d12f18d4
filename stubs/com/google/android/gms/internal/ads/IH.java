// Stand-in for a scrambled internal (not served): g gives the rate prompt's preferences file,
// the same "android_rate_pref_file" that StartActivity also opens by name.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.content.SharedPreferences;

public final class IH {
    public static SharedPreferences g(Context context) {
        return context.getSharedPreferences("android_rate_pref_file", 0);
    }
}
