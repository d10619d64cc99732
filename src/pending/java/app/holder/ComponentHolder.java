/*
 * Holds a context and a store of T, along with a StoreHelper built from both when it is
 * constructed.
 */
package app.holder;

import android.content.Context;

import store.Store;
import helper.StoreHelper;

public class ComponentHolder<T> {

	public Context context;
	public Store<T> store;
	public StoreHelper<T> helper;

	public ComponentHolder(Context context, Store<T> store) {
		this.context = context;
		this.store = store;
		this.helper = new StoreHelper<>(context, store);
	}
}
