/*
 * Binds the basket row's seven views by id from the row view into a ViewHolder's public fields,
 * and unbind clears those fields again. Unlike the activity binding, it attaches no listeners.
 */
package garvidor.companyapp.training.Base_Partion.Basket_Train.basket_list;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import garvidor.companyapp.training.R;

public class Adapter_BasketTrains$ViewHolder_ViewBinding implements Unbinder {
  private Adapter_BasketTrains.ViewHolder target;

  @UiThread
  public Adapter_BasketTrains$ViewHolder_ViewBinding(Adapter_BasketTrains.ViewHolder target,
      View source) {
    // Kept only so that unbind can reach the holder's fields; null afterwards marks the binding as
    // released.
    this.target = target;

    // Each lookup throws IllegalStateException if the row layout lacks the id or the view is not
    // of the stated class.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvParent = Utils.findRequiredViewAsType(source, R.id.tvParent, "field 'tvParent'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.tv_display_price = Utils.findRequiredViewAsType(source, R.id.tv_display_price, "field 'tv_display_price'", TextView.class);
    target.tvTypeFile = Utils.findRequiredViewAsType(source, R.id.tvTypeFile, "field 'tvTypeFile'", TextView.class);
    target.ivAddBasket = Utils.findRequiredViewAsType(source, R.id.ivAddBasket, "field 'ivAddBasket'", ImageView.class);
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.ivImg, "field 'ivImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Adapter_BasketTrains.ViewHolder target = this.target;
    // A second call to unbind is rejected here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvParent = null;
    target.tvPrice = null;
    target.tv_display_price = null;
    target.tvTypeFile = null;
    target.ivAddBasket = null;
    target.ivImg = null;
  }
}
