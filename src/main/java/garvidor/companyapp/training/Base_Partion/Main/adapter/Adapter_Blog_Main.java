/*
 * Plugs blog posts into ItemAdapter by giving it their title and image and a tap that opens
 * Act_BlogSingle, with the post's uuid under "product_uuid".
 */
package garvidor.companyapp.training.Base_Partion.Main.adapter;

import android.content.Context;
import android.content.Intent;

import garvidor.companyapp.training.Base_Partion.Blog.BlogSingle.Act_BlogSingle;
import garvidor.companyapp.training.Base_Partion.Main.Model.Obj_blog;
import garvidor.companyapp.training.R;

/**
 * Blog posts on the home screen; a tap opens the post.
 */
public class Adapter_Blog_Main extends ItemAdapter<Obj_blog> {

    public Adapter_Blog_Main(Context context, String type) {
        // Uses the small placeholder while the image loads through Glide.
        super(context, type, R.layout.item_blog_main, R.drawable.ic_placholder);
    }

    @Override
    String title(Obj_blog item) {
        return item.getTitle();
    }

    @Override
    String image(Obj_blog item) {
        return item.getImage();
    }

    @Override
    Intent open(Obj_blog item) {
        return new Intent(context, Act_BlogSingle.class).putExtra("product_uuid", item.getUuid());
    }
}
