/*
 * One-shot attach listener: on the first window attach of the watched view it unregisters itself.
 * It then subscribes the background recycler view to the lifecycle found from that view, if there
 * is one.
 */
package com.valletec.galretor.ui.screen.main.view;

import android.view.View;

import androidx.lifecycle.Lifecycle;

import app.ui.ViewUtilsKt;

public final class BackgroundLifecycleAttachListener implements View.OnAttachStateChangeListener {
    public final View view;
    public final DynamicBackgroundRecyclerView recyclerView;

    public BackgroundLifecycleAttachListener(View view, DynamicBackgroundRecyclerView recyclerView) {
        this.view = view;
        this.recyclerView = recyclerView;
    }

    @Override
    public void onViewDetachedFromWindow(View view) {
    }

    @Override
    public void onViewAttachedToWindow(View view) {
        View object = this.view;
        // Removed before subscribing, so later attaches don't add the observer again.
        object.removeOnAttachStateChangeListener(this);
        Lifecycle lifecycle = ViewUtilsKt.findLifecycle(recyclerView);
        if (lifecycle != null) {
            lifecycle.addObserver(recyclerView);
        }
    }
}
