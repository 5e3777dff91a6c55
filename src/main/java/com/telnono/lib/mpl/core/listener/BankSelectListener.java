package com.telnono.lib.mpl.core.listener;

import com.telnono.lib.mpl.data.model.InquiryResult;

/**
 * Hears the owner inquiry of a destination card: the result, the status (0 is found) and the
 * server's message.
 */
public interface BankSelectListener {
    void onInquiryResult(InquiryResult result, int code, String message);
}
