/*
 * Stateless long-click listener that passes header long clicks to the registered about listener's
 * onHeaderClick and returns its answer. With no listener registered it returns false, leaving the
 * long click unconsumed.
 */
package app.clicks;

import android.view.View;

import ads.internal.q7_2;

import about.settings.AboutListenerHolder;

public final class ForwardingLongClickListener
    implements View.OnLongClickListener {
  public static final ForwardingLongClickListener INSTANCE =
      new ForwardingLongClickListener();

  @Override
  public final boolean onLongClick(View paramView) {
    AboutListenerHolder.AboutListener aboutListener =
        AboutListenerHolder.listener;
    boolean bool = false;
    if (aboutListener != null) {
      q7_2.g(paramView, "v");
      if (aboutListener.onHeaderClick(paramView)) {
        bool = true;
      }
      return bool;
    }
    return false;
  }
}
