package app.ui2;

import android.content.ComponentCallbacks;

import androidx.lifecycle.t0_2;
import androidx.lifecycle.u0_2;
import androidx.savedstate.c_2;

import app.util2.LambdaBase;

import kotlin.jvm.internal.Intrinsics;

import functions.ActionCallback;

import viewmodels.ViewModelOwner;

/**
 * Pairs the owner's view model store with the owner itself when it is a c_2, and with null
 * otherwise.
 */
public final class ViewModelStoreFactory extends LambdaBase implements ActionCallback {
    public final ComponentCallbacks owner;

    public ViewModelStoreFactory(ComponentCallbacks owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        ComponentCallbacks owner = this.owner;

        // The cast throws ClassCastException unless the owner is a u0_2, even though the
        // constructor accepts any ComponentCallbacks.
        u0_2 storeOwner = (u0_2) owner;
        c_2 savedStateOwner = (owner instanceof c_2) ? (c_2) owner : null;
        Intrinsics.checkNotNullParameter(storeOwner, "storeOwner");
        t0_2 store = storeOwner.p();
        Intrinsics.checkNotNullExpressionValue(store, "storeOwner.viewModelStore");
        return new ViewModelOwner(store, savedStateOwner);
    }
}
