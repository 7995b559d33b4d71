/*
 * Fills the thirteen view fields of an Adapter_Courses.ItemViewHolder from a course card's root
 * view by resource id, and nulls them on unbind. Each lookup runs once in the constructor, so the
 * inflated layout must hold every id. unbind clears the target first, so a second call throws
 * IllegalStateException.
 */
package garvidor.companyapp.training.Base_Partion.Training.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import garvidor.companyapp.training.R;

public class Adapter_Courses$ItemViewHolder_ViewBinding implements Unbinder {
  private Adapter_Courses.ItemViewHolder target;

  @UiThread
  public Adapter_Courses$ItemViewHolder_ViewBinding(Adapter_Courses.ItemViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails when an id is absent or the view is not the named class; the
    // quoted text names the field in that error.
    target.iv_image = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'iv_image'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_count_file = Utils.findRequiredViewAsType(source, R.id.tv_count_file, "field 'tv_count_file'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_display_price = Utils.findRequiredViewAsType(source, R.id.tv_display_price, "field 'tv_display_price'", TextView.class);
    target.ll_click = Utils.findRequiredViewAsType(source, R.id.ll_click, "field 'll_click'", LinearLayout.class);
    target.ll_attach_down = Utils.findRequiredViewAsType(source, R.id.ll_attach_down, "field 'll_attach_down'", LinearLayout.class);
    target.ll_attach_up = Utils.findRequiredViewAsType(source, R.id.ll_attach_up, "field 'll_attach_up'", LinearLayout.class);
    target.ll_present = Utils.findRequiredViewAsType(source, R.id.ll_present, "field 'll_present'", LinearLayout.class);
    target.tv_present = Utils.findRequiredViewAsType(source, R.id.tv_present, "field 'tv_present'", TextView.class);
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
    // viewMiddle is taken as plain View, so no class is checked for it.
    target.viewMiddle = Utils.findRequiredView(source, R.id.viewMiddle, "field 'viewMiddle'");
    target.ivAddBasket = Utils.findRequiredViewAsType(source, R.id.ivAddBasket, "field 'ivAddBasket'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Adapter_Courses.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the holder no longer refers to any of the bound views.
    target.iv_image = null;
    target.tv_title = null;
    target.tv_count_file = null;
    target.tv_price = null;
    target.tv_display_price = null;
    target.ll_click = null;
    target.ll_attach_down = null;
    target.ll_attach_up = null;
    target.ll_present = null;
    target.tv_present = null;
    target.progressbar = null;
    target.viewMiddle = null;
    target.ivAddBasket = null;
  }
}
