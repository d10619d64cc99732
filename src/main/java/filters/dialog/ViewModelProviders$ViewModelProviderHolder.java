/*
 * Turns a component into a Koin ViewModelOwner each time it is invoked. The
 * PokemonFiltersDialogFragment view model producer uses it to reach the activity's view model
 * store.
 */
package filters.dialog;

import android.content.ComponentCallbacks;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.savedstate.SavedStateRegistryOwner;

import app.util2.i_2;

import ads.internal.q7_2;

public final class ViewModelProviders$ViewModelProviderHolder extends i_2 implements mh.a_2 {
    public final ComponentCallbacks owner;

    public ViewModelProviders$ViewModelProviderHolder(ComponentCallbacks componentCallbacks) {
        super(0);
        this.owner = componentCallbacks;
    }

    @Override
    public Object e() {
        ComponentCallbacks componentCallbacks = this.owner;
        // The component must also be a ViewModelStoreOwner, or this cast throws
        // ClassCastException; an activity passed in from requireActivity meets this.
        ViewModelStoreOwner storeOwner = (ViewModelStoreOwner) componentCallbacks;
        // The saved-state owner is optional and is null when the component doesn't implement
        // SavedStateRegistryOwner.
        SavedStateRegistryOwner savedStateRegistryOwner = componentCallbacks instanceof SavedStateRegistryOwner ? (SavedStateRegistryOwner) componentCallbacks : null;
        q7_2.h(storeOwner, "storeOwner");
        ViewModelStore viewModelStore = storeOwner.getViewModelStore();
        q7_2.g(viewModelStore, "storeOwner.viewModelStore");
        // Each call builds a new ViewModelOwner around the same component, so the store it points
        // to stays the component's own.
        return new org.koin.androidx.viewmodel.ViewModelOwner(storeOwner, savedStateRegistryOwner);
    }
}
