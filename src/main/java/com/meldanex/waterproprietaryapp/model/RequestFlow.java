/*
 * A plain holder of a request's trace number, description and two dates, as text.
 */
package com.meldanex.waterproprietaryapp.model;

public class RequestFlow {
    public String traceNumber;
    public String description;
    public String startDate;
    public String smsDate;
}
