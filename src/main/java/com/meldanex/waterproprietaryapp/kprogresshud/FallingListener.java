package com.meldanex.waterproprietaryapp.kprogresshud;

import android.animation.ValueAnimator;

/**
 * Lowers the water level of its view as the falling half of a cycle runs.
 */
class FallingListener implements ValueAnimator.AnimatorUpdateListener {
    final BottleLoadingView view;

    FallingListener(BottleLoadingView view) {
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        view.progress = (Float) animation.getAnimatedValue();
        view.invalidate();
    }
}
