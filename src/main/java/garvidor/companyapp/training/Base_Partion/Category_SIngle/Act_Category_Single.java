/*
 * Loads the trainings of the category whose uuid arrives in "product_uuid" and shows them with
 * Adapter_All_Train.
 */
package garvidor.companyapp.training.Base_Partion.Category_SIngle;

import android.os.Bundle;

import garvidor.companyapp.training.Base_Partion.Main.adapter.Adapter_All_Train;
import garvidor.companyapp.training.Component.Act_List;

/**
 * A category ("product_uuid", "title") with its trainings; a training opens its page.
 */
public class Act_Category_Single extends Act_List {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Adapter_All_Train adapter = new Adapter_All_Train(this, "main", false);
        // Unlike the category list, this request carries the stored token and user uuid and passes
        // VERSION_CODE without APP_ID.
        load(apiInterface.Get_Train_List(sharedPreference.get_api_token(), sharedPreference.get_uuid(),
                getIntent().getStringExtra("product_uuid"), 0, 1, 0, VERSION_CODE), body -> {
            // The trainings sit one level deeper in this reply: inside data, then inside list.
            adapter.setData(body.getData().getList());
            rvList.setAdapter(adapter);
        });
    }
}
