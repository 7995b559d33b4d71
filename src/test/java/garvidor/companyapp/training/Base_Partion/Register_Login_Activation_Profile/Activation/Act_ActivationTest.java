/*
 * Drives the activation screen through real activities. Each test logs in on the login screen,
 * reads the code the server put in its outbox, and types codes into the activation screen. The
 * helpers work as a chain. login builds the activation activity from the intent the login screen
 * started. sentCode reads the newest outbox entry. enter resets toasts before it submits, so each
 * wait sees only its own outcome. The tests cover a correct sign-in that starts from the home
 * screen, an expired code followed by a resend, and the registration of a new user's name.
 */
package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Activation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Clock;
import java.time.Duration;

import garvidor.companyapp.training.Base_Partion.Main.Activity.Act_Main;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Login.Act_Login;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Register.Act_Register;
import garvidor.companyapp.training.Component.ScreenTest;
import garvidor.companyapp.training.Network.ApiModule;
import garvidor.companyapp.training.R;

@RunWith(RobolectricTestRunner.class)
public class Act_ActivationTest extends ScreenTest {
    /** Logs in with this phone on the login screen and opens the activation screen it starts. */
    private Act_Activation login(Intent intent, String phone) throws Exception {
        Act_Login login = Robolectric.buildActivity(Act_Login.class, intent).setup().get();
        // Choosing the first country and idling the main looper lets any posted selection work run
        // before the phone is typed; the first entry gives +98.
        login.spinner.setSelection(0);
        shadowOf(Looper.getMainLooper()).idle();
        login.ed_phone.setText(phone);
        login.tv_submit.performClick();
        // The activation screen is built from the intent the login screen started, so it receives
        // the phone and country set there.
        return Robolectric.buildActivity(Act_Activation.class, started(Act_Activation.class.getName())).setup().get();
    }

    private String sentCode() {
        String sms = server.outbox.get(server.outbox.size() - 1);
        // The code is the last four characters of the newest outbox message, so a message ending
        // in 4821 yields "4821". An empty outbox makes get(-1) throw.
        return sms.substring(sms.length() - 4);
    }

    private void enter(Act_Activation activation, String code) throws Exception {
        // After the reset getLatestToast is null, so the wait ends only on this submission's toast
        // or on the screen finishing.
        ShadowToast.reset();
        activation.edtCode.setText(code);
        activation.tv_submit.performClick();
        await(() -> activation.isFinishing() || ShadowToast.getLatestToast() != null);
    }

    @Test
    public void theTextedCodeSignsInFromTheHomeLoginPromptAndHomeShowsTheName() throws Exception {
        pref.setSortConfigs(api.get_configs(17).blockingFirst().body());
        ActivityController<Act_Main> home = Robolectric.buildActivity(Act_Main.class).setup();
        // Tapping the user icon on home starts the login screen, and that started intent is what
        // login receives.
        home.get().findViewById(R.id.iv_user).performClick();
        Act_Activation activation = login(started(Act_Login.class.getName()), "9121111111");
        assertEquals(activation.getString(R.string.activation_sent_to, "+98 9121111111"), ((TextView) activation.findViewById(R.id.tvPhone)).getText().toString());
        assertEquals(activation.getString(R.string.activation_timer, 120), activation.tvTimer.getText().toString());

        // Sends a code that differs from the sent one: 0000, or 1111 when the sent code happens to
        // be 0000, so the wrong-code toast is certain.
        enter(activation, sentCode().equals("0000") ? "1111" : "0000");
        assertTrue(ShadowToast.showedToast(activation.getString(R.string.activation_wrong_code)));
        enter(activation, sentCode());
        assertTrue(activation.isFinishing());
        assertTrue(pref.isLoggedIn());
        assertEquals("u-1001", pref.get_uuid());
        // Home is cycled through pause and resume after sign-in, before its name field is checked.
        home.pause().resume();
        assertEquals("مریم کریمی", ((TextView) home.get().findViewById(R.id.tv_name_user)).getText().toString());
    }

    @Test
    public void anExpiredCodeIsRefusedAndANewOneIsAskedForAfterTheCountdown() throws Exception {
        Act_Activation activation = login(null, "9124444444");
        String first = sentCode();
        assertEquals(View.GONE, activation.tvResend.getVisibility());
        // Backdating the timer start by 121 seconds puts it one second past the 120-second
        // countdown. Idling one second lets the timer tick and show the resend link.
        pref.submitTimerCode(System.currentTimeMillis() - 121000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.VISIBLE, activation.tvResend.getVisibility());
        // Moving the server clock 121 seconds ahead makes the first code expired on the server's
        // side as well.
        server.clock = Clock.offset(Clock.systemUTC(), Duration.ofSeconds(121));
        enter(activation, first);
        assertTrue(ShadowToast.showedToast(activation.getString(R.string.activation_expired)));

        // The real clock is restored before the resend; otherwise the new code would also count as
        // expired.
        server.clock = Clock.systemUTC();
        activation.tvResend.performClick();
        await(() -> activation.tvTimer.getVisibility() == View.VISIBLE);
        // Two outbox entries: the first code and the resent one.
        assertEquals(2, server.outbox.size());
        assertEquals(View.GONE, activation.tvResend.getVisibility());
        enter(activation, sentCode());
        assertTrue(activation.isFinishing());
    }

    @Test
    public void aNewUserRegistersTheNameAndItIsStored() throws Exception {
        Act_Activation activation = login(null, "9127777777");
        enter(activation, sentCode());
        // After this number activates, the register screen is started; it is built from that
        // started intent.
        Act_Register register = Robolectric.buildActivity(Act_Register.class, started(Act_Register.class.getName())).setup().get();
        // Submitting with both fields empty must only toast the name prompt.
        register.tvSubmit.performClick();
        assertTrue(ShadowToast.showedToast(register.getString(R.string.profile_enter_name)));
        register.edtName.setText("سینا");
        register.edtFamily.setText("رحیمی");
        register.tvSubmit.performClick();
        await(register::isFinishing);
        assertEquals("سینا", pref.getName());
        // The family name is read back from the server for the stored uuid and token, through an
        // interface built by ApiModule.
        assertEquals("رحیمی", new ApiModule(register).provideRetrofitApiInterface().show(pref.get_uuid(), pref.get_api_token(), 0, 17)
                .blockingFirst().body().getData().getFamily());
    }
}
