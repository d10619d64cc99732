/*
 * Lazily supplies the FiltersViewModel for a component. invoke builds a ViewModelProvider on the
 * owner's view-model store with a Koin-made factory and returns the instance that store holds for
 * the class. Because the store keeps view models between calls, repeated calls for the same owner
 * return the same object while that store lives.
 */
package ads3;

import android.content.ComponentCallbacks;

import callbacks.ActionCallback;

import org.koin.core.qualifier.Qualifier;

import filters.dialog.FiltersViewModel;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import org.koin.android.ext.android.AndroidKoinScopeExtKt;
import org.koin.androidx.viewmodel.ext.android.GetViewModelFactoryKt;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class ServiceProvider extends Lambda implements ActionCallback {

	public final ComponentCallbacks owner;

	public final ActionCallback parameters;

	public ServiceProvider(ComponentCallbacks owner, Qualifier qualifier, ActionCallback parameters, ActionCallback stateCallback) {
		// Arity zero: invoke takes no arguments.
		super(0);
		this.owner = owner;
		this.parameters = parameters;
	}

	@Override
	public Object invoke() {
		final ComponentCallbacks componentCallbacks = owner;
		final ActionCallback parameters = this.parameters;
		// The owner is cast to ViewModelStoreOwner, so a component that is not one throws
		// ClassCastException. The parameters callback goes to the Koin factory, and the scope is
		// taken from the owner.
		return new ViewModelProvider((ViewModelStoreOwner) componentCallbacks, GetViewModelFactoryKt.getViewModelFactory((ViewModelStoreOwner) componentCallbacks, Reflection.getOrCreateKotlinClass(FiltersViewModel.class), null, parameters, null, AndroidKoinScopeExtKt.getKoinScope(componentCallbacks))).get(FiltersViewModel.class);
	}
}
