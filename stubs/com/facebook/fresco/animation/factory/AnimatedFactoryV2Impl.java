// Stand-in for Fresco's animated factory (animated module not on the classpath; scrambled fields):
// g caches the drawable helper, d says whether frames are downscaled to the drawable's size.
package com.facebook.fresco.animation.factory;

import drawables.DrawableUtil;

public class AnimatedFactoryV2Impl {
    public DrawableUtil g;
    public boolean d;
}
