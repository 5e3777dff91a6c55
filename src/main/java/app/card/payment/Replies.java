/*
 * Turns the payment server's JSON replies into PayResult objects for the response listeners, and
 * maps Volley failures to numeric codes for the error listeners. session reads a session reply
 * into PayDetails, and pay reads a pay reply and refills the caller's receipt list. Both parsers
 * throw on a missing Message or Status, which the listeners report as error 11001.
 */
package app.card.payment;

import app.card.model.PayDetails;
import app.card.model.PayItem;
import app.card.model.PayResult;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.telnono.lib.mpl.data.model.BankCardItem;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads the payment server's replies ({Status, Message, Data}) for the response listeners of the
 * session clients, and maps a failed call to the library's error codes.
 */
final class Replies {

    private Replies() {
    }

    /**
     * The session reply; its Data becomes the result's PayDetails (arrays arrive as JSON text).
     */
    static PayResult session(JSONObject reply) throws JSONException {
        PayResult result = new PayResult();
        result.setMessage(reply.getString("Message"));
        // Narrowing to short wraps values outside its range; for example, 40000 becomes -25536.
        result.setStatus((short) reply.getInt("Status"));
        // With no Data object the result's data stays null.
        JSONObject data = reply.optJSONObject("Data");
        if (data != null) {
            PayDetails details = new PayDetails();
            details.setNonce(data.getString("Nonce"));
            details.setMethodName(data.getString("MethodName"));
            details.setRsaPublicKey(data.getString("RsaPublicKey"));
            details.setPaymentUrl(data.getString("PaymentURL"));
            details.setAmount(data.getString("Amount"));
            details.setShopName(data.getString("EShopName"));
            details.setOperatorTypeId(data.getInt("OperatorTypeId"));
            details.setForce4Factor(data.getBoolean("Force4Factor"));
            List<String> bins = new ArrayList<>();
            // FourFactorBins and CardList arrive as strings holding JSON arrays, so they are
            // parsed a second time; text that is not an array throws JSONException.
            JSONArray binArray = new JSONArray(data.getString("FourFactorBins"));
            for (int i = 0; i < binArray.length(); i++) {
                bins.add(binArray.getString(i));
            }
            details.setFourFactorBins(bins);
            JSONArray cards = new JSONArray(data.getString("CardList"));
            for (int i = 0; i < cards.length(); i++) {
                JSONObject cardObj = cards.getJSONObject(i);
                // A card whose FormatedCardNo is the text "null" is left out of the list.
                if (cardObj.getString("FormatedCardNo").equals("null")) {
                    continue;
                }
                BankCardItem card = new BankCardItem();
                card.setCardNumber(cardObj.getString("CardNumber"));
                card.setFormatedCardNo(cardObj.getString("FormatedCardNo"));
                card.setCardToken(cardObj.getString("CardToken"));
                if (!cardObj.getString("ExpireDate").equals("null")) {
                    // ExpireDate is split into year and then month: "1203" gives year "12" and
                    // month "03". Text shorter than four characters throws
                    // StringIndexOutOfBoundsException, which the listeners catch as a general
                    // Exception.
                    card.setExpireYear(cardObj.getString("ExpireDate").substring(0, 2));
                    card.setExpireMonth(cardObj.getString("ExpireDate").substring(2, 4));
                }
                details.addCard(card);
            }
            result.setDetails(details);
        }
        return result;
    }

    /**
     * The pay reply; Data.EnData (the encrypted receipt for the host) becomes the result's data and
     * Data.Items the receipt rows put in items.
     */
    static PayResult pay(JSONObject reply, ArrayList<PayItem> items) throws JSONException {
        PayResult result = new PayResult();
        result.setMessage(reply.getString("Message"));
        result.setStatus((short) reply.getInt("Status"));
        // Cleared before Data is read, so rows from an earlier reply never mix in; a missing
        // Message or Status throws before this point and leaves the old rows in place.
        items.clear();
        JSONObject data = reply.optJSONObject("Data");
        if (data != null) {
            // EnData becomes null, not an empty string, when it is absent.
            result.setData(data.optString("EnData", null));
            JSONArray rows = data.optJSONArray("Items");
            // A missing Items array leaves the list empty; each row must have Title and Value, or
            // the parse throws.
            for (int i = 0; rows != null && i < rows.length(); i++) {
                items.add(new PayItem(rows.getJSONObject(i).getString("Title"), rows.getJSONObject(i).getString("Value")));
            }
        }
        return result;
    }

    /**
     * In Volley, NoConnectionError is a subclass of NetworkError, so it must be tested first or it
     * would get 1002. Any other error type, such as a parse or auth failure, yields -1.
     */
    static int errorCode(VolleyError error) {
        if (error instanceof TimeoutError) {
            return 2;
        } else if (error instanceof NoConnectionError) {
            return 1000;
        } else if (error instanceof ServerError) {
            return 1001;
        } else if (error instanceof NetworkError) {
            return 1002;
        }
        return -1;
    }
}
