/*
 * A mutable holder for the answer to an owner inquiry, set one field at a time and read back
 * unchanged. Every value, the amount included, stays a String and nothing is checked, so each
 * getter returns null until its setter runs.
 */
package com.telnono.lib.mpl.data.model;

/**
 * The owner inquiry of a destination card: its formatted number, bank, owner, the amount, and the
 * address and method of the transfer that follows.
 */
public final class InquiryResult {
    private String methodName;
    private String formatedCardNo;
    private String bankName;
    private String desName;
    private String amount;
    private String cardTransferUrl;

    public final void setMethodName(String methodName) {
        this.methodName = methodName;
    }

    public final String getMethodName() {
        return methodName;
    }

    public final void setFormatedCardNo(String formatedCardNo) {
        this.formatedCardNo = formatedCardNo;
    }

    /**
     * Returns the formatted number that setFormatedCardNo stored, so it is meant for display.
     */
    public final String getPan() {
        return formatedCardNo;
    }

    public final void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public final String getBankName() {
        return bankName;
    }

    public final void setDesName(String desName) {
        this.desName = desName;
    }

    /**
     * The owner's name is read from desName, the name of the destination card's holder.
     */
    public final String getOwnerName() {
        return desName;
    }

    public final void setAmount(String amount) {
        this.amount = amount;
    }

    public final String getAmount() {
        return amount;
    }

    public final void setCardTransferUrl(String cardTransferUrl) {
        this.cardTransferUrl = cardTransferUrl;
    }

    /**
     * Returned exactly as set, with no check of its form.
     */
    public final String getCardTransferUrl() {
        return cardTransferUrl;
    }
}
