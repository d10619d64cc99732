/*
 * Builds a card with a bar chart of six base stat values and a text showing their sum. bind sets
 * up a static chart with hidden vertical axes and no legend, places one bar per stat at x
 * positions 0 to 5, and colours the bars from the resource IDs in Pokemon.statIconIds. It labels
 * the x axis through StatNameFormatter and prints each bar value as a whole number through
 * BaseStatValueFormatter. initializeViewBinding resolves the three required child views or throws,
 * naming the first one missing.
 */
package app.moves.ui;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.google.android.material.card.MaterialCardView;
import com.valletec.galretor.R;
import com.xwray.groupie.viewbinding.BindableItem;

import java.util.ArrayList;
import java.util.List;

import app.model.Pokemon;

import app.ui.binding.ChartCardBinding;

import kotlin.collections.ArraysKt;

import kotlin.collections.CollectionsKt;

/**
 * Layout item model
 * for stats.
 */
public final class BaseStatsAdapter extends BindableItem<ChartCardBinding> {
  public final int baseAttack;
  public final int baseDefense;
  public final int baseHp;
  public final int baseSpAttack;
  public final int baseSpDefense;
  public final int baseSpeed;

  @Override
  public void bind(ChartCardBinding binding, int position) {
    BarChart chartView = binding.chart;
    chartView.setDescription(null);
    chartView.getAxisLeft().setEnabled(false);
    // Pinning the minimum at zero on both axes makes bars grow from zero rather than from an
    // automatically computed lower bound.
    chartView.getAxisLeft().setAxisMinimum(0.0F);
    chartView.getAxisRight().setEnabled(false);
    chartView.getAxisRight().setAxisMinimum(0.0F);
    chartView.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
    chartView.getXAxis().setDrawGridLines(false);
    chartView.getXAxis().setTextColor(Color.BLACK);
    chartView.getXAxis().setValueFormatter(new StatNameFormatter());
    chartView.getLegend().setEnabled(false);
    // With touch off the chart cannot be zoomed, dragged or highlighted.
    chartView.setTouchEnabled(false);
    chartView.setDrawBorders(false);
    chartView.setDrawGridBackground(false);
    // Each x position is the index StatNameFormatter uses into Pokemon.statLabels, and the entry
    // order is the order in which colours are applied, so this Hp, Attack, Defense, Sp. Attack,
    // Sp. Defense, Speed order must keep matching both lists.
    BarEntry[] statEntries = new BarEntry[]{
      new BarEntry(0.0F, (float) this.baseHp),
      new BarEntry(1.0F, (float) this.baseAttack),
      new BarEntry(2.0F, (float) this.baseDefense),
      new BarEntry(3.0F, (float) this.baseSpAttack),
      new BarEntry(4.0F, (float) this.baseSpDefense),
      new BarEntry(5.0F, (float) this.baseSpeed)
    };
    List<BarEntry> entries = ArraysKt.toList(statEntries);
    BarDataSet dataSet = new BarDataSet(entries, "Base Stats");
    Iterable<Integer> colorIds = Pokemon.statIconIds;
    List<Integer> colors = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(colorIds,
      10));

    // Each entry of statIconIds is resolved as a colour resource against the chart's context, and
    // the data set applies the colours to the bars in order.
    for (Integer colorId : colorIds) {
      colors.add(ContextCompat.getColor(chartView.getContext(), colorId));
    }

    dataSet.setColors(colors);
    // Bar values are floats, and the formatter casts them to int, so 45.0 prints as "45".
    dataSet.setValueFormatter(new BaseStatValueFormatter());
    dataSet.setValueTextSize(12.0F);
    BarData data = new BarData(dataSet);
    chartView.setData(data);
    Context context = binding.cardView.getContext();
    // For stats 45, 49, 49, 65, 65 and 45 the total is 318, which is formatted into the template
    // string and shown in valueText.
    int total = this.baseHp + this.baseAttack + this.baseDefense + this.baseSpAttack +
      this.baseSpDefense + this.baseSpeed;
    binding.valueText.setText(context.getString(R.string.base_stats_template, total));
  }

  @Override
  public ChartCardBinding initializeViewBinding(View view) {
    // missingId tracks the view being checked, so the thrown exception names the first missing one
    // among chart, label and total.
    int missingId = R.id.pokemon_details_base_stats_bar_chart;
    BarChart chart = (BarChart) ViewBindings.findChildViewById(view, R.id.pokemon_details_base_stats_bar_chart);
    if (chart != null) {
      missingId = R.id.pokemon_details_base_stats_label_text_view;
      TextView valueText = (TextView) ViewBindings.findChildViewById(view, R.id.pokemon_details_base_stats_label_text_view);
      if (valueText != null) {
        missingId = R.id.pokemon_details_base_stats_total_text_view;
        TextView titleText = (TextView) ViewBindings.findChildViewById(view, R.id.pokemon_details_base_stats_total_text_view);
        if (titleText != null) {
          return new ChartCardBinding((MaterialCardView) view, chart, valueText, titleText);
        }
      }
    }
    String resourceName = view.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @Override
  public int getLayout() {
    return R.layout.base_stats_card;
  }

  /**
   * Constructs a new view.
   *
   * @param baseHp the Hp value.
   * @param baseAttack the Attack value.
   * @param baseDefense the Defense value.
   * @param baseSpAttack the Special Attack value.
   * @param baseSpDefense the Special Defense value.
   * @param baseSpeed the Speed value.
   */
  public BaseStatsAdapter(
    int baseHp,
    int baseAttack,
    int baseDefense,
    int baseSpAttack,
    int baseSpDefense,
    int baseSpeed
  ) {
    super();
    this.baseHp = baseHp;
    this.baseAttack = baseAttack;
    this.baseDefense = baseDefense;
    this.baseSpAttack = baseSpAttack;
    this.baseSpDefense = baseSpDefense;
    this.baseSpeed = baseSpeed;
  }
}
