/*
 * Glide listener that marks its SunriseSunsetItem once the icon has loaded;
 * FullForecastClickListener reads that flag before starting a shared-element transition.
 */
package app.pokemon.views;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public final class ImageLoadListener implements RequestListener<Drawable> {
  public final SunriseSunsetSection.SunriseSunsetItem owner;

  public ImageLoadListener(SunriseSunsetSection.SunriseSunsetItem owner) {
    this.owner = owner;
  }

  @Override
  public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource,
      boolean isFirstResource) {
    owner.iconLoaded = true;
    // Returning false lets Glide go on and set the drawable on the target as usual.
    return false;
  }

  @Override
  public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
    // A failed load leaves iconLoaded unchanged.
    return false;
  }
}
