/*
 * Connects a Dialog_Popup to its layout by assigning the image, description, submit and image-card
 * views to the activity's fields. It wires the close icon to ivClose with a debounced listener.
 * Only the close icon gets a listener here; the activity sets the submit button's listener itself.
 * unbind clears the fields and the close listener, and fails if called a second time.
 */
package garvidor.companyapp.training.Base_Partion.Main.Dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import garvidor.companyapp.training.R;

public class Dialog_Popup_ViewBinding implements Unbinder {
    private Dialog_Popup target;

    private View view7f0a0292;

    @UiThread
    public Dialog_Popup_ViewBinding(Dialog_Popup target) {
        // Looks views up under the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public Dialog_Popup_ViewBinding(final Dialog_Popup target, View source) {
        this.target = target;

        View view;
        target.imgThumbnail = Utils.findRequiredViewAsType(source, R.id.imgThumbnail, "field 'imgThumbnail'", ImageView.class);
        target.txtDescription = Utils.findRequiredViewAsType(source, R.id.txtDescription, "field 'txtDescription'", TextView.class);
        target.tv_submit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tv_submit'", TextView.class);
        // cv_image is bound as a plain View, with no type check.
        target.cv_image = Utils.findRequiredView(source, R.id.cv_image, "field 'cv_image'");
        view = Utils.findRequiredView(source, R.id.ivClose, "method 'ivClose'");
        view7f0a0292 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ivClose();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        Dialog_Popup target = this.target;
        // A second unbind reaches this check with target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgThumbnail = null;
        target.txtDescription = null;
        target.tv_submit = null;
        target.cv_image = null;

        view7f0a0292.setOnClickListener(null);
        view7f0a0292 = null;
    }
}
