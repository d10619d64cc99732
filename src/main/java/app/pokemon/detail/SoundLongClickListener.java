/*
 * Long-press handler for the artwork. It starts the vibrate animation and streams the sound at the
 * pokemon's cry URL. Each press creates its own MediaPlayer, which is prepared asynchronously,
 * started by StartOnPreparedListener and released by ReleaseOnCompletionListener. Returning true
 * consumes the long press. Any throwable, including the checked IOException that setDataSource can
 * raise, is rethrown unchanged through sneakyThrow.
 */
package app.pokemon.detail;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import app.model.Pokemon;

import app.ui.binding.PokemonDetailsBinding;

import app.ui3.ReleaseOnCompletionListener;
import app.ui3.StartOnPreparedListener;

public final class SoundLongClickListener implements View.OnLongClickListener {
    public final PokemonDetailsFragment fragment;
    public final PokemonDetailsBinding binding;
    public final Context context;
    public final Pokemon pokemon;

    @Override
    public final boolean onLongClick(View view) {
        try {
            Animation vibrateAnimation = AnimationUtils.loadAnimation(fragment.requireContext(), com.valletec.galretor.R.anim.vibrate);
            binding.pokemonArtwork.startAnimation(vibrateAnimation);
            String url = pokemon.getCryUrl();
            MediaPlayer player = new MediaPlayer();
            player.setDataSource(context, Uri.parse(url));
            player.setAudioAttributes(new AudioAttributes.Builder().setContentType(2).setUsage(1).build());
            player.prepareAsync();
            player.setOnPreparedListener(new StartOnPreparedListener(player));
            player.setOnCompletionListener(new ReleaseOnCompletionListener(player));
            return true;
        } catch (Throwable thrown) {
            // sneakyThrow always throws itself, so this outer throw only marks the exit explicitly
            // and never runs with a returned value.
            throw sneakyThrow(thrown);
        }
    }

    public SoundLongClickListener(PokemonDetailsFragment fragment, PokemonDetailsBinding binding, Context context,
            Pokemon pokemon) {
        this.fragment = fragment;
        this.binding = binding;
        this.context = context;
        this.pokemon = pokemon;
    }

    // Rethrows checked exceptions without wrapping them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so no runtime check happens and the original
        // throwable propagates with its own type.
        throw (T) thrown;
    }
}
