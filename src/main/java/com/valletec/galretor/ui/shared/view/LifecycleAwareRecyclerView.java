/*
 * RecyclerView that observes the lifecycle returned by findLifecycle and sets its adapter to null
 * when that lifecycle is destroyed. It registers right away when already attached, or through
 * RecyclerAttachListener on its first attach.
 */
package com.valletec.galretor.ui.shared.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.ViewUtilsKt;

import androidx.core.view.ViewCompat;

/**
 * A RecyclerView that removes its adapter when its lifecycle is destroyed.
 */
public final class LifecycleAwareRecyclerView extends RecyclerView implements DefaultLifecycleObserver {
    public LifecycleAwareRecyclerView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        if (ViewCompat.isAttachedToWindow(this)) {
            Lifecycle lifecycle = ViewUtilsKt.findLifecycle(this);
            // If no lifecycle is found, the adapter is never cleared automatically.
            if (lifecycle != null) {
                lifecycle.addObserver(this);
            }
        } else {
            addOnAttachStateChangeListener(new RecyclerAttachListener(this, this));
        }
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        // Dropping the adapter releases this view's reference to it once the owner is destroyed.
        setAdapter(null);
        owner.getLifecycle().removeObserver(this);
    }
}
