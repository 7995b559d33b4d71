/*
 * Packs the arguments of one of two click handlers into a single View.OnClickListener and forwards
 * each click, plus the clicked view, to that handler. The constructor used fixes kind, and kind
 * decides both which handler runs and how the four untyped argument fields are cast back.
 */
package app.clicks;

import CustomView.TextImageView;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.EditText;

import garvidor.companyapp.training.Base_Partion.Basket_Train.data.UtilsBasketTrain;

import webinar.single.WebinarSingleActivity;

public final class ActionClickListener implements View.OnClickListener {
    public final int kind;
    public final Context context;
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;
    public final Object fourthArg;

    /**
     * Kind 0 adds one item to the basket; the values are stored in the handler's parameter order,
     * so firstArg to fourthArg line up with its casts.
     */
    public ActionClickListener(Context context, String uuid, View view, Resources resources, TextImageView textImageView) {
        this.kind = 0;
        this.context = context;
        this.firstArg = uuid;
        this.secondArg = view;
        this.thirdArg = resources;
        this.fourthArg = textImageView;
    }

    /**
     * Kind 1 is the webinar dialog submit; context is still passed after the four cast arguments.
     * Only kinds 0 and 1 can be built, so the default branch always means kind 1.
     */
    public ActionClickListener(WebinarSingleActivity webinarSingleActivity, EditText editText, Integer price, Dialog dialog, Context context) {
        this.kind = 1;
        this.firstArg = webinarSingleActivity;
        this.secondArg = editText;
        this.thirdArg = price;
        this.fourthArg = dialog;
        this.context = context;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                UtilsBasketTrain.onAddBasketSingleClick(context, (String) firstArg, (View) secondArg, (Resources) thirdArg, (TextImageView) fourthArg, view);
                return;
            default:
                WebinarSingleActivity.onDialogSubmitClick((WebinarSingleActivity) firstArg, (EditText) secondArg, (Integer) thirdArg, (Dialog) fourthArg, context, view);
                return;
        }
    }
}
