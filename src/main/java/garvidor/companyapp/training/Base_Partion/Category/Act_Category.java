/*
 * Loads all categories and shows them in a two-column grid through Adapter_Category, which is
 * created with "main".
 */
package garvidor.companyapp.training.Base_Partion.Category;

import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;

import garvidor.companyapp.training.Base_Partion.Main.adapter.Adapter_Category;
import garvidor.companyapp.training.Component.Act_List;

/**
 * All categories (the home screen's "more"); a category opens with its trainings.
 */
public class Act_Category extends Act_List {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Adapter_Category adapter = new Adapter_Category(this, "main");
        // Set before the request so the grid is ready when the adapter arrives; it replaces any
        // layout manager set earlier.
        rvList.setLayoutManager(new GridLayoutManager(this, 2));
        load(apiInterface.Get_Categories(APP_ID, VERSION_CODE), body -> {
            adapter.setData(body.getData());
            rvList.setAdapter(adapter);
        });
    }
}
