// Stand-in: MPAndroidChart's PieData (com.github.mikephil.charting.data), which Maven does not serve here.
package com.github.mikephil.charting.data;

/** The data of a PieChart: one data set of slices. */
public class PieData extends ChartData<PieDataSet> {
    public PieData(PieDataSet dataSet) {
        super(dataSet);
    }

    public PieDataSet getDataSet() {
        return getDataSetByIndex(0);
    }
}
