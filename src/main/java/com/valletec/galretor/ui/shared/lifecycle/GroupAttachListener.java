package com.valletec.galretor.ui.shared.lifecycle;

import android.content.Context;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import app.ui.ViewUtilsKt;

/**
 * Once the view is attached, registers the adapter with the lifecycle found for the view
 * or, failing that, with the view's context if it owns a lifecycle.
 */
public final class GroupAttachListener implements View.OnAttachStateChangeListener {
    /**
     * listenerHost is the view this listener is registered on, and targetView is the view searched
     * for a lifecycle. The adapter passes the same view for both.
     */
    public final View listenerHost;
    public final View targetView;
    public final LifecycleAwareGroupAdapter adapter;

    public GroupAttachListener(View listenerHost, View targetView, LifecycleAwareGroupAdapter adapter) {
        this.listenerHost = listenerHost;
        this.targetView = targetView;
        this.adapter = adapter;
    }

    @Override
    public void onViewAttachedToWindow(View view) {
        // Removes itself first, so registration happens on the first attach only and not again on
        // later reattaches.
        listenerHost.removeOnAttachStateChangeListener(this);
        LifecycleOwner fragment = ViewUtilsKt.findFragmentForView(targetView);
        Context context = targetView.getContext();

        Lifecycle lifecycle;
        // Same lookup order as the adapter's View constructor: fragment, then context. If neither
        // is found, the adapter stays unregistered.
        if (fragment != null) {
            lifecycle = fragment.getLifecycle();
        } else if (context instanceof LifecycleOwner) {
            lifecycle = ((LifecycleOwner) context).getLifecycle();
        } else {
            return;
        }

        lifecycle.addObserver(adapter);
    }

    @Override
    public void onViewDetachedFromWindow(View view) { }
}
