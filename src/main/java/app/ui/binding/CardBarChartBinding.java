/*
 * Pairs a card root with the bar chart inside it; getRoot returns the card, and the chart is
 * reached directly through the chart field, both stored as passed.
 */
package app.ui.binding;

import android.view.View;

import com.github.mikephil.charting.charts.BarChart;
import com.google.android.material.card.MaterialCardView;

public final class CardBarChartBinding implements ui.BindingViewHolder {

    // Root type
    public final MaterialCardView root;

    @Override
    public View getRoot() {
        return root;
    }

    public final BarChart chart;

    public CardBarChartBinding(MaterialCardView root, BarChart chart) {
        this.root = root;
        this.chart = chart;
    }
}
