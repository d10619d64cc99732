/*
 * One-shot attach listener for CurrentTimeTextView: on the first window attach of the watched view
 * it removes itself. It then looks up the lifecycle from the text view and adds the text view as
 * an observer if a lifecycle is found.
 */
package com.valletec.galretor.ui.screen.main.view;

import android.view.View;

import androidx.lifecycle.Lifecycle;

import app.ui.ViewUtilsKt;

public final class TimeLifecycleAttachListener implements View.OnAttachStateChangeListener {
    public final View view;
    public final CurrentTimeTextView textView;

    public TimeLifecycleAttachListener(View view, CurrentTimeTextView textView) {
        this.view = view;
        this.textView = textView;
    }

    @Override
    public void onViewDetachedFromWindow(View view) {
    }

    @Override
    public void onViewAttachedToWindow(View view) {
        View view2 = this.view;
        // Removing before subscribing keeps repeated attaches from adding the observer more than
        // once.
        view2.removeOnAttachStateChangeListener(this);
        Lifecycle lifecycle = ViewUtilsKt.findLifecycle(textView);
        if (lifecycle != null) {
            lifecycle.addObserver(textView);
        }
    }
}
