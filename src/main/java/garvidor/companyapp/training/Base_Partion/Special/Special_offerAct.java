/*
 * Reuses the home screen's offer pager adapter, tagged "main", in the list activity's pager, which
 * is made visible here. The adapter is attached empty and filled when Get_Special_Offer returns.
 */
package garvidor.companyapp.training.Base_Partion.Special;

import android.os.Bundle;
import android.view.View;

import garvidor.companyapp.training.Base_Partion.Main.adapter.AdapterPager_Offers;
import garvidor.companyapp.training.Component.Act_List;

/**
 * The special offers, one page each; a tap opens what the offer points at.
 */
public class Special_offerAct extends Act_List {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AdapterPager_Offers adapter = new AdapterPager_Offers(this, "main");
        vpPager.setVisibility(View.VISIBLE);
        vpPager.setAdapter(adapter);
        load(apiInterface.Get_Special_Offer(APP_ID, VERSION_CODE), body -> adapter.setData(body.getData()));
    }
}
