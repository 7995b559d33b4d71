/*
 * The product is found by loading the whole shop list and scanning it for a matching uuid. Only
 * once a match is shown do the favourite icon and basket button appear. For a signed-in user, a
 * second request over the favourites then sets the icon's first state. The favorite field mirrors
 * the icon and decides which value a toggle sends. Both the favourite and basket actions ask a
 * signed-out user to sign in instead of calling the server.
 */
package garvidor.companyapp.training.Base_Partion.SingleProduct.Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import garvidor.companyapp.training.BaseModel.Obj_Data;
import garvidor.companyapp.training.Component.Act_List;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.R;

/**
 * One shop product ("product_uuid", found among Get_ShopProducts): image, title and price, its
 * favourite mark for a signed-in user (toggled with favorite_store), and a button that adds it to
 * the shop basket.
 */
public class Act_ShopProductSingle extends Act_List {

    /**
     * Read from the intent. A missing extra leaves it null; then no uuid equals it, and the
     * not-found message is shown.
     */
    private String productUuid;
    private ImageView ivFavorite;
    private boolean favorite;

    @Override
    protected int layout() {
        return R.layout.activity_shop_product_single;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        productUuid = getIntent().getStringExtra("product_uuid");
        ivFavorite = findViewById(R.id.iv_favorite);
        ivFavorite.setOnClickListener(v -> toggleFavorite());
        load(apiInterface.Get_ShopProducts(APP_ID, VERSION_CODE), body -> {
            for (Obj_Data product : body.getData()) {
                // The scan stops at the first product whose uuid matches; if none matches, the
                // list's no-item message is shown instead.
                if (product.getUuid().equals(productUuid)) {
                    showProduct(product);
                    return;
                }
            }
            showMessage(getString(R.string.list_no_item));
        });
    }

    private void showProduct(Obj_Data product) {
        tvTitle.setText(product.getTitle());
        ((TextView) findViewById(R.id.tv_price)).setText(money(this, product.getPrice()));
        Glide.with(this).load(sharedPreference.get_file_url() + product.getImagePath())
                .placeholder(R.drawable.ic_placholder_large).into((ImageView) findViewById(R.id.iv_image));
        // These are made visible only here, after a match, so neither the favourite nor the basket
        // action runs for a uuid that wasn't found.
        ivFavorite.setVisibility(View.VISIBLE);
        View addBasket = findViewById(R.id.tv_add_basket);
        addBasket.setVisibility(View.VISIBLE);
        addBasket.setOnClickListener(v -> addToBasket());
        if (sharedPreference.isLoggedIn()) {
            // Favourites of kind "product" are scanned for this uuid. A match turns the icon on;
            // with no match, favorite stays false.
            load(apiInterface.Get_Favorites(sharedPreference.get_api_token(), sharedPreference.get_uuid(), "product", VERSION_CODE), body -> {
                for (Obj_Data item : body.getData()) if (item.getUuid().equals(productUuid)) setFavorite(true);
            });
        }
    }

    /**
     * Keeps the flag and the icon in step; toggleFavorite reads the flag to decide what to send.
     */
    private void setFavorite(boolean favorite) {
        this.favorite = favorite;
        ivFavorite.setImageResource(favorite ? R.drawable.ic_favorite_on : R.drawable.ic_favorite_off);
    }

    private void toggleFavorite() {
        if (!sharedPreference.isLoggedIn()) {
            Global.showdialogin(this);
            return;
        }
        // The server is sent the opposite of the current state: 1 when favorite is false, 0 when
        // it is true. The icon changes only when load delivers a reply.
        int fav = favorite ? 0 : 1;
        load(apiInterface.favorite_store(sharedPreference.get_api_token(), sharedPreference.get_uuid(), productUuid, 0, "", fav, VERSION_CODE),
                body -> setFavorite(fav == 1));
    }

    private void addToBasket() {
        if (!sharedPreference.isLoggedIn()) {
            Global.showdialogin(this);
            return;
        }
        // Each tap sends its own request, and a toast confirms each reply.
        load(apiInterface.Add_ShopBasket(sharedPreference.get_api_token(), sharedPreference.get_uuid(), productUuid, 1, VERSION_CODE),
                body -> Toast.makeText(this, R.string.basket_added, Toast.LENGTH_SHORT).show());
    }
}
