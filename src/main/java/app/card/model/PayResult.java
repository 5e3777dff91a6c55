package app.card.model;

import com.telnono.lib.mpl.data.model.CardToCardData;
import com.telnono.lib.mpl.data.model.InquiryResult;

/**
 * The reply envelope of the payment server: Status, Message and the parsed Data (session details,
 * card-to-card data, inquiry result or the pay reply's enData).
 */
public class PayResult {
    private short status;
    private String message;
    private Object data;

    public final void setStatus(short status) {
        this.status = status;
    }

    public final short getStatus() {
        return status;
    }

    public final int getCode() {
        return status;
    }

    public final void setMessage(String message) {
        this.message = message;
    }

    public final String getMessage() {
        return message;
    }

    public final Object getData() {
        return data;
    }

    public final void setData(Object data) {
        this.data = data;
    }

    public final void setDetails(PayDetails details) {
        this.data = details;
    }

    public final void setTransferCardData(CardToCardData cardToCardData) {
        this.data = cardToCardData;
    }

    public final void setInquiryResult(InquiryResult inquiryResult) {
        this.data = inquiryResult;
    }
}
