/*
 * Gives typed access to a card holding a bar chart and a value label; the fields are filled once
 * by the constructor. getRoot returns the card, the outer view that holds the chart and text.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.github.mikephil.charting.charts.BarChart;
import com.google.android.material.card.MaterialCardView;

import viewbinding.BindingViewHolder;

public final class ChartCardBinding implements BindingViewHolder {

    @NonNull
    public final MaterialCardView cardView;
    @NonNull
    public final BarChart chart;
    @NonNull
    public final TextView valueText;

    public ChartCardBinding(
            @NonNull MaterialCardView cardView,
            @NonNull BarChart chart,
            @NonNull TextView firstLabel,
            @NonNull TextView valueText
    ) {
        this.cardView = cardView;
        this.chart = chart;
        this.valueText = valueText;
    }

    @NonNull
    @Override
    public View getRoot() {
        // Returns the card rather than the chart so the whole card is placed.
        return cardView;
    }
}
