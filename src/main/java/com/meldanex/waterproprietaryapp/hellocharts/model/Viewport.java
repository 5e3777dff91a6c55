package com.meldanex.waterproprietaryapp.hellocharts.model;

/** The chart-value rectangle shown: x from left to right, y from bottom up to top. */
public class Viewport {

    public float left;
    public float top;
    public float right;
    public float bottom;

    public void set(float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }
}
