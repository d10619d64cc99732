/*
 * The view shows linkified text that can be clicked, and its label follows the source of a
 * SettingsManager that Koin resolves lazily. The source is observed either immediately in the
 * constructor or from the nested AttachListener on the first attach. Both paths look up the
 * fragment for the view, replace a Fragment with its view lifecycle owner, and register a new
 * SourceLabelObserver. If no fragment is found, nothing is observed.
 */
package com.valletec.galretor.ui.screen.main.view;

import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;

import kotlin.Lazy;

import androidx.core.view.ViewPropertyAnimatorCompat;
import i0.w_2;

import java.util.WeakHashMap;

import linkify.LinkifyTransformation;

import org.koin.java.KoinJavaComponent;

import ads.SettingsManager;

import app.ui.ViewUtilsKt;

/**
 * Shows the current weather source label, observed from SettingsManager's source with the view's
 * fragment view lifecycle as owner.
 */
public final class SourceTextView extends AppCompatTextView {
    /**
     * The Koin lookup is deferred until getSettingsManager first runs, which happens when an
     * observer is registered.
     */
    public final Lazy settingsManagerLazy = KoinJavaComponent.inject(SettingsManager.class);

    public SourceTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

        setTransformationMethod(LinkifyTransformation.INSTANCE);
        // allows to respond to clicks
        setMovementMethod(LinkMovementMethod.getInstance());

        WeakHashMap<View, ViewPropertyAnimatorCompat> animatorMap = w_2.a;
        // When this check fails, registration waits for the first attach through the nested
        // listener.
        if (w_2.g_2.b(this)) {
            final LifecycleOwner owner = ViewUtilsKt.findFragmentForView(this);
            if (owner != null) {
                getSettingsManager().source.observe(viewOwnerOf(owner), new SourceLabelObserver<>(this, context));
            }
        } else {
            addOnAttachStateChangeListener(new AttachListener(this, this, context));
        }
    }

    private final SettingsManager getSettingsManager() {
        return (SettingsManager) settingsManagerLazy.getValue();
    }

    private static LifecycleOwner viewOwnerOf(final LifecycleOwner owner) {
        // Binds the observation to the fragment's view lifecycle rather than to the fragment
        // itself; owners that are not fragments are used as they are.
        return owner instanceof Fragment ? ((Fragment) owner).getViewLifecycleOwner() : owner;
    }

    /**
     * Gives the nested listener access to the lazily injected manager.
     */
    public static final SettingsManager settingsManagerOf(SourceTextView sourceTextView) {
        return sourceTextView.getSettingsManager();
    }

    /**
     * Unlike the package-level AttachListener, this one registers the source observer instead of a
     * lifecycle observer, and it carries the context the label strings are resolved from.
     */
    public static final class AttachListener implements View.OnAttachStateChangeListener {
        public final View attachedView;
        public final Context context;
        public final SourceTextView sourceTextView;

        public AttachListener(
                final View attachedView,
                final SourceTextView sourceTextView,
                final Context context
        ) {
            this.attachedView = attachedView;
            this.sourceTextView = sourceTextView;
            this.context = context;
        }

        /**
         * Called when the view is attached to a window.
         *
         * @param view the view attached to the window
         */
        @Override
        public void onViewAttachedToWindow(View view) {
            // Because the listener removes itself first, setup runs on the first attach only;
            // later attach and detach cycles do nothing.
            attachedView.removeOnAttachStateChangeListener(this);

            final LifecycleOwner owner = ViewUtilsKt.findFragmentForView(sourceTextView);
            if (owner != null) {
                settingsManagerOf(sourceTextView).source.observe(viewOwnerOf(owner), new SourceLabelObserver<>(sourceTextView, context));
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
}
