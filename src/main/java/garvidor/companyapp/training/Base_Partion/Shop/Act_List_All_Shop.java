package garvidor.companyapp.training.Base_Partion.Shop;

import android.os.Bundle;

import garvidor.companyapp.training.Component.Act_ServerList;

/**
 * All shop products (Get_ShopProducts) with the home screen's shop adapter; a tap opens the product.
 */
public class Act_List_All_Shop extends Act_ServerList {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadKind("product", api.Get_ShopProducts(0, 17), null);
    }
}
