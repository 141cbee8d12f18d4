/*
 * Holds the animation view and rating bar given at construction and acts only on the end callback;
 * start, cancel and repeat do nothing.
 */
package app.listeners;

import android.animation.Animator;
import android.view.View;
import android.widget.RatingBar;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Hides the Lottie animation and shows the rating bar once the animation ends.
 */
public final class RatingAnimationListener implements Animator.AnimatorListener {

    public final LottieAnimationView animationView;
    public final RatingBar ratingBar;

    public RatingAnimationListener(LottieAnimationView animationView, RatingBar ratingBar) {
        this.animationView = animationView;
        this.ratingBar = ratingBar;
    }

    @Override
    public final void onAnimationStart(Animator animator) {

    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        // INVISIBLE rather than GONE keeps the animation view's space in the layout, so
        // neighbouring views do not move when it hides.
        animationView.setVisibility(View.INVISIBLE);
        ratingBar.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onAnimationCancel(Animator animator) {

    }

    @Override
    public final void onAnimationRepeat(Animator animator) {

    }
}
