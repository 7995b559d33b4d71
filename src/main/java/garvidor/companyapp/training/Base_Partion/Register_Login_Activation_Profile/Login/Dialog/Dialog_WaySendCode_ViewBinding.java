/*
 * A ButterKnife binding that assigns the dialog's RecyclerView to its rvList field and clears it
 * on unbind.
 */
package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Login.Dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import garvidor.companyapp.training.R;

/**
 * Binds Dialog_WaySendCode's list to its view by id.
 */
public class Dialog_WaySendCode_ViewBinding implements Unbinder {
  private Dialog_WaySendCode target;

  @UiThread
  public Dialog_WaySendCode_ViewBinding(Dialog_WaySendCode target) {
    // The dialog's window decor view is the lookup root, so the dialog's content view must be set
    // before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Dialog_WaySendCode_ViewBinding(Dialog_WaySendCode target, View source) {
    this.target = target;

    // Fails with an exception naming rvList when the id is absent or is not a RecyclerView.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Dialog_WaySendCode target = this.target;
    // A second unbind throws; the target is cleared before the field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
  }
}
