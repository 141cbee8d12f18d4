package rate;

import android.content.Context;

/**
 * Settings of the launch-counted review prompt; StartActivity creates the single instance and
 * keeps the counters in the "android_rate_pref_file" preferences.
 */
public final class RateHelper {
    /**
     * volatile makes a published instance visible to every thread.
     */
    public static volatile RateHelper instance;
    public final Context context;
    public int delayDays;
    public int minLaunches;
    public boolean dialogShown;

    public RateHelper(Context context) {
        // The application context is kept, so no activity outlives its screen through this helper.
        this.context = context.getApplicationContext();
    }
}
