// Stand-in: MPAndroidChart's PieDataSet (com.github.mikephil.charting.data), which Maven does not serve here.
package com.github.mikephil.charting.data;

import java.util.List;

/** The slices of a PieChart. */
public class PieDataSet extends DataSet<PieEntry> {
    public PieDataSet(List<PieEntry> entries, String label) {
        super(entries, label);
    }
}
