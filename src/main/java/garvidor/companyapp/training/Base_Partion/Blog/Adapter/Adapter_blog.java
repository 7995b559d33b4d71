/*
 * Shows blog entries in a RecyclerView. setData supplies the list, each row is inflated from
 * item_blog and bound by ButterKnife in the ViewHolder, and onBindViewHolder fills the title,
 * summary and a Glide-loaded image. A row click opens Act_BlogSingle for that entry. The list must
 * be set before the adapter is used, because getItemCount reads its size.
 */
package garvidor.companyapp.training.Base_Partion.Blog.Adapter;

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
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import java.util.List;

import garvidor.companyapp.training.Base_Partion.Blog.BlogSingle.Act_BlogSingle;
import garvidor.companyapp.training.Base_Partion.Main.Model.Obj_blog;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.R;

public class Adapter_blog extends RecyclerView.Adapter<Adapter_blog.ViewHolder> {

    private Context contInst;
    private List<Obj_blog> listinfo;
    private ClsSharedPreference sharedPreference;

    public Adapter_blog(Context contInst) {
        this.contInst = contInst;
        this.sharedPreference = new ClsSharedPreference(contInst);
    }

    public List<Obj_blog> getData() {
        return listinfo;
    }

    /**
     * Keeps the caller's list reference and does not notify the adapter, so a RecyclerView showing
     * it needs a notify call after the data changes.
     */
    public void setData(List<Obj_blog> listinfo) {
        this.listinfo = listinfo;
    }

    @Override
    public int getItemCount() {
        return listinfo.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.cl_main)
        public ConstraintLayout cl_main;
        @BindView(R.id.iv_image)
        public ImageView iv_image;
        @BindView(R.id.tv_title)
        public TextView tv_title;
        @BindView(R.id.tv_desc)
        public TextView tv_desc;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    @NonNull
    public Adapter_blog.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View v = LayoutInflater.from(contInst).inflate(R.layout.item_blog, viewGroup, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull Adapter_blog.ViewHolder viewHolder, final int position) {
        // Sizes the image from Global.getSizeScreen on every bind: a value of 1080 gives an image
        // 360 wide and 270 high.
        ViewGroup.LayoutParams params = viewHolder.iv_image.getLayoutParams();
        params.width = Global.getSizeScreen(contInst) / 3;
        params.height = Global.getSizeScreen(contInst) / 4;
        viewHolder.iv_image.setLayoutParams(params);

        viewHolder.tv_title.setText(listinfo.get(position).getTitle());
        viewHolder.tv_desc.setText(listinfo.get(position).getSummery());

        // The URL is the stored file-url prefix joined directly to the entry's image path.
        // CenterCrop runs before RoundedCorners, so the 30-pixel rounding applies to the cropped
        // bitmap.
        Glide.with(contInst).load(sharedPreference.get_file_url()+listinfo.get(position).getImage()).placeholder(R.drawable.ic_placholder)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .transform(new CenterCrop(), new RoundedCorners(30))
                .dontAnimate()
                .into(viewHolder.iv_image);

        // The listener captures the position from bind time and sends that entry's uuid under the
        // extra key "product_uuid".
        viewHolder.cl_main.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(contInst, Act_BlogSingle.class);
                intent.putExtra("product_uuid", listinfo.get(position).getUuid());
                contInst.startActivity(intent);
            }
        });
    }
}
