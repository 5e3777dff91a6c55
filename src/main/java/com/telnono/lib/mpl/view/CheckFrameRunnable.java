package com.telnono.lib.mpl.view;

/**
 * One frame of the CheckMarkView animation: moves the reveal on by one step and schedules the next frame.
 */
final class CheckFrameRunnable implements Runnable {
    private CheckMarkView view;

    CheckFrameRunnable(CheckMarkView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        view.progress += view.step;
        view.invalidate();
        view.scheduleFrame();
    }
}
