/*
 * Reuses the slider pager to draw each offer's cover and adds a tap that opens the offer's target.
 * setData keeps its own reference to the list, because the parent's list is private, and then lets
 * the parent store it and refresh. Each tap hands the offer's file type, action type, target,
 * action uuid and file path to Global.IntentMain.
 */
package garvidor.companyapp.training.Base_Partion.Main.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import java.util.List;

import garvidor.companyapp.training.BaseModel.Obj_Slider;
import garvidor.companyapp.training.Component.Global;

/**
 * The special-offer pages: one cover each, shown as the slider's pages are; a tap opens what the
 * offer points at.
 */
public class AdapterPager_Offers extends AdapterPager_Slider {
    private final Context context;
    private final String type;
    /**
     * Is the same list reference the parent holds, so positions match the pages the parent draws.
     */
    private List<Obj_Slider> offers;

    public AdapterPager_Offers(Context context, String type) {
        super(context, type);
        this.context = context;
        this.type = type;
    }

    @Override
    public void setData(List<Obj_Slider> listinfo) {
        offers = listinfo;
        super.setData(listinfo);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // The parent inflates the page, loads the cover and adds the page to the container before
        // the listener is attached.
        View view = (View) super.instantiateItem(container, position);
        Obj_Slider offer = offers.get(position);
        // In offline mode no tap is set. An offer without a file passes null for both its file
        // type and path rather than failing.
        if (!"offline".equals(type)) view.setOnClickListener(v -> Global.IntentMain(context,
                offer.getFile() == null ? null : offer.getFile().getType(), offer.getAction_type(), offer.getTarget(), offer.getAction_uuid(),
                offer.getFile() == null ? null : offer.getFile().getPath()));
        return view;
    }
}
