package com.valletec.galretor.ui.screen.main.view;

import android.view.View;

import androidx.lifecycle.Lifecycle;

import app.ui.ViewUtilsKt;

/**
 * Registers a FormattedTimeTextView as a lifecycle observer on its first attach only; detaching
 * does nothing.
 */
public final class AttachListener implements View.OnAttachStateChangeListener {

    public final View attachedView;
    public final FormattedTimeTextView textView;

    public AttachListener(final View attachedView, final FormattedTimeTextView textView) {
        this.attachedView = attachedView;
        this.textView = textView;
    }

    /**
     * Called when the view is attached to a window.
     *
     * @param view the view attached to the window
     */
    @Override
    public void onViewAttachedToWindow(View view) {
        // Removed first so later attach cycles never register the view again.
        attachedView.removeOnAttachStateChangeListener(this);

        final Lifecycle lifecycle = ViewUtilsKt.findLifecycle(textView);
        // With no lifecycle found, the view never observes and ignores 24-hour changes.
        if (lifecycle != null) {
            lifecycle.addObserver(textView);
        }
    }

    /**
     * Called when the view is detached from a window.
     *
     * @param view the view detached from a window
     */
    @Override
    public void onViewDetachedFromWindow(View view) {
    }
}
