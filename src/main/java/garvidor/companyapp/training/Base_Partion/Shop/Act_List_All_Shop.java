package garvidor.companyapp.training.Base_Partion.Shop;

import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;

import garvidor.companyapp.training.Component.Act_List;
import garvidor.companyapp.training.R;

/**
 * All shop products (Get_ShopProducts) with the home screen's shop adapter; a tap opens the product.
 */
public class Act_List_All_Shop extends Act_List {

    @Override
    protected int layout() {
        return R.layout.activity_server_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Two products per row. The layout manager is set after super.onCreate provides rvList and
        // before the load starts.
        rvList.setLayoutManager(new GridLayoutManager(this, 2));
        loadKind("product", apiInterface.Get_ShopProducts(APP_ID, VERSION_CODE), null);
    }
}
