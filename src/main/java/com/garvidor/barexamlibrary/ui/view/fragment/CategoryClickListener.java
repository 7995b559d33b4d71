/*
 * Pairs a CategoryFragment with a mode so one listener class can serve two of its buttons.
 */
package com.garvidor.barexamlibrary.ui.view.fragment;

import android.view.View;

// Routes a click to the CategoryFragment handler chosen by mode.
public final class CategoryClickListener implements View.OnClickListener {

  public final int mode;

  public final CategoryFragment fragment;

  public CategoryClickListener(CategoryFragment fragment, int mode) {
    this.mode = mode;
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View view) {
    switch (mode) {
      case 0:
        CategoryFragment.onRetryClick(fragment, view);
        return;

      // Any mode other than 0 sends the click to the back handler.
      default:
        CategoryFragment.onBackClick(fragment, view);
    }
  }
}
