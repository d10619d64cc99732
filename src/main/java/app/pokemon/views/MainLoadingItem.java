package app.pokemon.views;

import android.view.View;

import com.valletec.galretor.R;

import app.ui.binding.RootViewBinding;
import app.ui.items.BindingItem;

/**
 * The main page's only row while its data loads (MainViewModel2's Idle state): a progress
 * indicator.
 */
public final class MainLoadingItem extends BindingItem<RootViewBinding> {

  @Override
  public RootViewBinding initializeViewBinding(View view) {
    return RootViewBinding.bind(view);
  }

  @Override
  public int getLayout() {
    return R.layout.item_main_loading;
  }

  /** Spans the whole row of the page's grid. */
  @Override
  public int getSpanSize(int spanCount, int position) {
    return spanCount;
  }
}
