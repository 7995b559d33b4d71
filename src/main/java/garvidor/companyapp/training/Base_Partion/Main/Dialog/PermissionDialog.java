/*
 * Reuses the shared dialog_custom layout, fills in the permission title and message, and hides the
 * image and cancel button, leaving one button. The button only runs the caller's listener; the
 * dialog does not dismiss itself on that click, so the listener must do so if needed.
 */
package garvidor.companyapp.training.Base_Partion.Main.Dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import garvidor.companyapp.training.R;

/**
 * Tells the user why the app asks for its permissions; the button hands over to the caller,
 * which asks for them.
 */
public class PermissionDialog extends Dialog {
    private final View.OnClickListener onConfirm;

    public PermissionDialog(Context context, View.OnClickListener onConfirm) {
        super(context);
        this.onConfirm = onConfirm;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, which is why it comes first here; the platform rejects
        // it afterwards.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_custom);
        findViewById(R.id.ivImage).setVisibility(View.GONE);
        // With cancel hidden, the confirm button is the only button.
        findViewById(R.id.btnCancel).setVisibility(View.GONE);
        ((TextView) findViewById(R.id.tvTitle)).setText(R.string.permission_dialog_title);
        ((TextView) findViewById(R.id.tvMessage)).setText(R.string.permission_dialog_message);
        TextView btnOk = findViewById(R.id.btnOk);
        btnOk.setText(R.string.permission_dialog_ok);
        // The caller's listener replaces any click handling and receives the button view.
        btnOk.setOnClickListener(onConfirm);
    }
}
