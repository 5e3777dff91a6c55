/*
 * Receives RequestManager's pay outcome: the parsed reply, its receipt rows and, after a failure,
 * the error code.
 */
package app.card.payment.listener;

import app.card.model.PayItem;
import app.card.model.PayResult;

import java.util.ArrayList;

/**
 * Hears RequestManager's pay call.
 */
public interface ItemListener {
    void onItems(PayResult result, String message, int status, ArrayList<PayItem> items, boolean error, int errorCode);

    void onError(int errorCode);
}
