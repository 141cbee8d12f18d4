package keyboard;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Removes the keyboard listener when its activity is destroyed, then unregisters itself; the text
 * editor releases it sooner when it closes.
 */
public final class ActivityLifecycleHook implements Application.ActivityLifecycleCallbacks {
    /**
     * Only this activity's destruction triggers release, compared by identity.
     */
    public final Activity activity;
    public final WeakRefHolder refHolder;

    public ActivityLifecycleHook(Activity activity, WeakRefHolder refHolder) {
        this.activity = activity;
        this.refHolder = refHolder;
    }

    /** Removes the keyboard listener and unregisters this hook. */
    public final void release() {
        // The keyboard listener is removed before the hook unregisters. Once unregistered, a later
        // destruction does not call release again.
        refHolder.unregister();
        activity.getApplication().unregisterActivityLifecycleCallbacks(this);
    }

    @Override
    public final void onActivityDestroyed(Activity destroyed) {
        // The callbacks arrive for every activity of the application.
        if (destroyed == activity) {
            release();
        }
    }

    /**
     * The remaining lifecycle events need no action.
     */
    @Override
    public final void onActivityCreated(Activity a, Bundle bundle) {
    }

    @Override
    public final void onActivityStarted(Activity a) {
    }

    @Override
    public final void onActivityResumed(Activity a) {
    }

    @Override
    public final void onActivityPaused(Activity a) {
    }

    @Override
    public final void onActivityStopped(Activity a) {
    }

    @Override
    public final void onActivitySaveInstanceState(Activity a, Bundle bundle) {
    }
}
