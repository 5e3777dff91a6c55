package com.meldanex.waterproprietaryapp.model;

/**
 * One question (title) and its answer (text).
 */
public class FaqItem {
    public String title;
    public String text;
}
