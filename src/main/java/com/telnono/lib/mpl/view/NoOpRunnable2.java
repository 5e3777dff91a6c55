package com.telnono.lib.mpl.view;

/**
 * The end action of the card-to-card result's check or error mark; it does nothing.
 */
final class NoOpRunnable2 implements Runnable {
    private CardToCardDialog dialog;

    NoOpRunnable2(CardToCardDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void run() {
    }
}
