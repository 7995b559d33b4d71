/*
 * Turns a link's type into an Intent for the matching screen and starts it. Every intent carries
 * value_link under "product_uuid", including the "url" and "all_train" ones. The "wallet" type is
 * gated on the caller's login flag. A null or unknown type starts nothing and returns false, so
 * the caller can fall back to something else.
 */
package garvidor.companyapp.training.Base_Partion.Main.Activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import garvidor.companyapp.training.Base_Partion.Category_SIngle.Act_Category_Single;
import garvidor.companyapp.training.Base_Partion.CourseNew.Activity.Act_Course_Single_New;
import garvidor.companyapp.training.Base_Partion.Training.Activity.AllTrain.Act_List_All_Train;
import garvidor.companyapp.training.Base_Partion.Training.Activity.Train_Single.Act_Training_Single;
import garvidor.companyapp.training.Base_Partion.Wallet_Payment.Activity.Act_WalletCharge;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Global;

/**
 * Opens the screen a link names: a type ("training", "course", "category", "all_train",
 * "wallet" or "url") and its value (a product uuid or an address).
 */
public class LinkIntentProvider {
    private final Context context;
    private final ClsSharedPreference sharedPreference;

    public LinkIntentProvider(Context context, ClsSharedPreference sharedPreference) {
        this.context = context;
        this.sharedPreference = sharedPreference;
    }

    /**
     * Returns false where the type names no screen. The wallet needs a signed-in user; others
     * get the login prompt instead.
     */
    public boolean link_intent(String type_link, String value_link, boolean isLoggedIn) {
        // Switching on a null String would throw NullPointerException, so null is answered first.
        if (type_link == null) return false;
        Intent intent;
        // Example: ("course", "abc", any flag) starts Act_Course_Single_New with product_uuid
        // "abc" and returns true; ("video", "abc", true) starts nothing and returns false.
        switch (type_link) {
            case "training":
                intent = new Intent(context, Act_Training_Single.class);
                break;
            case "course":
                intent = new Intent(context, Act_Course_Single_New.class);
                break;
            case "category":
                intent = new Intent(context, Act_Category_Single.class);
                break;
            case "all_train":
                intent = new Intent(context, Act_List_All_Train.class);
                break;
            case "wallet":
                // The login state comes from the argument, not from the stored preference.
                if (!isLoggedIn) {
                    Global.showdialogin(context);
                    // Returns true because the link was recognised and handled with the prompt,
                    // even though no screen opened.
                    return true;
                }
                intent = new Intent(context, Act_WalletCharge.class);
                break;
            case "url":
                // For "url", value_link is the address that Uri.parse turns into a view intent,
                // and any app that handles it may open it.
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse(value_link));
                break;
            default:
                return false;
        }
        // Added for every type, so each screen receives value_link even where the value is an
        // address.
        intent.putExtra("product_uuid", value_link);
        context.startActivity(intent);
        return true;
    }
}
