// Stand-in for the Play in-app review manager factory (its served API does not fit the home
// screen's calls): manager holds the review manager for the given context.
package review;

import android.content.Context;

import holder.ContextHolder;

public final class ReviewManagerFactory {
    public final Object manager;

    public ReviewManagerFactory(Context context) {
        this.manager = new ContextHolder(new ReviewManagerImpl(context));
    }
}
