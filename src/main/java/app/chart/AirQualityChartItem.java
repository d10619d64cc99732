/*
 * Shows a list of GraphItem values as a bar chart inside a card, with one bar per item and each
 * bar's x set to its list index. The constructor builds a selection listener, and createHolder
 * stores the chart that this listener later re-highlights. bind styles the chart, loads bars,
 * colors and value labels, highlights selectedIndex and attaches the listener. A tap on a
 * different bar updates selectedIndex and reports the new index through onSelectionChanged;
 * release drops both the listener and the callback.
 */
package app.chart;

import android.graphics.Color;
import android.view.View;

import com.github.mikephil.charting.charts.BarChart;
import com.google.android.material.card.MaterialCardView;

import com.valletec.galretor.R;
import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.List;

import app.ui.binding.CardBarChartBinding;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;

import com.github.mikephil.charting.highlight.Highlight;

import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import functions.Callback;

import kotlin.jvm.internal.Intrinsics;

import app.ui.items.BindingItem;

import ui.binding.BindingHolder;

import group.GroupItem;

import util.AppUtils;

public final class AirQualityChartItem extends BindingItem<CardBarChartBinding> {
    /**
     * Set only in createHolder; until then onNothingSelected finds no chart and does nothing.
     */
    public BarChart chart;
    public List<GraphItem> items;
    public Callback<? super Integer, Unit> onSelectionChanged;
    /**
     * Index of the highlighted bar; it equals an item's list position because every bar uses its
     * index as x.
     */
    public int selectedIndex;
    public OnChartValueSelectedListener selectionListener;

    @Override
    public void bind(CardBarChartBinding viewBinding, int position) {
        Intrinsics.checkNotNullParameter(viewBinding, "viewBinding");
        BarChart barData = viewBinding.chart;
        barData.setDescription(null);

        barData.getAxisLeft().setEnabled(false);
        // Both y axes are hidden but keep a zero minimum, so bar heights are measured from zero.
        barData.getAxisLeft().setAxisMinimum(0.0f);
        barData.getAxisRight().setEnabled(false);
        barData.getAxisRight().setAxisMinimum(0.0f);

        barData.getXAxis().setPosition(com.github.mikephil.charting.components.XAxis.XAxisPosition.BOTTOM);
        barData.getXAxis().setDrawGridLines(false);
        barData.getXAxis().setTextColor(Color.BLACK);
        // At most 25 labels and never fewer than 2: 40 items give 25, 6 items give 6, and 1 or 0
        // items give 2.
        barData.getXAxis().setLabelCount(Math.min(25, this.items.size()) >= 2
                ? Math.min(25, this.items.size())
                : 2);
        // The formatter reads this item's items field when the axis is drawn, so the labels follow
        // whatever list it holds then.
        barData.getXAxis().setValueFormatter(new IndexLabelFormatter(this));
        barData.getLegend().setEnabled(false);

        barData.setDrawBorders(false);
        barData.setDrawGridBackground(false);

        barData.setTouchEnabled(true);
        barData.setPinchZoom(false);
        barData.setDoubleTapToZoomEnabled(false);

        ArrayList<BarEntry> entries = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(this.items, 10));
        int index = 0;
        for (GraphItem graphItem : this.items) {
            // x is the list position, which lets highlightValue, the axis formatter and the
            // selection listener all treat x as an index into items.
            entries.add(new BarEntry(index, graphItem.value));
            index++;
        }

        BarDataSet barDataSet = new BarDataSet(entries, "Air Qualities");
        ArrayList<Integer> refs = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(items, 10));
        for (GraphItem graphItem : items) {
            refs.add(graphItem.color);
        }
        // Colors line up with the entries because both lists are built from items in the same
        // order.
        barDataSet.setColors(refs);
        // only the first bar of a run of equal values gets a label
        int lastCaptured = -1;
        ArrayList<String> labels = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(items, 10));
        for (GraphItem item : items) {
            int value = item.value;
            String label;
            // Only equality with the previous value counts, so values 3, 3, 5, 3 give the labels
            // "3", "", "5", "3".
            if (value == lastCaptured) {
                label = "";
            } else {
                label = String.valueOf(value);
                lastCaptured = value;
            }
            labels.add(label);
        }
        barDataSet.setValueFormatter(new XAxisLabelFormatter(labels));
        barDataSet.setValueTextSize(10.0f);

        BarData barData1 = new BarData(barDataSet);
        barData.setData(barData1);

        // Restores the stored selection on every bind; dataset index 0 is the only set this chart
        // holds.
        barData.highlightValue(this.selectedIndex, 0);
        barData.animateXY(500, 500);
        // After release this passes null, because release clears selectionListener.
        barData.setOnChartValueSelectedListener(this.selectionListener);
    }

    @Override
    public int getLayout() {
        return R.layout.card_bar_chart;
    }

    @Override
    public BindingHolder<CardBarChartBinding> createHolder(View view) {
        Intrinsics.checkNotNullParameter(view, "itemView");
        BindingHolder<CardBarChartBinding> holder = new BindingHolder<>(createBinding(view));
        // Kept so that the constructor's listener can re-highlight this chart when a tap selects
        // nothing.
        this.chart = holder.binding.chart;
        return holder;
    }

    @Override
    public CardBarChartBinding createBinding(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        int barChartId = R.id.bar_chart;
        BarChart barChart = (BarChart) AppUtils.findChildViewById(view, barChartId);
        if (barChart == null) {
            // Fails at once and names the resource when the layout has no bar_chart view, since
            // the binding cannot be built without it.
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(barChartId));
        }
        return new CardBarChartBinding((MaterialCardView) view, barChart);
    }

    @Override
    public int getSpanSize(int spanCount, int position) {
        return 1;
    }

    @Override
    public BindingHolder<CardBarChartBinding> createViewHolder(View view) {
        return this.createHolder(view);
    }

    @Override
    public void release() {
        // A listener already attached to the chart still reads onSelectionChanged, and it skips
        // the call once that is null.
        this.selectionListener = null;
        this.onSelectionChanged = null;
    }

    public AirQualityChartItem(int selectedIndex, List<GraphItem> items, Callback<? super Integer, Unit> onSelectionChanged) {
        this.items = items;
        this.onSelectionChanged = onSelectionChanged;
        this.selectedIndex = selectedIndex;
        // Created once per item and reused by every bind.
        this.selectionListener = new OnChartValueSelectedListener() {
            @Override
            public void onNothingSelected() {
                BarChart barChart = AirQualityChartItem.this.chart;
                if (barChart != null) {
                    // When the chart reports no selection, this puts the stored selection back so
                    // that one bar stays highlighted.
                    barChart.highlightValue(AirQualityChartItem.this.selectedIndex, 0);
                }
            }

            @Override
            public void onValueSelected(Entry e, Highlight h) {
                if (e != null) {
                    int clickedIndex = (int) e.getX();
                    // Tapping the current bar again is ignored. For a new bar the callback
                    // receives the new index before selectedIndex is stored; for example, tapping
                    // x 4.0 while 2 is selected reports 4 and then stores 4.
                    if (clickedIndex != AirQualityChartItem.this.selectedIndex) {
                        Callback callback = AirQualityChartItem.this.onSelectionChanged;
                        if (callback != null) {
                            callback.invoke(clickedIndex);
                        }
                        AirQualityChartItem.this.selectedIndex = clickedIndex;
                    }
                }
            }
        };
    }
}
