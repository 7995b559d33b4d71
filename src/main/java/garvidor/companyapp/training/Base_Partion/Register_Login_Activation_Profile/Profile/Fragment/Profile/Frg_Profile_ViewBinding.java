/*
 * Connects a profile fragment to its inflated layout. The constructor looks up each required view
 * in the source hierarchy, checks its type and stores it in a field of the target fragment. For
 * tappable views it also installs a click listener that forwards to a handler method on that
 * fragment. Each view that gets a listener is kept in one of this object's own fields, so unbind
 * can detach it later. The constructor runs on the UI thread once the layout exists, and unbind
 * may be called at most once after it, because a second call throws.
 */
package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Fragment.Profile;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.lzyzsd.circleprogress.CircleProgress;
import com.rey.material.widget.ProgressView;
import com.wang.avi.AVLoadingIndicatorView;

import garvidor.companyapp.training.R;

/**
 * Holds the fragment being bound plus one reference per view that received a listener; the bound
 * widgets themselves live in fields of the target.
 */
public class Frg_Profile_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, and that null is what unbind checks to refuse a second call.
   */
  private Frg_Profile target;

  /**
   * Each field named view followed by digits keeps one view that got a click listener, so unbind
   * can clear it; views fetched only to fill a fragment field are not kept here.
   */
  private View view2131361881;

  private View view2131361983;

  private View view2131361984;

  private View view2131362734;

  private View view2131362748;

  private View view2131362742;

  private View view2131362778;

  private View view2131362746;

  private View view2131362755;

  private View view2131362745;

  private View view2131362751;

  private View view2131362838;

  private View view2131362825;

  @UiThread
  public Frg_Profile_ViewBinding(final Frg_Profile target, View source) {
    // Kept so unbind can later reach the same fragment and clear its view fields.
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException, naming the field in its message, when
    // the id is missing from source or the view has another type. A layout that drops or retypes
    // any of these views therefore fails here at bind time rather than later with a null.
    target.rlNoWifi = Utils.findRequiredViewAsType(source, R.id.rlNoWifi, "field 'rlNoWifi'", RelativeLayout.class);
    target.rlRetry = Utils.findRequiredViewAsType(source, R.id.rlRetry, "field 'rlRetry'", RelativeLayout.class);
    target.rlLoading = Utils.findRequiredViewAsType(source, R.id.rlLoading, "field 'rlLoading'", RelativeLayout.class);
    // The field cl_main is filled from the id rl_main, so renaming either side must keep this
    // pairing.
    target.cl_main = Utils.findRequiredViewAsType(source, R.id.rl_main, "field 'cl_main'", LinearLayout.class);
    // A view with a handler is found with findRequiredView and cast separately, because the same
    // object is needed both for the field and for the listener. The description names both, so an
    // error says which binding failed.
    view = Utils.findRequiredView(source, R.id.tv_reagent_code, "field 'tv_reagent_code' and method 'onClickNumberPay'");
    target.tv_reagent_code = Utils.castView(view, R.id.tv_reagent_code, "field 'tv_reagent_code'", TextView.class);
    view2131362838 = view;
    // DebouncingOnClickListener shares one enabled flag across all its instances. After a click
    // the flag stays off until the main thread runs the re-enable step it posted, so a rapid
    // second tap on this or any other bound view is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The same handler is wired to iv_copy further down, so tapping the code text or the copy
        // icon runs the same action.
        target.onClickNumberPay();
      }
    });
    // The ivProfile field comes from the id iv_user. photo_profile also receives taps from
    // iv_insert_pic and is passed the clicked view p0 in both cases.
    view = Utils.findRequiredView(source, R.id.iv_user, "field 'ivProfile' and method 'photo_profile'");
    target.ivProfile = Utils.castView(view, R.id.iv_user, "field 'ivProfile'", ImageView.class);
    view2131362742 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.photo_profile(p0);
      }
    });
    target.cp_progress = Utils.findRequiredViewAsType(source, R.id.cp_progress, "field 'cp_progress'", CircleProgress.class);
    view = Utils.findRequiredView(source, R.id.iv_delete_pic, "field 'iv_delete_pic' and method 'iv_delete_pic'");
    target.iv_delete_pic = Utils.castView(view, R.id.iv_delete_pic, "field 'iv_delete_pic'", ImageView.class);
    view2131362746 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.iv_delete_pic();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_insert_pic, "field 'iv_insert_pic' and method 'photo_profile'");
    target.iv_insert_pic = Utils.castView(view, R.id.iv_insert_pic, "field 'iv_insert_pic'", ImageView.class);
    view2131362745 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.photo_profile(p0);
      }
    });
    // From here on, plain findRequiredViewAsType calls mark views the fragment reads or updates
    // but does not listen to.
    target.edtName = Utils.findRequiredViewAsType(source, R.id.edtName, "field 'edtName'", EditText.class);
    target.tvValueBag = Utils.findRequiredViewAsType(source, R.id.tvValueBag, "field 'tvValueBag'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_gender, "field 'tv_gender' and method 'tv_gender'");
    target.tv_gender = Utils.castView(view, R.id.tv_gender, "field 'tv_gender'", TextView.class);
    view2131362751 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_gender(p0);
      }
    });
    target.edtFamily = Utils.findRequiredViewAsType(source, R.id.edtFamily, "field 'edtFamily'", EditText.class);
    target.edtEmail = Utils.findRequiredViewAsType(source, R.id.edtEmail, "field 'edtEmail'", EditText.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.edtAddress = Utils.findRequiredViewAsType(source, R.id.edtAddress, "field 'edtAddress'", EditText.class);
    target.rlBgUpload = Utils.findRequiredViewAsType(source, R.id.rlBgUpload, "field 'rlBgUpload'", RelativeLayout.class);
    target.rl_upload = Utils.findRequiredViewAsType(source, R.id.rl_upload, "field 'rl_upload'", RelativeLayout.class);
    target.pv_uploadImage = Utils.findRequiredViewAsType(source, R.id.pv_uploadImage, "field 'pv_uploadImage'", ProgressView.class);
    target.tv_progress_percentage = Utils.findRequiredViewAsType(source, R.id.tv_progress_percentage, "field 'tv_progress_percentage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvBirthday, "field 'tvBirthday' and method 'tvBirthday'");
    target.tvBirthday = Utils.castView(view, R.id.tvBirthday, "field 'tvBirthday'", TextView.class);
    view2131362748 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvBirthday(p0);
      }
    });
    // Field names differ from ids here: state_selector comes from sp_state, and further down
    // pb_provices comes from pb_provinces_supply_tools_seller.
    target.state_selector = Utils.findRequiredViewAsType(source, R.id.sp_state, "field 'state_selector'", Spinner.class);
    target.city_selector = Utils.findRequiredViewAsType(source, R.id.sp_city, "field 'city_selector'", Spinner.class);
    target.pb_city = Utils.findRequiredViewAsType(source, R.id.pb_city, "field 'pb_city'", AVLoadingIndicatorView.class);
    target.pb_provices = Utils.findRequiredViewAsType(source, R.id.pb_provinces_supply_tools_seller, "field 'pb_provices'", AVLoadingIndicatorView.class);
    target.tv_retryState = Utils.findRequiredViewAsType(source, R.id.tv_retryState, "field 'tv_retryState'", TextView.class);
    target.tv_retryCity = Utils.findRequiredViewAsType(source, R.id.tv_retryCity, "field 'tv_retryCity'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvSubmit, "field 'tvSubmit' and method 'tvSubmit'");
    // tvSubmit is assigned without castView, so any widget type under this id is accepted and the
    // field holds it as a plain View.
    target.tvSubmit = view;
    view2131362825 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvSubmit();
      }
    });
    // avLoading, rlRoot and the ll containers are fetched without a type check, so only their
    // presence in the layout is enforced.
    target.avLoading = Utils.findRequiredView(source, R.id.AVLoading, "field 'avLoading'");
    target.rlRoot = Utils.findRequiredView(source, R.id.rlRoot, "field 'rlRoot'");
    target.checkboxForgen = Utils.findRequiredViewAsType(source, R.id.checkboxForgen, "field 'checkboxForgen'", CheckBox.class);
    target.llInternal = Utils.findRequiredView(source, R.id.llInternal, "field 'llInternal'");
    target.llAddress = Utils.findRequiredView(source, R.id.llAddress, "field 'llAddress'");
    target.llShowReagentCode = Utils.findRequiredView(source, R.id.llShowReagentCode, "field 'llShowReagentCode'");
    target.llEditReagentCode = Utils.findRequiredView(source, R.id.llEditReagentCode, "field 'llEditReagentCode'");
    target.edtJob = Utils.findRequiredViewAsType(source, R.id.edtJob, "field 'edtJob'", EditText.class);
    // The remaining views are needed only for their listeners and get no fragment field. Both
    // tvAll_tryconnection and tvRetry route to the same tvAll_tryconnection handler.
    view = Utils.findRequiredView(source, R.id.tvAll_tryconnection, "method 'tvAll_tryconnection'");
    view2131362734 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvAll_tryconnection(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvRetry, "method 'tvAll_tryconnection'");
    view2131362778 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvAll_tryconnection(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llCharge, "method 'llCharge'");
    view2131362755 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.llCharge();
      }
    });
    // Routes a tap on ivCancel_upload to onClickIvCancel_upload, which is given the tapped view.
    view = Utils.findRequiredView(source, R.id.ivCancel_upload, "method 'onClickIvCancel_upload'");
    view2131361881 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickIvCancel_upload(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "method 'iv_share'");
    view2131361983 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.iv_share(p0);
      }
    });
    // The copy icon reuses onClickNumberPay, the handler already attached to tv_reagent_code.
    view = Utils.findRequiredView(source, R.id.iv_copy, "method 'onClickNumberPay'");
    view2131361984 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickNumberPay();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads target into a local before clearing the field, so the fragment's views can still be
    // nulled after this binding is marked cleared.
    Frg_Profile target = this.target;
    // A second unbind finds target null and throws instead of touching views that were already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field lets the old view hierarchy be collected while the fragment object
    // itself lives on.
    target.rlNoWifi = null;
    target.rlRetry = null;
    target.rlLoading = null;
    target.cl_main = null;
    target.tv_reagent_code = null;
    target.ivProfile = null;
    target.cp_progress = null;
    target.iv_delete_pic = null;
    target.iv_insert_pic = null;
    target.edtName = null;
    target.tvValueBag = null;
    target.tv_gender = null;
    target.edtFamily = null;
    target.edtEmail = null;
    target.tv_phone = null;
    target.edtAddress = null;
    target.rlBgUpload = null;
    target.rl_upload = null;
    target.pv_uploadImage = null;
    target.tv_progress_percentage = null;
    target.tvBirthday = null;
    target.state_selector = null;
    target.city_selector = null;
    target.pb_city = null;
    target.pb_provices = null;
    target.tv_retryState = null;
    target.tv_retryCity = null;
    target.tvSubmit = null;
    target.avLoading = null;
    target.rlRoot = null;
    target.checkboxForgen = null;
    target.llInternal = null;
    target.llAddress = null;
    target.llShowReagentCode = null;
    target.llEditReagentCode = null;
    target.edtJob = null;

    // Each anonymous listener captured the constructor's target parameter, not this.target.
    // Removing the listeners is what drops the views' references back to the fragment, and nulling
    // each field afterwards leaves this binding holding nothing.
    view2131362838.setOnClickListener(null);
    view2131362838 = null;
    view2131362742.setOnClickListener(null);
    view2131362742 = null;
    view2131362746.setOnClickListener(null);
    view2131362746 = null;
    view2131362745.setOnClickListener(null);
    view2131362745 = null;
    view2131362751.setOnClickListener(null);
    view2131362751 = null;
    view2131362748.setOnClickListener(null);
    view2131362748 = null;
    view2131362825.setOnClickListener(null);
    view2131362825 = null;
    view2131362734.setOnClickListener(null);
    view2131362734 = null;
    view2131362778.setOnClickListener(null);
    view2131362778 = null;
    view2131362755.setOnClickListener(null);
    view2131362755 = null;
    view2131361881.setOnClickListener(null);
    view2131361881 = null;
    view2131361983.setOnClickListener(null);
    view2131361983 = null;
    view2131361984.setOnClickListener(null);
    view2131361984 = null;
  }
}
