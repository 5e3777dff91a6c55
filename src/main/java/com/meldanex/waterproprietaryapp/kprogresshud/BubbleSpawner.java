package com.meldanex.waterproprietaryapp.kprogresshud;

import android.animation.ValueAnimator;

/**
 * A scheduled bubble: when run, it puts a bubble of the given size (a fraction of the bottle
 * width) at the given position and lifts it from 0 to its rise over duration ms, then returns it
 * to the pool.
 */
class BubbleSpawner implements Runnable, ValueAnimator.AnimatorUpdateListener {
    final BottleLoadingView view;
    final float size;
    final float position;
    final float rise;
    final int duration;
    BottleLoadingView.Bubble bubble;

    BubbleSpawner(BottleLoadingView view, float size, float position, float rise, int duration) {
        this.view = view;
        this.size = size;
        this.position = position;
        this.rise = rise;
        this.duration = duration;
    }

    @Override
    public void run() {
        view.pendingCallbacks.remove(this);
        bubble = view.bubblePool.isEmpty() ? view.new Bubble() : view.bubblePool.remove(0);
        bubble.centerX = view.startX + (int) (view.bottleWidth * position);
        bubble.radius = Math.max(1, (int) (view.bottleWidth * size));
        bubble.progress = 0.0F;
        view.bubbles.add(bubble);
        ValueAnimator animator = ValueAnimator.ofFloat(0.0F, rise);
        animator.setDuration((long) duration);
        animator.addUpdateListener(this);
        view.animators.add(animator);
        animator.start();
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        bubble.progress = (Float) animation.getAnimatedValue();
        if (animation.getAnimatedFraction() >= 1.0F) {
            view.bubbles.remove(bubble);
            view.bubblePool.add(bubble);
            view.animators.remove(animation);
        }
        view.invalidate();
    }
}
