// Stand-in: MPAndroidChart's OnChartValueSelectedListener (com.github.mikephil.charting.listener), which Maven does not serve here.
package com.github.mikephil.charting.listener;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

/** Told when the user taps a value of a chart, or taps beside all values. */
public interface OnChartValueSelectedListener {
    void onValueSelected(Entry e, Highlight h);

    void onNothingSelected();
}
