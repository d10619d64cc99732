/*
 * Wraps a card and its pie chart; the title text passed to the constructor is not stored, so only
 * root and pieChart can be reached after construction.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import com.github.mikephil.charting.charts.PieChart;
import com.google.android.material.card.MaterialCardView;

public final class CardPieChartBinding implements ui.BindingViewHolder {

    // Root type
    public final MaterialCardView root;

    @Override
    public View getRoot() {
        return root;
    }

    public final PieChart pieChart;

    public CardPieChartBinding(MaterialCardView root, TextView title, PieChart pieChart) {
        this.root = root;
        this.pieChart = pieChart;
    }
}
