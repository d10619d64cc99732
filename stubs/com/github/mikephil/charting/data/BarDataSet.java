// Stand-in: MPAndroidChart's BarDataSet (com.github.mikephil.charting.data), which Maven does not serve here.
package com.github.mikephil.charting.data;

import java.util.List;

/** The bars of a BarChart. */
public class BarDataSet extends DataSet<BarEntry> {
    public BarDataSet(List<BarEntry> entries, String label) {
        super(entries, label);
    }
}
