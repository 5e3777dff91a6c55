/*
 * Carries the Data of a session reply as Replies.session fills it: setters take the reply's fields
 * one by one, and getters hand them to the payment flow, several under other names. The BIN list
 * and the card list start empty, so a reply with no cards still yields lists that can be iterated
 * without a null check.
 */
package app.card.model;

import com.telnono.lib.mpl.data.model.BankCardItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The Data of the session reply: where and how to pay, the key that encrypts the card data, the
 * shop and amount, the BINs that need four factors and the saved cards.
 */
public class PayDetails {
    private String token;
    private Integer orderId;
    private String nonce;
    private String methodName;
    private String rsaPublicKey;
    private String paymentUrl;
    private String amount;
    private String shopName;
    private int operatorTypeId;
    /**
     * Boxed, so getFlagE returns null if nothing set it; Replies.session always sets it from the
     * reply's boolean.
     */
    private Boolean force4Factor;
    /**
     * Replaced as a whole by setFourFactorBins, not appended to.
     */
    private List<String> fourFactorBins = new ArrayList<>();
    private String referenceId;
    private String referenceCode;
    /**
     * getCards returns this list itself, so whatever a caller adds or removes shows up here too.
     */
    private ArrayList<BankCardItem> cards = new ArrayList<>();

    public final String getToken() {
        return token;
    }

    public final void setToken(String token) {
        this.token = token;
    }

    /**
     * Replies.session sets neither the token nor the order id, so after that parse both are null.
     */
    public final Integer getOrderId() {
        return orderId;
    }

    public final void setNonce(String nonce) {
        this.nonce = nonce;
    }

    public final String getMethodName() {
        return methodName;
    }

    public final void setMethodName(String methodName) {
        this.methodName = methodName;
    }

    public final String getPublicKey() {
        return rsaPublicKey;
    }

    public final void setRsaPublicKey(String rsaPublicKey) {
        this.rsaPublicKey = rsaPublicKey;
    }

    public final String getPaymentUrl() {
        return paymentUrl;
    }

    public final void setPaymentUrl(String paymentUrl) {
        this.paymentUrl = paymentUrl;
    }

    public final String getAmount() {
        return amount;
    }

    public final void setAmount(String amount) {
        this.amount = amount;
    }

    public final String getMerchantName() {
        return shopName;
    }

    public final void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public final void setOperatorTypeId(int operatorTypeId) {
        this.operatorTypeId = operatorTypeId;
    }

    /**
     * Returns the force4Factor flag read from the reply.
     */
    public final Boolean getFlagE() {
        return force4Factor;
    }

    public final void setForce4Factor(Boolean force4Factor) {
        this.force4Factor = force4Factor;
    }

    /**
     * Returns the four-factor BIN list itself rather than a copy.
     */
    public final List<String> getWaitList() {
        return fourFactorBins;
    }

    public final void setFourFactorBins(List<String> fourFactorBins) {
        this.fourFactorBins = fourFactorBins;
    }

    public final String getReferenceId() {
        return referenceId;
    }

    public final String getReferenceCode() {
        return referenceCode;
    }

    public final ArrayList<BankCardItem> getCards() {
        return cards;
    }

    public final void addCard(BankCardItem card) {
        cards.add(card);
    }
}
