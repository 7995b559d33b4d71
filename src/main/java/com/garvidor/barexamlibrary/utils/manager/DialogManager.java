/*
 * Builds a message dialog from the quiz_dialog_message layout and shows it at once; onDialogClick
 * closes whichever dialog it is handed and does not use the clicked view.
 */
package com.garvidor.barexamlibrary.utils.manager;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import garvidor.companyapp.training.R;
import app.dialog.DialogClickListener;

/**
 * The quiz module's message dialog: a message and an OK button that closes it.
 */
public class DialogManager {

    /**
     * The context must be able to host a window, such as an Activity; the dialog is already
     * showing when it is returned, so the caller gets it only to keep or dismiss.
     */
    public static Dialog show(Context context, String message) {
        Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.quiz_dialog_message);
        ((TextView) dialog.findViewById(R.id.tvQuizDialogMessage)).setText(message);
        dialog.findViewById(R.id.btnQuizDialogOk).setOnClickListener(new DialogClickListener(dialog, 0));
        dialog.show();
        return dialog;
    }

    public static void onDialogClick(Dialog dialog, View view) {
        dialog.dismiss();
    }
}
