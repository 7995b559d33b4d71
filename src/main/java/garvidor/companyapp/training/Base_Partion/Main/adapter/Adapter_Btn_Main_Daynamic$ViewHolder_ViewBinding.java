/*
 * Fills the six view fields of Adapter_Btn_Main_Daynamic.ViewHolder from an inflated item view,
 * and empties them again on unbind. The constructor looks up each view by id through Butter
 * Knife's required-view helpers, and the typed helpers also check the view's class. unbind nulls
 * the same fields and the stored target.
 */
package garvidor.companyapp.training.Base_Partion.Main.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import garvidor.companyapp.training.R;

public class Adapter_Btn_Main_Daynamic$ViewHolder_ViewBinding implements Unbinder {
  private Adapter_Btn_Main_Daynamic.ViewHolder target;

  @UiThread
  public Adapter_Btn_Main_Daynamic$ViewHolder_ViewBinding(Adapter_Btn_Main_Daynamic.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup needs its id in the inflated layout; the string argument names the field in the
    // error that Butter Knife raises.
    target.vBadge = Utils.findRequiredView(source, R.id.vBadge, "field 'vBadge'");
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'ivIcon'", ImageView.class);
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.ivBg, "field 'ivBg'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.llItem = Utils.findRequiredView(source, R.id.llItem, "field 'llItem'");
    target.llOnClick = Utils.findRequiredView(source, R.id.llOnClick, "field 'llOnClick'");
  }

  @Override
  @CallSuper
  public void unbind() {
    Adapter_Btn_Main_Daynamic.ViewHolder target = this.target;
    // A second unbind finds the target already null and throws, so each binding can be cleared
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vBadge = null;
    target.ivIcon = null;
    target.ivBg = null;
    target.tvTitle = null;
    target.llItem = null;
    target.llOnClick = null;
  }
}
