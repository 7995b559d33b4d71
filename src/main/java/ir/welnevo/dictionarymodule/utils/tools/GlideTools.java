package ir.welnevo.dictionarymodule.utils.tools;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;

/**
 * Loads the dictionary's images (Glide).
 */
public class GlideTools {

    /** Shows the image at url in its own size, not scaled down to the view. */
    public void displayImageOriginal(ImageView imageView, String url) {
        // Decodes at the image's full pixel size, so a large image costs its full memory.
        Glide.with(imageView.getContext()).load(url).override(Target.SIZE_ORIGINAL).into(imageView);
    }
}
