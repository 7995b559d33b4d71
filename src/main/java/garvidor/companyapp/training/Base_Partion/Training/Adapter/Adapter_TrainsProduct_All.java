/*
 * Lists training cards from a list of Obj_Data that the caller supplies. Each bind sets the click
 * target, loads the image, and shows the title and the price text. It also hands the basket icon
 * to UtilsBasketTrain. The context starts the next screen, and the "source" value is passed on
 * with each tap.
 */
package garvidor.companyapp.training.Base_Partion.Training.Adapter;

import android.content.Context;
import android.content.Intent;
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
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

import garvidor.companyapp.training.BaseModel.Obj_Data;
import garvidor.companyapp.training.Base_Partion.Basket_Train.data.UtilsBasketTrain;
import garvidor.companyapp.training.Base_Partion.Training.Activity.Train_Single.Act_Training_Single;
import garvidor.companyapp.training.Base_Partion.CourseNew.Activity.Act_Course_Single_New;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Number_Formater_Aln;
import garvidor.companyapp.training.R;

/**
 * Training cards of one category: image, title, price and the basket icon, which follows the
 * stored basket on every rebind. A tap opens the training (next_level 1) or the course.
 */
public class Adapter_TrainsProduct_All extends RecyclerView.Adapter<Adapter_TrainsProduct_All.ViewHolder> {

    /**
     * The context inflates rows, loads images and starts activities, so it must stay usable while
     * the list is shown.
     */
    private Context context;
    /**
     * This value is not read here; it is forwarded as the "source" extra of every screen opened
     * from a card.
     */
    private String source;
    /**
     * The list belongs to the caller, and setData keeps a reference to it, not a copy.
     */
    private List<Obj_Data> listinfo;
    private Number_Formater_Aln number_formater_aln;
    /**
     * This supplies the file-url prefix that each image path is appended to.
     */
    private ClsSharedPreference sharedPreference;

    public Adapter_TrainsProduct_All(Context context, String source) {
        this.context = context;
        this.source = source;
        number_formater_aln = new Number_Formater_Aln();
        sharedPreference = new ClsSharedPreference(context);
    }

    @Override
    public int getItemCount() {
        // setData must run before the adapter is attached, because the count reads the list
        // directly.
        return listinfo.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Obj_Data item = listinfo.get(position);
        // The listener is set again on every bind, so a recycled holder opens the item at its new
        // position and not the old one.
        holder.itemView.setOnClickListener(v -> {
            // Only next_level 1 opens another training page. For example, 0 or 2 opens the course
            // page, and both get the item's uuid as "product_uuid".
            Intent intent = new Intent(context, item.getNext_level() == 1 ? Act_Training_Single.class : Act_Course_Single_New.class);
            intent.putExtra("product_uuid", item.getUuid());
            intent.putExtra("source", source);
            context.startActivity(intent);
        });
        // The image URL is the stored file-url prefix plus the item's path. It is cached on disk
        // and drawn with 20 px rounded corners. dontAnimate avoids a fade when a recycled row is
        // filled again.
        Glide.with(context)
                .load(sharedPreference.get_file_url() + item.getImagePath())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.ic_placholder)
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(20)))
                .dontAnimate()
                .into(holder.iv_image);
        holder.tv_title.setText(item.getTitle());

        // "0" is free, "-2" enrolled, "-1" and "-3" show no price; anything else is a toman amount.
        holder.tv_price.setVisibility(View.VISIBLE);
        // The price must not be null, since a switch on a null String throws. The visibility is
        // reset just above because a recycled row may still be GONE from a "-1" or "-3" item.
        switch (item.getPrice()) {
            case "0":
                holder.tv_price.setText("رایگان");
                break;
            case "-2":
                holder.tv_price.setText("ثبت نام شده");
                break;
            case "-1":
            case "-3":
                holder.tv_price.setVisibility(View.GONE);
                break;
            default:
                // Any other value, such as "150000", is formatted by GetMoneyFormat, its digits
                // are converted by replaceEngToArb, and " تومان" is appended.
                holder.tv_price.setText(number_formater_aln.replaceEngToArb(Number_Formater_Aln.GetMoneyFormat(item.getPrice())) + " تومان");
        }

        // This runs on every bind, so a recycled icon takes this item's uuid and price instead of
        // the previous row's.
        UtilsBasketTrain.setConfigAndClickAddBasket(context, item.getUuid(), holder.ivAddBasket, item.getPrice());
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing false lets the row take its layout params from the parent without being
        // attached, because RecyclerView attaches it itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_trains_product_all, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Keeps the caller's list, so the caller appends pages to it and notifies.
     */
    public void setData(List<Obj_Data> listinfo) {
        // Nothing is redrawn here; the caller calls notifyDataSetChanged or a range notify after
        // changing the list.
        this.listinfo = listinfo;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_image)
        public ImageView iv_image;
        @BindView(R.id.tv_title)
        public TextView tv_title;
        @BindView(R.id.tv_price)
        public TextView tv_price;
        @BindView(R.id.ivAddBasket)
        public ImageView ivAddBasket;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // This fills the @BindView fields through the holder's binding class, which throws if
            // a view is missing.
            ButterKnife.bind(this, itemView);
        }
    }
}
