package garvidor.companyapp.training.Base_Partion.Main.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import garvidor.companyapp.training.Component.ClsSharedPreference;

/**
 * Shows an item image: in "offline" mode the path is a drawable id written as a string (the
 * home screen's placeholders), otherwise a path under the stored file URL.
 */
final class Images {

    static void show(Context context, String type, String path, int placeholder, ImageView iv) {
        if ("offline".equals(type)) {
            // A path that is not a number throws NumberFormatException here.
            iv.setImageResource(Integer.parseInt(path));
            return;
        }
        // The file URL and the path are joined as they are, so a null path becomes the text "null"
        // in the URL.
        Glide.with(context)
                .load(new ClsSharedPreference(context).get_file_url() + path)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(placeholder)
                .dontAnimate()
                .into(iv);
    }
}
