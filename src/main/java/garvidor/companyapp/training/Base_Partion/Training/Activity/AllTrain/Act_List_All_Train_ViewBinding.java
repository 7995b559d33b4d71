/*
 * Finds the all-trainings screen's lists, status panels and buttons in the activity's view tree
 * and assigns them to its fields. It then attaches click handlers that call back into the
 * activity. Four views call tvAll_tryconnection: both no-network panels, the main retry panel and
 * the main try-connection text. The basket icon calls ivBasketTrain and the back icon calls Back.
 * Each clickable view is also held here so unbind can remove its listener. unbind must run once,
 * and afterwards the activity's bound fields are null.
 */
package garvidor.companyapp.training.Base_Partion.Training.Activity.AllTrain;

import android.view.View;
import android.widget.LinearLayout;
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
 * Binds the all-trainings screen's views and click handlers to the activity and clears them again
 * on unbind.
 */
public class Act_List_All_Train_ViewBinding implements Unbinder {
  /**
   * unbind clears this and uses a null target to reject a second call.
   */
  private Act_List_All_Train target;

  /**
   * The clickable views are held here apart from the activity's fields, because the try-connection
   * text and back icon have no field there and unbind needs every one of them to remove its
   * listener.
   */
  private View viewNoWifi;

  private View viewNoWifMain;

  private View viewBasketTrain;

  private View viewRetryMain;

  private View viewTryConnectionMain;

  private View viewBack;

  @UiThread
  public Act_List_All_Train_ViewBinding(Act_List_All_Train target) {
    // Binds against the window's decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Act_List_All_Train_ViewBinding(final Act_List_All_Train target, View source) {
    this.target = target;

    View view;
    target.recyclerCategories = Utils.findRequiredViewAsType(source, R.id.recycler_categories, "field 'recyclerCategories'", RecyclerView.class);
    target.recyclerTrains = Utils.findRequiredViewAsType(source, R.id.recycler_Train_Product, "field 'recyclerTrains'", RecyclerView.class);
    // The view is fetched once so it can both be cast into the field and receive the listener. If
    // the id is missing, the quoted text names the field and method in the error.
    view = Utils.findRequiredView(source, R.id.rlNoWifi, "field 'rlNoWifi' and method 'tvAll_tryconnection'");
    target.rlNoWifi = Utils.castView(view, R.id.rlNoWifi, "field 'rlNoWifi'", RelativeLayout.class);
    viewNoWifi = view;
    // Debouncing listeners ignore a click that follows another in quick succession, so a double
    // tap calls the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tvAll_tryconnection();
      }
    });
    view = Utils.findRequiredView(source, R.id.rlNoWif_main, "field 'rlNoWif_main' and method 'tvAll_tryconnection'");
    target.rlNoWif_main = Utils.castView(view, R.id.rlNoWif_main, "field 'rlNoWif_main'", RelativeLayout.class);
    viewNoWifMain = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tvAll_tryconnection();
      }
    });
    target.tvNoitemTrains = Utils.findRequiredViewAsType(source, R.id.tvNoitemTrains, "field 'tvNoitemTrains'", TextView.class);
    target.tvNoitemCategories = Utils.findRequiredViewAsType(source, R.id.tvNoitemCategories, "field 'tvNoitemCategories'", TextView.class);
    target.tvCountBasketTrain = Utils.findRequiredViewAsType(source, R.id.tvCountBasketTrain, "field 'tvCountBasketTrain'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.rlLoading = Utils.findRequiredViewAsType(source, R.id.rlLoading, "field 'rlLoading'", RelativeLayout.class);
    target.rlLoading_main = Utils.findRequiredViewAsType(source, R.id.rlLoading_main, "field 'rlLoading_main'", RelativeLayout.class);
    // Kept as a plain View, with no type check.
    target.pv_loadingbt = Utils.findRequiredView(source, R.id.pv_loadingbt, "field 'pv_loadingbt'");
    view = Utils.findRequiredView(source, R.id.ivBasketTrain, "field 'ivBasketTrain' and method 'ivBasketTrain'");
    // The basket icon is stored as a plain View and is also wired to ivBasketTrain.
    target.ivBasketTrain = view;
    viewBasketTrain = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ivBasketTrain();
      }
    });
    // rlRetry gets only a field, while rlRetry_main below also gets a listener.
    target.rlRetry = Utils.findRequiredViewAsType(source, R.id.rlRetry, "field 'rlRetry'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rlRetry_main, "field 'rlRetry_main' and method 'tvAll_tryconnection'");
    target.rlRetry_main = Utils.castView(view, R.id.rlRetry_main, "field 'rlRetry_main'", RelativeLayout.class);
    viewRetryMain = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tvAll_tryconnection();
      }
    });
    target.ll_main = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'll_main'", LinearLayout.class);
    // The try-connection text and the back icon are bound to methods only, with no activity field.
    view = Utils.findRequiredView(source, R.id.tvAll_tryconnection_main, "method 'tvAll_tryconnection'");
    viewTryConnectionMain = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tvAll_tryconnection();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'Back'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.Back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Act_List_All_Train target = this.target;
    // Throws on a second unbind, since the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerCategories = null;
    target.recyclerTrains = null;
    target.rlNoWifi = null;
    target.rlNoWif_main = null;
    target.tvNoitemTrains = null;
    target.tvNoitemCategories = null;
    target.tvCountBasketTrain = null;
    target.tv_title = null;
    target.rlLoading = null;
    target.rlLoading_main = null;
    target.pv_loadingbt = null;
    target.ivBasketTrain = null;
    target.rlRetry = null;
    target.rlRetry_main = null;
    target.ll_main = null;

    // Each listener is removed from its held view so no tap can call into the activity after
    // unbind; the views are then dropped.
    viewNoWifi.setOnClickListener(null);
    viewNoWifi = null;
    viewNoWifMain.setOnClickListener(null);
    viewNoWifMain = null;
    viewBasketTrain.setOnClickListener(null);
    viewBasketTrain = null;
    viewRetryMain.setOnClickListener(null);
    viewRetryMain = null;
    viewTryConnectionMain.setOnClickListener(null);
    viewTryConnectionMain = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
