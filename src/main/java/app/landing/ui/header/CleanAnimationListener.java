/*
 * Listens for the end or cancel of the clean header's intro animation and hands control back to
 * the fragment to start the second stage. Both outcomes take the same path.
 */
package app.landing.ui.header;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.airbnb.lottie.LottieAnimationView;

public final class CleanAnimationListener extends AnimatorListenerAdapter {
    public final LottieAnimationView lottieView;
    public final CleanHeaderFragment headerFragment;

    public CleanAnimationListener(LottieAnimationView lottieAnimationView, CleanHeaderFragment fragment) {
        this.lottieView = lottieAnimationView;
        this.headerFragment = fragment;
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        super.onAnimationCancel(animator);
        // Removing every listener, this one included, before the second stage starts keeps that
        // stage's end from calling back here and replaying it in a loop.
        this.lottieView.removeAllAnimatorListeners();
        CleanHeaderFragment.onAnimationFinished(this.headerFragment);
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        this.lottieView.removeAllAnimatorListeners();
        CleanHeaderFragment.onAnimationFinished(this.headerFragment);
    }

}
