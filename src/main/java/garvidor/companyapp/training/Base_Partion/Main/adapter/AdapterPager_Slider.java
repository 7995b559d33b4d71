/*
 * Builds ViewPager pages that show only a cover image, with no tap handling; AdapterPager_Offers
 * extends it to add taps. Before any page is drawn, setData must supply the list, and the type
 * then decides how Images loads each cover.
 */
package garvidor.companyapp.training.Base_Partion.Main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

import garvidor.companyapp.training.BaseModel.Obj_Slider;
import garvidor.companyapp.training.R;

/**
 * Pages of slide covers (the home slider's placeholder pages in "offline" mode).
 */
public class AdapterPager_Slider extends PagerAdapter {

    private Context context;
    private String type;
    /**
     * Starts empty so getCount returns 0 until setData runs.
     */
    private List<Obj_Slider> listinfo = new ArrayList<>();

    public AdapterPager_Slider(Context context, String type) {
        this.context = context;
        this.type = type;
    }

    /**
     * Keeps the caller's list by reference and makes the pager rebuild; a null list would make
     * getCount fail.
     */
    public void setData(List<Obj_Slider> listinfo) {
        this.listinfo = listinfo;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return listinfo.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // The page view itself is the key returned by instantiateItem, so identity comparison
        // matches them.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_pager_image, container, false);
        // In "offline" mode getCover must hold a drawable id written in decimal, because Images
        // parses it with Integer.parseInt.
        Images.show(context, type, listinfo.get(position).getCover(), R.drawable.ic_placholder_large, view.findViewById(R.id.ivImage));
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Removes the view instantiateItem added, so pages that scroll away do not pile up in the
        // container.
        container.removeView((View) object);
    }
}
