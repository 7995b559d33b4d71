package garvidor.companyapp.training.Base_Partion.Channel.Adapter;

import android.media.MediaPlayer;

import java.io.IOException;
import listeners.CompletionListener;

/**
 * Plays one channel post's audio at a time; on completion or stop it forgets the post and tells
 * the listener, so the post's button shows "play" again.
 */
public class PlayerProvider {
    private final Runnable onChange;
    private MediaPlayer mediaPlayer;
    private String playing;

    public PlayerProvider(Runnable onChange) {
        this.onChange = onChange;
    }

    public boolean isPlaying(String uuid) {
        // A null uuid never matches, even when nothing is playing.
        return uuid != null && uuid.equals(playing);
    }

    public void play(String uuid, String url) {
        // Releasing the current player first keeps at most one playing.
        stop();
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnCompletionListener(new CompletionListener(this, 3));
        // Playback starts only when the asynchronous preparation finishes.
        mediaPlayer.setOnPreparedListener(MediaPlayer::start);
        try {
            mediaPlayer.setDataSource(url);
            mediaPlayer.prepareAsync();
            // Set only once setup has not thrown. On a failure stop clears everything, so no post
            // reads as playing.
            playing = uuid;
        } catch (IOException | RuntimeException e) {
            stop();
        }
    }

    public void stop() {
        // Safe to call repeatedly; with no player it only clears the state.
        if (mediaPlayer != null) mediaPlayer.release();
        mediaPlayer = null;
        playing = null;
    }

    public static void onPlaybackCompleted(PlayerProvider provider, MediaPlayer mediaPlayer) {
        // Cleared before notifying, so rows rebinding in onChange see nothing playing.
        provider.stop();
        provider.onChange.run();
    }
}
