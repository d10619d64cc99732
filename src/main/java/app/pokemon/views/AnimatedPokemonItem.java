/*
 * Binds one animated Pokémon row: a timestamp label, and a GIF fetched through Glide into the
 * icon, with row clicks handed to ClickDispatcher. The pokemon's useHighResolutionImages flag
 * decides where the image URL comes from.
 */
package app.pokemon.views;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.valletec.galretor.R;
import com.valletec.galretor.ui.screen.main.view.FormattedTimeTextView;

import app.clicks.ClickDispatcher;
import logging.Logger2;
import app.model.Pokemon;
import app.ui.binding.TimedSourceBinding;
import app.ui.items.BindingItem;
import kotlin.random.Random;

public final class AnimatedPokemonItem extends BindingItem<TimedSourceBinding> {
  public final long timestampMillis;
  public final Pokemon pokemon;
  public final RequestManager glide;

  public AnimatedPokemonItem(long timestampMillis, Pokemon pokemon, Context context) {
    this.timestampMillis = timestampMillis;
    this.pokemon = pokemon;
    // The Glide request manager is obtained once per item and reused on every bind.
    RequestManager requestManager = Glide.with(context);
    this.glide = requestManager;
  }

  @Override
  public void bind(TimedSourceBinding viewBinding, int position) {
    Context context = viewBinding.rootLayout.getContext();
    // Integer division drops the milliseconds, e.g. 1700000123456 ms becomes 1700000123 s.
    long seconds = this.timestampMillis / 1000L;
    FormattedTimeTextView formattedTime = viewBinding.formattedTime;
    formattedTime.epochSeconds = seconds;
    formattedTime.formatResId = R.string.animated_pokemon_time;
    // updateText is called only after both fields are set, so the label reflects this item's time
    // and format.
    formattedTime.updateText();
    ImageView iconView = viewBinding.iconView;
    iconView.setContentDescription(this.pokemon.name);
    Pokemon pokemon = this.pokemon;
    String imageUrl;
    if (pokemon.useHighResolutionImages) {
      String slug = pokemon.getShowdownSlug();
      StringBuilder builder;
      String prefix;
      // randomly picks the regular or the shiny animated sprite
      if (Random.Default.nextBoolean()) {
        builder = new StringBuilder();
        prefix = "https://play.pokemonshowdown.com/sprites/ani/";
      } else {
        builder = new StringBuilder();
        prefix = "https://play.pokemonshowdown.com/sprites/ani-shiny/";
      }
      // The coin flip runs on every bind, so a rebound row can switch between the two sprite sets;
      // the URL is base path, then slug, then ".gif".
      imageUrl = builder.append(prefix).append(slug).append(".gif").toString();
    } else {
      imageUrl = pokemon.getImageUrl();
    }
    Logger2.INSTANCE.log("Attempting to load animated pokemon image: " + imageUrl);
    // asGif asks for the resource as an animated GIF, whichever branch produced the URL.
    glide.asGif().load(imageUrl).into(iconView);
    viewBinding.rootLayout.setOnClickListener(new ClickDispatcher(context, this));
  }

  @Override
  public TimedSourceBinding initializeViewBinding(View view) {
    return TimedSourceBinding.bind(view);
  }

  @Override
  public int getLayout() {
    return R.layout.item_animated_pokemon;
  }
}
