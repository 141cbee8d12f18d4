package callbacks;

import android.util.Log;

import androidx.activity.result.ActivityResultCallback;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;

/**
 * Callback shared by several screens, built as new LogResultCallback(kind). kind 19 is told when
 * AppLovin has started (splash), 20 gets the notification permission answer (home screen).
 */
public final class LogResultCallback implements AppLovinSdk.SdkInitializationListener, ActivityResultCallback<Boolean> {
    /**
     * Neither method reads kind. Each method serves only the kind that uses it.
     */
    public final int kind;

    public LogResultCallback(int kind) {
        this.kind = kind;
    }

    /**
     * The configuration is not read.
     */
    @Override
    public final void onSdkInitialized(AppLovinSdkConfiguration configuration) {
        // Nothing waits for AppLovin; the splash goes on by its own timers.
        Log.d("AppLovin", "initialized");
    }

    @Override
    public final void onActivityResult(Boolean granted) {
        // Either answer is final for this launch; a denial brings the bottom sheet next time.
        Log.d("Permission", "POST_NOTIFICATIONS granted: " + granted);
    }
}
