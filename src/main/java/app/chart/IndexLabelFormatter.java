/*
 * Turns an x-axis position into the label of the GraphItem at that index in the owner's current
 * list, truncating the float. For example, 2.0 shows items[2].label, while 7.0 on a five-item list
 * shows an empty string.
 */
package app.chart;

import com.github.mikephil.charting.components.AxisBase;

import com.github.mikephil.charting.formatter.ValueFormatter;

import collections.ListsKt;

public final class IndexLabelFormatter extends ValueFormatter {
    public final AirQualityChartItem owner;

    public IndexLabelFormatter(AirQualityChartItem owner) {
        this.owner = owner;
    }

    @Override
    public String getAxisLabel(float value, AxisBase axis) {
        GraphItem orNull = ListsKt.getOrNull(owner.items, (int) value);
        return orNull == null
                ? ""
                : orNull.label;
    }
}
