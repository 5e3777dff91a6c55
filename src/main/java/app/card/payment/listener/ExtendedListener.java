package app.card.payment.listener;

import app.card.model.PayItem;
import app.card.model.PayResult;

import java.util.ArrayList;

/**
 * Hears the pay call: the parsed reply, its message, status and receipt rows, or the error code
 * when the call failed.
 */
public interface ExtendedListener {
    void onExtendedResult(PayResult result, String message, int status, ArrayList<PayItem> items, boolean error, int errorCode);

    void onExtendedError(int errorCode);
}
