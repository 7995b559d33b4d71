package ir.welnevo.dictionarymodule.ui.view.fragment;

import android.view.View;

/**
 * Kinds 0 to 5 map to the first through sixth actions; every other value, not just 6, runs the
 * seventh.
 */
public final class DashBoardClickListener implements View.OnClickListener {
    public final int kind;
    public final DashBoardFragment fragment;

    public DashBoardClickListener(DashBoardFragment fragment, int i) {
        this.kind = i;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                DashBoardFragment.onFirstActionClick(fragment, v);
                return;
            case 1:
                DashBoardFragment.onSecondActionClick(fragment, v);
                return;
            case 2:
                DashBoardFragment.onThirdActionClick(fragment, v);
                return;
            case 3:
                DashBoardFragment.onFourthActionClick(fragment, v);
                return;
            case 4:
                DashBoardFragment.onFifthActionClick(fragment, v);
                return;
            case 5:
                DashBoardFragment.onSixthActionClick(fragment, v);
                return;
            default:
                DashBoardFragment.onSeventhActionClick(fragment, v);
                return;
        }
    }
}
