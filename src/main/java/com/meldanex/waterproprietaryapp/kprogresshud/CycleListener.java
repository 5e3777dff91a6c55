package com.meldanex.waterproprietaryapp.kprogresshud;

import android.animation.Animator;
import android.animation.AnimatorSet;

/**
 * Repeats the rise-and-fall cycle and schedules a new round of bubbles every tenth cycle, which
 * covers the 18.4 s the bubble schedule takes.
 */
class CycleListener implements Animator.AnimatorListener {
    final BottleLoadingView view;
    final AnimatorSet animatorSet;

    CycleListener(BottleLoadingView view, AnimatorSet animatorSet) {
        this.view = view;
        this.animatorSet = animatorSet;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        if (view.cycle % 10 == 0) {
            view.startTime = System.currentTimeMillis();
            view.scheduleBubbles();
        }
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        view.cycle++;
        animatorSet.start();
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}
