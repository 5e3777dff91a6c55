package com.telnono.lib.mpl.view;

/**
 * One frame of the ErrorMarkView animation: moves the reveal on by one step and schedules the next frame.
 */
final class ErrorFrameRunnable implements Runnable {
    private ErrorMarkView view;

    ErrorFrameRunnable(ErrorMarkView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        view.progress += view.step;
        view.invalidate();
        view.scheduleFrame();
    }
}
