/*
 * Wires Act_ListDownload to its layout in ButterKnife's binding style. The constructor looks up
 * each view by id and stores it in the activity's fields. It then attaches debounced click
 * listeners to the minimize, cancel and back views, which call stopDownloadDialog, cancellDialog
 * and onClickBackMain. It keeps those three views so unbind can detach their listeners. unbind
 * nulls every field it set and may run only once.
 */
package garvidor.companyapp.training.Base_Partion.Download.Activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import garvidor.companyapp.training.R;

/**
 * Binds the download queue screen's views and its stop, start and back clicks to the activity,
 * and clears them again on unbind.
 */
public class Act_ListDownload_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null to spot a second call.
   */
  private Act_ListDownload target;

  /**
   * Kept only so unbind can remove the listener set on it.
   */
  private View viewBtnminimize;

  private View viewBtncancell;

  private View viewBtnback;

  @UiThread
  public Act_ListDownload_ViewBinding(Act_ListDownload target) {
    // With no source view given, the window's decor view is searched, so the activity's content
    // view has to be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Act_ListDownload_ViewBinding(final Act_ListDownload target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type, and the field name
    // goes into the message.
    target.rv_download = Utils.findRequiredViewAsType(source, R.id.rvListDownload_list, "field 'rv_download'", RecyclerView.class);
    target.tv_perncetage = Utils.findRequiredViewAsType(source, R.id.tvListDownload_percenteagepb, "field 'tv_perncetage'", TextView.class);
    target.tv_sizepb = Utils.findRequiredViewAsType(source, R.id.tvListDownload_sizepb, "field 'tv_sizepb'", TextView.class);
    target.tv_namefile = Utils.findRequiredViewAsType(source, R.id.tvListDownload_name, "field 'tv_namefile'", TextView.class);
    target.tv_trainclass = Utils.findRequiredViewAsType(source, R.id.tvListDownload_clsstrain, "field 'tv_trainclass'", TextView.class);
    target.pb_download = Utils.findRequiredViewAsType(source, R.id.pbListDownload_percntage, "field 'pb_download'", ProgressBar.class);
    target.rl_main = Utils.findRequiredViewAsType(source, R.id.rlListDownload_main, "field 'rl_main'", RelativeLayout.class);
    target.rl_percentage = Utils.findRequiredViewAsType(source, R.id.rlListDownload_showPercentage, "field 'rl_percentage'", RelativeLayout.class);
    target.rl_btncancell = Utils.findRequiredViewAsType(source, R.id.rlListDownload_btncancell, "field 'rl_btncancell'", RelativeLayout.class);
    // The same view is bound here as rl_btnminimize and again below as the stopDownloadDialog
    // click target. rl_btncancell is likewise the cancellDialog target.
    target.rl_btnminimize = Utils.findRequiredViewAsType(source, R.id.rlListDownload_btnminimize, "field 'rl_btnminimize'", RelativeLayout.class);
    target.tv_btnCancell = Utils.findRequiredViewAsType(source, R.id.tvListDownload_btncancell, "field 'tv_btnCancell'", TextView.class);
    target.tv_btnMini = Utils.findRequiredViewAsType(source, R.id.tvListDownload_btnminimize, "field 'tv_btnMini'", TextView.class);
    target.tv_noitem = Utils.findRequiredViewAsType(source, R.id.tvListDownload_nomore, "field 'tv_noitem'", TextView.class);
    target.tv_Download_complete = Utils.findRequiredViewAsType(source, R.id.tvListDownload_complete, "field 'tv_Download_complete'", TextView.class);
    target.tv_boxdlnodata = Utils.findRequiredViewAsType(source, R.id.tvListDownload_nodataboxdl, "field 'tv_boxdlnodata'", TextView.class);
    target.ll_boxdl = Utils.findRequiredViewAsType(source, R.id.llListDownload_boxdl, "field 'll_boxdl'", LinearLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.ll_boxbtndl = Utils.findRequiredViewAsType(source, R.id.llListDownload_boxbuttondl, "field 'll_boxbtndl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rlListDownload_btnminimize, "method 'stopDownloadDialog'");
    viewBtnminimize = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled on
    // the main thread, so a double tap calls stopDownloadDialog once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.stopDownloadDialog();
      }
    });
    view = Utils.findRequiredView(source, R.id.rlListDownload_btncancell, "method 'cancellDialog'");
    viewBtncancell = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancellDialog();
      }
    });
    // The back view is not stored in any activity field; only its click is bound, and the clicked
    // view is passed on.
    view = Utils.findRequiredView(source, R.id.rlListDownload_btnback, "method 'onClickBackMain'");
    viewBtnback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBackMain(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Act_ListDownload target = this.target;
    // A second unbind throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so this binding no longer refers to the activity afterwards.
    this.target = null;

    target.rv_download = null;
    target.tv_perncetage = null;
    target.tv_sizepb = null;
    target.tv_namefile = null;
    target.tv_trainclass = null;
    target.pb_download = null;
    target.rl_main = null;
    target.rl_percentage = null;
    target.rl_btncancell = null;
    target.rl_btnminimize = null;
    target.tv_btnCancell = null;
    target.tv_btnMini = null;
    target.tv_noitem = null;
    target.tv_Download_complete = null;
    target.tv_boxdlnodata = null;
    target.ll_boxdl = null;
    target.tv_title = null;
    target.ll_boxbtndl = null;

    // Removing the listeners stops the views from holding listener objects that refer to the
    // activity.
    viewBtnminimize.setOnClickListener(null);
    viewBtnminimize = null;
    viewBtncancell.setOnClickListener(null);
    viewBtncancell = null;
    viewBtnback.setOnClickListener(null);
    viewBtnback = null;
  }
}
