/*
 * Pager adapter for the slider that inflates one image page per slide and loads the slide's cover
 * into it with Glide, rounded and disk-cached. Pages are added to the container on creation and
 * removed when the pager drops them.
 */
package garvidor.companyapp.training.Slider;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

import garvidor.companyapp.training.BaseModel.Obj_Slider;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.R;

/**
 * The home slider's pages: each slide's cover with rounded corners.
 */
public class ImageSlideAdapter_round extends PagerAdapter {

    private Context context;
    /**
     * Kept as given, not copied; getCount reads its current size.
     */
    private List<Obj_Slider> listinfo;

    public ImageSlideAdapter_round(Context context, List<Obj_Slider> listinfo, String type) {
        this.context = context;
        this.listinfo = listinfo;
    }

    @Override
    public int getCount() {
        return listinfo.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // The page object is the inflated view itself, as instantiateItem returns it.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_pager_image, container, false);
        // The URL is the stored file host base with the cover path appended; DiskCacheStrategy.ALL
        // caches both the downloaded and the rounded image, and the corner radius is 24 pixels.
        Glide.with(context)
                .load(new ClsSharedPreference(context).get_file_url() + listinfo.get(position).getCover())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.ic_placholder_large)
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(24)))
                .dontAnimate()
                .into((ImageView) view.findViewById(R.id.ivImage));
        // The adapter must attach the page itself; the pager does not add the returned object.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
