/*
 * Parses the card-info reply into a CardToCardData holding saved source cards, destination cards
 * and per-BIN limits. It then hands that data and the Status to the PaymentHandler context. On the
 * way it stores the owner-lookup URL on the client, which transferCard later posts to. Each of the
 * three lists is parsed in its own try, so a bad entry stops only its own list. Cards added before
 * the bad entry stay, and the other lists are still read. Any failure to read Message or Status
 * reports 1001 with empty data.
 */
package app.card.payment;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.android.volley.Response;
import app.card.model.PayResult;
import app.card.payment.sdk.client.callback.PaymentHandler;
import com.telnono.lib.mpl.data.model.BankCardItem;
import com.telnono.lib.mpl.data.model.CardToCardData;
import com.telnono.lib.mpl.data.model.DestCardItem;

final class CardInfoListener implements Response.Listener {
    private PaymentClient client;

    CardInfoListener(PaymentClient client) {
        this.client = client;
    }

    @Override
    public final void onResponse(Object response) {
        JSONObject jsonObject = (JSONObject) response;
        PayResult payResult = new PayResult();
        CardToCardData transferCardData = new CardToCardData();
        try {
            // Both Message and Status are required: if either is missing or Status is not a
            // number, the outer catch reports 1001.
            payResult.setMessage(jsonObject.getString("Message"));
            payResult.setStatus((short) jsonObject.getInt("Status"));
            try {
                JSONObject data = jsonObject.getJSONObject("Data");
                transferCardData.setMethodName(data.getString("MethodName"));
                transferCardData.setPublicTransKey(data.getString("PublicTransKey"));
                transferCardData.setCardOwnerUrl(data.getString("GetCardOwnerURL"));
                transferCardData.setNonce(data.getString("Nonce"));
                // For example, GetCardOwnerURL "base" and MethodName "Owner" give "base/Owner".
                // This runs only when all four Data fields above are present, otherwise
                // cardInfoUrl keeps its earlier value.
                client.cardInfoUrl = transferCardData.getCardOwnerUrl() + "/" + transferCardData.getMethodName();
                try {
                    // The list is read through getString and parsed again from that text, so a
                    // missing CardList only skips the source cards.
                    JSONArray cardListElement = new JSONArray(data.getString("CardList"));
                    int length = 0;
                    // This check only short-circuits; an empty array already has length 0.
                    if (!cardListElement.toString().equals("[]")) {
                        length = cardListElement.length();
                    }
                    BankCardItem bankCardItem;
                    JSONObject cardElement;
                    for (int i = 0; i < length; i++) {
                        cardElement = cardListElement.getJSONObject(i);
                        // A JSON null comes back from getString as the text "null", so entries
                        // without a formatted number are skipped, not added half-filled.
                        if (!cardElement.getString("FormatedCardNo").equals("null")) {
                            bankCardItem = new BankCardItem();
                            bankCardItem.setCardNumber(cardElement.getString("CardNumber"));
                            bankCardItem.setFormatedCardNo(cardElement.getString("FormatedCardNo"));
                            bankCardItem.setCardToken(cardElement.getString("CardToken"));
                            if (!cardElement.getString("ExpireDate").equals("null")) {
                                // The first two characters become the year and the next two the
                                // month, e.g. "2708" gives year "27" and month "08". A value
                                // shorter than four characters throws and ends the whole
                                // source-card loop, keeping the cards added before it.
                                bankCardItem.setExpireYear(cardElement.getString("ExpireDate").substring(0, 2));
                                bankCardItem.setExpireMonth(cardElement.getString("ExpireDate").substring(2, 4));
                            }
                            transferCardData.addBankCard(bankCardItem);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    JSONObject destCardElement;
                    // Destination cards follow the same pattern as source cards, but each also
                    // needs a DestCardName. A missing field in any entry stops the loop at that
                    // entry.
                    JSONArray cardListElement2 = new JSONArray(data.getString("DestCardList"));
                    int length = 0;
                    if (!cardListElement2.toString().equals("[]")) {
                        length = cardListElement2.length();
                    }
                    for (int i = 0; i < length; i++) {
                        destCardElement = cardListElement2.getJSONObject(i);
                        if (!destCardElement.getString("FormatedCardNo").equals("null")) {
                            DestCardItem destCardItem = new DestCardItem();
                            destCardItem.setDestinationCardNo(destCardElement.getString("DestinationCardNo"));
                            destCardItem.setFormatedCardNo(destCardElement.getString("FormatedCardNo"));
                            destCardItem.setDestCardToken(destCardElement.getString("DestCardToken"));
                            destCardItem.setDestCardName(destCardElement.getString("DestCardName"));
                            transferCardData.addDestCard(destCardItem);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    // Process BIN information
                    JSONObject binElement;
                    // Each BankBinList entry writes three values keyed by its BankBin string. If
                    // MaxAmount or MinAmount is missing, the values already put for that BIN stay
                    // and the loop stops.
                    JSONArray binList = new JSONArray(data.getString("BankBinList"));
                    int binCount = 0;
                    if (!binList.toString().equals("[]")) {
                        binCount = binList.length();
                    }
                    for (int j = 0; j < binCount; j++) {
                        binElement = binList.getJSONObject(j);
                        transferCardData.putFourFactor(binElement.getString("BankBin"), binElement.getBoolean("FourFactor"));
                        transferCardData.putMaxAmount(binElement.getString("BankBin"), binElement.getInt("MaxAmount"));
                        transferCardData.putMinAmount(binElement.getString("BankBin"), binElement.getInt("MinAmount"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } catch (JSONException e) {
                e.printStackTrace();
                // A success reply without its data counts as an unreadable reply.
                if (payResult.getStatus() == 0) {
                    payResult.setStatus((short) 1001);
                }
            }
            // The handler receives the data even for a non-zero Status, and it may be partly
            // filled if one of the lists failed.
            payResult.setTransferCardData(transferCardData);
            ((PaymentHandler) this.client.context).handlePaymentResult(transferCardData, payResult.getStatus());
        } catch (Exception e) {
            // Reached when Message or Status cannot be read, so the data passed is still empty.
            e.printStackTrace();
            ((PaymentHandler) this.client.context).handlePaymentResult(transferCardData, 1001);
        }
    }
}
