/*
 * Looks up the four views of an item_trains_product_all row by id and stores them in the holder's
 * fields. findRequiredViewAsType throws when an id is missing or the view has another type, so the
 * layout and the fields must match. unbind clears every field and the target.
 */
package garvidor.companyapp.training.Base_Partion.Training.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import garvidor.companyapp.training.R;

/**
 * Binds the view holder's fields to views in item_trains_product_all by id.
 */
public class Adapter_TrainsProduct_All$ViewHolder_ViewBinding implements Unbinder {
  private Adapter_TrainsProduct_All.ViewHolder target;

  @UiThread
  public Adapter_TrainsProduct_All$ViewHolder_ViewBinding(Adapter_TrainsProduct_All.ViewHolder target,
      View source) {
    this.target = target;

    target.iv_image = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'iv_image'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.ivAddBasket = Utils.findRequiredViewAsType(source, R.id.ivAddBasket, "field 'ivAddBasket'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Adapter_TrainsProduct_All.ViewHolder target = this.target;
    // Because target is set to null just below, a second unbind throws instead of clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_image = null;
    target.tv_title = null;
    target.tv_price = null;
    target.ivAddBasket = null;
  }
}
