package ir.welnevo.dictionarymodule.utils.music_manager;

import android.media.MediaPlayer;

import java.io.IOException;
import app.player.PlayerPreparedListener;

/**
 * Plays a word's pronunciation from its URL, one at a time: the player starts once prepared and
 * is handed to the completion listener when it ends (or fails to load).
 */
public class BeatBox {
    private MediaPlayer player;

    public void play(String url, MediaPlayer.OnCompletionListener onDone) {
        // Frees the previous player first, so only one plays and its native resources are not
        // leaked.
        release();
        player = new MediaPlayer();
        player.setOnPreparedListener(PlayerPreparedListener.DICTIONARY_BOX);
        player.setOnCompletionListener(onDone);
        try {
            player.setDataSource(url);
            player.prepareAsync();
        } catch (IOException | IllegalStateException e) {
            // A source that cannot be set is reported as a finished playback. The player is kept
            // until the next play or release.
            onDone.onCompletion(player);
        }
    }

    public static void onPlayerPrepared(MediaPlayer mediaPlayer) {
        mediaPlayer.start();
    }

    public void release() {
        if (player != null) player.release();
        player = null;
    }
}
