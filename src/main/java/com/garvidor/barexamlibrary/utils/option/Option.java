/*
 * Launches the quiz module's MainActivity from a host activity, handing over the server URL,
 * token, user uuid and an extra string as intent extras.
 */
package com.garvidor.barexamlibrary.utils.option;

import android.app.Activity;
import android.content.Intent;

import com.garvidor.barexamlibrary.ui.view.activity.MainActivity;

/**
 * Opens the quiz module for the signed-in user of the host app.
 */
public class Option {

    /**
     * No intent flags are set, so the quiz screen opens on top of the caller and back returns to
     * it.
     */
    public static void start(Activity activity, String apiUrl, String apiToken, String uuid, String extra) {
        Intent intent = new Intent(activity, MainActivity.class);
        intent.putExtra("api_url", apiUrl);
        intent.putExtra("api_token", apiToken);
        intent.putExtra("uuid", uuid);
        intent.putExtra("extra", extra);
        activity.startActivity(intent);
    }
}
