/*
 * Binds a card showing either a holiday's name, summary and link, or a pie chart of type counts,
 * with the constructor choosing which. In chart mode the slice values and the slice colours come
 * from the same list, read in the same order. Slice i therefore always takes the colour of the
 * i-th pair's type.
 */
package app.forecast;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.github.mikephil.charting.charts.PieChart;
import com.google.android.material.card.MaterialCardView;

import java.util.ArrayList;
import java.util.List;

import app.ui.items.BindingItem;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import checks.NullChecks;
import kotlin.collections.CollectionsKt;
import app.ui.binding.CardPieChartBinding;
import app.ui.binding.CardTextBinding;
import app.paging2.ViewUtils;
import androidx.core.content.ContextCompat;
import app.model.holiday.Holiday;
import text.regex.StringHelper;
import kotlin.Pair;
import app.model.type.PokemonType;
import viewholder.BindingViewHolder;
import views.AppUtils;

/**
 * mode 0 shows a text card built from a Holiday. mode 1 shows a pie chart built from a list
 * of type counts. mode drives the layout, the binding and the bind step, so all three switches
 * must agree.
 */
public final class TypeSummaryItem extends BindingItem<CardTextBinding> {
	// instance fields
	public final Object data;
	public final int mode;

	@Override
	public int getLayoutResource() {
		return switch (mode) {
			case 0 -> 2131558478;
			default -> 2131558514;
		};
	}

	@Override
	public BindingViewHolder createViewBinding(View view) {
		return switch (mode) {
			// id tracks the view being looked up, so the exception names the first missing one.
			case 0 -> {
				NullChecks.parameterNotNull(view, "view");
				int id = 2131362140;
				TextView titleView = (TextView) AppUtils.findChildViewById(view, 2131362140);
				if (titleView != null) {
					id = 2131362142;
					TextView subtitleView = (TextView) AppUtils.findChildViewById(view, 2131362142);
					if (subtitleView != null) {
						id = 2131362143;
						TextView valueView = (TextView) AppUtils.findChildViewById(view, 2131362143);
						if (valueView != null) {
							yield new CardTextBinding((MaterialCardView) view, titleView, subtitleView, valueView);
						}
					}
				}

				String resourceName = view.getResources().getResourceName(id);
				throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
			}

			default -> {
				NullChecks.parameterNotNull(view, "view");
				int id = 2131362182;
				TextView titleView = (TextView) AppUtils.findChildViewById(view, 2131362182);
				if (titleView != null) {
					id = 2131362365;
					PieChart pieChart = (PieChart) AppUtils.findChildViewById(view, 2131362365);
					if (pieChart != null) {
						yield new CardPieChartBinding((MaterialCardView) view, titleView, pieChart);
					}
				}

				String resourceName = view.getResources().getResourceName(id);
				throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
			}
		};
	}

	@Override
	public void bindItem(BindingViewHolder binding, int position) {
		switch (mode) {
			case 0: {
				CardTextBinding cardTextBinding = (CardTextBinding) binding;
				NullChecks.parameterNotNull(cardTextBinding, "viewBinding");
				// The subtitle shows the holiday's url and is hidden when the url is null or
				// empty.
				cardTextBinding.value.setText(((Holiday) this.data).summary);
				cardTextBinding.title.setText(((Holiday) this.data).name);
				cardTextBinding.subtitle.setText(((Holiday) this.data).url);
				cardTextBinding.subtitle.setVisibility(ViewUtils.toVisibility(!StringHelper.isNullOrEmpty(((Holiday) this.data).url)));
				break;
			}

			default: {
				CardPieChartBinding cardPieChartBinding = (CardPieChartBinding) binding;
				NullChecks.parameterNotNull(cardPieChartBinding, "viewBinding");
				Context context = cardPieChartBinding.root.getContext();
				// The chart is display only, with no centre hole, no slice labels, no description
				// and touch off. The centred, wrapping legend carries the type names.
				cardPieChartBinding.pieChart.setDrawHoleEnabled(false);
				cardPieChartBinding.pieChart.setDrawEntryLabels(false);
				cardPieChartBinding.pieChart.getDescription().setEnabled(false);
				cardPieChartBinding.pieChart.setTouchEnabled(false);
				cardPieChartBinding.pieChart.getLegend().setWordWrapEnabled(true);
				cardPieChartBinding.pieChart.getLegend().setHorizontalAlignment(com.github.mikephil.charting.components.Legend.LegendHorizontalAlignment.CENTER);
				// Each element must be a Pair of a PokemonType and a Number; for example a pair of
				// a type and 5 becomes a slice of value 5 labelled with that type's name.
				Iterable typeCounts = (List) this.data;
				ArrayList<PieEntry> entries = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(typeCounts, 10));
				for (Pair pair : (Iterable<Pair>) typeCounts) {
					entries.add(new PieEntry(((Number) pair.getSecond()).intValue(), PokemonType.Companion.getTypeName((PokemonType) pair.getFirst())));
				}

				PieDataSet dataSet = new PieDataSet(entries, "");
				Iterable colorSource = (List) this.data;
				ArrayList<Integer> colors = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(colorSource, 10));
				// Colours are built in the same order as the entries, so each slice lines up with
				// its type's colour resource.
				for (Pair pair : (Iterable<Pair>) colorSource) {
					colors.add(Integer.valueOf(ContextCompat.getColor(context, PokemonType.Companion.getColorRes((PokemonType) pair.getFirst()))));
				}

				dataSet.setColors(colors);
				// Slice values are not drawn; the counts show only as slice proportions.
				dataSet.setDrawValues(false);
				PieData pieData = new PieData(dataSet);
				cardPieChartBinding.pieChart.setData(pieData);
				break;
			}
		}
	}

	/**
	 * The holiday is not null-checked here; a null one fails later, when bindItem reads its
	 * fields.
	 */
	public TypeSummaryItem(Holiday value) {
		super();
		mode = 0;
		data = value;
	}

	/**
	 * Expects the list of type and count pairs described above; the list itself must be non-null.
	 */
	public TypeSummaryItem(List list) {
		super();
		mode = 1;
		NullChecks.parameterNotNull(list, "mostCommonTypes");
		data = list;
	}
}
