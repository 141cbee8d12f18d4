// Stand-in for the image library's drawable listener callbacks (scrambled name).
package events;

import drawables.DrawableInfo;

public interface ListenerCallbacks {
    void onListenerUpdated(DrawableInfo info);
}
