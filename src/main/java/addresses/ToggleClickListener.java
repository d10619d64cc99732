/*
 * Handles three click actions in one listener, chosen by the kind set in the constructor. They
 * are: expanding a coordinator search view, forwarding a click to a native ad page's subtitle
 * text, or calling openMenu(false) on the settings screen.
 */
package addresses;

import android.view.View;

import ui.activity.BaseActivity;

import app.ui.binding.NativeAdPageBinding;
import app.ui.binding.CoordinatorSearchBinding;

import com.valletec.galretor.ui.screen.settings.SettingsActivity;

public final class ToggleClickListener implements View.OnClickListener {

  public final Object target;
  public final int kind;

  public ToggleClickListener(CoordinatorSearchBinding coordinatorSearchBinding) {
    this.target = coordinatorSearchBinding;
    this.kind = 0;
  }

  public ToggleClickListener(NativeAdPageBinding chipGroupBinding) {
    this.target = chipGroupBinding;
    this.kind = 1;
  }

  public ToggleClickListener(SettingsActivity settingsActivity) {
    this.target = settingsActivity;
    this.kind = 2;
  }

  @Override
  public final void onClick(View view) {
    switch (kind) {
      // setIconified(false) opens the search view, just as tapping its icon would.
      case 0: {
        ((CoordinatorSearchBinding) target).searchView.setIconified(false);
        break;
      }
      case 1: {
        ((NativeAdPageBinding) target).subtitleText.performClick();
        break;
      }
      case 2: {
        BaseActivity settingsActivity = (SettingsActivity) target;
        settingsActivity.openMenu(false);
      }
    }
  }
}
