package com.valletec.galretor.ui.shared.view;

import android.view.View;

import androidx.lifecycle.Lifecycle;

import app.ui.ViewUtilsKt;

/**
 * Once the view is attached, registers the recycler view as an observer of the lifecycle
 * found for it.
 */
public final class RecyclerAttachListener implements View.OnAttachStateChangeListener {
    public final View listenerHost;
    public final LifecycleAwareRecyclerView recyclerView;

    public RecyclerAttachListener(View listenerHost, LifecycleAwareRecyclerView recyclerView) {
        this.listenerHost = listenerHost;
        this.recyclerView = recyclerView;
    }

    @Override
    public void onViewAttachedToWindow(View view) {
        // Removes itself first, so only the first attach registers the recycler view.
        listenerHost.removeOnAttachStateChangeListener(this);
        // If no lifecycle is found here, the recycler view is never registered and keeps its
        // adapter after destroy.
        Lifecycle lifecycle = ViewUtilsKt.findLifecycle(recyclerView);
        if (lifecycle != null) {
            lifecycle.addObserver(recyclerView);
        }
    }

    @Override
    public void onViewDetachedFromWindow(View view) { }
}
