package app.pokemon.views;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.valletec.galretor.ui.screen.libraries.LibrariesActivity;
import com.valletec.galretor.ui.screen.pokemon.wallpapers.list.PokemonWallpapersListActivity;
import com.valletec.galretor.ui.screen.settings.SettingsActivity;

import app.model.PokemonWallpaper;
import app.ui.binding.PreferenceRowBinding;
import databinding.NativeAdBinding;
import pokemon.wallpapers.preview.PokemonWallpapersPreviewFragment;

/**
 * One click listener serving five unrelated targets. The constructor fixes actionId, which selects
 * both the branch and target's type.
 */
public final class ActionClickListener implements View.OnClickListener {
  public final int actionId;
  public final Object target;

  public ActionClickListener(SettingsActivity receiver) {
    this.actionId = 2;
    this.target = receiver;
  }

  public ActionClickListener(PreferenceRowBinding receiver) {
    this.actionId = 3;
    this.target = receiver;
  }

  public ActionClickListener(PokemonWallpapersPreviewFragment receiver) {
    this.actionId = 1;
    this.target = receiver;
  }

  public ActionClickListener(DailyWeatherSection.FullForecastButtonItem receiver) {
    this.actionId = 0;
    this.target = receiver;
  }

  /**
   * A tap on a native ad row's ad view (the rows of ads2.NativeAdItem and NativeAdItem) is passed
   * on to the registered headline view, so the whole row acts as the ad.
   */
  public ActionClickListener(NativeAdBinding receiver) {
    this.actionId = 4;
    this.target = receiver;
  }

  @Override
  public final void onClick(View it) {
    // Each case casts target to the type its matching constructor took, so actionId and target
    // must stay paired.
    switch (this.actionId) {
      case 0: {
        DailyWeatherSection.FullForecastButtonItem receiver = (DailyWeatherSection.FullForecastButtonItem) this.target;
        receiver.onShowAll.invoke();
        return;
      }
      case 1: {
        PokemonWallpapersPreviewFragment receiver = (PokemonWallpapersPreviewFragment) this.target;
        PokemonWallpaper wallpaper = receiver.getCurrentWallpaper();
        // With no current wallpaper the click does nothing.
        if (wallpaper != null) {
          PokemonWallpapersListActivity.start(receiver.requireContext(), wallpaper.id);
        }
        return;
      }
      case 2: {
        Context receiver = (SettingsActivity) this.target;
        receiver.startActivity(new Intent(receiver, LibrariesActivity.class));
        return;
      }
      case 4: {
        ((NativeAdBinding) this.target).headlineView.performClick();
        return;
      }
      // Covers actionId 3. The row click is forwarded to the switch, so tapping anywhere on the
      // row toggles it.
      default: {
        PreferenceRowBinding receiver = (PreferenceRowBinding) this.target;
        receiver.switchView.performClick();
        return;
      }
    }
  }
}
