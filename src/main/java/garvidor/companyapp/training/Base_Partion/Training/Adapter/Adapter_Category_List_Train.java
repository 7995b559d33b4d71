/*
 * Shows training categories as cards in a RecyclerView, each with a rounded image loaded by Glide
 * and a title, and marks one selected card with the vSelected view. setData supplies the list and
 * the starting selection. onBindViewHolder sizes each card from the screen size, loads its image
 * and wires a click. That click records the new selection and passes the category uuid and
 * position to the listener given by setListener.
 */
package garvidor.companyapp.training.Base_Partion.Training.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

import garvidor.companyapp.training.Base_Partion.Forum.Model.Obj_Category;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.R;

public class Adapter_Category_List_Train extends RecyclerView.Adapter<Adapter_Category_List_Train.ViewHolder> {

    private Context context;

    private List<Obj_Category> list_category;
    private onClickListener listener;
    /**
     * -1 marks no card; each bind compares it with the bound position.
     */
    private int selectposition = -1;
    private ClsSharedPreference sharedPreference;
    public Adapter_Category_List_Train(Context context) {
        this.context = context;
        sharedPreference = new ClsSharedPreference(context);
    }

    public List<Obj_Category> getData() {
        return list_category;
    }

    @Override
    public int getItemCount() {
        // list_category stays null until setData runs, so setData must come before the adapter is
        // attached.
        return list_category.size();
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        // Both branches set the marker because a recycled holder may still show it from an earlier
        // card.
        if (selectposition == position)
            holder.vSelected.setVisibility(View.VISIBLE);
        else holder.vSelected.setVisibility(View.INVISIBLE);

        // Uses the position captured at bind time, and setListener must have been called before
        // the first click. Only this card's marker is turned on here; other cards change only when
        // they are bound again.
        holder.parent.setOnClickListener(view -> {
            selectposition = position;
            listener.onItemClick(list_category.get(position).getUuid(), position);
            holder.vSelected.setVisibility(View.VISIBLE);
        });

        ViewGroup.LayoutParams params = holder.ivItemTrainsMoreTrains.getLayoutParams();
        // With a screen size of 1080 from Global.getSizeScreen, the image becomes 360 wide by 270
        // high and the card 360 wide.
        params.width = Global.getSizeScreen(context) / 3;
        params.height = Global.getSizeScreen(context) / 4;
        holder.ivItemTrainsMoreTrains.setLayoutParams(params);

        ViewGroup.LayoutParams params1 = holder.parent.getLayoutParams();
        params1.width = Global.getSizeScreen(context) / 3;
        holder.parent.setLayoutParams(params1);

        // The URL joins the file base URL from shared preferences with the category's image path;
        // results are disk cached, show a placeholder while loading, get corners rounded by 24
        // pixels and are not faded in.
        Glide.with(context)
                .load(sharedPreference.get_file_url() + list_category.get(position).getImage())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.ic_placholder)
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(24)))
                .dontAnimate()
                .into(holder.ivItemTrainsMoreTrains);

        holder.tvCategoryTitleTrains.setSelected(true);
        holder.tvCategoryTitleTrains.setText(list_category.get(position).getTitle());



    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(context).inflate(R.layout.item_all_trains_categories, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Only stores the references; the caller must notify the adapter so rows already on screen
     * redraw.
     */
    public void setData(List<Obj_Category> list_category, int selectposition) {
        this.list_category = list_category;
        this.selectposition = selectposition;
    }

    public void setListener(onClickListener listener) {
        this.listener = listener;
    }

    public interface onClickListener {
        void onItemClick(String categoryPicked, int position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_item_trains_moreTrains)
        public ImageView ivItemTrainsMoreTrains;
        @BindView(R.id.ll_main)
        public LinearLayout ll_main;
        @BindView(R.id.tv_category_title_trains)
        public TextView tvCategoryTitleTrains;
        @BindView(R.id.cv_parent_category_allTrains)
        public View parent;
        @BindView(R.id.vSelected)
        public View vSelected;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
