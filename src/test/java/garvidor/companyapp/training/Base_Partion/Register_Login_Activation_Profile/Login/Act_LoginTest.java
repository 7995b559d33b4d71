/*
 * Tests the login screen on its own against a MockWebServer. The server's url is written into
 * preferences before each test, so requests get queued canned answers. open builds the activity
 * and drains the main looper. submit optionally queues a 201 answer, selects the first country,
 * fills in phone and email, and clicks submit. When an answer was queued, it also waits until the
 * screen starts another activity. The tests cover the initial country list, the rules link, a
 * successful send, the way-to-send dialog and its result, and empty or short phones that must not
 * reach the server.
 */
package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Login;

import static garvidor.companyapp.training.Component.ScreenTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;

import java.util.concurrent.TimeUnit;

import com.google.gson.Gson;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_SortConfigs;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Activation.Act_Activation;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Login.Dialog.Dialog_WaySendCode;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.ScreenTest;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

@RunWith(RobolectricTestRunner.class)
public class Act_LoginTest {
    private MockWebServer server;

    @Before
    public void setUp() throws Exception {
        ScreenTest.armClicks();
        server = new MockWebServer();
        server.start();
        // The api url is stored before any activity in these tests is built.
        new ClsSharedPreference(RuntimeEnvironment.getApplication()).setApiUrl(server.url("/").toString());
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    private Act_Login open() {
        Act_Login activity = Robolectric.buildActivity(Act_Login.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private Act_Login submit(String phone, String body) throws Exception {
        // With a null body nothing is queued and no wait follows, for cases where no request
        // should be made.
        if (body != null) server.enqueue(new MockResponse().setResponseCode(201).setBody(body));
        Act_Login activity = open();
        activity.spinner.setSelection(0);
        shadowOf(Looper.getMainLooper()).idle();
        activity.ed_phone.setText(phone);
        activity.edtEmail.setText("a@b.c");
        activity.tv_submit.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The started activity appears only after the queued answer has been handled.
        if (body != null) await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return activity;
    }

    @Test
    public void opensWithTheCountriesAndTheDeviceCountryCode() {
        Act_Login activity = open();
        // Seven countries are listed. The +1 label matches Robolectric's default US locale, since
        // no country has been chosen yet.
        assertEquals(7, activity.spinner.getAdapter().getCount());
        assertEquals("+1", activity.tvCode.getText().toString());
        // The rules link stays hidden when no rules url is stored.
        assertEquals(View.GONE, activity.tvRules.getVisibility());
        assertEquals(View.GONE, activity.pb_submit.getVisibility());
    }

    @Test
    public void theRulesLinkShowsAStoredRuleUrl() {
        // Stores configs that hold only a rules url; the link then shows and opens that url in a
        // VIEW intent.
        new ClsSharedPreference(RuntimeEnvironment.getApplication()).setSortConfigs(new Gson().fromJson(
                "{\"settings\":{\"general\":{\"rules_url\":\"http://127.0.0.1/rules\"}}}", Ser_SortConfigs.class));
        Act_Login activity = open();
        assertEquals(View.VISIBLE, activity.tvRules.getVisibility());
        activity.tvRules.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("http://127.0.0.1/rules", intent.getDataString());
    }

    @Test
    public void aValidPhoneOpensActivationAndStoresThePhone() throws Exception {
        // Fixing ANDROID_ID makes the posted form carry device_id=dev1.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "dev1");
        Act_Login activity = submit("9121234567", "{\"status\":true,\"expire_time\":120,\"active_duration\":\"2\"}");
        String sent = server.takeRequest(5, TimeUnit.SECONDS).getBody().readUtf8();
        // The form body is url-encoded, so the @ of the email appears as %40. The country code
        // comes from the first spinner entry.
        assertTrue(sent, sent.contains("phone=9121234567&country_code=98&email=a%40b.c&device_id=dev1&device_name=&device_type=check_country_code&login_type=0"));
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Act_Activation.class.getName(), intent.getComponent().getClassName());
        assertEquals("9121234567", intent.getStringExtra("mobile"));
        assertEquals("a@b.c", intent.getStringExtra("email"));
        assertEquals("+98", intent.getStringExtra("code"));
        assertTrue(activity.isFinishing());
        // The phone is stored as country code, an asterisk and the number: 98*9121234567.
        assertEquals("98*9121234567", activity.getSharedPreferences("training_pref", Context.MODE_PRIVATE).getString("phone", null));
    }

    @Test
    public void theServerCanAskForTheWayToSendTheCode() throws Exception {
        // An answer with show_type_send_dialog true opens the dialog for a result instead of
        // activation, and login_methods is passed on as the loginMethods extra.
        Act_Login activity = submit("9121234567", "{\"status\":true,\"show_type_send_dialog\":true,\"login_methods\":[{\"action\":\"email\",\"name\":\"Email\"}]}");
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Dialog_WaySendCode.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(12112, started.requestCode);
        assertTrue(started.intent.getStringExtra("loginMethods").contains("\"action\":\"email\""));

        // Returning email switches the screen to the email layout; back then restores the sms
        // layout instead of leaving.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, new Intent().putExtra("result", "email"));
        assertEquals(View.VISIBLE, activity.llTypeEmail.getVisibility());
        assertEquals(View.GONE, activity.llTypeSms.getVisibility());
        activity.onBackPressed();
        assertEquals(View.VISIBLE, activity.llTypeSms.getVisibility());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void anEmptyOrShortPhoneIsNotSent() throws Exception {
        // Neither call queues an answer. Both are refused with a toast, the second because eight
        // digits are too short, and the server sees zero requests.
        submit("", null);
        assertTrue(ShadowToast.showedToast("شماره موبایل را وارد نمایید"));
        ShadowToast.reset();
        submit("91212345", null);
        assertTrue(ShadowToast.showedToast("لطفا شماره تماس وارد شده را بررسی نمایید"));
        assertEquals(0, server.getRequestCount());
    }
}
