// Stand-in for the image pipeline's native code initializer (its artifact is not on the build):
// the pipeline's native libraries do not exist on this host, so init fails and the caller installs
// its fallback loader.
package com.facebook.imagepipeline.nativecode;

import android.content.Context;

public final class NativeCodeInitializer {
    public static void init(Context context) {
        throw new UnsupportedOperationException("The image pipeline's native code is not available.");
    }
}
