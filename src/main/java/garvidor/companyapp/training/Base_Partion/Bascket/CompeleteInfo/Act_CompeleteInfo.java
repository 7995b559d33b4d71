/*
 * onCreate starts two loads through Act_List.load: the provinces, and the basket for its send
 * types and total. Each province selection then loads that province's cities into the city
 * spinner. submit reads the chosen province, city, send type and trimmed address, and shows a
 * toast if any of them is missing. Otherwise it posts the order and passes the reply's uuid and
 * total to the payment screen, then closes this screen.
 */
package garvidor.companyapp.training.Base_Partion.Bascket.CompeleteInfo;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import garvidor.companyapp.training.Base_Partion.Bascket.Add_new_address.Model.Ser_Provinces_City;
import garvidor.companyapp.training.Base_Partion.Bascket.CompeleteInfo.Adapters.Adapter_SendType;
import garvidor.companyapp.training.Base_Partion.Bascket.List_Buy_Packet.Model.Ser_Basket_List;
import garvidor.companyapp.training.Base_Partion.Training.Dialog.Payment.Dialog_Codeoffe_wallet;
import garvidor.companyapp.training.Component.Act_List;
import garvidor.companyapp.training.R;

/**
 * The shop checkout: the address (province and city from getProvinces/getCities, and the
 * street address) and the send type; paying places the order (Submit_ShopOrder) and opens the
 * app's payment for it.
 */
public class Act_CompeleteInfo extends Act_List {

    private Spinner spProvince;
    private Spinner spCity;
    private EditText etAddress;
    private Adapter_SendType sendTypes;

    @Override
    protected int layout() {
        return R.layout.activity_compelete_info;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        spProvince = findViewById(R.id.sp_province);
        spCity = findViewById(R.id.sp_city);
        etAddress = findViewById(R.id.et_address);
        // The first cities load comes from the selection listener: a Spinner reports its initial
        // selection once it has an adapter, which fires onItemSelected for the first province.
        load(apiInterface.getProvinces(APP_ID, VERSION_CODE), body -> spProvince.setAdapter(places(body)));
        spProvince.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                Ser_Provinces_City.Place province = (Ser_Provinces_City.Place) parent.getItemAtPosition(position);
                // Each selection replaces the city adapter with the new province's cities, so a
                // city picked earlier is discarded.
                load(apiInterface.getCities(province.getId(), APP_ID, VERSION_CODE), body -> spCity.setAdapter(places(body)));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        load(apiInterface.Get_ShopBasket(sharedPreference.get_api_token(), sharedPreference.get_uuid(), VERSION_CODE), body -> {
            // sendTypes stays null until this reply arrives; submit checks for that before reading
            // the choice.
            sendTypes = new Adapter_SendType(body.getSendTypes());
            rvList.setAdapter(sendTypes);
            ((TextView) findViewById(R.id.tv_bottom)).setText(getString(R.string.basket_checkout, money(this, body.getTotal())));
        });
        // The bottom text view serves both as the total label and as the pay button.
        findViewById(R.id.tv_bottom).setOnClickListener(v -> submit());
    }

    private ArrayAdapter<Ser_Provinces_City.Place> places(Ser_Provinces_City body) {
        // Each row shows Place.toString, which returns the title.
        return new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, body.getData());
    }

    private void submit() {
        Ser_Provinces_City.Place province = (Ser_Provinces_City.Place) spProvince.getSelectedItem();
        Ser_Provinces_City.Place city = (Ser_Provinces_City.Place) spCity.getSelectedItem();
        // This is null both before the basket reply arrives and before the user taps a send type.
        Ser_Basket_List.SendType send = sendTypes == null ? null : sendTypes.getSelected();
        String address = etAddress.getText().toString().trim();
        // Example: a province and city are chosen and a send type is tapped, but the address is
        // only spaces. trim leaves it empty, so the toast shows and no request is sent.
        if (province == null || city == null || send == null || address.isEmpty()) {
            Toast.makeText(this, R.string.checkout_incomplete, Toast.LENGTH_SHORT).show();
            return;
        }
        // Payment gets the order reply's uuid and total, not the basket total shown on the button.
        load(apiInterface.Submit_ShopOrder(sharedPreference.get_api_token(), sharedPreference.get_uuid(), province.getId(), city.getId(),
                address, send.getId(), VERSION_CODE), body -> pay(body.getOrder_uuid(), body.getTotal()));
    }

    private void pay(String orderUuid, String total) {
        // The payment screen receives the order under the keys order_uuid and price, with
        // type_param set to shop.
        startActivity(new Intent(this, Dialog_Codeoffe_wallet.class)
                .putExtra("type_param", "shop").putExtra("order_uuid", orderUuid).putExtra("price", total));
        // Closing this screen takes checkout off the back stack, so back from payment does not
        // return to the form of an order that was already placed.
        finish();
    }
}
