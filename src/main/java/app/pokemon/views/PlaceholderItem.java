/*
 * Single shared instance of a row that inflates a fixed layout and binds only its root view,
 * carrying no data of its own.
 */
package app.pokemon.views;

import android.view.View;

import app.ui.binding.RootViewBinding;
import app.ui.items.BindingItem;

public final class PlaceholderItem extends BindingItem<RootViewBinding> {
  public static final PlaceholderItem INSTANCE = new PlaceholderItem();

  @Override
  public RootViewBinding initializeViewBinding(View view) {
    return RootViewBinding.bind(view);
  }

  @Override
  public int getLayout() {
    return 2131558495;
  }
}
