package com.telnono.lib.mpl.core.listener;

import com.telnono.lib.mpl.data.model.PaymentResult;

/**
 * Hears the outcome of a card-to-card payment; status 0 means the server answered.
 */
public interface PaymentResultListener {
    void onPaymentResult(PaymentResult result, int status);
}
