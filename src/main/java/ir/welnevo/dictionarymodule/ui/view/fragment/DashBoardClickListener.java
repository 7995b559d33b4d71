/*
 * Routes each dashboard click to the matching static DashBoardFragment handler, passing the
 * fragment captured at construction and the clicked view.
 */
package ir.welnevo.dictionarymodule.ui.view.fragment;

import android.view.View;

/**
 * Kinds 0 to 5 map to the English search, Persian search, sound, image, favourite and categories
 * clicks; every other value, not just 6, runs retry.
 */
public final class DashBoardClickListener implements View.OnClickListener {
    /**
     * Fixed per listener, so each button needs its own instance with its own kind, all sharing one
     * fragment.
     */
    public final int kind;
    public final DashBoardFragment fragment;

    /**
     * For example, new DashBoardClickListener(fragment, 3) runs onImageClick.
     */
    public DashBoardClickListener(DashBoardFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // Each case returns at once, so exactly one handler runs per click.
        switch (kind) {
            case 0:
                DashBoardFragment.onSearchEnClick(fragment, v);
                return;
            case 1:
                DashBoardFragment.onSearchFaClick(fragment, v);
                return;
            case 2:
                DashBoardFragment.onSoundClick(fragment, v);
                return;
            case 3:
                DashBoardFragment.onImageClick(fragment, v);
                return;
            case 4:
                DashBoardFragment.onFavoriteClick(fragment, v);
                return;
            case 5:
                DashBoardFragment.onCategoriesClick(fragment, v);
                return;
            default:
                DashBoardFragment.onRetryClick(fragment, v);
                return;
        }
    }
}
