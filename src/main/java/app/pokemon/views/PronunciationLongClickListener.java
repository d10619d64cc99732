/*
 * On a long press of the image in a SunriseBinding row, shakes the image with a loaded animation
 * and streams the pokemon's cry URL through a new MediaPlayer. Preparation runs asynchronously,
 * and the prepared and completion listeners are each given the player.
 */
package app.pokemon.views;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import app.model.Pokemon;
import app.ui.binding.SunriseBinding;
import app.ui3.ReleaseOnCompletionListener;
import app.ui3.StartOnPreparedListener;

public final class PronunciationLongClickListener implements View.OnLongClickListener {
  public final Context context;
  public final SunriseBinding binding;
  public final Pokemon pokemon;

  public PronunciationLongClickListener(Context context, SunriseBinding binding, Pokemon pokemon) {
    this.context = context;
    this.binding = binding;
    this.pokemon = pokemon;
  }

  @Override
  public final boolean onLongClick(View view) {
    try {
      Context context = this.context;
      SunriseBinding binding = this.binding;
      Pokemon pokemon = this.pokemon;
      Animation animation = AnimationUtils.loadAnimation(
          context
          , com.valletec.galretor.R.anim.vibrate
      );
      binding.imageView.startAnimation(animation);
      String url = pokemon.getCryUrl();
      MediaPlayer mediaPlayer = new MediaPlayer();
      mediaPlayer.setDataSource(context, Uri.parse(url));
      mediaPlayer.setAudioAttributes(
          new AudioAttributes.Builder()
              .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
              .setUsage(AudioAttributes.USAGE_MEDIA)
              .build()
      );
      // prepareAsync returns at once, and the player reports readiness through its prepared
      // listener.
      mediaPlayer.prepareAsync();
      mediaPlayer.setOnPreparedListener(new StartOnPreparedListener(mediaPlayer));
      mediaPlayer.setOnCompletionListener(new ReleaseOnCompletionListener(mediaPlayer));
      // Returning true consumes the long press, so no ordinary click follows it.
      return true;
    } catch (Throwable throwable) {
      // The throw keeps the compiler satisfied; sneakyThrow throws itself, so it never returns a
      // value.
      throw sneakyThrow(throwable);
    }
  }

  // setDataSource declares IOException; it is passed on unchecked
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // T is inferred as RuntimeException at the call site, so the cast is unchecked and the
    // original throwable is rethrown without wrapping.
    throw (T) thrown;
  }
}
