/*
 * Records on the owning card item that its image request produced a resource, which
 * ClickDispatcher later uses to include the image in the transition.
 */
package app.pokemon.views;

import com.bumptech.glide.load.DataSource;

import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public final class PokemonImageListener implements RequestListener {
    public final PokemonCardItem owner;

    @Override
    public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        this.owner.imageLoaded = true;
        // Returning false lets Glide continue and deliver the image to the view, including the
        // crossfade.
        return false;
    }

    public PokemonImageListener(PokemonCardItem owner) {
        this.owner = owner;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
        // Failures are not recorded, so imageLoaded stays false and the transition uses only the
        // name.
        return false;
    }
}
