package com.meldanex.waterproprietaryapp.kprogresshud;

import android.animation.ValueAnimator;

/**
 * Raises the water level of its view as the rising half of a cycle runs.
 */
class RisingListener implements ValueAnimator.AnimatorUpdateListener {
    final BottleLoadingView view;

    RisingListener(BottleLoadingView view) {
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        view.progress = (Float) animation.getAnimatedValue();
        view.invalidate();
    }
}
