package ir.welnevo.dictionarymodule.ui.view.fragment;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.Fragment;

/**
 * The dictionary module's dashboard. Here only its touch handler: a touch on the dashboard
 * closes the soft keyboard and is not consumed.
 */
public class DashBoardFragment extends Fragment {

    public static boolean onDashBoardTouch(DashBoardFragment fragment, View view, MotionEvent event) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        return false;
    }
}
