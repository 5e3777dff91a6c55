package com.meldanex.waterproprietaryapp.hellocharts.model;

import android.graphics.Color;
import android.graphics.Typeface;

import java.util.ArrayList;
import java.util.List;

/**
 * An axis of the chart: its name, its labelled marks (when none are given, the chart makes them
 * from the viewport), the room kept for labels in characters, and whether grid lines and the
 * separation line along the chart are drawn.
 */
public class Axis {

    public final List<AxisValue> values;
    public String name;
    public int textColor = Color.DKGRAY;
    public Typeface typeface;
    public int maxLabelChars = 3;
    public boolean hasLines;
    public boolean hasSeparationLine = true;

    public Axis() {
        this(new ArrayList<AxisValue>());
    }

    public Axis(List<AxisValue> values) {
        this.values = values;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public void setTypeface(Typeface typeface) {
        this.typeface = typeface;
    }

    public void setMaxLabelChars(int maxLabelChars) {
        this.maxLabelChars = maxLabelChars;
    }

    public void setHasLines(boolean hasLines) {
        this.hasLines = hasLines;
    }

    public void setHasSeparationLine(boolean hasSeparationLine) {
        this.hasSeparationLine = hasSeparationLine;
    }
}
