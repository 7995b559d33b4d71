/*
 * Binds training items into rows and can add one trailing "more" row. getItemCount adds that row
 * only when a more listener is set. getItemViewType marks the position equal to the list size as
 * that row, and onBindViewHolder gives it a click that calls the listener. Item rows fill the
 * title, image, price (through showPrice, which Adapter_Shop also uses), the optional percent and
 * the basket button. Outside offline mode they also start the single screen chosen by next_level.
 */
package garvidor.companyapp.training.Base_Partion.Main.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import garvidor.companyapp.training.BaseModel.Obj_Data;
import garvidor.companyapp.training.Base_Partion.Basket_Train.data.UtilsBasketTrain;
import garvidor.companyapp.training.Component.Number_Formater_Aln;
import garvidor.companyapp.training.R;
import webinar.model.Interface_T;
import garvidor.companyapp.training.Base_Partion.Training.Activity.Train_Single.Act_Training_Single;
import garvidor.companyapp.training.Base_Partion.CourseNew.Activity.Act_Course_Single_New;

/**
 * Trainings on the home screen: image, title, price, basket button and, with the percent setting
 * on, the progress. A tap opens the training (next_level 1) or the course; with a "more"
 * listener set, a last item opens the full list through it.
 */
public class Adapter_All_Train extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Any other position uses view type 0, the normal item row.
     */
    private static final int TYPE_MORE = 1;
    private Context context;
    private String type;
    private boolean percentActive;
    private List<Obj_Data> listinfo;
    /**
     * When null there is no "more" row, and getItemCount counts only the list.
     */
    private Interface_T<Obj_Data> moreListener;

    public Adapter_All_Train(Context context, String type, boolean percentActive) {
        this.context = context;
        this.type = type;
        this.percentActive = percentActive;
    }

    /**
     * Keeps the reference and does not notify, so it belongs before attaching or before a refresh
     * the caller starts.
     */
    public void setData(List<Obj_Data> listinfo) {
        this.listinfo = listinfo;
    }

    public void setMoreListener(Interface_T<Obj_Data> moreListener) {
        this.moreListener = moreListener;
    }

    /**
     * "0" is free, "-2" enrolled, "-1" and "-3" (and none) hide the price; any other value is a
     * toman amount.
     */
    static void showPrice(TextView tv, String price) {
        // Makes the view visible first, because a recycled row may have been hidden by an earlier
        // hidden price.
        tv.setVisibility(View.VISIBLE);
        if (price == null || price.equals("-1") || price.equals("-3")) {
            tv.setVisibility(View.GONE);
        } else if (price.equals("0")) {
            tv.setText(R.string.price_free);
        } else if (price.equals("-2")) {
            tv.setText(R.string.price_registered);
        } else {
            // Any other string, such as "150000", goes through GetMoneyFormat and then
            // replaceEngToArb before it fills the price_toman text.
            tv.setText(tv.getContext().getString(R.string.price_toman,
                    new Number_Formater_Aln().replaceEngToArb(Number_Formater_Aln.GetMoneyFormat(price))));
        }
    }

    @Override
    public int getItemCount() {
        // For example, 5 trainings with a listener give 6 rows, and row 5 is the "more" row;
        // without a listener there are 5 rows.
        return listinfo.size() + (moreListener != null ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        // A position equal to the size exists only when the listener is set, since only then does
        // getItemCount add the extra row.
        return position == listinfo.size() ? TYPE_MORE : 0;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_MORE) {
            // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass wraps the "more"
            // layout.
            return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_more_train, parent, false)) {
            };
        }
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_all_train, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        if (getItemViewType(position) == TYPE_MORE) {
            // The listener gets the row position, which equals the list size, and null as its
            // item.
            viewHolder.itemView.setOnClickListener(v -> moreListener.onClick(position, null));
            return;
        }
        ViewHolder holder = (ViewHolder) viewHolder;
        Obj_Data data = listinfo.get(position);
        holder.tvTitle.setText(data.getTitle());
        Images.show(context, type, data.getImagePath(), R.drawable.ic_placholder_large, holder.ivImage);
        showPrice(holder.tvPrice, data.getPrice());
        // A percent of -1 hides the label even when the setting is on.
        holder.tvPercent.setVisibility(percentActive && data.getPercent() != -1 ? View.VISIBLE : View.GONE);
        // The text is set even while the label is hidden, so a later visible bind never shows
        // stale text.
        holder.tvPercent.setText(data.getPercent() + "%");
        // The basket button is configured before the offline return, so placeholder rows get it
        // too.
        UtilsBasketTrain.setConfigAndClickAddBasket(context, data.getUuid(), holder.ivAddBasket, data.getPrice());
        // Offline placeholder rows get no tap.
        if ("offline".equals(type)) return;
        holder.itemView.setOnClickListener(v -> {
            // next_level 1 opens Act_Training_Single and any other value opens
            // Act_Course_Single_New; both receive the uuid as "product_uuid".
            Intent intent = new Intent(context, data.getNext_level() == 1 ? Act_Training_Single.class : Act_Course_Single_New.class);
            intent.putExtra("product_uuid", data.getUuid());
            context.startActivity(intent);
        });
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView ivImage;
        public ImageView ivAddBasket;
        public TextView tvTitle;
        public TextView tvPrice;
        public TextView tvPercent;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ivImage = itemView.findViewById(R.id.ivImage);
            ivAddBasket = itemView.findViewById(R.id.ivAddBasket);
            tvTitle = itemView.findViewById(R.id.tvTitle);
            tvPrice = itemView.findViewById(R.id.tvPrice);
            tvPercent = itemView.findViewById(R.id.tvPercent);
        }
    }
}
