/*
 * Displays a card whose nested recycler lists tiles for one day: wind, then air quality and UV
 * index when present, then humidity. createHolder builds the binding and adds a vertical divider
 * once per holder. bind creates a new adapter each time it runs, builds the tile list and sets a
 * grid with two columns in landscape and one in portrait. The span count is set on the adapter
 * before its lookup is attached, and the list is submitted last.
 */
package app.forecast;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.valletec.galretor.R;
import com.valletec.galretor.ui.shared.lifecycle.LifecycleAwareGroupAdapter;
import com.valletec.galretor.ui.shared.view.LifecycleAwareRecyclerView;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import groups.GroupItemAdapter;
import groups.ItemViewHolder;

import address.Address2;

import app.ext.ContextExtKt;

import app.model.weather.AirQuality;
import app.model.weather.FullDailyWeather;
import app.model.weather.UVIndex;

import app.ui.binding.CardRecyclerBinding;

import app.ui.weather.AirQualityItem;
import app.ui.weather.HumidityItem;
import app.ui.weather.UvIndexItem;
import app.ui.weather.WindItem;

import ui.binding.BindingHolder;

import app.ui.items.BindingItem;

import viewbinding.BindingViewHolder;

import util.AppUtils;

public final class FullDailyWeatherItem extends BindingItem<CardRecyclerBinding> {

    public final FullDailyWeather dailyWeather;
    public final Address2 address;

    public FullDailyWeatherItem(FullDailyWeather fullDailyWeather, Address2 address) {
        Intrinsics.checkNotNullParameter(fullDailyWeather, "fullDailyWeather");
        Intrinsics.checkNotNullParameter(address, "address");
        this.dailyWeather = fullDailyWeather;
        this.address = address;
    }

    @Override
    public void bind(BindingViewHolder viewHolder, int i) {

        CardRecyclerBinding binding = (CardRecyclerBinding) viewHolder;
        Intrinsics.checkNotNullParameter(binding, "viewBinding");
        Context context = binding.root.getContext();
        MaterialCardView root = binding.root;
        Intrinsics.checkNotNullExpressionValue(root, "root");
        // A new adapter tied to the card root replaces any previous one on a recycled view.
        GroupItemAdapter adapter = new LifecycleAwareGroupAdapter(root);
        binding.recyclerView.setAdapter(adapter);
        ArrayList list = new ArrayList<>();
        long timestamp = dailyWeather.epochSeconds;
        // The wind tile is always first. The tiles keep a fixed order, and null ones are skipped.
        list.add(new WindItem(dailyWeather.wind, address, timestamp, 1, 2131558537));

        AirQuality airQuality = dailyWeather.airQuality;
        // For example, with air quality and UV index both null, the list has two tiles; with both
        // present, it has four.
        if (airQuality != null) {
            list.add(new AirQualityItem(airQuality, address, timestamp, 1, 2131558535));
        }

        UVIndex uvIndex = dailyWeather.uvIndex;
        if (uvIndex != null) {
            list.add(new UvIndexItem(uvIndex, 1, 2131558535, address, timestamp));
        }

        list.add(new HumidityItem(dailyWeather.cloudCover, 1, 2131558535));

        Intrinsics.checkNotNullExpressionValue(context, "context");
        // Landscape gives two columns and portrait gives one.
        int spanCount = !ContextExtKt.isPortrait(context) ? 2 : 1;
        RecyclerView recyclerView = binding.recyclerView;
        GridLayoutManager layoutManager = new GridLayoutManager(context, spanCount);
        // The adapter's span count is set to match the grid before its lookup is attached, so the
        // sizes the lookup reports agree with the number of columns.
        adapter.spanCount = spanCount;
        layoutManager.setSpanSizeLookup(adapter.spanSizeLookup);

        recyclerView.setLayoutManager(layoutManager);
        // The list is submitted only after the layout manager is in place.
        adapter.submitList(list);
    }

    @Override
    public BindingHolder<CardRecyclerBinding> createHolder(View view) {
        Intrinsics.checkNotNullParameter(view, "itemView");
        BindingViewHolder viewBinding = this.createViewBinding(view);
        BindingHolder holder = new BindingHolder<>(viewBinding);
        CardRecyclerBinding binding = (CardRecyclerBinding) holder.binding;
        Context context = binding.root.getContext();

        int orientation = 1;
        // An orientation of 1 is DividerItemDecoration.VERTICAL. The divider is added here rather
        // than in bind, so rebinding a recycled holder does not stack extra dividers.
        DividerItemDecoration decoration = new DividerItemDecoration(context, orientation);
        binding.recyclerView.addItemDecoration(decoration);
        return holder;
    }

    @Override
    public BindingViewHolder createViewBinding(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        int i = R.id.recycler_view;
        LifecycleAwareRecyclerView lifecycleAwareRecyclerView = (LifecycleAwareRecyclerView) AppUtils.findChildViewById(view, R.id.recycler_view);
        if(lifecycleAwareRecyclerView == null) {
            String resourceName = view.getResources().getResourceName(i);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        } else {
            // The layout root must be a MaterialCardView, or this cast throws.
            return new CardRecyclerBinding((MaterialCardView) view, lifecycleAwareRecyclerView);
        }
    }

    @Override
    public int getLayout() {
        return 2131558476;
    }

    @Override
    public BindingHolder<CardRecyclerBinding> createViewHolder(View view) {
        // Delegates to createHolder, so every view holder gets the divider setup.
        return this.createHolder(view);
    }
}
