/*
 * Shows wind speeds as a bar chart with one bar per graph item, each bar in its item's color, plus
 * a radio toggle between two buttons and a title chosen by the unit system. The chart field,
 * captured in createViewHolder and updateChart, is what the shared listener acts on. Tapping a bar
 * stores its position in selectedIndex and reports the change; tapping empty space highlights the
 * stored bar again. A full bind sets the toggle and title, then rebuilds the chart. A bind with a
 * Pair payload only rebuilds for changed items or moves the highlight. release clears the listener
 * and callbacks.
 */
package app.wind.ui;

import com.valletec.galretor.R;
import af.h_2;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.radiobutton.MaterialRadioButton;

import app.ui.binding.BarChartBinding;

import kotlin.Pair;
import kotlin.Unit;

import java.util.ArrayList;
import java.util.List;

import mh.l_2;

import model.units.UnitSystem;

import app.ui.windspeed.WindSpeedViewModel;
import app.ui.items.BindingItem;
import timber.log.Timber;

public final class WindChartItem extends BindingItem<BarChartBinding> {

    /**
     * Passed as the data set index to highlightValue; the chart holds a single data set, so index
     * 0 addresses it.
     */
    public static final int INITIAL_POSITION = 0;

    public l_2<? super Integer, Unit> onPositionChanged;
    public l_2<? super Boolean, Unit> onToggleChanged;

    public BarChart chart;
    /**
     * Decides which radio button bind checks: true checks mmRb, false checks knotRb.
     */
    public boolean firstSelected;
    public final UnitSystem units;
    public List<WindSpeedViewModel.GraphItem> items;
    /**
     * Bars are placed at x equal to their list position, so this is both the list index and the x
     * value that is highlighted.
     */
    public int selectedIndex;

    public OnChartValueSelectedListener chartListener;

    public WindChartItem(
            int selectedIndex,
            @NonNull List<WindSpeedViewModel.GraphItem> graphItems,
            l_2<? super Integer, Unit> onPositionChanged,
            boolean firstSelected,
            l_2<? super Boolean, Unit> onToggleChanged,
            @NonNull UnitSystem units
    ) {
        super();
        this.items = graphItems;
        this.onPositionChanged = onPositionChanged;
        this.firstSelected = firstSelected;
        this.onToggleChanged = onToggleChanged;
        this.units = units;
        this.selectedIndex = selectedIndex;
        // Listener created once per item and reused by every chart this item binds to, until release()
        // clears it.
        chartListener = new OnChartValueSelectedListener() {

            @Override
            public void onNothingSelected() {
                // chart stays null until a view has been created or bound, so this does nothing before then.
                if (chart != null) {
                    // Highlighting the stored index again means a tap on empty space never leaves
                    // the chart with no bar selected.
                    chart.highlightValue(WindChartItem.this.selectedIndex, INITIAL_POSITION);
                }
            }

            @Override
            public void onValueSelected(Entry e, Highlight highlight) {
                if (e == null) {
                    return;
                }
                // The entries' x values are whole list positions, so truncating the float gives
                // back the index.
                int position = (int) e.getX();
                // Tapping the already selected bar reports nothing; the callback sees the new
                // position before the field is updated.
                if (position != WindChartItem.this.selectedIndex) {
                    if (WindChartItem.this.onPositionChanged != null) {
                        WindChartItem.this.onPositionChanged.o(position);
                    }
                    WindChartItem.this.selectedIndex = position;
                }
            }
        };
    }

    @Override
    public com.xwray.groupie.viewbinding.GroupieViewHolder<BarChartBinding> createViewHolder(View itemView) {
        com.xwray.groupie.viewbinding.GroupieViewHolder<BarChartBinding> holder = new com.xwray.groupie.viewbinding.GroupieViewHolder<>((BarChartBinding) createBinding(itemView));
        // The listener needs this reference to re-highlight when nothing is selected.
        chart = holder.binding.chart;
        return holder;
    }

    // Looks up every view of the layout and fails on the first one that is missing.
    @Override
    public androidx.viewbinding.ViewBinding createBinding(View view) {
        // id follows each lookup, so the exception below names the first view that was not found.
        int id = R.id.chart;
        BarChart barChart = (BarChart) l6.a_2.g(view, R.id.chart);
        if (barChart != null) {
            id = R.id.mmRb;
            MaterialRadioButton mmButton = (MaterialRadioButton) l6.a_2.g(view, R.id.mmRb);
            if (mmButton != null) {
                id = R.id.knotRb;
                MaterialRadioButton knotButton = (MaterialRadioButton) l6.a_2.g(view, R.id.knotRb);
                if (knotButton != null) {
                    id = R.id.radioGroup;
                    RadioGroup radioGroup = (RadioGroup) l6.a_2.g(view, R.id.radioGroup);
                    if (radioGroup != null) {
                        id = R.id.title;
                        TextView title = (TextView) l6.a_2.g(view, R.id.title);
                        if (title != null) {
                            return new BarChartBinding((MaterialCardView) view, barChart, mmButton, knotButton,
                                    radioGroup, title);
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void bind(BarChartBinding viewBinding, int position) {
        Context context = viewBinding.root.getContext();

        // The listener from an earlier bind is detached before check runs.
        viewBinding.radioGroup.setOnCheckedChangeListener(null);
        viewBinding.radioGroup.check(firstSelected ? R.id.mmRb : R.id.knotRb);
        viewBinding.radioGroup.setOnCheckedChangeListener((radioGroup, id) -> {
            if (onToggleChanged != null) {
                // True only when mmRb is checked; any other checked id reports false.
                onToggleChanged.o(id == R.id.mmRb);
            }
        });

        // Every unit system other than IMPERIAL gets the metric title.
        String title = units == UnitSystem.IMPERIAL
                ? context.getString(R.string.wind_speed_imperial_descriptor)
                : context.getString(R.string.wind_speed_metric_descriptor);
        viewBinding.title.setText(title);

        updateChart(viewBinding);
        // Runs after updateChart so the highlight applies to the newly set data.
        viewBinding.chart.highlightValue(selectedIndex, INITIAL_POSITION);
    }

    public final void updateChart(BarChartBinding binding) {
        BarChart chart = binding.chart;
        // Keeps the field pointing at the chart being bound, which the listener uses.
        this.chart = chart;

        chart.setDescription(null);

        chart.getAxisLeft().setEnabled(false);
        // Axis minimums are still set although the axes are hidden, so bars grow from zero.
        chart.getAxisLeft().setAxisMinimum(0f);

        chart.getAxisRight().setEnabled(false);
        chart.getAxisRight().setAxisMinimum(0f);

        chart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
        chart.getXAxis().setDrawGridLines(false);
        chart.getXAxis().setTextColor(Color.BLACK);

        chart.getXAxis().setValueFormatter(new ValueFormatter() {

            @Override
            public String getAxisLabel(float value, AxisBase axisBase) {
                // Axis labels come from the item at the truncated x position; a null result or a
                // null label shows as an empty string.
                WindSpeedViewModel.GraphItem item = eh.n_2.W(items, (int) value);
                return item == null || item.label == null
                        ? ""
                        : item.label;
            }
        });

        chart.getLegend().setEnabled(false);

        chart.setDrawBorders(false);
        chart.setDrawGridBackground(false);
        chart.setTouchEnabled(true);
        chart.setPinchZoom(false);
        chart.setDoubleTapToZoomEnabled(false);


        List<BarEntry> entries = new ArrayList<>(items.size());
        int position = 0;
        for (WindSpeedViewModel.GraphItem graphItem : items) {
            // With items of speeds 3.2 and 5.0 this gives entries (0, 3.2) and (1, 5.0).
            entries.add(new BarEntry(position, graphItem.speed));
            position++;
        }
        BarDataSet dataSet = new BarDataSet(entries, "Wind Speeds");
        // Colors are added in the same order as entries, so each bar takes its own item's color.
        List<Integer> colors = new ArrayList<>(items.size());
        for (WindSpeedViewModel.GraphItem graphItem : items) {
            colors.add(graphItem.color);
        }
        dataSet.setColors(colors);

        // A bar is only labelled when its speed differs from the previous bar's.
        int previousValue = -1;
        // Comparison is on the truncated speed, and -1 makes the first bar labelled. For speeds
        // 3.2, 3.9, 4.1, 3.0 the integers are 3, 3, 4, 3 and the labels are "3", "", "4", "3".
        List<String> labels = new ArrayList<>();
        for (WindSpeedViewModel.GraphItem item : items) {
            int speedValue = (int) item.speed;
            if (speedValue == previousValue) {
                labels.add("");
            } else {
                labels.add(String.valueOf(speedValue));
                previousValue = speedValue;
            }
        }

        ValueFormatter formatter = new ValueFormatter() {

            @Override
            public String getBarLabel(BarEntry entry) {
                // Uses the labels list built in this call, looked up by the bar's x position; a
                // null result shows no label.
                String label = eh.n_2.W(
                        labels, (int) entry.getX());
                return label == null
                        ? ""
                        : label;
            }
        };

        dataSet.setValueFormatter(formatter);
        dataSet.setValueTextSize(10f);

        BarData data = new BarData(dataSet);
        chart.setData(data);
        // Each update, including one from a payload, replays a 500 ms animation on both axes.
        chart.animateXY(500, 500);
        // Set again on every update; after release() this sets null.
        chart.setOnChartValueSelectedListener(chartListener);
    }


    @Override
    public void bind(BarChartBinding viewBinding, int position, List<Object> payloads) {
        Timber.d("Bind called with payloads: " + payloads);
        // An empty payload list falls back to the full bind.
        if (!payloads.isEmpty()) {
            Object payload = eh.n_2.V(payloads);
            // Only a Pair payload is handled; any other payload leaves the view as it is.
            if (payload instanceof Pair) {

                Pair changedPayload = (Pair) payload;

                Object items = changedPayload.getFirst();
                List<WindSpeedViewModel.GraphItem> changedItems = null;
                // Elements that are not GraphItems are dropped; a first value that is not a List
                // leaves items unchanged.
                if (items instanceof List) {
                    changedItems = new ArrayList<>();
                    for (Object item : (List<?>) items) {
                        if (item instanceof WindSpeedViewModel.GraphItem) {
                            changedItems.add((WindSpeedViewModel.GraphItem) item);
                        }
                    }
                }
                // List equality compares the items in order, so the chart is only rebuilt when the
                // content actually differs.
                if (changedItems != null && !changedItems.equals(this.items)) {
                    this.items = changedItems;
                    updateChart(viewBinding);
                }

                Object i = changedPayload.getSecond();
                // A second value that is not an Integer leaves the selection unchanged.
                Integer selectedIndex = i instanceof Integer ? (Integer) i : null;
                // The Integer is unboxed here, so the comparison is by value.
                if (selectedIndex != null && this.selectedIndex != selectedIndex) {
                    this.selectedIndex = selectedIndex;
                    viewBinding.chart.highlightValue(this.selectedIndex, INITIAL_POSITION);
                }
            }
        } else {
            bind(viewBinding, position);
        }
    }

    /**
     * Returns the holder from createViewHolder.
     */
    public com.xwray.groupie.GroupieViewHolder f(View view) {
        // Goes through createViewHolder so the chart field is captured.
        return createViewHolder(view);
    }

    @Override
    public int getLayout() {
        return R.layout.wind_chart_item;
    }

    @Override
    public void release() {
        // After this, updateChart attaches a null listener, and the null checks in the listener
        // and the toggle handler keep further changes from being reported.
        chartListener = null;
        onPositionChanged = null;
        onToggleChanged = null;
    }
}
