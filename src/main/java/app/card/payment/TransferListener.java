/*
 * Parses the inquiry reply into an InquiryResult and stores the payment URL on the client for
 * submitPayment. It reports the result, a status and the server Message through onInquiryResult. A
 * reply whose Data is complete passes the server Status through. Missing Data, or any of its six
 * fields, is reported as 1001, as is an unreadable Message or Status.
 */
package app.card.payment;

import org.json.JSONException;
import org.json.JSONObject;

import com.android.volley.Response;
import app.card.model.PayResult;
import com.telnono.lib.mpl.core.listener.BankSelectListener;
import com.telnono.lib.mpl.data.model.InquiryResult;

final class TransferListener implements Response.Listener {
    private PaymentClient client;
    private BankSelectListener callback;

    TransferListener(PaymentClient client, BankSelectListener callback) {
        this.client = client;
        this.callback = callback;
    }

    @Override
    public final void onResponse(Object response) {
        JSONObject jsonObject = (JSONObject) response;
        PayResult payResult = new PayResult();
        InquiryResult inquiryResult = new InquiryResult();
        try {
            payResult.setMessage(jsonObject.getString("Message"));
            // If Message or Status is missing, or Status is not a number, the outer catch reports
            // 1001.
            payResult.setStatus((short) jsonObject.getInt("Status"));
            try {
                JSONObject data = jsonObject.getJSONObject("Data");
                inquiryResult.setMethodName(data.getString("MethodName"));
                inquiryResult.setFormatedCardNo(data.getString("FormatedCardNo"));
                inquiryResult.setBankName(data.getString("BankName"));
                inquiryResult.setDesName(data.getString("DesName"));
                inquiryResult.setAmount(data.getString("Amount"));
                inquiryResult.setCardTransferUrl(data.getString("CardTransferURL"));
                // For example, CardTransferURL "base" and MethodName "Pay" give "base/Pay". This
                // runs only when all six fields above are present, so transferUrl keeps its old
                // value otherwise.
                client.transferUrl = inquiryResult.getCardTransferUrl() + "/" + inquiryResult.getMethodName();
            } catch (JSONException e) {
                e.printStackTrace();
                // Any server Status is overridden by 1001 here, but the Message already read is
                // still passed. The early return skips attaching the result to payResult.
                callback.onInquiryResult(inquiryResult, 1001, payResult.getMessage());
                return;
            }
            payResult.setInquiryResult(inquiryResult);
            callback.onInquiryResult(inquiryResult, payResult.getStatus(), payResult.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
            callback.onInquiryResult(inquiryResult, 1001, payResult.getMessage());
        }
    }
}
