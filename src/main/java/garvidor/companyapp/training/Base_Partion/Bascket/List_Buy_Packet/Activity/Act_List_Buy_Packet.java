/*
 * Loads the basket on every resume through Act_List.load and shows it with show. A line's delete
 * sends Delete_ShopBasket for that product, and once the server answers the whole basket is loaded
 * again, so the list and total are re-read from the server.
 */
package garvidor.companyapp.training.Base_Partion.Bascket.List_Buy_Packet.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import garvidor.companyapp.training.Base_Partion.Bascket.CompeleteInfo.Act_CompeleteInfo;
import garvidor.companyapp.training.Base_Partion.Bascket.List_Buy_Packet.Adapter.Adapter_Buy_Packet;
import garvidor.companyapp.training.Component.Act_List;
import garvidor.companyapp.training.R;

/**
 * The shop basket (Get_ShopBasket): its lines, each removable, and its total on the button that
 * goes on to the checkout.
 */
public class Act_List_Buy_Packet extends Act_List {

    private TextView tvCheckout;

    @Override
    protected int layout() {
        return R.layout.activity_server_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tvCheckout = findViewById(R.id.tv_bottom);
        // Checkout gets no extras because Act_CompeleteInfo loads the basket itself.
        tvCheckout.setOnClickListener(v -> startActivity(new Intent(this, Act_CompeleteInfo.class)));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading in onResume rather than onCreate refreshes the basket when the user comes back
        // from checkout or payment.
        loadBasket();
    }

    private void loadBasket() {
        load(apiInterface.Get_ShopBasket(sharedPreference.get_api_token(), sharedPreference.get_uuid(), VERSION_CODE), body -> {
            // Each delete ends in loadBasket, which builds a fresh adapter from the new reply.
            show(new Adapter_Buy_Packet(body.getData(), uuid -> load(apiInterface.Delete_ShopBasket(sharedPreference.get_api_token(),
                    sharedPreference.get_uuid(), uuid, VERSION_CODE), deleted -> loadBasket())));
            tvCheckout.setText(getString(R.string.basket_checkout, money(this, body.getTotal())));
            // An empty basket hides the button, so checkout cannot start with nothing in it. For
            // example, deleting the last line reloads an empty list and the button disappears.
            tvCheckout.setVisibility(body.getData().isEmpty() ? View.GONE : View.VISIBLE);
        });
    }
}
