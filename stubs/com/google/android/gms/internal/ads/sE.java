// Stand-in for the Play in-app review manager factory (its served API does not fit the home
// screen's calls): f holds the review manager for the given context.
package com.google.android.gms.internal.ads;

import android.content.Context;

import holder.ContextHolder;
import review.ReviewManagerImpl;

public final class sE {
    public final Object f;

    public sE(Context context) {
        this.f = new ContextHolder(new ReviewManagerImpl(context));
    }
}
