/*
 * Exercises the profile screen and ProfilePresenter with a user signed in before each test. open
 * stores the configs, taps the user icon on home and builds the profile activity from the intent
 * home started. It then waits until four provinces are loaded, and fragment finds Frg_Profile in
 * the flProfile container. user() reads the profile back from the server, so the tests check both
 * the screen and what the server kept. They cover editing the name with a province and city,
 * uploading and deleting a gallery photo, the wallet tab and logout, and which callback each
 * server answer reaches.
 */
package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Proxy;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import garvidor.companyapp.training.BaseModel.Obj_User;
import garvidor.companyapp.training.Base_Partion.Main.Activity.Act_Main;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Activity.Act_Profile_with_fragment;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Fragment.Profile.Frg_Profile;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Fragment.Profile.ProfilePresenter;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Fragment.Profile.ProfileView;
import garvidor.companyapp.training.Component.ScreenTest;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

@RunWith(RobolectricTestRunner.class)
public class Frg_ProfileTest extends ScreenTest {
    @Before
    public void signInTheUser() {
        signIn();
    }

    private Obj_User user() {
        // Reads the profile for the stored uuid and token directly from the server, bypassing the
        // screen.
        return api.show(pref.get_uuid(), pref.get_api_token(), 0, 17).blockingFirst().body().getData();
    }

    /** Opens the profile by the home screen's profile button and waits for the user and provinces. */
    private Act_Profile_with_fragment open() throws Exception {
        pref.setSortConfigs(api.get_configs(17).blockingFirst().body());
        Act_Main home = Robolectric.buildActivity(Act_Main.class).setup().get();
        home.findViewById(R.id.iv_user).performClick();
        Act_Profile_with_fragment profile = Robolectric.buildActivity(Act_Profile_with_fragment.class, started(Act_Profile_with_fragment.class.getName())).setup().get();
        // The fragment is used only after the province selector holds four entries.
        await(() -> fragment(profile).state_selector.getCount() == 4);
        return profile;
    }

    private static Frg_Profile fragment(Act_Profile_with_fragment profile) {
        return (Frg_Profile) profile.getSupportFragmentManager().findFragmentById(R.id.flProfile);
    }

    @Test
    public void showsTheUserAndSavesTheEditedNameWithAProvinceAndCity() throws Exception {
        Frg_Profile frg = fragment(open());
        assertEquals("مریم", frg.edtName.getText().toString());
        assertEquals("9121111111", frg.tv_phone.getText().toString());
        assertEquals("1001", frg.tv_reagent_code.getText().toString());
        // The city list first fills with three entries for the user's current province.
        await(() -> frg.city_selector.getCount() == 3);
        // Choosing the second province reloads the cities, which then number two; the save must
        // store province 11 and city 402.
        frg.state_selector.setSelection(1);
        await(() -> frg.city_selector.getCount() == 2);
        frg.city_selector.setSelection(1);
        frg.edtName.setText("مریم سادات");
        frg.tvSubmit.performClick();
        await(() -> ShadowToast.getLatestToast() != null);
        assertTrue(ShadowToast.showedToast(frg.getString(R.string.profile_saved)));
        assertEquals("مریم سادات", pref.getName());
        Obj_User user = user();
        assertEquals("مریم سادات", user.getName());
        assertEquals("11", user.getProvince_id());
        assertEquals("402", user.getCity_id());
    }

    @Test
    public void uploadsAGalleryPhotoThatTheServerServesAndDeletesItAfterTheConfirm() throws Exception {
        Act_Profile_with_fragment profile = open();
        Frg_Profile frg = fragment(profile);
        // Tapping the photo opens the import sheet as a child fragment tagged import_loader.
        frg.ivProfile.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        DialogFragment sheet = (DialogFragment) frg.getChildFragmentManager().findFragmentByTag("import_loader");
        sheet.getDialog().findViewById(R.id.ll_gallery).performClick();
        // Choosing the gallery must start a GET_CONTENT intent, and the picked file is delivered
        // back to the activity for that intent.
        Intent pick = started(Intent.ACTION_GET_CONTENT);

        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        // A 4 by 4 RGB JPEG is written to a temp file, so the picked uri points at real image
        // bytes.
        ImageIO.write(new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "jpg", jpeg);
        byte[] photo = jpeg.toByteArray();
        File file = File.createTempFile("photo", ".jpg");
        Files.write(file.toPath(), photo);
        shadowOf(profile).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        // The delete icon appears once the upload finishes; by then the upload overlay is hidden
        // and progress reads 100.
        await(() -> frg.iv_delete_pic.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, frg.rlBgUpload.getVisibility());
        assertEquals(100, frg.cp_progress.getProgress());
        // The file url plus the stored photo path must serve exactly the uploaded bytes.
        try (InputStream in = new URL(pref.get_file_url() + pref.getPhotoProfile()).openStream()) {
            assertArrayEquals(photo, in.readAllBytes());
        }
        // Waits until the image view holds a drawable that did not come from the placeholder
        // resource.
        await(() -> frg.ivProfile.getDrawable() != null && shadowOf(frg.ivProfile.getDrawable()).getCreatedFromResId() != R.drawable.ic_user_placeholder);
        assertEquals(pref.getPhotoProfile(), user().getAvatar());

        frg.iv_delete_pic.performClick();
        // Deletion runs only after OK in the confirm dialog; then the avatar is empty both on the
        // server and in preferences.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnOk).performClick();
        await(() -> frg.iv_delete_pic.getVisibility() == View.GONE);
        assertEquals("", user().getAvatar());
        assertEquals("", pref.getPhotoProfile());
    }

    @Test
    public void theWalletTabListsThePaymentsAndLogoutEndsTheSession() throws Exception {
        Act_Profile_with_fragment profile = open();
        RecyclerView tabs = profile.rvTabs;
        // The tabs are laid out so that position 1 has a view holder to click.
        layOut(tabs, 1000, 100);
        tabs.findViewHolderForAdapterPosition(1).itemView.performClick();
        // Two payments arrive, and the history list replaces the profile container.
        await(() -> profile.adapter_history.getItemCount() == 2);
        assertEquals(View.VISIBLE, profile.rvHistory.getVisibility());
        assertEquals(View.GONE, profile.flProfile.getVisibility());
        assertEquals("A00001245", profile.adapter_history.getData().get(0).getAuthority());

        // The token is kept so the test can show that, after logout, the server answers 401 for
        // it.
        String token = pref.get_api_token();
        fragment(profile).getView().findViewById(R.id.tvLogout).performClick();
        await(profile::isFinishing);
        assertTrue(!pref.isLoggedIn());
        assertEquals(401, api.show("u-1001", token, 0, 17).blockingFirst().code());
    }

    /** Each answer of the server reaches its own callback. */
    @Test
    public void thePresenterMapsEachAnswer() throws Exception {
        List<String> calls = new ArrayList<>();
        // One proxy implements both ProfileView and UnauthorizedView. It records each called
        // method's name except the show and remove wait ones, and returns null for every call.
        Object view = Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{ProfileView.class, UnauthorizedView.class}, (p, m, a) -> {
            if (!m.getName().matches("(show|remove)Wait.*")) calls.add(m.getName());
            return null;
        });
        // presenter receives api before connect, so its requests still reach the test's server,
        // while lists, built after connect, sends to signedOut.
        ProfilePresenter presenter = new ProfilePresenter(api, (ProfileView) view, (UnauthorizedView) view);
        MockWebServer signedOut = new MockWebServer();
        // Two 401 answers are queued, one for each request from lists.
        signedOut.enqueue(new MockResponse().setResponseCode(401));
        signedOut.enqueue(new MockResponse().setResponseCode(401));
        connect(signedOut.url("/").toString());
        ProfilePresenter lists = new ProfilePresenter(api, (ProfileView) view, (UnauthorizedView) view);
        String uuid = pref.get_uuid(), token = pref.get_api_token();
        // The callbacks are expected in this order. The empty-name edit and the edit passing 401
        // fail, while the edit with a birth date and 301 succeeds. The stale token and the second
        // Logout, made after the session has ended, both reach SetLogOut. Both requests from lists
        // do too, because they get 401.
        List<Runnable> steps = List.of(
                () -> presenter.edit(false, uuid, token, "", "", "", "", 1, "", "", 0, ""),
                () -> presenter.edit(false, uuid, token, "Ali", "", "", "", 1, "", "8", 401, ""),
                () -> presenter.edit(true, uuid, token, "Ali", "", "", "", 1, "2000-01-01", "8", 301, ""),
                () -> presenter.getCities(99),
                () -> presenter.Delete_Photo(uuid, token, 0),
                () -> presenter.GetProfile(uuid, "stale", 0),
                () -> presenter.Logout(uuid, token, "dev", "", 0),
                () -> presenter.Logout(uuid, token, "dev", "", 0),
                () -> lists.getCities(1),
                lists::getProvinces);
        for (Runnable step : steps) {
            // Each step must add at least one callback before the next starts, so the recorded
            // order follows the steps.
            int before = calls.size();
            step.run();
            await(() -> calls.size() > before);
        }
        assertEquals(List.of("onFailureEdit", "onFailureEdit", "ResponseEdit", "onServerFailureCities", "onServerFailure_delete",
                "SetLogOut", "Responce_logout", "SetLogOut", "SetLogOut", "SetLogOut"), calls);
        signedOut.shutdown();
    }
}
