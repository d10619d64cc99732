/*
 * Builds a Koin ViewModelOwner from a component. It pairs the component's view-model store owner
 * with its saved-state registry owner when the component also implements that interface.
 */
package ads3;

import android.content.ComponentCallbacks;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.savedstate.SavedStateRegistryOwner;

import callbacks.ActionCallback;

import kotlin.jvm.internal.Lambda;

import org.koin.androidx.viewmodel.ViewModelOwner;

public final class ViewModelFactory extends Lambda implements ActionCallback {

	public final ComponentCallbacks owner;

	public ViewModelFactory(ComponentCallbacks owner) {
		super(0);
		this.owner = owner;
	}

	@Override
	public Object invoke() {
		ComponentCallbacks callbacks = owner;
		// Throws ClassCastException if the component is not a ViewModelStoreOwner.
		ViewModelStoreOwner storeOwner = (ViewModelStoreOwner) callbacks;
		// A component that does not implement SavedStateRegistryOwner gets null, so the resulting
		// owner carries no saved-state registry.
		SavedStateRegistryOwner savedStateRegistryOwner = callbacks instanceof SavedStateRegistryOwner ? (SavedStateRegistryOwner) callbacks : null;

		final ViewModelStore viewModelStore = storeOwner.getViewModelStore();
		return new ViewModelOwner(storeOwner, savedStateRegistryOwner);
	}
}
