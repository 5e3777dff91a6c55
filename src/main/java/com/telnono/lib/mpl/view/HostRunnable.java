/*
 * Runnable holding a CardEntryFragment; running it leaves the fragment and its state untouched.
 */
package com.telnono.lib.mpl.view;

final class HostRunnable implements Runnable {


    private CardEntryFragment host;


    HostRunnable(CardEntryFragment host) {
        super();
        this.host = host;
    }


    @Override
    public final void run() {

    }

}
