/*
 * A plain holder of a bill's ids, amount and trace number, all as text.
 */
package com.meldanex.waterproprietaryapp.model;

public class BillItem {
    public String billId;
    public String payId;
    public String amount;
    public String traceNumber;
}
