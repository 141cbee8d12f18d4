// Stand-in for the image pipeline's fallback native loader (a scrambled library internal, not served);
// kind 7 is the loader MyApplication installs.
package com.facebook.imagepipeline.producers;

public final class U_2 {
    public final int kind;

    public U_2(int kind) {
        this.kind = kind;
    }
}
