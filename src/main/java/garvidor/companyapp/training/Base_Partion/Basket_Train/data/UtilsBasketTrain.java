/*
 * Keeps the basket as a list of uuid strings stored through ClsSharedPreference and drives the
 * icons and buttons that show it. Each instance change reads the whole list, edits it, writes it
 * back and posts an update_basket_train EventModel on the EventBus. The static helpers reach the
 * shared instance through Global.getUtilsBasketTrain to find, add or remove a uuid, then restyle
 * the view to match. The two click actions first check the login and show the login dialog instead
 * when it fails.
 */
package garvidor.companyapp.training.Base_Partion.Basket_Train.data;

import CustomView.TextImageView;
import app.clicks.ActionClickListener;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import garvidor.companyapp.training.BaseModel.EventModel;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.R;
import ir.welnevo.dictionarymodule.ui.view.adapter.search.SearchClickListener;

public class UtilsBasketTrain {

    private ClsSharedPreference sharedPreference;


    public UtilsBasketTrain(ClsSharedPreference sharedPreference) {
        this.sharedPreference = sharedPreference;
    }

    public static void onAddBasketClick(Context context, String uuid, ImageView img_basket, View anchorView) {
        addBasketClickAction(context, uuid, img_basket, anchorView);
    }

    public static void onAddBasketSingleClick(Context context, String uuid, View btnBuy, Resources resources, TextImageView textImageView, View anchorView) {
        addBasketSingleClickAction(context, uuid, btnBuy, resources, textImageView, anchorView);
    }

    /**
     * Only a logged-in user reaches toggleBasket; anyone else gets the login dialog and the basket
     * stays unchanged.
     */
    private static void addBasketClickAction(Context context, String uuid, ImageView img_basket, View anchorView) {
        ClsSharedPreference sharedPreference = new ClsSharedPreference(context);
        if (sharedPreference.isLoggedIn()) {
            toggleBasket(context, uuid, img_basket);
        } else {
            Global.showdialogin(context);
        }
    }

    private static void addBasketSingleClickAction(Context context, String uuid, View btnBuy, Resources resources, TextImageView textImageView, View anchorView) {
        ClsSharedPreference sharedPreference = new ClsSharedPreference(context);
        if (sharedPreference.isLoggedIn()) {
            // The button flips to the opposite of what the basket held before the click. An absent
            // uuid is added and the button turns red with the remove text; a present uuid is
            // removed and the add look returns.
            boolean isInBasket = Global.getUtilsBasketTrain(context).findInBasketTrain(uuid);
            if (!isInBasket) {
                Global.getUtilsBasketTrain(context).addToBasketTrain(uuid);
                btnBuy.setBackground(resources.getDrawable(R.drawable.bg_btn_payment_red));
                textImageView.setText(resources.getString(R.string.removeOfBasket));
                textImageView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, resources.getDrawable(R.drawable.ic_basket_delete), null);
            } else {
                Global.getUtilsBasketTrain(context).removeFromBasketTrain(uuid);
                btnBuy.setBackground(resources.getDrawable(R.drawable.bg_btn_payment));
                textImageView.setText(resources.getString(R.string.addToBasket));
                textImageView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, resources.getDrawable(R.drawable.ic_basket_add), null);
            }
        } else {
            Global.showdialogin(context);
        }
    }

    /**
     * Hiding the icon first keeps a non-addable item hidden. The icon is shown only when isAddable
     * parses to a positive integer: "3" shows it, while "0" or "" leaves it gone. A non-numeric
     * string makes Integer.parseInt throw NumberFormatException, which is not caught here.
     */
    public static void setConfigAndClickAddBasket(Context context, String uuid, ImageView img_basket, String isAddable) {
        img_basket.setVisibility(View.GONE);
        if (isAddable != null && isAddable.length() > 0 && Integer.parseInt(isAddable) > 0) {
            img_basket.setVisibility(View.VISIBLE);
            Resources resources = context.getResources();
            // The starting look comes from the stored basket. The listener is attached only inside
            // this branch.
            boolean isInBasket = Global.getUtilsBasketTrain(context).findInBasketTrain(uuid);
            if (isInBasket) {
                img_basket.setBackground(resources.getDrawable(R.drawable.bg_red_basket));
                img_basket.setImageDrawable(resources.getDrawable(R.drawable.ic_basket_delete));
            } else {
                img_basket.setBackground(resources.getDrawable(R.drawable.bg_green_basket));
                img_basket.setImageDrawable(resources.getDrawable(R.drawable.ic_basket_add));
            }
            img_basket.setOnClickListener(new SearchClickListener(context, uuid, img_basket, 2));
        }
    }

    /**
     * Uses the same positive-integer test but hides nothing; when the test fails, the button keeps
     * its earlier background, text and listener.
     */
    public static void setConfigAndClickAddBasketSingle(Context context, String uuid, View btnBuy, TextImageView textImageView, String isAddable) {
        if (isAddable != null && isAddable.length() > 0 && Integer.parseInt(isAddable) > 0) {
            Resources resources = context.getResources();
            boolean isInBasket = Global.getUtilsBasketTrain(context).findInBasketTrain(uuid);
            if (isInBasket) {
                btnBuy.setBackground(resources.getDrawable(R.drawable.bg_btn_payment_red));
                textImageView.setText(resources.getString(R.string.removeOfBasket));
                textImageView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, resources.getDrawable(R.drawable.ic_basket_delete), null);
            } else {
                btnBuy.setBackground(resources.getDrawable(R.drawable.bg_btn_payment));
                textImageView.setText(resources.getString(R.string.addToBasket));
                textImageView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, resources.getDrawable(R.drawable.ic_basket_add), null);
            }
            btnBuy.setOnClickListener(new ActionClickListener(context, uuid, btnBuy, resources, textImageView));
        }
    }

    /**
     * Flips the uuid's membership, then restyles the icon to the new state. With a null img_basket
     * the basket still changes and only the restyling is skipped.
     */
    public static void toggleBasket(Context context, String uuid, ImageView img_basket) {
        Resources resources = context.getResources();
        boolean isInBasket = Global.getUtilsBasketTrain(context).findInBasketTrain(uuid);
        if (!isInBasket) {
            Global.getUtilsBasketTrain(context).addToBasketTrain(uuid);
            if (img_basket == null) {
                return;
            }
            img_basket.setBackground(resources.getDrawable(R.drawable.bg_red_basket));
            img_basket.setImageDrawable(resources.getDrawable(R.drawable.ic_basket_delete));
        } else {
            Global.getUtilsBasketTrain(context).removeFromBasketTrain(uuid);
            if (img_basket == null) {
                return;
            }
            img_basket.setBackground(resources.getDrawable(R.drawable.bg_green_basket));
            img_basket.setImageDrawable(resources.getDrawable(R.drawable.ic_basket_add));
        }
    }

    /**
     * Returns true only when the uuid was absent and got appended, so this path never stores a
     * duplicate. Any exception is printed and reported as false.
     */
    public boolean addToBasketTrain(String uuid) {
        boolean result = false;
        try {
            if (!findInBasketTrain(uuid)) {
                List<String> lastList = getListBasketTrain();
                lastList.add(uuid);
                setListBasketTrain(lastList);
                EventBus.getDefault().post(new EventModel(EventModel.TYPE_MODEL.update_basket_train, "add"));
                result = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Scans with equals and stops at the first match; an empty list gives false.
     */
    public boolean findInBasketTrain(String uuid) {
        boolean result = false;
        List<String> allList = getListBasketTrain();
        for (int i = 0; i < allList.size(); i++) {
            if (allList.get(i).equals(uuid)) {
                result = true;
                break;
            }
        }
        return result;
    }

    public List<String> getListBasketTrain() {
        return sharedPreference.getListBasketTrain();
    }

    /**
     * Returns false only if the write or the post throws.
     */
    public boolean removeAllBasketTrain() {
        boolean result = false;
        try {
            setListBasketTrain(new ArrayList<String>());
            EventBus.getDefault().post(new EventModel(EventModel.TYPE_MODEL.update_basket_train, "removeAll"));
            result = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Removes the first equal entry: ["a","b"] with "b" drops index 1 and returns true. The list
     * is written back and "remove" is posted even when nothing matched, with the result left
     * false.
     */
    public boolean removeFromBasketTrain(String uuid) {
        boolean result = false;
        try {
            List<String> lastList = getListBasketTrain();
            for (int i = 0; i < lastList.size(); i++) {
                if (lastList.get(i).equals(uuid)) {
                    lastList.remove(i);
                    result = true;
                    break;
                }
            }
            setListBasketTrain(lastList);
            EventBus.getDefault().post(new EventModel(EventModel.TYPE_MODEL.update_basket_train, "remove"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Writes without posting any event, so EventBus subscribers are not told about direct calls.
     */
    public void setListBasketTrain(List<String> list) {
        sharedPreference.setListBasketTrain(list);
    }


}
