/*
 * Stateless click listener that forwards icon clicks to the globally registered about listener; it
 * does nothing when none is registered.
 */
package app.clicks;

import android.view.View;

import ads.internal.q7_2;

import about.settings.AboutListenerHolder;

public final class ForwardingClickListener
    implements View.OnClickListener {
  /**
   * A single shared instance is enough because the listener keeps no state.
   */
  public static final ForwardingClickListener INSTANCE =
      new ForwardingClickListener();

  @Override
  public final void onClick(View paramView) {
    AboutListenerHolder.AboutListener aboutListener =
        AboutListenerHolder.listener;
    if (aboutListener != null) {
      q7_2.g(paramView, "it");
      aboutListener.onIconClick(paramView);
      return;
    }
  }
}
