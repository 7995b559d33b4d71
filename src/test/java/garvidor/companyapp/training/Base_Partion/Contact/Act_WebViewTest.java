/*
 * Checks which URL the web view screen loads for the link extra it is given. The rules URL in the
 * stored configs is replaced with a known value, and then the screen is opened once with "rules"
 * and once with a plain address.
 */
package garvidor.companyapp.training.Base_Partion.Contact;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;
import android.webkit.WebView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_SortConfigs;
import garvidor.companyapp.training.Component.ScreenTest;

@RunWith(RobolectricTestRunner.class)
public class Act_WebViewTest extends ScreenTest {

    /**
     * The WebView is read as the first child of the content view, and the shadow reports the last
     * URL it was asked to load.
     */
    private static String loaded(Act_WebView screen) {
        ViewGroup content = screen.findViewById(android.R.id.content);
        return shadowOf((WebView) content.getChildAt(0)).getLastLoadedUrl();
    }

    @Test
    public void loadsTheLinkItIsHandedAndRulesFromTheSettings() {
        // The configs are converted to a JSON tree so that one nested field can be changed, then
        // turned back into Ser_SortConfigs and saved to preferences.
        JsonObject configs = new Gson().toJsonTree(api.get_configs(17).blockingFirst().body()).getAsJsonObject();
        configs.getAsJsonObject("settings").getAsJsonObject("general").addProperty("rules_url", "https://rules.test/");
        pref.setSortConfigs(new Gson().fromJson(configs, Ser_SortConfigs.class));
        // The link "rules" resolves to the configured rules_url, while any other link is loaded
        // exactly as passed.
        assertEquals("https://rules.test/", loaded(open(Act_WebView.class, "link", "rules")));
        assertEquals("https://page.test/a", loaded(open(Act_WebView.class, "link", "https://page.test/a")));
    }
}
