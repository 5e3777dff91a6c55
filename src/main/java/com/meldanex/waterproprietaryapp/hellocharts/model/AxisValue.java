package com.meldanex.waterproprietaryapp.hellocharts.model;

/** One labelled mark on an Axis, in chart values. */
public class AxisValue {

    public final float value;

    public AxisValue(float value) {
        this.value = value;
    }
}
