/*
 * Runs when the height animation ends: it sets the loaded drawable as the row's background and
 * plays a raw sound resource.
 */
package app.ui.weather2;

import android.animation.Animator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;

import app.ui.binding.ConditionRowBinding;
import com.valletec.galretor.R;

public final class BackgroundSwapListener implements Animator.AnimatorListener {
    public final ConditionRowBinding binding;
    public final Drawable background;
    public final Context context;

    public BackgroundSwapListener(ConditionRowBinding binding, Drawable background, Context context) {
        this.binding = binding;
        this.background = background;
        this.context = context;
    }

    @Override
    public void onAnimationEnd(Animator ani) {
        binding.rootLayout.setBackground(background);
        // A new MediaPlayer is created on each animation end. The completion listener releases it
        // once playback finishes, freeing the player's resources.
        MediaPlayer player = MediaPlayer.create(context, R.raw.sfx_hidden_friend);
        player.setOnCompletionListener(mp -> mp.release());
        player.start();
    }

    /**
     * The other callbacks do nothing; only the end of the animation matters here.
     */
    @Override
    public void onAnimationCancel(Animator ani) {
    }

    @Override
    public void onAnimationStart(Animator ani) {
    }

    @Override
    public void onAnimationRepeat(Animator ani) {
    }
}
