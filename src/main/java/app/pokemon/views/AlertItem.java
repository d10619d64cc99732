/*
 * Shows one weather alert as a row: its description text, a click on the whole row handled through
 * ExtendedClickDispatcher, and a click on the image routed through NavigationClickListener to the
 * onClick callback with this alert.
 */
package app.pokemon.views;

import android.content.Context;
import android.view.View;

import app.clicks.ExtendedClickDispatcher;
import address.Address2;
import app.model.weather.Alert;
import app.ui.binding.ConstraintTextImageBinding;
import app.ui.items.BindingItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AlertItem extends BindingItem<ConstraintTextImageBinding> {
  public final Address2 address;
  public final Alert alert;
  public final Function1<Alert, Unit> onClick;

  @Override
  public void bind(ConstraintTextImageBinding viewBinding, int position) {
    Context context = viewBinding.root.getContext();
    viewBinding.root.setOnClickListener(new ExtendedClickDispatcher(context, this));
    viewBinding.textView.setText(alert.description);
    // NavigationClickListener's AlertItem branch calls onClick with alert, so the callback gets
    // the model rather than the view.
    viewBinding.imageView.setOnClickListener(new NavigationClickListener(this));
  }

  @Override
  public ConstraintTextImageBinding initializeViewBinding(View view) {
    return ConstraintTextImageBinding.bind(view);
  }

  public AlertItem(Address2 address, Alert alert, Function1<? super Alert, Unit> onClick) {
    super();
    this.address = address;
    this.alert = alert;
    // The cast narrows the wildcard type so invoke can be called with an Alert.
    this.onClick = (Function1<Alert, Unit>) onClick;
  }

  @Override
  public int getLayout() {
    return 2131558508;
  }
}
