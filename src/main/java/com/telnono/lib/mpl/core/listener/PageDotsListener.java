package com.telnono.lib.mpl.core.listener;

/**
 * Hears the removal of a saved source card: the status (0 is removed) and its position.
 */
public interface PageDotsListener {
    void onSourceBankSelected(int status, int position);
}
