/*
 * A plain holder of one message, with every field kept as text.
 */
package com.meldanex.waterproprietaryapp.model;

public class MessageItem {
    public String id;
    public String title;
    public String body;
    public String link;
    public String date;
}
