/*
 * Plays a Pokémon's cry and runs a zoom animation when its card image is long-pressed. The card
 * item supplies the context, the image view and itself, and the sound comes from the card's
 * Pokémon. Each press builds a new MediaPlayer that prepares in the background, starts once it is
 * ready and releases itself when playback completes.
 */
package app.pokemon.views;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.valletec.galretor.R;

import kotlin.jvm.internal.Intrinsics;
import app.ui3.ReleaseOnCompletionListener;
import app.ui3.StartOnPreparedListener;

public final class AudioLongClickListener implements View.OnLongClickListener {
    public final Context context;
    public final ImageView imageView;
    public final PokemonCardItem owner;

    @Override
    public final boolean onLongClick(View v) {
        try {
            Context context = this.context;
            ImageView imageView = this.imageView;
            PokemonCardItem item = this.owner;
            Intrinsics.checkNotNullParameter(imageView, "$this_with");
            Intrinsics.checkNotNullParameter(item, "this$0");
            // The zoom animation starts before any audio work, so it still plays if loading the
            // sound fails later.
            imageView.startAnimation(AnimationUtils.loadAnimation(context, R.anim.zoom_in_scale));
            Intrinsics.checkNotNullExpressionValue(context, "context");
            String url = item.pokemon.getCryUrl();
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(url, "url");
            // A fresh player per press means overlapping presses play at the same time rather than
            // restarting one shared player.
            MediaPlayer player = new MediaPlayer();
            player.setDataSource(context, Uri.parse(url));
            player.setAudioAttributes(new AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).setUsage(AudioAttributes.USAGE_MEDIA).build());
            // prepareAsync returns at once. Playback begins only through the prepared listener,
            // and the completion listener frees the player, so nothing here holds a reference
            // after this method returns.
            player.prepareAsync();
            player.setOnPreparedListener(new StartOnPreparedListener(player));
            player.setOnCompletionListener(new ReleaseOnCompletionListener(player));
            return true;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public AudioLongClickListener(Context context, ImageView imageView, PokemonCardItem owner) {
        this.context = context;
        this.imageView = imageView;
        this.owner = owner;
    }

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
