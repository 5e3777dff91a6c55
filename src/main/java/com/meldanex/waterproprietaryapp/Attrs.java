package com.meldanex.waterproprietaryapp;

/**
 * Styleable attribute arrays for views that read them in code.
 */
public class Attrs {
    /**
     * Index 0 is the bottle's outline colour, index 1 its fill colour.
     */
    public static final int[] GABottleLoadingView = new int[]{android.R.attr.strokeColor, android.R.attr.fillColor};
}
