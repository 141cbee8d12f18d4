/*
 * Shared app-open state read and written by the load and content callbacks.
 */
package ads;

import com.google.android.gms.ads.appopen.AppOpenAd;
import common.ActivityHolder;

public final class AppOpenManager {
    public static AppOpenManager instance;
    public AppOpenAd appOpenAd;
    public static String adUnitId;
    public ActivityHolder callback;
}
