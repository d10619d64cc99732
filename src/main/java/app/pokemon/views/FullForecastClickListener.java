/*
 * Opens PokemonDetailsActivity for the pokemon shown in a SunriseSunsetItem row, with a
 * shared-element transition from the row image when the checks allow one.
 */
package app.pokemon.views;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.valletec.galretor.R;
import com.valletec.galretor.ui.screen.pokemon.details.PokemonDetailsActivity;

import app.ext.ContextExtKt;
import app.model.Pokemon;
import app.ui.binding.SunriseBinding;

public final class FullForecastClickListener implements View.OnClickListener {
  public final Context context;
  public final SunriseSunsetSection.SunriseSunsetItem owner;
  public final Pokemon pokemon;
  public final SunriseBinding binding;

  @Override
  public final void onClick(View v) {
    Context context = this.context;
    SunriseSunsetSection.SunriseSunsetItem owner = this.owner;
    Pokemon pokemon = this.pokemon;
    SunriseBinding binding = this.binding;
    boolean animationsEnabled = ContextExtKt.areAnimationsEnabled(context);
    Bundle bundle;
    // The transition needs an Activity context, animations enabled and iconLoaded set by
    // ImageLoadListener; if any check fails the bundle stays null and the screen opens with no
    // transition.
    if (context instanceof Activity && animationsEnabled && owner.iconLoaded) {
      // pokemon image transition name template
      String transitionName = context.getString(R.string.pokemon_artwork_transition_template, Integer.valueOf(pokemon.pokedexId));
      bundle = ActivityOptions.makeSceneTransitionAnimation((Activity) context, binding.imageView, transitionName).toBundle();
    } else {
      bundle = null;
    }
    PokemonDetailsActivity.Companion.start(context, pokemon.pokedexId, bundle);
  }

  public FullForecastClickListener(Context context, SunriseSunsetSection.SunriseSunsetItem owner, Pokemon pokemon,
      SunriseBinding binding) {
    this.context = context;
    this.owner = owner;
    this.pokemon = pokemon;
    this.binding = binding;
  }
}
