/*
 * A confirm dialog whose title, message, button labels and image are set through setters before
 * show(). onCreate copies these fields into the views once, when the dialog is first created, so
 * setters called after that change nothing on screen. The two-listener constructor shows both
 * buttons. With the mode constructor, mode 2 hides cancel and blocks dismissal, while other modes
 * show a cancel that only dismisses.
 */
package garvidor.companyapp.training.Component;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import garvidor.companyapp.training.R;

/**
 * The app's confirm dialog: a title, a message, an OK and a cancel button. Mode 2 shows OK
 * alone and can't be cancelled.
 */
public class Dialog_Custom extends Dialog {
    private final View.OnClickListener ok;
    private final View.OnClickListener cancel;
    private final int mode;
    /**
     * An unset title or message shows as empty. A null okText or cancelText keeps the layout's own
     * label.
     */
    private String title = "", message = "", okText, cancelText;
    private Drawable image;

    public Dialog_Custom(Context context, View.OnClickListener ok, View.OnClickListener cancel) {
        super(context);
        this.ok = ok;
        this.cancel = cancel;
        this.mode = 1;
    }

    public Dialog_Custom(Context context, View.OnClickListener ok, int mode) {
        super(context);
        this.ok = ok;
        this.cancel = null;
        this.mode = mode;
        // In mode 2, back and outside taps do nothing and the cancel button is hidden. The OK
        // listener must therefore dismiss the dialog itself.
        if (mode == 2) setCancelable(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_custom);
        ((TextView) findViewById(R.id.tvTitle)).setText(title);
        ((TextView) findViewById(R.id.tvMessage)).setText(message);
        TextView btnOk = findViewById(R.id.btnOk);
        TextView btnCancel = findViewById(R.id.btnCancel);
        if (okText != null) btnOk.setText(okText);
        if (cancelText != null) btnCancel.setText(cancelText);
        // OK never dismisses on its own; the caller's listener must call dismiss(), as
        // Global.showdialogin does.
        btnOk.setOnClickListener(ok);
        if (mode == 2) btnCancel.setVisibility(View.GONE);
        else btnCancel.setOnClickListener(cancel != null ? cancel : v -> dismiss());
        ImageView ivImage = findViewById(R.id.ivImage);
        // Without an image, the image view is hidden so it takes no space.
        if (image != null) ivImage.setImageDrawable(image);
        else ivImage.setVisibility(View.GONE);
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setMessag(String message) {
        this.message = message;
    }

    public void setOkText(String okText) {
        this.okText = okText;
    }

    public void setCancelText(String cancelText) {
        this.cancelText = cancelText;
    }

    public void setImage(Drawable image) {
        this.image = image;
    }
}
