// Stand-in for Fresco's animated factory (animated module not on the classpath): drawableUtil
// caches the drawable helper, downscaleFrameToDrawableDimensions says whether frames are
// downscaled to the drawable's size.
package com.facebook.fresco.animation.factory;

import drawables.DrawableUtil;

public class AnimatedFactoryV2Impl {
    public DrawableUtil drawableUtil;
    public boolean downscaleFrameToDrawableDimensions;
}
