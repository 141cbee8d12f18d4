// Stand-in for the animated drawable backend (Fresco animated module, not on the classpath).
package animation;

import android.graphics.Rect;

import animated.AnimatedImageResult;
import drawables.DrawableUtil;

public final class AnimationBackend {
    public final DrawableUtil util;
    public final AnimatedImageResult result;
    public final Rect bounds;
    public final boolean downscaleFrames;

    public AnimationBackend(DrawableUtil util, AnimatedImageResult result, Rect bounds, boolean downscaleFrames) {
        this.util = util;
        this.result = result;
        this.bounds = bounds;
        this.downscaleFrames = downscaleFrames;
    }
}
