/*
 * Swaps in the single-item layout through layout(), loads one blog by the "product_uuid" extra,
 * and fills the title, rich text and image from the reply.
 */
package garvidor.companyapp.training.Base_Partion.Blog.BlogSingle;

import android.os.Bundle;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import garvidor.companyapp.training.Base_Partion.Main.Model.Obj_blog;
import garvidor.companyapp.training.Component.Act_List;
import garvidor.companyapp.training.Component.RichText;
import garvidor.companyapp.training.R;

/**
 * A blog post ("product_uuid"), loaded by its uuid: title, picture and full text.
 */
public class Act_BlogSingle extends Act_List {

    @Override
    protected int layout() {
        return R.layout.activity_single;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        load(apiInterface.Get_Blog(getIntent().getStringExtra("product_uuid"), APP_ID, VERSION_CODE), body -> {
            // Only the first entry of the reply's list is used; an empty list throws here.
            Obj_blog blog = body.getData().get(0);
            tvTitle.setText(blog.getTitle());
            ((RichText) findViewById(R.id.tvText)).setRichText(blog.getDescription(), null);
            // The image path is prefixed with the stored file base URL, and the placeholder shows
            // until the image loads.
            Glide.with(this).load(sharedPreference.get_file_url() + blog.getImage())
                    .placeholder(R.drawable.ic_placholder).into(this.<ImageView>findViewById(R.id.ivImage));
        });
    }
}
