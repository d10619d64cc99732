/*
 * Clears the cached binding of a FragmentViewBindingDelegate when the lifecycle it observes is
 * destroyed, so the next getValue call builds a fresh binding from the fragment's current view.
 */
package com.valletec.galretor.ext;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewbinding.ViewBinding;

public final class BindingReleaseObserver implements DefaultLifecycleObserver {
   public final FragmentViewBindingDelegate<ViewBinding> delegate;

   @Override
   public void onDestroy(@NonNull LifecycleOwner owner) {
      this.delegate.binding = null;
   }

   public BindingReleaseObserver(FragmentViewBindingDelegate<ViewBinding> delegate) {
      this.delegate = delegate;
   }
}
