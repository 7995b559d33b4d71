/*
 * Adapts MediaPlayer completion callbacks for four target classes. The constructor fixes a target
 * and a mode, and onCompletion casts the target and passes it, with the finished MediaPlayer, to
 * that class's static handler.
 */
package listeners;

import android.media.MediaPlayer;

import com.garvidor.barexamlibrary.ui.view.activity.FullScreenActivity;
import com.garvidor.barexamlibrary.ui.view.fragment.ExamFragment;

import ir.welnevo.dictionarymodule.ui.view.fragment.DashBoardFragment;

import garvidor.companyapp.training.Base_Partion.Channel.Adapter.PlayerProvider;

// Routes a playback completion to the target's handler chosen by mode.
public final class CompletionListener implements MediaPlayer.OnCompletionListener {

  public final int mode;

  public final Object target;

  public CompletionListener(Object target, int mode) {
    this.mode = mode;
    this.target = target;
  }

  @Override
  public final void onCompletion(MediaPlayer mediaPlayer) {
    switch (mode) {
      case 0:
        FullScreenActivity.onPlaybackCompleted((FullScreenActivity) target, mediaPlayer);
        return;

      case 1:
        ExamFragment.onPlaybackCompleted((ExamFragment) target, mediaPlayer);
        return;

      case 2:
        DashBoardFragment.onPlaybackCompleted((DashBoardFragment) target, mediaPlayer);
        return;

      // Mode 3 and any unlisted value go to PlayerProvider, so the target must be one or the cast
      // fails.
      default:
        PlayerProvider.onPlaybackCompleted((PlayerProvider) target, mediaPlayer);
    }
  }
}
