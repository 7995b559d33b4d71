package com.garvidor.barexamlibrary.utils.music_manager;

import android.media.MediaPlayer;

import java.io.IOException;
import app.player.PlayerPreparedListener;

/**
 * Plays one audio URL at a time (a question's audio from the quiz server): it starts once prepared,
 * and a new play or stop releases the one before.
 */
public class BeatBox {

    private MediaPlayer player;

    /** Starts the audio at url; done runs when it has played to the end. False when it can't be opened. */
    public boolean play(String url, MediaPlayer.OnCompletionListener done) {
        // Releases any earlier player first, so at most one plays and its native resources are
        // freed.
        stop();
        player = new MediaPlayer();
        try {
            player.setDataSource(url);
        } catch (IOException | RuntimeException e) {
            // A URL that can't be set leaves no player behind: the half-made one is released and
            // player is null again.
            stop();
            return false;
        }
        player.setOnPreparedListener(PlayerPreparedListener.BEAT_BOX);
        player.setOnCompletionListener(done);
        // Playback begins only when preparation finishes, from the prepared listener, so this call
        // returns before any sound plays.
        player.prepareAsync();
        return true;
    }

    public void stop() {
        if (player != null) {
            player.release();
            player = null;
        }
    }

    public static void onPlayerPrepared(MediaPlayer mediaPlayer) {
        mediaPlayer.start();
    }
}
