package app.wind.ui;

import af.h_2;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.github.mikephil.charting.charts.BarChart;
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

public final class WindChartItem extends ie.a_2<BarChartBinding> {

    /**
     * Passed as the second argument every time l is called with selectedIndex.
     */
    public static final int INITIAL_POSITION = 0;

    public l_2<? super Integer, Unit> onPositionChanged;
    public l_2<? super Boolean, Unit> onToggleChanged;

    public BarChart chart;
    public boolean firstSelected;
    public final UnitSystem units;
    public List<WindSpeedViewModel.GraphItem> items;
    public int selectedIndex;

    public r4.d_2 chartListener;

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
        // Listener created once per item and reused by every chart this item binds to, until s()
        // clears it.
        chartListener = new r4.d_2() {

            @Override
            public void a() {
                // chart stays null until q_4 has created a view, so this does nothing before then.
                if (chart != null) {
                    chart.l(WindChartItem.this.selectedIndex, INITIAL_POSITION);
                }
            }

            @Override
            public void b(m4.i_2 e, o4.c_2 highlight) {
                if (e == null) {
                    return;
                }
                // The cast truncates, so a value of 2.7 gives position 2.
                int position = (int) e.b();
                if (position != WindChartItem.this.selectedIndex) {
                    // The callback sees the new position before selectedIndex is updated, and only
                    // when it differs.
                    if (WindChartItem.this.onPositionChanged != null) {
                        WindChartItem.this.onPositionChanged.o(position);
                    }
                    WindChartItem.this.selectedIndex = position;
                }
            }
        };
    }

    @Override
    public bf.a_2<BarChartBinding> q_4(View itemView) {
        // Keeps the chart so the listener can reach it outside a bind.
        bf.a_2<BarChartBinding> holder = new bf.a_2<>((BarChartBinding) r(itemView));
        chart = ((BarChartBinding) holder.z).chart;
        return holder;
    }

    // Looks up every view of the layout and fails on the first one that is missing.
    @Override
    public l1.a_2 r(View view) {
        // id always holds the view looked up last, so the exception names the one that was
        // missing.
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
    public void o(BarChartBinding viewBinding, int position) {
        Context context = viewBinding.root.getContext();

        // On a later bind the listener from the earlier bind is still attached when check runs.
        viewBinding.radioGroup.check(firstSelected ? R.id.mmRb : R.id.knotRb);
        viewBinding.radioGroup.setOnCheckedChangeListener((radioGroup, id) -> {
            if (onToggleChanged != null) {
                // true means the mm button is checked; any other id gives false.
                onToggleChanged.o(id == R.id.mmRb);
            }
        });

        // Every unit system other than IMPERIAL gets the metric title.
        String title = units == UnitSystem.IMPERIAL
                ? context.getString(R.string.wind_speed_imperial_descriptor)
                : context.getString(R.string.wind_speed_metric_descriptor);
        viewBinding.title.setText(title);

        // Data is set before l is called with selectedIndex.
        updateChart(viewBinding);
        viewBinding.chart.l(selectedIndex, INITIAL_POSITION);
    }

    public final void updateChart(BarChartBinding binding) {
        BarChart chart = binding.chart;

        chart.setDescription(null);

        chart.getAxisLeft().a = false;
        chart.getAxisLeft().e(0f);

        chart.getAxisRight().a = false;
        chart.getAxisRight().e(0f);

        chart.getXAxis().C = 2;
        chart.getXAxis().p = false;
        chart.getXAxis().e = Color.BLACK;

        chart.getXAxis().f = new n4.c_2() {

            @Override
            public String a(float value, l4.a_2 axisBase) {
                // Reads the items field when labels are drawn, so it follows the latest items; no
                // label or a null from W gives an empty string.
                WindSpeedViewModel.GraphItem item = eh.n_2.W(items, (int) value);
                return item == null || item.label == null
                        ? ""
                        : item.label;
            }
        };

        chart.getLegend().a = false;

        chart.setDrawBorders(false);
        chart.setDrawGridBackground(false);
        chart.setTouchEnabled(true);
        chart.setPinchZoom(false);
        chart.setDoubleTapToZoomEnabled(false);


        List<m4.c_2> entries = new ArrayList<>(items.size());
        int position = 0;
        for (WindSpeedViewModel.GraphItem graphItem : items) {
            // Entries are numbered 0, 1, 2, … in list order.
            entries.add(new m4.c_2(position, graphItem.speed));
            position++;
        }
        m4.b_2 dataSet = new m4.b_2(entries, "Wind Speeds");
        List<Integer> colors = new ArrayList<>(items.size());
        for (WindSpeedViewModel.GraphItem graphItem : items) {
            colors.add(graphItem.color);
        }
        // One colour per item, in the same order as the entries.
        dataSet.a = colors;

        // A bar is only labelled when its speed differs from the previous bar's.
        int previousValue = -1;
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

        // Captures the labels built in this call; each updateChart builds a new list.
        n4.c_2 formatter = new n4.c_2() {

            @Override
            public String b(m4.c_2 entry) {
                String label = eh.n_2.W(
                        labels, (int) entry.r);
                return label == null
                        ? ""
                        : label;
            }
        };

        dataSet.H(formatter);
        dataSet.t0(10f);

        m4.a_2 data = new m4.a_2(dataSet);
        chart.setData(data);
        chart.e(500, 500);
        // Set again on every update; after s() this sets null.
        chart.setOnChartValueSelectedListener(chartListener);
    }


    @Override
    public void p(BarChartBinding viewBinding, int position, List<Object> payloads) {
        zj.a_2.a.a("Bind called with payloads: " + payloads);
        if (!payloads.isEmpty()) {
            // Only the object V returns is examined, and payloads other than g_2 cause no redraw.
            Object payload = eh.n_2.V(payloads);
            if (payload instanceof Pair) {

                Pair changedPayload = (Pair) payload;

                Object items = changedPayload.getFirst();
                List<WindSpeedViewModel.GraphItem> changedItems = null;
                // Elements that are not GraphItem are dropped; a non-List leaves items unchanged.
                if (items instanceof List) {
                    changedItems = new ArrayList<>();
                    for (Object item : (List<?>) items) {
                        if (item instanceof WindSpeedViewModel.GraphItem) {
                            changedItems.add((WindSpeedViewModel.GraphItem) item);
                        }
                    }
                }
                // The chart is rebuilt only when the list contents differ.
                if (changedItems != null && !changedItems.equals(this.items)) {
                    this.items = changedItems;
                    updateChart(viewBinding);
                }

                Object i = changedPayload.getSecond();
                Integer selectedIndex = i instanceof Integer ? (Integer) i : null;
                if (selectedIndex != null && this.selectedIndex != selectedIndex) {
                    this.selectedIndex = selectedIndex;
                    viewBinding.chart.l(this.selectedIndex, INITIAL_POSITION);
                }
            }
        } else {
            // No payloads means a full bind.
            o(viewBinding, position);
        }
    }

    @Override
    public h_2 f(View view) {
        // Goes through q_4 so the chart field is captured.
        return q_4(view);
    }

    @Override
    public int h() {
        return R.layout.wind_chart_item;
    }

    @Override
    public void s() {
        // Afterwards chart selection and toggles notify nobody.
        chartListener = null;
        onPositionChanged = null;
        onToggleChanged = null;
    }
}
