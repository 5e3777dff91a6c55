/*
 * Receives SessionManager's pay outcome: enData is the reply's EnData or null, and items holds the
 * receipt rows Replies.pay filled.
 */
package app.card.payment.callback;

import app.card.model.PayItem;

import java.util.ArrayList;

/**
 * Hears SessionManager's pay call.
 */
public interface ItemListener {
    void onItems(String enData, String message, int status, ArrayList<PayItem> items, boolean error, int errorCode);

    void onError(int errorCode);
}
