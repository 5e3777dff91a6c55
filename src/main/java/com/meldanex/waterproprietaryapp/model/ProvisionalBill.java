/*
 * A plain holder of a provisional bill's ids, amount and date, as text.
 */
package com.meldanex.waterproprietaryapp.model;

public class ProvisionalBill {
    public String billId;
    public String payId;
    public String amount;
    public String date;
}
