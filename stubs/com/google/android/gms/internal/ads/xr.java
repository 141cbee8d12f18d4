// Stand-in for a scrambled Google Mobile Ads SDK internal (not served): the offline ping buffer.
package com.google.android.gms.internal.ads;

import android.database.sqlite.SQLiteDatabase;

import com.google.android.gms.ads.internal.util.client.zzr;


public final class xr {
    public static int d;

    public static void h(SQLiteDatabase database, zzr client) {
    }
}
