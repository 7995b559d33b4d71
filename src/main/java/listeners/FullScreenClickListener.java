/*
 * Lets FullScreenActivity attach one listener class to the controls handled by play, stop and
 * close. It picks the handler by the mode stored at construction and passes on the activity and
 * the clicked view.
 */
package listeners;

import android.view.View;

import com.garvidor.barexamlibrary.ui.view.activity.FullScreenActivity;

// Routes a click to the FullScreenActivity handler chosen by mode.
public final class FullScreenClickListener implements View.OnClickListener {

  public final int mode;

  public final FullScreenActivity activity;

  public FullScreenClickListener(FullScreenActivity activity, int mode) {
    this.mode = mode;
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    switch (mode) {
      case 0:
        FullScreenActivity.onPlayClick(activity, view);
        return;

      case 1:
        FullScreenActivity.onStopClick(activity, view);
        return;

      // Mode 2 or any unlisted value reaches the close handler.
      default:
        FullScreenActivity.onCloseClick(activity, view);
    }
  }
}
