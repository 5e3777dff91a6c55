package com.telnono.lib.mpl.view;

/**
 * Starts the ErrorMarkView animation once its delay has passed.
 */
final class ErrorStartRunnable implements Runnable {
    private ErrorMarkView view;

    ErrorStartRunnable(ErrorMarkView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        view.startAnimation();
    }
}
