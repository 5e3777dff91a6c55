/*
 * Turns the card-list server reply into a PayResult and hands it to the owning PaymentManager's
 * result listeners. Message and Status must parse, or listeners get error 11001 instead. Other
 * fields fill a PayDetails step by step, and a missing field stops the filling but the partial
 * result is still delivered. Nonce and logo URL go to PaymentManager statics, shop name and amount
 * to the ShopInfo singleton, and each kept card also goes to SessionManager.cardList.
 */
package app.card.payment;

import app.card.model.PayDetails;
import app.card.model.PayResult;
import app.card.model.ShopInfo;
import com.telnono.lib.mpl.data.model.BankCardItem;

import com.android.volley.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class CardListResponseListener implements Response.Listener {
    private PaymentManager owner;

    CardListResponseListener(PaymentManager manager) {
        this.owner = manager;
    }

    @Override
    public final void onResponse(Object response) {
        JSONArray arr;
        int i;
        JSONObject cardObj;
        JSONObject data = (JSONObject) response;
        PayResult result = new PayResult();
        PayDetails payDetails = new PayDetails();
        try {
            result.setMessage(data.getString("Message"));
            // Status is narrowed to short, so out-of-range values wrap; for example, 70000 becomes
            // 70000 − 65536 = 4464.
            result.setStatus((short) data.getInt("Status"));
            try {
                // A missing Data object, or any missing required field below, lands in the catch
                // at 95, so the remaining fields stay unset.
                JSONObject dataObj = data.getJSONObject("Data");
                try {
                    PaymentManager.nonce = dataObj.getString("Nonce");
                } catch (Exception e) {
                    payDetails.setNonce("");
                }
                payDetails.setMethodName(dataObj.getString("MethodName"));
                payDetails.setRsaPublicKey(dataObj.getString("RsaPublicKey"));
                payDetails.setPaymentUrl(dataObj.getString("PaymentURL"));
                payDetails.setAmount(dataObj.getString("Amount"));
                // Copies the shared static, which keeps its earlier value when Nonce was absent.
                payDetails.setNonce(PaymentManager.nonce);
                ShopInfo.getInstance().setAmount(dataObj.getString("Amount"));
                payDetails.setShopName(dataObj.getString("EShopName"));
                ShopInfo.getInstance().setShopName(dataObj.getString("EShopName"));
                payDetails.setOperatorTypeId(dataObj.getInt("OperatorTypeId"));
                payDetails.setForce4Factor(Boolean.valueOf(dataObj.getBoolean("Force4Factor")));
                try {
                    List<String> binsList = new ArrayList();
                    // FourFactorBins arrives as JSON text inside a string, so it is parsed again;
                    // any failure leaves the bins unset without error.
                    JSONArray bins = new JSONArray(dataObj.getString("FourFactorBins"));
                    int binCount;
                    if (!bins.toString().equals("[]")) {
                        binCount = bins.length();
                    } else {
                        binCount = 0;
                    }
                    for (int b = 0; b < binCount; b++) {
                        binsList.add(bins.getString(b));
                    }
                    payDetails.setFourFactorBins(binsList);
                } catch (Exception e2) {
                }
                PaymentManager.logoUrl = dataObj.getString("LogoURL");
                try {
                    int count;
                    // CardList is also string-encoded; one bad entry abandons the rest, but cards
                    // added before it stay.
                    arr = new JSONArray(dataObj.getString("CardList"));
                    if (arr.toString().equals("[]")) {
                        count = 0;
                    } else {
                        count = arr.length();
                    }
                    for (i = 0; i < count; i++) {
                        cardObj = arr.getJSONObject(i);
                        // getString gives the text "null" for a JSON null, so cards without a
                        // formatted number are skipped.
                        if (!cardObj.getString("FormatedCardNo").equals("null")) {
                            BankCardItem card = new BankCardItem();
                            card.setCardNumber(cardObj.getString("CardNumber"));
                            card.setFormatedCardNo(cardObj.getString("FormatedCardNo"));
                            card.setCardToken(cardObj.getString("CardToken"));
                            if (!cardObj.getString("ExpireDate").equals("null")) {
                                // ExpireDate is read as year then month: "2708" gives year "27"
                                // and month "08"; under four characters throws and ends the card
                                // loop.
                                card.setExpireYear(cardObj.getString("ExpireDate").substring(0, 2));
                                card.setExpireMonth(cardObj.getString("ExpireDate").substring(2, 4));
                            }
                            // This listener only appends to this shared list, so cards from
                            // earlier replies remain.
                            SessionManager.cardList.add(card);
                            payDetails.addCard(card);
                        }
                    }
                } catch (Exception e4) {
                }
            } catch (JSONException e5) {
                e5.printStackTrace();
            }
        } catch (Exception e6) {
            e6.printStackTrace();
            // With showAlert true, result listeners get onPaymentError(11001).
            this.owner.notifyResultListeners(null, null, -1, true, 11001);
            return;
        }
        try {
            result.setDetails(payDetails);
        } catch (Exception e8) {
            e8.printStackTrace();
            this.owner.notifyResultListeners(null, null, -1, true, 11001);
            return;
        }
        try {
            // Success path: showAlert false gives onPaymentResult; exceptions thrown by listeners
            // are swallowed.
            this.owner.notifyResultListeners(result, result.getMessage(), result.getStatus(), false, -1);
        } catch (Exception e7) {
        }
    }
}
