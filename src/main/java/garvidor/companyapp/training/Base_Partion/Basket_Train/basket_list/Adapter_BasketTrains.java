/*
 * Shows basket items in a RecyclerView. Each row gets its title, category, formatted price, an
 * optional struck-through previous price, a type label, and an image that Glide loads from a base
 * URL kept in shared preferences. Tapping a row's basket icon opens a confirm dialog, and
 * confirming passes the row position to the OnClickListenerItem registered with setListener.
 * setData must be called before the list is shown, because it supplies both the list and the
 * preferences object that binding reads.
 */
package garvidor.companyapp.training.Base_Partion.Basket_Train.basket_list;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

import garvidor.companyapp.training.Base_Partion.Basket_Train.data.BasketItemModel;
import garvidor.companyapp.training.Base_Partion.Basket_Train.data.UtilsBasketTrain;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Dialog_Custom;
import garvidor.companyapp.training.Component.Number_Formater_Aln;
import garvidor.companyapp.training.R;

public class Adapter_BasketTrains extends RecyclerView.Adapter<Adapter_BasketTrains.ViewHolder> {
  private Context continst;
    private List<BasketItemModel> listinfo;
    private ClsSharedPreference sharedPreference;
    /**
     * Assigned before the dialog is shown, so the button lambdas, which read this field only when
     * clicked, find the dialog to dismiss.
     */
    private Dialog_Custom Dialog_CustomeInst;
    private OnClickListenerItem listener;

  public Adapter_BasketTrains(Context context) {
    this.continst = context;
  }

    public void setListener(OnClickListenerItem listener) {
        this.listener = listener;
    }

    @Override
  @NonNull
  public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(continst).inflate(R.layout.item_basket_train, parent, false);
    return new ViewHolder(view);
  }

  @Override
  public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

         BasketItemModel item = listinfo.get(position);
        holder.tvTitle.setText(item.getTitle());
        holder.tvParent.setText(item.getCategory_title());
        holder.tvPrice.setText(item.getPrice());
        holder.tvPrice.setText(Number_Formater_Aln.GetMoneyFormat(item.getPrice()) + " تومان");
        // The previous price shows only when it has at least two characters. For example, "11002"
        // is shown struck through, while null, "" or a single digit such as "5" hides the view.
        if (item.getEx_price()!=null && item.getEx_price().length()>1){
            holder.tv_display_price.setVisibility(View.VISIBLE);
            holder.tv_display_price.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            holder.tv_display_price.setText(Number_Formater_Aln.GetMoneyFormat(item.getEx_price()));
        } else {
            holder.tv_display_price.setVisibility(View.GONE);
        }
        // Made visible again on every bind, because a recycled holder may still be GONE from an
        // item with an unlisted type.
        holder.tvTypeFile.setVisibility(View.VISIBLE);
        // Type codes 0, 1, 2 and 4 each get a fixed label. Code 3 and any other value clear the
        // label and hide it.
        if (item.getType()==0){
            holder.tvTypeFile.setText("دسته بندی آموزشی");
        }else if (item.getType()==1){

            holder.tvTypeFile.setText("دوره آموزشی");

        }else if (item.getType()==2){

            holder.tvTypeFile.setText("کلاس آموزشی");

        }else if (item.getType()==4){

            holder.tvTypeFile.setText("فایل آموزشی");

        } else {
            holder.tvTypeFile.setText("");
            holder.tvTypeFile.setVisibility(View.GONE);
        }

        // The item's image path is appended to the base file URL read from preferences, so
        // sharedPreference must already be set by setData.
        String name_file = sharedPreference.get_file_url() + item.getImage();
        // Centre-crops the image, then rounds its corners by the _12mdp dimension. It caches both
        // the source and the transformed image on disk and disables the transition animation.
        Glide.with(continst)
                .load(name_file)
                .placeholder(R.drawable.ic_placholder)
                .apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners((int) (continst.getResources().getDimension(R.dimen._12mdp)))))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .dontAnimate()
                .into(holder.ivImg);
      // The line below replaces any click listener this helper may have set on the icon, so the
      // icon's click always opens the delete dialog.
      UtilsBasketTrain.setConfigAndClickAddBasket(continst,item.getUuid(),holder.ivAddBasket,item.getPrice());
      // The position is captured when the row is bound, and that bound value is what
      // removeItemBasket later receives.
      holder.ivAddBasket.setOnClickListener(view -> onItemBasketClick(position, view));
  }

  private void onItemBasketClick(int position, View view) {
    showDeleteDialog(position);

  }

  private void showDeleteDialog( int position) {

      // The first lambda is the confirm action: it dismisses the dialog and then reports the
      // position. The second lambda only dismisses.
      Dialog_CustomeInst = new Dialog_Custom(continst, v -> {
          Dialog_CustomeInst.dismiss();
          listener.removeItemBasket(position);

      }, v -> Dialog_CustomeInst.dismiss());
      Dialog_CustomeInst.setMessag("آیا مایل به حذف هستید؟");
      Dialog_CustomeInst.setOkText("بلی");
      Dialog_CustomeInst.setCancelText("خیر");
      Dialog_CustomeInst.setTitle("حذف");
      Dialog_CustomeInst.setCancelable(false);
      Dialog_CustomeInst.show();
  }

  public List<BasketItemModel> getData() {
    return listinfo;
  }

  @Override
  public int getItemCount() {
    // listinfo starts null, so counting before setData throws NullPointerException.
    return listinfo.size();
  }

  /**
   * The list is stored rather than copied, so the caller's later changes appear in the adapter.
   * This method does not notify the RecyclerView.
   */
  public void setData(List<BasketItemModel> listinfo) {
    this.listinfo = listinfo;
      sharedPreference = new ClsSharedPreference(continst);
  }

  public class ViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.ivImg)
    public ImageView ivImg;
    @BindView(R.id.tvParent)
    public TextView tvParent;
    @BindView(R.id.tvPrice)
    public TextView tvPrice;
    @BindView(R.id.tv_display_price)
    public TextView tv_display_price;
    @BindView(R.id.tvTitle)
    public TextView tvTitle;
    @BindView(R.id.tvTypeFile)
    public TextView tvTypeFile;
    @BindView(R.id.ivAddBasket)
    public ImageView ivAddBasket;

    public ViewHolder(@NonNull View itemView) {
      super(itemView);
      // Fills the annotated fields from itemView; the ViewHolder binding throws if the row layout
      // lacks any of the ids.
      ButterKnife.bind(this, itemView);
    }
  }
    /**
     * Receives the adapter position of a row whose removal the user confirmed.
     */
    public interface OnClickListenerItem {
        void removeItemBasket(int position);
    }
}
