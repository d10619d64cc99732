/*
 * Lazily creates and caches a view binding for a fragment, read as a Kotlin property delegate
 * through getValue. The constructor registers an observer on the fragment lifecycle. On the create
 * event, that observer watches the view lifecycle owner LiveData and attaches a
 * BindingReleaseObserver to each new view lifecycle, which nulls the cache when that view is
 * destroyed.
 */
package com.valletec.galretor.ext;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewbinding.ViewBinding;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.KProperty;

public final class FragmentViewBindingDelegate<T extends ViewBinding> {
   public final Fragment fragment;
   public final Function1<View, T> viewBinder;
   public T binding;

   public FragmentViewBindingDelegate(Fragment fragment, Function1<? super View, ? extends T> viewBinder) {
      this.fragment = fragment;
      this.viewBinder = (Function1<View, T>)viewBinder;
      this.fragment.getLifecycle().addObserver(new DefaultLifecycleObserver() {
         @Override
         public void onCreate(@NonNull LifecycleOwner owner) {
            final Fragment fragment = FragmentViewBindingDelegate.this.fragment;
            // Each new view lifecycle clears the cached binding once its view is destroyed.
            fragment.getViewLifecycleOwnerLiveData().observe(fragment, viewLifecycleOwner ->
                  viewLifecycleOwner.getLifecycle().addObserver(new BindingReleaseObserver(
                        (FragmentViewBindingDelegate<ViewBinding>)(FragmentViewBindingDelegate)FragmentViewBindingDelegate.this)));
         }
      });
   }

   public T getValue(Fragment fragment, KProperty<?> property) {
      T binding = this.binding;
      if (binding != null) {
         return binding;
      } else {
         // Only DESTROYED compares below INITIALIZED, so this rejects a view lifecycle that has
         // already ended.
         boolean isInitialized = this.fragment.getViewLifecycleOwner().getLifecycle().getCurrentState().compareTo(Lifecycle.State.INITIALIZED) >= 0;
         if (!isInitialized) {
            throw new IllegalStateException("Should not attempt to get bindings when Fragment views are destroyed!");
         } else {
            // Binds the view of the fragment argument, not the stored one, and keeps the result
            // until the release observer clears it.
            return this.binding = this.viewBinder.invoke(fragment.requireView());
         }
      }
   }
}
