package com.meldanex.waterproprietaryapp.model;

import java.util.ArrayList;

/**
 * One poll: its question (title), its options, and once voted the results in the same order.
 */
public class PollItem {
    public int id;
    public String title;
    public boolean active;
    public boolean voted;
    public ArrayList<PollOption> options;
    public ArrayList<PollOption> results;
}
