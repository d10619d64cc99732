/*
 * Builds a card holding a nested list for a span of hourly forecasts: a time-range header, a
 * most-common-condition line, then one row per hour. createBindingHolder adds the divider once
 * when the holder is created. bindItem builds a fresh adapter and item list on every bind. The
 * card's time zone and tint are passed down to the child items.
 */
package app.forecast;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.google.android.material.card.MaterialCardView;
import com.valletec.galretor.ui.shared.lifecycle.LifecycleAwareGroupAdapter;
import com.valletec.galretor.ui.shared.view.LifecycleAwareRecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

import app.ui.items.BindingItem;
import checks.NullChecks;
import kotlin.collections.CollectionsKt;
import collections.ListsKt;
import app.ui.binding.CardRecyclerListBinding;
import androidx.recyclerview.widget.DividerItemDecoration;
import app.ext.ContextExtKt;
import app.model.weather.HourlyWeather;
import groups.BaseGroupAdapter;
import groups.GroupItem;
import ui.binding.BindingHolder;
import viewholder.BindingViewHolder;
import views.AppUtils;

public final class HourlyForecastGroupItem extends BindingItem<CardRecyclerListBinding> {
	// instance fields
	public final List<HourlyWeather> hourlyWeatherList;
	public final TimeZone timeZone;
	public final int tint;

	@Override
	public int getLayoutResource() {
		return 2131558482;
	}

	/**
	 * Delegates to createBindingHolder, so both entry points get the divider decoration.
	 */
	public GroupItem createGroupHolder(View view) {
		return createBindingHolder(view);
	}

	@Override
	public BindingHolder<CardRecyclerListBinding> createBindingHolder(View itemView) {
		NullChecks.parameterNotNull(itemView, "itemView");
		BindingViewHolder cardRecyclerListBinding = createViewBinding(itemView);
		BindingHolder holder = new BindingHolder<>(cardRecyclerListBinding);
		CardRecyclerListBinding binding = (CardRecyclerListBinding) holder.binding;
		Context context = binding.root.getContext();
		RecyclerView recyclerView = binding.recyclerView;
		NullChecks.valueNotNull(context, "context");
		// The divider is added here rather than in bindItem; each addItemDecoration call adds
		// another decoration, so rebinding the same holder would stack dividers.
		recyclerView.addItemDecoration(new DividerItemDecoration(context, 1));
		return holder;
	}

	@Override
	public BindingViewHolder createViewBinding(View view) {
		NullChecks.parameterNotNull(view, "view");
		// The recycler must exist inside the inflated card, or inflation fails with the missing
		// view's resource name.
		LifecycleAwareRecyclerView recyclerView = (LifecycleAwareRecyclerView) AppUtils.findChildViewById(view, 2131362442);
		if (recyclerView == null) {
			String resourceName = view.getResources().getResourceName(2131362442);
			throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
		}

		return new CardRecyclerListBinding((MaterialCardView) view, recyclerView);
	}

	@Override
	public void bindItem(BindingViewHolder binding, int position) {
		CardRecyclerListBinding cardRecyclerListBinding = (CardRecyclerListBinding) binding;
		NullChecks.parameterNotNull(cardRecyclerListBinding, "viewBinding");
		NullChecks.parameterNotNull(cardRecyclerListBinding, "viewBinding");
		Context context = cardRecyclerListBinding.root.getContext();
		MaterialCardView root = cardRecyclerListBinding.root;
		NullChecks.valueNotNull(root, "root");
		// A new adapter is attached on every bind and replaces whatever the recycler held before.
		BaseGroupAdapter adapter = new LifecycleAwareGroupAdapter(root);
		cardRecyclerListBinding.recyclerView.setAdapter(adapter);
		ArrayList items = new ArrayList<>();
		// The header needs both a first and a last entry, so it appears only for a non-empty list.
		// With a single hour, start and end are the same value.
		Long endSeconds = null;
		HourlyWeather firstWeather = ListsKt.firstOrNull(hourlyWeatherList);
		Long startSeconds;
		if (firstWeather == null) {
			startSeconds = null;
		} else {
			startSeconds = firstWeather.epochSeconds;
		}

		HourlyWeather lastWeather = ListsKt.lastOrNull(hourlyWeatherList);
		if (lastWeather != null) {
			endSeconds = lastWeather.epochSeconds;
		}

		if (startSeconds != null && endSeconds != null) {
			items.add(new HourRangeItem(startSeconds.longValue(), endSeconds.longValue(), timeZone, tint));
		}

		// The condition line is always added, even for an empty list.
		items.add(new MostCommonConditionItem(hourlyWeatherList));
		RequestManager requestManager = Glide.with(context);
		NullChecks.valueNotNull(requestManager, "with(context)");
		// Presizes the list to the hourly list's size; one Glide RequestManager tied to the card's
		// context is shared by every hour row.
		ArrayList weatherItems = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(hourlyWeatherList, 10));
		for (HourlyWeather hourlyWeather : hourlyWeatherList) {
			weatherItems.add(new HourlyWeatherItem(hourlyWeather, timeZone, requestManager));
		}

		// Portrait uses one column and landscape two. The adapter's span count and lookup go on
		// the same manager, so HourlyWeatherItem's span of 1 puts two hours per row in landscape.
		int spanCount = ContextExtKt.isPortrait(context) ? 1 : 2;
		RecyclerView recyclerView = cardRecyclerListBinding.recyclerView;
		GridLayoutManager gridLayoutManager = new GridLayoutManager(context, spanCount);
		adapter.spanCount = spanCount;
		gridLayoutManager.setSpanSizeLookup(adapter.spanSizeLookup);
		recyclerView.setLayoutManager(gridLayoutManager);
		// Final order is header, then condition line, then the hours in list order.
		items.addAll(weatherItems);
		adapter.setItems(items);
	}

	/**
	 * timeZone is not checked here, but it is passed to HourRangeItem and HourlyWeatherItem, whose
	 * constructors reject null.
	 */
	public HourlyForecastGroupItem(List<HourlyWeather> list, TimeZone timeZone, int tint) {
		super();
		NullChecks.parameterNotNull(list, "hourlyWeatherList");
		hourlyWeatherList = list;
		this.timeZone = timeZone;
		this.tint = tint;
	}
}
