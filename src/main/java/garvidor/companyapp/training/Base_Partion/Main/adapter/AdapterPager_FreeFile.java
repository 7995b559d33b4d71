/*
 * Turns a list of free files into ViewPager pages, each an inflated cover image that carries its
 * file in the view tag. The click listener is built from this adapter and the code 7. onItemClick
 * reads the tag back from the tapped view and hands the file to Adapter_Free_Files.open, which
 * starts the player.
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

import garvidor.companyapp.training.Base_Partion.Main.Model.Obj_File_Free;
import garvidor.companyapp.training.R;
import com.garvidor.barexamlibrary.ui.view.fragment.ViewClickListener;

/**
 * Free files as pages of their covers; a tap plays the file.
 */
public class AdapterPager_FreeFile extends PagerAdapter {
    private final Context context;
    /**
     * Starts empty so getCount returns 0 before setData runs.
     */
    private List<Obj_File_Free> listinfo = new ArrayList<>();

    public AdapterPager_FreeFile(Context context) {
        this.context = context;
    }

    /**
     * Keeps the caller's list by reference and makes the pager rebuild its pages; the list must
     * not be null, since getCount reads its size.
     */
    public void setData(List<Obj_File_Free> listinfo) {
        this.listinfo = listinfo;
        notifyDataSetChanged();
    }

    public static void onItemClick(AdapterPager_FreeFile adapter, View v) {
        Adapter_Free_Files.open(adapter.context, (Obj_File_Free) v.getTag());
    }

    @Override
    public int getCount() {
        return listinfo.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the page view itself as the key, so an identity check is enough.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_pager_image, container, false);
        // The type passed is null, so the cover always loads through Glide from the stored file
        // URL and never as an offline drawable id.
        Images.show(context, null, listinfo.get(position).getCover(), R.drawable.ic_placholder_large, view.findViewById(R.id.ivImage));
        // The tag is the only link from a page to its file; onItemClick casts it back to
        // Obj_File_Free.
        view.setTag(listinfo.get(position));
        view.setOnClickListener(new ViewClickListener(this, 7));
        // The adapter must add the page to the container itself; destroyItem removes that same
        // view.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
