/*
 * A Runnable whose run method does nothing; it only keeps its CardEntryFragment.
 */
package com.telnono.lib.mpl.view;

final class NoOpRunnable implements Runnable {

    private CardEntryFragment cardEntry;

    NoOpRunnable(CardEntryFragment cardEntry) {
        this.cardEntry = cardEntry;
    }

    @Override
    public final void run() {
    }
}
