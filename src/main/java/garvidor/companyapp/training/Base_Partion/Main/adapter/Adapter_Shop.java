/*
 * Plugs shop products into ItemAdapter with their title and image, fills the price through
 * Adapter_All_Train.showPrice, and sets a tap that opens Act_ShopProductSingle with the uuid under
 * "product_uuid".
 */
package garvidor.companyapp.training.Base_Partion.Main.adapter;

import android.content.Context;
import android.content.Intent;

import garvidor.companyapp.training.BaseModel.Obj_Data;
import garvidor.companyapp.training.Base_Partion.SingleProduct.Activity.Act_ShopProductSingle;
import garvidor.companyapp.training.R;

/**
 * Shop products on the home screen with their price; a tap opens the product.
 */
public class Adapter_Shop extends ItemAdapter<Obj_Data> {

    public Adapter_Shop(Context context, String type) {
        super(context, type, R.layout.item_shop, R.drawable.ic_placholder);
    }

    @Override
    String title(Obj_Data item) {
        return item.getTitle();
    }

    @Override
    String image(Obj_Data item) {
        return item.getImagePath();
    }

    @Override
    void bind(ViewHolder holder, Obj_Data item) {
        // item_shop must contain tvPrice, since ItemAdapter looks it up and showPrice writes to
        // it.
        Adapter_All_Train.showPrice(holder.tvPrice, item.getPrice());
    }

    @Override
    Intent open(Obj_Data item) {
        return new Intent(context, Act_ShopProductSingle.class).putExtra("product_uuid", item.getUuid());
    }
}
