package ui;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.jalsanex.colorfillgame.activity.SplashActivity;

/**
 * Told when the ads SDK has started. The splash does not wait for it: its 3 s runnable goes on
 * either way.
 */
public final class EventParcel implements OnInitializationCompleteListener {
    public final SplashActivity activity;

    public EventParcel(SplashActivity activity) {
        this.activity = activity;
    }

    /**
     * Does nothing. The splash's timed steps carry on without this signal, so the status is not
     * read.
     */
    @Override
    public final void onInitializationComplete(InitializationStatus status) {
    }
}
