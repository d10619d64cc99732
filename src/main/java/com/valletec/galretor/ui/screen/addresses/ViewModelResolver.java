/*
 * Creates or fetches the AddressesViewModel through a ViewModelProvider whose factory comes from
 * Koin. The store provider is called first to find the store owner, and the owner's Koin scope
 * supplies the view model's dependencies.
 */
package com.valletec.galretor.ui.screen.addresses;

import addresses.AddressesViewModel;
import android.content.ComponentCallbacks;
import org.koin.androidx.viewmodel.ext.android.GetViewModelFactoryKt;
import org.koin.android.ext.android.AndroidKoinScopeExtKt;
import org.koin.androidx.viewmodel.ViewModelOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import app.util2.ClassReferences;
import app.util2.LambdaBase;
import callbacks.ActionCallback;
import org.koin.core.qualifier.Qualifier;

// Resolves the AddressesViewModel for the owner
public final class ViewModelResolver extends LambdaBase implements ActionCallback {
  public final ComponentCallbacks owner;
  public final ActionCallback storeProvider;

  @Override
  public Object invoke() {
    ComponentCallbacks target = owner;
    ActionCallback state = storeProvider;
    ViewModelStoreOwner storeOwner = ((ViewModelOwner) state.invoke()).getStoreOwner();
    // ViewModelProvider.get returns the instance already in the store when there is one, so the
    // factory builds a view model only the first time.
    return new ViewModelProvider(storeOwner, GetViewModelFactoryKt.getViewModelFactory(storeOwner, ClassReferences.get(AddressesViewModel.class), null, null, null, AndroidKoinScopeExtKt.getKoinScope(target))).get(AddressesViewModel.class);
  }

  public ViewModelResolver(ComponentCallbacks owner, Qualifier qualifier,
                    ActionCallback storeProvider, ActionCallback defaultArgs) {
    super(0);
    this.owner = owner;
    this.storeProvider = storeProvider;
  }
}
