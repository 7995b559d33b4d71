/*
 * Lists courses as cards in a RecyclerView, showing each one's image, title, price label,
 * struck-out former price, progress percent, file or class count and basket button, and links
 * neighbouring cards with connector views. setData supplies the list and a flag that turns the
 * connectors on or off. onBindViewHolder reads the item, the app configs from Splash.GetConfigs
 * and shared-preference settings to choose what is visible. A tap opens one of three detail
 * screens chosen by the item's next level and the percent setting, passing the course uuid and,
 * for two of them, the source string given to the constructor.
 */
package garvidor.companyapp.training.Base_Partion.Training.Adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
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
import garvidor.companyapp.training.Base_Partion.CourseNew.Activity.Act_Course_Single_New;
import garvidor.companyapp.training.Base_Partion.Splash.Model.Obj_Configs;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Base_Partion.Training.Activity.Train_Single.Act_Training_Single;
import garvidor.companyapp.training.Base_Partion.Training.Activity.Train_Single_Percent.Act_Training_Single_Percent;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Component.Number_Formater_Aln;
import garvidor.companyapp.training.R;

public class Adapter_Courses extends RecyclerView.Adapter<Adapter_Courses.ItemViewHolder> {

    private List<Obj_Data> listinfo;
    private Context contInst;
    private Number_Formater_Aln number_formater_aln;
    private ClsSharedPreference sharedPreference;
    /**
     * Holds the price of the item bound last; it is only read within the same bind.
     */
    private String price;
    /**
     * Reloaded on every bind and kept between binds.
     */
    private List<Obj_Configs> configs;
    private String source;

    /**
     * 0 turns off the connectors between cards; any other value turns them on.
     */
    private int continuous;

    public Adapter_Courses(Context contInst, String source) {
        this.contInst = contInst;
        this.source = source;
        number_formater_aln = new Number_Formater_Aln();
        sharedPreference = new ClsSharedPreference(contInst);
    }

    /**
     * Empties the same list object passed to setData, so the caller's list is emptied too; the
     * adapter is not notified here.
     */
    public void clear() {
        listinfo.clear();
    }

    public List<Obj_Data> getData() {
        return listinfo;
    }

    @Override
    public int getItemCount() {
        return listinfo.size();
    }

    @Override
    public void onBindViewHolder(@NonNull final ItemViewHolder holder, final int position) {
        // The click reads listinfo at the position captured when the card was bound.
        holder.ll_click.setOnClickListener(v -> {

            Intent intent;
            // next_level 1 opens a training screen, using the percent variant when shared
            // preferences have percent mode active, and that variant gets no source extra; any
            // other level opens the new course screen.
            if (listinfo.get(position).getNext_level() == 1) {
                if (sharedPreference.get_Percent_Active()) {
                    intent = new Intent(contInst, Act_Training_Single_Percent.class);
                    intent.putExtra("product_uuid", listinfo.get(position).getUuid());
                } else {
                    intent = new Intent(contInst, Act_Training_Single.class);
                    intent.putExtra("product_uuid", listinfo.get(position).getUuid());
                    intent.putExtra("source", source);
                }
            } else {
                intent = new Intent(contInst, Act_Course_Single_New.class);
                intent.putExtra("product_uuid", listinfo.get(position).getUuid());
                intent.putExtra("source", source);
            }
            contInst.startActivity(intent);
        });

        setSize(holder);

        try {
            // configs is a field, so case "-2" below reuses this read, and checks that it holds
            // entry 11, as a failed read here ends in the catch.
            configs = Splash.GetConfigs(contInst);
            // Config entry 11 with type 12 and status 1 turns the progress panel on, but the
            // percent check near the end of this method decides the panel's visibility in the end.
            if (configs.get(11).getType() == 12 && configs.get(11).getStatus() == 1) {
                holder.ll_present.setVisibility(View.VISIBLE);
                holder.viewMiddle.setVisibility(View.VISIBLE);
            } else {
                holder.ll_present.setVisibility(View.GONE);
                holder.viewMiddle.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The image URL is the file base URL from shared preferences plus the item's image path;
        // it is disk cached and its corners are rounded by 20 pixels.
        Glide.with(contInst)
                .load(sharedPreference.get_file_url() + listinfo.get(position).getImagePath())
                .diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.ic_placholder)
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(20)))
                .dontAnimate()
                .into(holder.iv_image);

        holder.tv_title.setText(listinfo.get(position).getTitle());

        price = listinfo.get(position).getPrice();
        // Reset first so cases that set no percent, such as "-3", the default, and "-2" without
        // the config, show 0 rather than a recycled holder's value.
        holder.tv_present.setText("0%");
        holder.progressbar.setProgress(0);
        // price is either a code or an amount: "0" shows a free label with progress, "-1" hides
        // the label, "-2" shows a registered label, "-3" hides the label and panel, and any other
        // string is formatted as money with a toman suffix. A null price makes this switch throw.
        switch (price) {
            case "0":
                holder.tv_price.setVisibility(View.VISIBLE);
                holder.tv_price.setText("رایگان");
                holder.tv_present.setText("%" + listinfo.get(position).getPercent());
                holder.progressbar.setProgress(listinfo.get(position).getPercent());
                break;

            case "-1":
                holder.tv_price.setVisibility(View.GONE);
                holder.tv_present.setText(listinfo.get(position).getPercent() + "%");
                holder.progressbar.setProgress(listinfo.get(position).getPercent());
                break;

            case "-2":
                holder.tv_price.setVisibility(View.VISIBLE);
                holder.tv_price.setText("ثبت نام شده");
                if (configs != null && configs.size() > 11 && configs.get(11).getType() == 12 && configs.get(11).getStatus() == 1) {
                    holder.tv_present.setText(listinfo.get(position).getPercent() + "%");
                    holder.progressbar.setProgress(listinfo.get(position).getPercent());
                }
                break;

            case "-3":
                holder.tv_price.setVisibility(View.GONE);
                holder.ll_present.setVisibility(View.GONE);
                holder.viewMiddle.setVisibility(View.GONE);
                break;

            default:
                holder.tv_price.setText(number_formater_aln.replaceEngToArb(Number_Formater_Aln.GetMoneyFormat(listinfo.get(position).getPrice())) + " تومان");
                holder.tv_price.setVisibility(View.VISIBLE);
                holder.ll_present.setVisibility(View.GONE);
                holder.viewMiddle.setVisibility(View.GONE);
                break;
        }

        // The former price shows only when longer than one character, so "0" or an empty string
        // hides it while "50000" shows struck through. setPaintFlags replaces all paint flags with
        // strike-through alone.
        if (listinfo.get(position).getEx_price() != null && listinfo.get(position).getEx_price().length() > 1) {
            holder.tv_display_price.setVisibility(View.VISIBLE);
            holder.tv_display_price.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            holder.tv_display_price.setText(number_formater_aln.replaceEngToArb(Number_Formater_Aln.GetMoneyFormat(listinfo.get(position).getEx_price())) + " تومان");
        } else {
            holder.tv_display_price.setVisibility(View.GONE);
        }


        // UtilsBasketTrain sets up the basket icon and its click from the course uuid and price.
        UtilsBasketTrain.setConfigAndClickAddBasket(contInst, listinfo.get(position).getUuid(),
                holder.ivAddBasket, listinfo.get(position).getPrice());

        holder.tv_count_file.setText(listinfo.get(position).getCount_children() + " فایل");

        // Overrides the file label set above, so next_level 1 items count classes instead.
        if (listinfo.get(position).getNext_level() == 1) {
            holder.tv_count_file.setText(listinfo.get(position).getCount_children() + " کلاس");
        }

        // The first card hides only the upper connector and the last hides only the lower one. The
        // lower one is made INVISIBLE so it keeps its space. Each card sets its other connector
        // too, as a recycled holder may carry it over.
        if (continuous == 0 || listinfo.size() == 1) {
            holder.ll_attach_down.setVisibility(View.GONE);
            holder.ll_attach_up.setVisibility(View.GONE);
        } else {
            // With three cards and connectors on, card 0 shows only the lower connector, card 1
            // shows both, and card 2 shows only the upper one.
            if (position == 0) {
                holder.ll_attach_up.setVisibility(View.GONE);
                holder.ll_attach_down.setVisibility(View.VISIBLE);
            } else if (position == listinfo.size() - 1) {
                holder.ll_attach_down.setVisibility(View.INVISIBLE);
                holder.ll_attach_up.setVisibility(View.VISIBLE);
            } else {
                holder.ll_attach_down.setVisibility(View.VISIBLE);
                holder.ll_attach_up.setVisibility(View.VISIBLE);
            }
        }

        // This check runs last, so it overrides the panel visibility set by the config block and
        // by the "-3" and default cases. A price of "-3" with percent 40 still shows the panel,
        // and percent -1 hides it even when config entry 11 allows it.
        if (listinfo.get(position).getPercent() == -1) {
            holder.ll_present.setVisibility(View.GONE);
            holder.viewMiddle.setVisibility(View.GONE);
        } else {
            holder.ll_present.setVisibility(View.VISIBLE);
            holder.viewMiddle.setVisibility(View.VISIBLE);
        }

    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(contInst).inflate(R.layout.item_course, parent, false);
        return new ItemViewHolder(view);
    }

    /**
     * Stores references only; the caller must notify the adapter so rows already shown redraw.
     */
    public void setData(List<Obj_Data> listinfo, int continuous) {
        this.listinfo = listinfo;
        this.continuous = continuous;
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_image)
        public ImageView iv_image;
        @BindView(R.id.tv_title)
        public TextView tv_title;
        @BindView(R.id.tv_count_file)
        public TextView tv_count_file;
        @BindView(R.id.tv_price)
        public TextView tv_price;
        @BindView(R.id.tv_display_price)
        public TextView tv_display_price;
        @BindView(R.id.ll_click)
        public LinearLayout ll_click;
        @BindView(R.id.ll_attach_down)
        public LinearLayout ll_attach_down;
        @BindView(R.id.ll_attach_up)
        public LinearLayout ll_attach_up;
        @BindView(R.id.ll_present)
        public LinearLayout ll_present;
        @BindView(R.id.tv_present)
        public TextView tv_present;
        @BindView(R.id.progressbar)
        public ProgressBar progressbar;
        @BindView(R.id.viewMiddle)
        public View viewMiddle;
        @BindView(R.id.ivAddBasket)
        public ImageView ivAddBasket;


        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Makes the image a third of the screen size wide and a quarter high, for example 360 by 270
     * when Global.getSizeScreen returns 1080.
     */
    public void setSize(ItemViewHolder holder) {
        ViewGroup.LayoutParams params = holder.iv_image.getLayoutParams();
        params.height = Global.getSizeScreen(contInst) / 4;
        params.width = Global.getSizeScreen(contInst) / 3;
        holder.iv_image.setLayoutParams(params);
    }

}
