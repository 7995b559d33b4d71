/*
 * Binds a list of teacher records to rows that show the course count, the name, a rich-text
 * description and a circle-cropped photo. The list comes in through setData, and binding and
 * getItemCount then read it directly. A tap on an image inside the description opens a video
 * player when its URL carries the video marker, and otherwise opens a picture viewer with every
 * image URL of that description. A tap on the row opens the teacher's single page for that
 * teacher's uuid.
 */
package garvidor.companyapp.training.Base_Partion.Teachers.Adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

import garvidor.companyapp.training.Base_Partion.Act_ShowPic_adpter;
import garvidor.companyapp.training.Base_Partion.Act_VideoPlayer;
import garvidor.companyapp.training.Base_Partion.Main.Model.Obj_Teacher;
import garvidor.companyapp.training.Base_Partion.Teachers.Activity.TeachersSingle.Act_Teachers_Single;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Component.RichText;
import garvidor.companyapp.training.R;

public class Adapter_Teachers_list extends RecyclerView.Adapter<Adapter_Teachers_list.ItemViewHolder> {
    private Context contInst;
    private List<Obj_Teacher> listinfo;
    /**
     * Supplies the base file URL that goes in front of each teacher's image path when the photo is
     * loaded.
     */
    private ClsSharedPreference sharedPreference;

    public Adapter_Teachers_list(Context contInst) {
        this.contInst = contInst;
        sharedPreference = new ClsSharedPreference(contInst);
    }


    /**
     * Makes the photo square at a quarter of Global.getSizeScreen. For example, 1080 gives 270 by
     * 270. Integer division drops any remainder, so 1081 also gives 270.
     */
    public void setsize(ItemViewHolder holder) {
        ViewGroup.LayoutParams params = holder.iv_img.getLayoutParams();
        params.width = Global.getSizeScreen(contInst) / 4;
        params.height = Global.getSizeScreen(contInst) / 4;
        holder.iv_img.setLayoutParams(params);
    }

    /**
     * Keeps the caller's list itself and does not notify the adapter, so the caller must refresh
     * the view. clear and getData work on this same list.
     */
    public void setData(List<Obj_Teacher> listinfo) {
        this.listinfo = listinfo;
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_teachers, parent, false);
        return new ItemViewHolder(itemView);
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {

        setsize(holder);
        // The count is joined to a fixed label, which is why the SetTextI18n lint warning is
        // suppressed.
        holder.tv_count_course.setText(listinfo.get(position).getProductCount() + " دوره آموزشی");
        holder.tv_name.setText(listinfo.get(position).getFullName());
        holder.tv_desc.setRichText(listinfo.get(position).getDescription(), new RichText.OnRichTextImageClickListener() {
            @Override
            public void imageClicked(List<String> urlList, int imagePosition) {
                // putStringArrayListExtra only accepts an ArrayList, so the URLs are copied into
                // one.
                ArrayList<String> list_url = new ArrayList<>();
                for (int i = 0; i < urlList.size(); i++) {
                    list_url.add(urlList.get(i));
                }
                // A URL that contains the marker is treated as a video. The marker is removed
                // before the name is passed on, and the player is told to stream it ("online").
                if (urlList.get(imagePosition).contains("ThisIsVideo")) {
                    Intent intent = new Intent(contInst, Act_VideoPlayer.class);
                    intent.putExtra("file_name", urlList.get(imagePosition).replace("ThisIsVideo", ""));
                    intent.putExtra("type", "online");
                    contInst.startActivity(intent);
                } else {
                    Intent intent = new Intent(contInst, Act_ShowPic_adpter.class);
                    intent.putExtra("img_count", urlList.size());
                    intent.putExtra("img_position", imagePosition);
                    intent.putStringArrayListExtra("img_url", list_url);
                    contInst.startActivity(intent);
                }
            }
        });

        // The position is captured at bind time, and handleItemClick reads listinfo at that index
        // when the row is tapped.
        holder.cl_root.setOnClickListener(view -> handleItemClick(position, view));

        // Shows a placeholder until the photo arrives, crops it to a circle, caches it on disk and
        // skips the fade-in.
        Glide.with(contInst)
                .load(sharedPreference.get_file_url() + listinfo.get(position).getImage())
                .placeholder(R.drawable.ic_placholder)
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .dontAnimate()
                .into(holder.iv_img);
    }

    private void handleItemClick(int i, View view) {
        Intent intent = new Intent(contInst, Act_Teachers_Single.class);
        intent.putExtra("m_uuid", listinfo.get(i).getUuid());
        contInst.startActivity(intent);
    }

    /**
     * Empties the list passed to setData and does not notify the adapter.
     */
    public void clear() {
        listinfo.clear();
    }

    @Override
    public int getItemCount() {
        return listinfo.size();
    }

    public List<Obj_Teacher> getData() {
        return listinfo;
    }


    public class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_img)
        public ImageView iv_img;
        @BindView(R.id.tv_name)
        public TextView tv_name;
        @BindView(R.id.tv_desc)
        public RichText tv_desc;
        @BindView(R.id.tv_count_course)
        public TextView tv_count_course;
        @BindView(R.id.cl_root)
        public ConstraintLayout cl_root;

        /**
         * A failed bind is only printed, so the view fields would stay null.
         */
        public ItemViewHolder(View view) {
            super(view);
            try {
                ButterKnife.bind(this, view);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
