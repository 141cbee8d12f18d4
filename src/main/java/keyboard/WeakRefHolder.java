/*
 * Both references must be set before unregister runs. It takes the listener off the first child of
 * the activity's content frame only while both objects are still alive, then clears both, so a
 * second call changes nothing.
 */
package keyboard;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;

/** Holds the watched activity and its layout listener weakly until the listener is removed. */
public final class WeakRefHolder {
    public WeakReference<Activity> activityRef;
    public WeakReference<LayoutChangeListener> listenerRef;

    public final void unregister() {
        Activity activity = activityRef.get();
        LayoutChangeListener listener = listenerRef.get();
        if (activity != null && listener != null) {
            View view = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
            view.getViewTreeObserver().removeOnGlobalLayoutListener(listener);
        }
        activityRef.clear();
        listenerRef.clear();
    }
}
