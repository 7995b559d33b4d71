/*
 * Butterknife binding for one order line: the constructor looks up the row's views and stores them
 * on the holder, and unbind sets those fields back to null. Each lookup fails at binding time if
 * the id is missing or the view has the wrong class, instead of leaving a null field behind.
 * unbind works only once, because it clears target first, so a second call finds null and throws.
 */
package garvidor.companyapp.training.Base_Partion.Bascket.Single_Order.Adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import garvidor.companyapp.training.Component.CustomTextView;
import garvidor.companyapp.training.R;

/**
 * Fills the five views of an order line from the inflated layout.
 */
public class Adapter_OrderSingle$ViewHolder_ViewBinding implements Unbinder {
  private Adapter_OrderSingle.ViewHolder target;

  @UiThread
  public Adapter_OrderSingle$ViewHolder_ViewBinding(Adapter_OrderSingle.ViewHolder target, View source) {
    this.target = target;

    // The string argument names the field in the error that is raised when this lookup fails.
    target.tvProductNameOrderSingle = Utils.findRequiredViewAsType(source, R.id.tv_productName_orderSingle, "field 'tvProductNameOrderSingle'", CustomTextView.class);
    target.tvCountOrderSingle = Utils.findRequiredViewAsType(source, R.id.tv_count_orderSingle, "field 'tvCountOrderSingle'", CustomTextView.class);
    target.tvPriceOrderSingle = Utils.findRequiredViewAsType(source, R.id.tv_price_orderSingle, "field 'tvPriceOrderSingle'", CustomTextView.class);
    target.tvTotalPriceOrderSingle = Utils.findRequiredViewAsType(source, R.id.tv_total_price_orderSingle, "field 'tvTotalPriceOrderSingle'", CustomTextView.class);
    // Only the divider is looked up as a plain View, with no class check.
    target.vHorizentalLine = Utils.findRequiredView(source, R.id.v_horizentalLine, "field 'vHorizentalLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    Adapter_OrderSingle.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields is what makes a second unbind throw.
    this.target = null;

    target.tvProductNameOrderSingle = null;
    target.tvCountOrderSingle = null;
    target.tvPriceOrderSingle = null;
    target.tvTotalPriceOrderSingle = null;
    target.vHorizentalLine = null;
  }
}
