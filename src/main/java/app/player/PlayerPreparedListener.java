/*
 * Hands MediaPlayer's prepared callback to one of two same-named BeatBox classes, chosen by kind.
 */
package app.player;

import android.media.MediaPlayer;

import com.garvidor.barexamlibrary.utils.music_manager.BeatBox;

public final class PlayerPreparedListener implements MediaPlayer.OnPreparedListener {
    /**
     * One shared instance per kind is enough, because the listener holds no other state.
     */
    public static final PlayerPreparedListener BEAT_BOX = new PlayerPreparedListener(0);
    public static final PlayerPreparedListener DICTIONARY_BOX = new PlayerPreparedListener(1);
    public final int kind;

    public PlayerPreparedListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        switch (kind) {
            case 0:
                BeatBox.onPlayerPrepared(mediaPlayer);
                return;
            default:
                // Fully qualified because the imported BeatBox is the kind 0 class.
                ir.welnevo.dictionarymodule.utils.music_manager.BeatBox.onPlayerPrepared(mediaPlayer);
                return;
        }
    }
}
