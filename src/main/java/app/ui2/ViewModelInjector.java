/*
 * Resolves the WeatherAlertViewModel for the weather alert dialog through Koin, using the store
 * owner wrapped by storeFactory, the owner's Koin scope and supplier for the constructor
 * parameters. A ViewModelProvider on that store makes the instance on the first call and hands
 * back the same one afterwards for that store.
 */
package app.ui2;

import android.content.ComponentCallbacks;

import kotlin.jvm.internal.Reflection;
import app.util2.LambdaBase;

import functions.ActionCallback;

import org.koin.androidx.viewmodel.ext.android.GetViewModelFactoryKt;
import org.koin.android.ext.android.AndroidKoinScopeExtKt;
import org.koin.androidx.viewmodel.ViewModelOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import org.koin.core.qualifier.Qualifier;

public final class ViewModelInjector extends LambdaBase implements ActionCallback {
    public final ComponentCallbacks owner;
    public final ActionCallback storeFactory;
    public final ActionCallback supplier;

    public ViewModelInjector(ComponentCallbacks owner, Qualifier qualifier, ActionCallback storeFactory, ActionCallback supplier) {
        super(0);
        this.owner = owner;
        this.storeFactory = storeFactory;
        this.supplier = supplier;
    }

    @Override
    public final Object invoke() {
        ComponentCallbacks owner = this.owner;
        ActionCallback storeFactory = this.storeFactory;
        ActionCallback supplier = this.supplier;
        // storeFactory must return a ViewModelOwner, as the cast fails otherwise.
        ViewModelStoreOwner storeOwner = ((ViewModelOwner) storeFactory.invoke()).getStoreOwner();
        return new ViewModelProvider(storeOwner, GetViewModelFactoryKt.getViewModelFactory(storeOwner, Reflection.getOrCreateKotlinClass(WeatherAlertViewModel.class), null, supplier, null, AndroidKoinScopeExtKt.getKoinScope(owner))).get(WeatherAlertViewModel.class);
    }
}
