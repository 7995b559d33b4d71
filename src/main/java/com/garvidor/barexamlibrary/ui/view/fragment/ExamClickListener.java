/*
 * Lets ExamFragment share one click-listener class across its buttons. Each instance stores the
 * fragment and a mode, and onClick passes the fragment and the clicked view to the matching static
 * handler.
 */
package com.garvidor.barexamlibrary.ui.view.fragment;

import android.view.View;

// Routes a click to the ExamFragment handler chosen by mode.
public final class ExamClickListener implements View.OnClickListener {

  public final int mode;

  public final ExamFragment fragment;

  public ExamClickListener(ExamFragment fragment, int mode) {
    this.mode = mode;
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View view) {
    switch (mode) {
      case 0:
        ExamFragment.onNextClick(fragment, view);
        return;

      case 1:
        ExamFragment.onPreviousClick(fragment, view);
        return;

      case 2:
        ExamFragment.onBackClick(fragment, view);
        return;

      case 3:
        ExamFragment.onPlayClick(fragment, view);
        return;

      case 4:
        ExamFragment.onFinishClick(fragment, view);
        return;

      case 5:
        ExamFragment.onOptionClick(fragment, view);
        return;

      // Mode 6 and any unlisted value, including negatives, fall through to the retry handler.
      default:
        ExamFragment.onRetryClick(fragment, view);
    }
  }
}
