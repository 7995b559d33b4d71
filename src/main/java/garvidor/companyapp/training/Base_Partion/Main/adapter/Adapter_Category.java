/*
 * Plugs categories into ItemAdapter by giving it their title and image and a tap that opens
 * Act_Category_Single.
 */
package garvidor.companyapp.training.Base_Partion.Main.adapter;

import android.content.Context;
import android.content.Intent;

import garvidor.companyapp.training.Base_Partion.Category_SIngle.Act_Category_Single;
import garvidor.companyapp.training.Base_Partion.Forum.Model.Obj_Category;
import garvidor.companyapp.training.R;

/**
 * Categories on the home screen; a tap opens the category.
 */
public class Adapter_Category extends ItemAdapter<Obj_Category> {

    public Adapter_Category(Context context, String type) {
        super(context, type, R.layout.item_category, R.drawable.ic_placholder_large);
    }

    @Override
    String title(Obj_Category item) {
        return item.getTitle();
    }

    @Override
    String image(Obj_Category item) {
        return item.getImage();
    }

    @Override
    Intent open(Obj_Category item) {
        // Passes the uuid under "product_uuid" and the title under "title".
        return new Intent(context, Act_Category_Single.class).putExtra("product_uuid", item.getUuid()).putExtra("title", item.getTitle());
    }
}
