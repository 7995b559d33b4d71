package ir.welnevo.dictionarymodule.utils.option;

import android.app.Activity;
import android.content.Intent;

import ir.welnevo.dictionarymodule.ui.view.activity.MainActivity;

/**
 * Opens the dictionary module on its server (baseUrl) for the given dictionary app.
 */
public class OptionDic {

    /**
     * The three values are passed through as extras, unchecked; each call opens a new screen.
     */
    public static void start(Activity activity, String baseUrl, String appUuid, int count) {
        Intent intent = new Intent(activity, MainActivity.class);
        intent.putExtra("base_url", baseUrl);
        intent.putExtra("app_uuid", appUuid);
        intent.putExtra("count", count);
        activity.startActivity(intent);
    }
}
