package com.meldanex.waterproprietaryapp.hellocharts.model;

import android.graphics.Color;

import java.util.List;

/** A series drawn as straight segments between its points, with a dot on each point by default. */
public class Line {

    public final List<PointValue> values;
    public int color = Color.DKGRAY;
    /** In dp. */
    public int strokeWidth = 3;
    public boolean hasPoints = true;

    public Line(List<PointValue> values) {
        this.values = values;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setStrokeWidth(int strokeWidthDp) {
        this.strokeWidth = strokeWidthDp;
    }

    public void setHasPoints(boolean hasPoints) {
        this.hasPoints = hasPoints;
    }
}
