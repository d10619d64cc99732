package app.ui3;

import android.media.MediaPlayer;

/**
* Starts MediaPlayer object once it has been prepared
*/
public final class StartOnPreparedListener implements MediaPlayer.OnPreparedListener {

    public StartOnPreparedListener(MediaPlayer player) {
        this.player = player;
    }

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        // Starts the constructor's player, not the callback argument. Starting is only valid after
        // preparation finishes.
        player.start();
    }
    public final MediaPlayer player;
}
