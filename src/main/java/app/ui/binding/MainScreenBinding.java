/*
 * Holds the main screen's views: two coordinator layouts, a forecast list and a swipe-to-refresh
 * layout, each stored once by the constructor. getRoot returns rootCoordinator, the outer view to
 * attach, while secondaryCoordinator is kept as a separate field.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.valletec.galretor.ui.screen.main.view.DynamicBackgroundRecyclerView;

import viewbinding.BindingViewHolder;

public final class MainScreenBinding implements BindingViewHolder {

    @NonNull
    public final CoordinatorLayout rootCoordinator;
    @NonNull
    public final CoordinatorLayout secondaryCoordinator;
    @NonNull
    public final DynamicBackgroundRecyclerView forecastList;
    /**
     * A SwipeRefreshLayout from AndroidX, which raises a refresh callback when the user pulls
     * down.
     */
    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    public MainScreenBinding(
            @NonNull CoordinatorLayout rootCoordinator,
            @NonNull CoordinatorLayout secondaryCoordinator,
            @NonNull DynamicBackgroundRecyclerView forecastList,
            @NonNull SwipeRefreshLayout refreshLayout
    ) {
        this.rootCoordinator = rootCoordinator;
        this.secondaryCoordinator = secondaryCoordinator;
        this.forecastList = forecastList;
        this.refreshLayout = refreshLayout;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootCoordinator;
    }
}
