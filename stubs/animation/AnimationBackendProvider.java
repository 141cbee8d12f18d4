// Stand-in for the animation backend provider (Fresco animated module, not on the classpath).
package animation;

import android.graphics.Rect;

import animated.AnimatedImageResult;

public interface AnimationBackendProvider {
    AnimationBackend createAnimationBackend(AnimatedImageResult result, Rect rect);
}
