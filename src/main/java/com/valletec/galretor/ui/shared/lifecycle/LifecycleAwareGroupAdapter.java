/*
 * Group adapter that observes a lifecycle and passes its resume, pause and destroy events to each
 * BindingItem in the list that collectItems returns for it. Each constructor finds the lifecycle
 * in its own way. The first uses a fragment's view lifecycle. The second uses a lifecycle found
 * from a view, either now or, through GroupAttachListener, once the view attaches. The third uses
 * a context that is itself a LifecycleOwner. On destroy, the adapter removes itself as an
 * observer.
 */
package com.valletec.galretor.ui.shared.lifecycle;

import groupie.GroupAdapter;
import groupie.GroupItem;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import app.ui.ViewUtilsKt;

import app.concurrency.ConcurrencyUtilsKt;

import kotlin.collections.CollectionsKt;

import androidx.core.view.ViewCompat;

import app.ui.items.BindingItem;

import java.util.Iterator;

/**
 * A group adapter that is lifecycle-aware: its binding items are notified when the
 * observed lifecycle resumes, pauses and is destroyed.
 *
 * The lifecycle comes from a fragment's view, from a context that owns a lifecycle,
 * or from the lifecycle owner found for a view once that view is attached.
 */
public class LifecycleAwareGroupAdapter extends GroupAdapter<GroupItem> implements DefaultLifecycleObserver {

    public LifecycleAwareGroupAdapter(Fragment fragment) {
        super();
        // Uses the view lifecycle rather than the fragment's own, so items get onDestroy when the
        // fragment's view is torn down. The fragment must already have a view, or
        // getViewLifecycleOwner throws.
        fragment.getViewLifecycleOwner().getLifecycle().addObserver(this);
    }

    public LifecycleAwareGroupAdapter(View view) {
        super();
        // When the view is not yet attached, GroupAttachListener runs the same
        // fragment-then-context lookup on attach and removes itself afterwards.
        if (ViewCompat.isAttachedToWindow(view)) {
            final LifecycleOwner fragment = ViewUtilsKt.findFragmentForView(view);
            Context context = view.getContext();
            Lifecycle lifecycle;
            if (fragment != null) {
                lifecycle = fragment.getLifecycle();
            } else if (context instanceof LifecycleOwner) {
                LifecycleOwner activity = (LifecycleOwner) context;
                lifecycle = activity.getLifecycle();
            } else {
                // With neither a fragment nor a lifecycle-owning context, nothing is observed and
                // the items never receive lifecycle calls.
                return;
            }
            lifecycle.addObserver(this);
        } else {
            view.addOnAttachStateChangeListener(new GroupAttachListener(view, view, this));
        }
    }

    /**
     * The context must implement LifecycleOwner; any other context makes the cast throw
     * ClassCastException.
     */
    public LifecycleAwareGroupAdapter(Context context) {
        ((LifecycleOwner) context).getLifecycle().addObserver(this);
    }

    @Override
    public void onResume(LifecycleOwner owner) {
        final Iterator it = CollectionsKt.filterIsInstance(ConcurrencyUtilsKt.collectItems(this), BindingItem.class).iterator();

        while (it.hasNext())
            ((BindingItem) it.next()).onResume();
    }

    @Override
    public void onPause(LifecycleOwner owner) {
        final Iterator it = CollectionsKt.filterIsInstance(ConcurrencyUtilsKt.collectItems(this), BindingItem.class).iterator();

        while (it.hasNext())
            ((BindingItem) it.next()).onPause();

    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        final Iterator it = CollectionsKt.filterIsInstance(ConcurrencyUtilsKt.collectItems(this), BindingItem.class).iterator();

        while (it.hasNext())
            ((BindingItem) it.next()).onDestroy();

        owner.getLifecycle().removeObserver(this);
    }
}
