/*
 * One payment record held as text fields, with the bank's logo kept as a ready Drawable.
 */
package com.meldanex.waterproprietaryapp.model;

import android.graphics.drawable.Drawable;

public class TransactionItem {
    public String traceNumber;
    public String payId;
    public String billId;
    public String amount;
    public String cardNumber;
    public String date;
    public Drawable bankLogo;
}
