/*
 * Routes a touch to one of two static handlers by kind and returns that handler's result, which
 * tells Android whether the touch was consumed.
 */
package ir.welnevo.dictionarymodule.ui.view.fragment;

import android.view.MotionEvent;
import android.view.View;

import garvidor.companyapp.training.Base_Partion.Main.Activity.Act_Main;

public final class DashBoardTouchListener implements View.OnTouchListener {
    public final int kind;
    /**
     * A DashBoardFragment for kind 0, an Act_Main otherwise; the casts in onTouch rely on this
     * pairing.
     */
    public final Object target;

    public DashBoardTouchListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (kind) {
            case 0:
                return DashBoardFragment.onDashBoardTouch((DashBoardFragment) target, view, motionEvent);
            default:
                return Act_Main.onNewVersionTouched((Act_Main) target, view, motionEvent);
        }
    }
}
