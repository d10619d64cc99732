/*
 * Releases the player captured at construction, not the one passed to the callback. After playback
 * completes, that captured player can no longer be used.
 */
package app.ui3;

import android.media.MediaPlayer;

/**
* Releases MediaPlayer object when track playback has completed
*/
public final class ReleaseOnCompletionListener implements MediaPlayer.OnCompletionListener {
    public ReleaseOnCompletionListener(MediaPlayer player) {
        this.player = player;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        player.release();
    }
    public final MediaPlayer player;
}
