/*
 * Deferred setup for UnitsTextView: on the first attach it removes itself and, if a fragment is
 * found for the text view, subscribes a UnitsObserver to the settings manager's units.
 */
package com.valletec.galretor.ui.shared.view;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;

import app.ui.ViewUtilsKt;

/**
 * Once the view is attached, the UnitsTextView observes the unit setting of the [SettingsManager]
 * with the lifecycle owner found for it.
 */
public final class UnitsAttachListener implements View.OnAttachStateChangeListener {
    public final View listenerHost;
    public final UnitsTextView textView;

    public UnitsAttachListener(View listenerHost, UnitsTextView textView) {
        this.listenerHost = listenerHost;
        this.textView = textView;
    }

    @Override
    public void onViewAttachedToWindow(View view) {
        listenerHost.removeOnAttachStateChangeListener(this);
        LifecycleOwner fragment = ViewUtilsKt.findFragmentForView(textView);
        if (fragment != null) {
            // A Fragment is swapped for its view lifecycle owner, so the subscription ends with
            // the fragment's view rather than the fragment itself; any other owner is used as
            // found.
            LifecycleOwner owner = fragment instanceof Fragment
                ? ((Fragment) fragment).getViewLifecycleOwner()
                : fragment;
            UnitsTextView.settingsManagerOf(textView).units.observe(
                owner,
                new UnitsObserver<>(textView)
            );
        }
    }

    @Override
    public void onViewDetachedFromWindow(View view) { }
}
