package com.meldanex.waterproprietaryapp.model;

/**
 * A poll option (id and text) or a poll result (id and percent).
 */
public class PollOption {
    public int id;
    public String text;
    public String percent;
}
