package com.meldanex.waterproprietaryapp.hellocharts.model;

/** One point of a Line, in chart values. */
public class PointValue {

    public final float x;
    public final float y;

    public PointValue(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
