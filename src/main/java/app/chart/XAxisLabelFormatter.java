/*
 * Supplies the value label for each bar by looking up a precomputed list at the bar's x, truncated
 * to an int; an index with no entry gives an empty string, so that bar shows no label.
 */
package app.chart;

import com.github.mikephil.charting.data.BarEntry;

import com.github.mikephil.charting.formatter.ValueFormatter;

import collections.ListsKt;

import java.util.List;

public final class XAxisLabelFormatter extends ValueFormatter {
    public final List<String> labels;

    public XAxisLabelFormatter(List<String> labels) {
        this.labels = labels;
    }

    @Override
    public String getBarLabel(BarEntry entry) {
        String s = ListsKt.getOrNull(labels, (int) entry.getX());
        return s == null
                ? ""
                : s;
    }
}
