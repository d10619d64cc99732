package app.chart;

import chartdata.ChartBarEntry;

import chartformat.ChartValueFormatter;

import collections.ListsKt;

import java.util.List;

public final class XAxisLabelFormatter extends ChartValueFormatter {
    public final List<String> labels;

    public XAxisLabelFormatter(List<String> labels) {
        this.labels = labels;
    }

    @Override
    public String getBarLabel(ChartBarEntry entry) {
        // x is the bar index. A bar without a matching label gets empty text, so nothing is drawn.
        String s = ListsKt.getOrNull(labels, (int) entry.x);
        return s == null
                ? ""
                : s;
    }
}
