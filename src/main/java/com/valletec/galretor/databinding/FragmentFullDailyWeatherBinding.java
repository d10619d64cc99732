package com.valletec.galretor.databinding;

import android.view.View;
import android.widget.FrameLayout;
import com.valletec.galretor.ui.shared.view.LifecycleAwareRecyclerView;

/**
 * Views of the one-day page of the full daily forecast (layout fragment_full_daily_weather):
 * its list.
 */
public final class FragmentFullDailyWeatherBinding implements ui.BindingViewHolder {
    public final FrameLayout root;
    public final LifecycleAwareRecyclerView secondRecyclerView;

    public FragmentFullDailyWeatherBinding(FrameLayout root, LifecycleAwareRecyclerView secondRecyclerView) {
        this.root = root;
        this.secondRecyclerView = secondRecyclerView;
    }

    @Override
    public View getRoot() {
        return root;
    }

    /** Looks up the views by id; the first one missing is named in the exception. */
    public static FragmentFullDailyWeatherBinding bind(View view) {
        LifecycleAwareRecyclerView secondRecyclerView = (LifecycleAwareRecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(view, com.valletec.galretor.R.id.second_recycler_view);
        if (secondRecyclerView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(com.valletec.galretor.R.id.second_recycler_view)));
        }
        return new FragmentFullDailyWeatherBinding((FrameLayout) view, secondRecyclerView);
    }
}
