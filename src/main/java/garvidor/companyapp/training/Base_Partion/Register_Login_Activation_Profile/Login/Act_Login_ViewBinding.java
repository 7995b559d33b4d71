/*
 * Binds the login screen's views into the fields of an Act_Login and attaches debounced click
 * handlers to its submit and rules views, then undoes all of it in unbind. The constructor looks
 * up each view in the source view by resource id and throws if any is missing or of the wrong
 * type. The one-argument constructor searches the activity's whole window, so the content view
 * must already be set. The two clickable views are also kept in this object's own fields so unbind
 * can detach their listeners. unbind may run only once.
 */
package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wang.avi.AVLoadingIndicatorView;

import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.custom_view.SearchableSpinner;
import garvidor.companyapp.training.R;

public class Act_Login_ViewBinding implements Unbinder {
  private Act_Login target;

  private View viewTvSubmit;

  private View viewTvRules;

  @UiThread
  public Act_Login_ViewBinding(Act_Login target) {
    // Searching from the decor view covers everything the activity has inflated, including the
    // content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Act_Login_ViewBinding(final Act_Login target, View source) {
    this.target = target;

    View view;
    target.iv_top = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'iv_top'", ImageView.class);
    target.iv_logo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'iv_logo'", ImageView.class);
    target.nested = Utils.findRequiredViewAsType(source, R.id.nested, "field 'nested'", NestedScrollView.class);
    target.spinner = Utils.findRequiredViewAsType(source, R.id.countrySelector, "field 'spinner'", SearchableSpinner.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tvCode, "field 'tvCode'", TextView.class);
    target.ed_phone = Utils.findRequiredViewAsType(source, R.id.edtMobileNum, "field 'ed_phone'", EditText.class);
    target.edtEmail = Utils.findRequiredViewAsType(source, R.id.edtEmail, "field 'edtEmail'", EditText.class);
    // This view is both a field and a click target, so it is fetched once as a plain View, cast
    // for the field, and kept for clearing its listener later.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tv_submit' and method 'tv_submit'");
    target.tv_submit = Utils.castView(view, R.id.tv_submit, "field 'tv_submit'", TextView.class);
    viewTvSubmit = view;
    // The debouncing listener drops taps that arrive in quick succession, so a double tap does not
    // call tv_submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_submit();
      }
    });
    target.pb_submit = Utils.findRequiredViewAsType(source, R.id.pb_submit, "field 'pb_submit'", AVLoadingIndicatorView.class);
    view = Utils.findRequiredView(source, R.id.tvRules, "field 'tvRules' and method 'tvRules'");
    target.tvRules = Utils.castView(view, R.id.tvRules, "field 'tvRules'", TextView.class);
    viewTvRules = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvRules();
      }
    });
    // These two views are stored as plain View with no cast, so any view type in the layout is
    // accepted.
    target.llTypeEmail = Utils.findRequiredView(source, R.id.llTypeEmail, "field 'llTypeEmail'");
    target.llTypeSms = Utils.findRequiredView(source, R.id.llTypeSms, "field 'llTypeSms'");
  }

  @Override
  @CallSuper
  public void unbind() {
    Act_Login target = this.target;
    // Clearing this.target on the first call makes a second call throw instead of nulling fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_top = null;
    target.iv_logo = null;
    target.nested = null;
    target.spinner = null;
    target.tvCode = null;
    target.ed_phone = null;
    target.edtEmail = null;
    target.tv_submit = null;
    target.pb_submit = null;
    target.tvRules = null;
    target.llTypeEmail = null;
    target.llTypeSms = null;

    // Removing the listeners drops their references to the activity, since each anonymous listener
    // captured target.
    viewTvSubmit.setOnClickListener(null);
    viewTvSubmit = null;
    viewTvRules.setOnClickListener(null);
    viewTvRules = null;
  }
}
