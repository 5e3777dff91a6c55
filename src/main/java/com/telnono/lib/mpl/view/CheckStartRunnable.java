package com.telnono.lib.mpl.view;

/**
 * Starts the CheckMarkView animation once its delay has passed.
 */
final class CheckStartRunnable implements Runnable {
    private CheckMarkView view;

    CheckStartRunnable(CheckMarkView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        view.startAnimation();
    }
}
