/*
 * Wraps the weather alert fragment as Koin's ViewModelOwner; casting to ViewModelStoreOwner throws
 * for any other owner, and the saved-state owner is set only when the owner implements
 * SavedStateRegistryOwner, else left null.
 */
package app.ui2;

import android.content.ComponentCallbacks;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.savedstate.SavedStateRegistryOwner;

import app.util2.LambdaBase;

import kotlin.jvm.internal.Intrinsics;

import functions.ActionCallback;

import org.koin.androidx.viewmodel.ViewModelOwner;

public final class ViewModelStoreFactory extends LambdaBase implements ActionCallback {
    public final ComponentCallbacks owner;

    public ViewModelStoreFactory(ComponentCallbacks owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        ComponentCallbacks owner = this.owner;

        ViewModelStoreOwner storeOwner = (ViewModelStoreOwner) owner;
        SavedStateRegistryOwner savedStateOwner = (owner instanceof SavedStateRegistryOwner) ? (SavedStateRegistryOwner) owner : null;
        Intrinsics.checkNotNullParameter(storeOwner, "storeOwner");
        ViewModelStore store = storeOwner.getViewModelStore();
        // Fails with a null check if the owner has no store; the store itself is not used further.
        Intrinsics.checkNotNullExpressionValue(store, "storeOwner.viewModelStore");
        return new ViewModelOwner(storeOwner, savedStateOwner);
    }
}
