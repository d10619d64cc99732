/*
 * Maps app bar scrolling onto the header views. ratio is the absolute offset divided by the total
 * scroll range, going from 0 when fully expanded to 1 when fully collapsed. The name's text size
 * is interpolated as startOffset plus offsetRange times ratio, and the header button bias follows
 * ratio. The artwork and button fade out as the sprite fades in.
 */
package app.pokemon.detail;

import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.appbar.AppBarLayout;

import app.ui.binding.PokemonDetailsBinding;

public final class AppBarOffsetListener implements AppBarLayout.OnOffsetChangedListener {
    public final PokemonDetailsFragment fragment;
    public final int startOffset;
    public final int offsetRange;
    public final PokemonDetailsBinding binding;

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        int totalScrollRange = appBarLayout.getTotalScrollRange();
        float ratio = (float) Math.abs(verticalOffset) / totalScrollRange;
        // loaded is true only at exact full collapse. An offset of -300 over a range of 300 gives
        // ratio 1.0 and true, while -150 gives 0.5 and false.
        fragment.loaded = ratio == 1.0F;
        TextView pokemonName = binding.pokemonName;
        // Text size and bias are posted to the views' queues and so run later, while the alpha
        // changes below take effect immediately.
        pokemonName.post(new SetTextSizeRunnable(pokemonName, offsetRange * ratio + startOffset, ratio));
        ImageView headerButton = binding.headerButton;
        headerButton.post(new SetBiasRunnable(headerButton, ratio));
        ImageView pokemonArtwork = binding.pokemonArtwork;
        float inverseRatio = 1 - ratio;
        pokemonArtwork.setAlpha(inverseRatio);
        binding.pokemonSprite.setAlpha(ratio);
        binding.headerButton.setAlpha(inverseRatio);
    }

    public AppBarOffsetListener(PokemonDetailsFragment fragment, int startOffset, int offsetRange,
            PokemonDetailsBinding binding) {
        this.fragment = fragment;
        this.startOffset = startOffset;
        this.offsetRange = offsetRange;
        this.binding = binding;
    }
}
