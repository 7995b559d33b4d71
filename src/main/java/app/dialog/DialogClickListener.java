/*
 * Forwards a click and the clicked view to one of two dialog handlers, chosen by kind, with the
 * stored dialog as the first argument.
 */
package app.dialog;

import android.app.Dialog;
import android.view.View;

import com.garvidor.barexamlibrary.utils.manager.DialogManager;

import webinar.single.WebinarSingleActivity;

public final class DialogClickListener implements View.OnClickListener {
    public final int kind;
    public final Dialog dialog;

    public DialogClickListener(Dialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                DialogManager.onDialogClick(dialog, v);
                return;
            // Any kind other than 0, not just 1, goes to the webinar dialog handler.
            default:
                WebinarSingleActivity.onDialogClick(dialog, v);
                return;
        }
    }
}
