package com.telnono.lib.mpl.core.listener;

/**
 * Hears the removal of a saved destination card: the status (0 is removed) and its position.
 */
public interface InquiryResultListener {
    void onDestBankSelected(int status, int position);
}
