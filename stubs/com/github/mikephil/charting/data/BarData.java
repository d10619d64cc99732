// Stand-in: MPAndroidChart's BarData (com.github.mikephil.charting.data), which Maven does not serve here.
package com.github.mikephil.charting.data;

import java.util.List;

/** The data of a BarChart. */
public class BarData extends ChartData<BarDataSet> {
    private float barWidth = 0.85f;

    public BarData(BarDataSet... dataSets) {
        super(dataSets);
    }

    public BarData(List<BarDataSet> dataSets) {
        super(dataSets);
    }

    /** Width of a bar in x units (1 = touching bars). */
    public void setBarWidth(float width) {
        this.barWidth = width;
    }

    public float getBarWidth() {
        return barWidth;
    }
}
