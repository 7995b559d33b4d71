package garvidor.companyapp.training.Base_Partion.Main.adapter;

import android.content.Context;

/**
 * The special-offer pages: one cover each, shown as the slider's pages are.
 */
public class AdapterPager_Offers extends AdapterPager_Slider {

    public AdapterPager_Offers(Context context, String type) {
        super(context, type);
    }
}
