package com.meldanex.waterproprietaryapp.hellocharts.model;

import java.util.List;

/** The lines of a LineChartView and its bottom and left axes. */
public class LineChartData {

    public final List<Line> lines;
    public Axis axisXBottom;
    public Axis axisYLeft;

    public LineChartData(List<Line> lines) {
        this.lines = lines;
    }

    public void setAxisXBottom(Axis axis) {
        this.axisXBottom = axis;
    }

    public void setAxisYLeft(Axis axis) {
        this.axisYLeft = axis;
    }
}
