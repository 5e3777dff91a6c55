/*
 * The trace number, service, file number, alias and time of one request, as text.
 */
package com.meldanex.waterproprietaryapp.model;

public class RequestItem {
    public String traceNumber;
    public String serviceName;
    public String fileNumber;
    public String alias;
    public String requestedAt;
}
