/*
 * Fills the five view fields of an Adapter_Category_List_Train.ViewHolder from its item view by
 * resource id, and nulls them again on unbind. All lookups happen once in the constructor, so
 * every id must exist in the inflated layout. unbind drops the target first, which makes it a
 * one-shot call.
 */
package garvidor.companyapp.training.Base_Partion.Training.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import garvidor.companyapp.training.R;

public class Adapter_Category_List_Train$ViewHolder_ViewBinding implements Unbinder {
  private Adapter_Category_List_Train.ViewHolder target;

  @UiThread
  public Adapter_Category_List_Train$ViewHolder_ViewBinding(Adapter_Category_List_Train.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is absent from source or the view is not the named
    // class; the quoted text names the field in that error.
    target.ivItemTrainsMoreTrains = Utils.findRequiredViewAsType(source, R.id.iv_item_trains_moreTrains, "field 'ivItemTrainsMoreTrains'", ImageView.class);
    target.ll_main = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'll_main'", LinearLayout.class);
    target.tvCategoryTitleTrains = Utils.findRequiredViewAsType(source, R.id.tv_category_title_trains, "field 'tvCategoryTitleTrains'", TextView.class);
    // parent and vSelected are fetched as plain View with no class check, so any view type at
    // those ids is accepted.
    target.parent = Utils.findRequiredView(source, R.id.cv_parent_category_allTrains, "field 'parent'");
    target.vSelected = Utils.findRequiredView(source, R.id.vSelected, "field 'vSelected'");
  }

  @Override
  @CallSuper
  public void unbind() {
    Adapter_Category_List_Train.ViewHolder target = this.target;
    // A second unbind ends here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivItemTrainsMoreTrains = null;
    target.ll_main = null;
    target.tvCategoryTitleTrains = null;
    target.parent = null;
    target.vSelected = null;
  }
}
