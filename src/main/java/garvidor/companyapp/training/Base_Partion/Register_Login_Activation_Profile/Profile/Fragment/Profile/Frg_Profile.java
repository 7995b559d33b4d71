/*
 * Profile fragment acting as both the view and the unauthorized view of ProfilePresenter: it
 * starts the calls, and the presenter reports back through the showWait, removeWait, Get,
 * onFailure and onServerFailure callbacks. Loading runs in a chain: load fetches the profile,
 * GetProfile_show fills the form and requests provinces, a province selection requests its cities,
 * and each list preselects the user's stored id. The fields user, gender, birthday and provinceId
 * are filled by those callbacks and the pickers, then read by tvSubmit when saving. A picked photo
 * is written to a cache file and then uploaded, with progress reported through showWait_percent.
 */
package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Fragment.Profile;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.github.lzyzsd.circleprogress.CircleProgress;
import com.rey.material.widget.ProgressView;
import com.wang.avi.AVLoadingIndicatorView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import butterknife.Unbinder;
import garvidor.companyapp.training.BaseModel.Obj_User;
import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Base_Partion.Bascket.Add_new_address.Model.Ser_Provinces_City;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Dialog.BottomSheet_Import_Loader;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Model.Ser_Delete_Image;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Model.Ser_User_Show;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Model.Ser_User_Update;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Model.Ser_User_Upload_Image;
import garvidor.companyapp.training.Base_Partion.Wallet_Payment.Activity.Act_WalletCharge;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Dialog_Custom;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Component.Number_Formater_Aln;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

/**
 * The user's profile: shows the user, edits and saves the name and details with the province and
 * city, uploads (with its progress) and deletes the photo, copies or shares the referral code,
 * opens the wallet charge, and logs out.
 */
public class Frg_Profile extends Fragment implements ProfileView, UnauthorizedView {
    /**
     * Request codes that onActivityResult uses to choose between reading a camera thumbnail and
     * copying a gallery file.
     */
    public static final int REQUEST_CAMERA = 31;
    public static final int REQUEST_GALLERY = 32;
    @Inject
    public RetrofitApiInterface retrofitApiInterface;
    public RelativeLayout rlNoWifi;
    public RelativeLayout rlRetry;
    public RelativeLayout rlLoading;
    public LinearLayout cl_main;
    public TextView tv_reagent_code;
    public ImageView ivProfile;
    public CircleProgress cp_progress;
    public ImageView iv_delete_pic;
    public ImageView iv_insert_pic;
    public EditText edtName;
    public TextView tvValueBag;
    public TextView tv_gender;
    public EditText edtFamily;
    public EditText edtEmail;
    public TextView tv_phone;
    public EditText edtAddress;
    public RelativeLayout rlBgUpload;
    public RelativeLayout rl_upload;
    public ProgressView pv_uploadImage;
    public TextView tv_progress_percentage;
    public TextView tvBirthday;
    public Spinner state_selector;
    public Spinner city_selector;
    public AVLoadingIndicatorView pb_city;
    public AVLoadingIndicatorView pb_provices;
    public TextView tv_retryState;
    public TextView tv_retryCity;
    public View tvSubmit;
    public View avLoading;
    public View rlRoot;
    public CheckBox checkboxForgen;
    public View llInternal;
    public View llAddress;
    public View llShowReagentCode;
    public View llEditReagentCode;
    public EditText edtJob;
    public Dialog_Custom deleteDialog;
    public Dialog_Custom uploadDialog;
    private ProfilePresenter profilePresenter;
    private ClsSharedPreference sharedPreference;
    private Unbinder unbinder;
    /**
     * Null until GetProfile_show runs; tvBirthday and tvSubmit check for this before reading it.
     */
    private Obj_User user;
    /**
     * 1 means man and 2 means woman; any other value shows the unset label.
     */
    private int gender;
    /**
     * Empty until the date picker sets it as yyyy-MM-dd; it is sent on save and kept locally once
     * the save succeeds.
     */
    private String birthday = "";
    /**
     * The province whose cities were last requested; it is 0 until the first spinner selection.
     */
    private int provinceId;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_profile, container, false);
        unbinder = new Frg_Profile_ViewBinding(this, view);
        ((Global) requireActivity().getApplication()).getGitHubComponent().inject_profile_fragment(this);
        sharedPreference = new ClsSharedPreference(requireContext());
        // The fragment is passed twice, once as the profile view and once as the unauthorized
        // view.
        profilePresenter = new ProfilePresenter(retrofitApiInterface, this, this);
        // A foreign user has no internal or address section, and tvSubmit then sends no province,
        // city or address.
        checkboxForgen.setOnCheckedChangeListener((b, foreign) -> {
            llInternal.setVisibility(foreign ? View.GONE : View.VISIBLE);
            llAddress.setVisibility(foreign ? View.GONE : View.VISIBLE);
        });
        tv_retryState.setOnClickListener(v -> profilePresenter.getProvinces());
        tv_retryCity.setOnClickListener(v -> profilePresenter.getCities(provinceId));
        state_selector.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
                int selected = ((Ser_Provinces_City.Place) parent.getItemAtPosition(position)).getId();
                // The spinner also fires when an adapter is set or a selection is repeated, so a
                // province whose cities are already listed is not fetched again. On the very first
                // selection the city adapter is still null, so the cities are always requested.
                if (selected == provinceId && city_selector.getAdapter() != null) return;
                provinceId = selected;
                profilePresenter.getCities(provinceId);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // Logout sends the device id and MAC address along with the session.
        view.findViewById(R.id.tvLogout).setOnClickListener(v -> profilePresenter.Logout(sharedPreference.get_uuid(),
                sharedPreference.get_api_token(), Global.getDeviceId(requireContext()), Global.getMacAddr(), 0));
        load();
        return view;
    }

    private void load() {
        profilePresenter.GetProfile(sharedPreference.get_uuid(), sharedPreference.get_api_token(), 0);
    }

    @Override
    public void onDestroyView() {
        // The presenter's pending calls are dropped before the views are unbound, so no late
        // callback writes into released views.
        profilePresenter.onDestroy();
        unbinder.unbind();
        super.onDestroyView();
    }

    private void toast(int message) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show();
    }

    private void showPhoto(String photo) {
        // A null or empty path hides the delete button and shows the placeholder.
        boolean has = !TextUtils.isEmpty(photo);
        iv_delete_pic.setVisibility(has ? View.VISIBLE : View.GONE);
        // The avatar is a path relative to the stored file URL, so the two are joined.
        if (has) Glide.with(this).load(sharedPreference.get_file_url() + photo).circleCrop().placeholder(R.drawable.ic_user_placeholder).into(ivProfile);
        else ivProfile.setImageResource(R.drawable.ic_user_placeholder);
    }

    private void showGender() {
        // For example, gender 2 shows the woman label, and 0 or any other value shows the generic
        // gender prompt.
        tv_gender.setText(gender == 1 ? R.string.profile_man : gender == 2 ? R.string.profile_woman : R.string.profile_gender);
    }

    /** Selects the place of this id in a spinner's list. */
    private static void select(Spinner spinner, List<Ser_Provinces_City.Place> places, String id) {
        // Ids are compared as strings because the user stores them as strings. No match leaves the
        // selection as it was, and with duplicate ids the last one wins.
        for (int i = 0; i < places.size(); i++) if (String.valueOf(places.get(i).getId()).equals(id)) spinner.setSelection(i);
    }

    void onClickNumberPay() {
        ClipboardManager clipboard = (ClipboardManager) requireContext().getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("reagent", tv_reagent_code.getText()));
        toast(R.string.profile_copied);
    }

    void iv_share(View view) {
        Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, tv_reagent_code.getText().toString());
        startActivity(Intent.createChooser(intent, getString(R.string.profile_share)));
    }

    void photo_profile(View view) {
        new BottomSheet_Import_Loader().show(getChildFragmentManager(), "import_loader");
    }

    void iv_delete_pic() {
        // The dialog is kept in a field because the static handlers dismiss it through the
        // fragment.
        deleteDialog = new Dialog_Custom(requireContext(), new ProfileClickListener(this, 0), new ProfileClickListener(this, 1));
        deleteDialog.setMessag(getString(R.string.profile_delete_photo));
        deleteDialog.setOkText(getString(R.string.profile_yes));
        deleteDialog.setCancelText(getString(R.string.profile_no));
        deleteDialog.show();
    }

    /**
     * Static, with the fragment passed explicitly; the dialog is closed before the delete request
     * starts.
     */
    public static void confirmDeletePhoto(Frg_Profile fragment, View view) {
        fragment.deleteDialog.dismiss();
        fragment.profilePresenter.Delete_Photo(fragment.sharedPreference.get_uuid(), fragment.sharedPreference.get_api_token(), 0);
    }

    public static void dismissDeleteDialog(Frg_Profile fragment, View view) {
        fragment.deleteDialog.dismiss();
    }

    void onClickIvCancel_upload(View view) {
        uploadDialog = new Dialog_Custom(requireContext(), new ProfileClickListener(this, 2), new ProfileClickListener(this, 3));
        uploadDialog.setMessag(getString(R.string.profile_cancel_upload));
        uploadDialog.setOkText(getString(R.string.profile_yes));
        uploadDialog.setCancelText(getString(R.string.profile_no));
        uploadDialog.show();
    }

    /** Drops the running upload (with the fragment's other pending calls) and hides its progress. */
    public static void confirmCancelUpload(Frg_Profile fragment, View view) {
        fragment.uploadDialog.dismiss();
        fragment.profilePresenter.onDestroy();
        // The progress is hidden here because the dropped upload will not report back.
        fragment.removeWait_upload();
    }

    public static void dismissUploadDialog(Frg_Profile fragment, View view) {
        fragment.uploadDialog.dismiss();
    }

    void tv_gender(View view) {
        new AlertDialog.Builder(requireContext())
                .setItems(new String[]{getString(R.string.profile_man), getString(R.string.profile_woman)}, (d, which) -> {
                    // The list index is 0-based, so the first item gives 1 (man) and the second
                    // gives 2 (woman).
                    gender = which + 1;
                    showGender();
                }).show();
    }

    /** The birth date can be given once: while the user has none. */
    void tvBirthday(View view) {
        // The picker opens only after the profile has loaded.
        if (user == null || !TextUtils.isEmpty(user.getDate_of_birth())) return;
        Calendar now = Calendar.getInstance();
        // The picker starts on January 1 of the year twenty years back.
        new DatePickerDialog(requireContext(), (picker, y, m, d) -> {
            // The picker's month is 0-based: choosing 5 March 2004 gives m = 2, stored as
            // "2004-03-05". Locale.US keeps the digits ASCII.
            birthday = String.format(Locale.US, "%04d-%02d-%02d", y, m + 1, d);
            tvBirthday.setText(birthday);
        }, now.get(Calendar.YEAR) - 20, 0, 1).show();
    }

    void tvSubmit() {
        String name = edtName.getText().toString().trim();
        if (name.isEmpty()) {
            toast(R.string.profile_enter_name);
            return;
        }
        boolean foreign = checkboxForgen.isChecked();
        Ser_Provinces_City.Place city = foreign ? null : (Ser_Provinces_City.Place) city_selector.getSelectedItem();
        // The first argument is true while the user has no birth date yet. With no city (foreign,
        // or nothing selected) the province is sent as "" and the city as 0. The phone is taken
        // from the loaded user, not from the form.
        profilePresenter.edit(user != null && TextUtils.isEmpty(user.getDate_of_birth()), sharedPreference.get_uuid(), sharedPreference.get_api_token(),
                name, edtFamily.getText().toString().trim(), user == null ? "" : user.getTel(), edtEmail.getText().toString().trim(), gender, birthday,
                city == null ? "" : String.valueOf(provinceId), city == null ? 0 : city.getId(), foreign ? "" : edtAddress.getText().toString().trim());
    }

    void tvAll_tryconnection(View view) {
        // Both error panels are hidden before the retry, and the profile callbacks show the right
        // one again if it fails.
        rlNoWifi.setVisibility(View.GONE);
        rlRetry.setVisibility(View.GONE);
        load();
    }

    void llCharge() {
        startActivity(new Intent(requireContext(), Act_WalletCharge.class));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or a missing result returns without touching the file.
        if (resultCode != Activity.RESULT_OK || data == null) return;
        // The same cache file is overwritten for every pick.
        File file = new File(requireContext().getCacheDir(), "profile_photo.jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            if (requestCode == REQUEST_CAMERA) {
                ((Bitmap) data.getExtras().get("data")).compress(Bitmap.CompressFormat.JPEG, 90, out);
            } else if (requestCode == REQUEST_GALLERY) {
                try (InputStream in = requireContext().getContentResolver().openInputStream(data.getData())) {
                    byte[] buffer = new byte[8192];
                    // The file is copied in 8 KB chunks until read returns -1 at the end of the
                    // stream.
                    for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
                }
            } else {
                // An unknown request code returns here, so nothing is uploaded.
                return;
            }
        } catch (Exception e) {
            // Any failure while writing the file shows the error toast and skips the upload.
            toast(R.string.errorserver);
            return;
        }
        // The streams are closed by the try blocks before this line, so the whole file is on disk
        // when the upload starts.
        profilePresenter.uploadFilePhoto(sharedPreference.get_uuid(), sharedPreference.get_api_token(), file, 0);
    }

    @Override
    public void showWait_percent(int percent) {
        // Progress can arrive off the main thread, so it is posted to the UI thread. It is skipped
        // once the fragment is detached or its views are unbound.
        if (getActivity() == null) return;
        getActivity().runOnUiThread(() -> {
            if (cp_progress == null) return;
            cp_progress.setProgress(percent);
            // For example, 42 sets the circle to 42 and the label to "42%".
            tv_progress_percentage.setText(percent + "%");
        });
    }

    @Override
    public void showWaitEdit() {
        avLoading.setVisibility(View.VISIBLE);
        tvSubmit.setVisibility(View.INVISIBLE);
    }

    @Override
    public void removeWaitEdit() {
        avLoading.setVisibility(View.GONE);
        tvSubmit.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFailureEdit(String err) {
        Toast.makeText(requireContext(), err, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onServerFailureEdit(Ser_User_Update body) {
        toast(R.string.error_server_Failure);
    }

    @Override
    public void ResponseEdit(Ser_User_Update body) {
        // The name and family are stored from the form fields, not from the reply.
        sharedPreference.setName(edtName.getText().toString().trim());
        sharedPreference.setFamily(edtFamily.getText().toString().trim());
        // A non-empty birthday can only come from the picker, which opens only with a loaded user.
        // Recording it makes tvBirthday refuse a second entry.
        if (!birthday.isEmpty()) user.setDate_of_birth(birthday);
        toast(R.string.profile_saved);
    }

    @Override
    public void showWaitProvinces() {
        pb_provices.setVisibility(View.VISIBLE);
        // The retry link stays hidden while a request runs and reappears only on failure.
        tv_retryState.setVisibility(View.GONE);
    }

    @Override
    public void removeWaitProvinces() {
        pb_provices.setVisibility(View.GONE);
    }

    @Override
    public void showWaitCities() {
        pb_city.setVisibility(View.VISIBLE);
        tv_retryCity.setVisibility(View.GONE);
    }

    @Override
    public void removeWaitCities() {
        pb_city.setVisibility(View.GONE);
    }

    @Override
    public void showWait_delete() {
        avLoading.setVisibility(View.VISIBLE);
    }

    @Override
    public void removeWait_delete() {
        avLoading.setVisibility(View.GONE);
    }

    @Override
    public void onFailure_delete(String err) {
        toast(R.string.errorserver);
    }

    @Override
    public void onServerFailure_delete(Ser_Delete_Image body) {
        toast(R.string.error_server_Failure);
    }

    @Override
    public void GetProfile_delete(Ser_Delete_Image body) {
        sharedPreference.setPhotoProfile("");
        showPhoto("");
    }

    @Override
    public void GetCities(Ser_Provinces_City body) {
        city_selector.setAdapter(new ArrayAdapter<>(requireContext(), android.R.layout.simple_spinner_dropdown_item, body.getData()));
        // The user's stored city is preselected among the new list.
        if (user != null) select(city_selector, body.getData(), user.getCity_id());
    }

    @Override
    public void GetProvinces(Ser_Provinces_City body) {
        state_selector.setAdapter(new ArrayAdapter<>(requireContext(), android.R.layout.simple_spinner_dropdown_item, body.getData()));
        // After the province is preselected, the selection listener requests cities for whichever
        // province ends up selected.
        if (user != null) select(state_selector, body.getData(), user.getProvince_id());
    }

    @Override
    public void onFailureCities(String err) {
        tv_retryCity.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFailureProvinces(String err) {
        tv_retryState.setVisibility(View.VISIBLE);
    }

    @Override
    public void onServerFailureCities(Ser_Provinces_City body) {
        tv_retryCity.setVisibility(View.VISIBLE);
    }

    @Override
    public void onServerFailureProvinces(Ser_Provinces_City body) {
        tv_retryState.setVisibility(View.VISIBLE);
    }

    @Override
    public void GetProfile_show(Ser_User_Show body) {
        user = body.getData();
        cl_main.setVisibility(View.VISIBLE);
        edtName.setText(user.getName());
        edtFamily.setText(user.getFamily());
        edtEmail.setText(user.getEmail());
        edtJob.setText(user.getJob());
        edtAddress.setText(user.getAddress());
        tv_phone.setText(user.getTel());
        // The wallet amount is formatted as money and shown with the toman unit.
        tvValueBag.setText(Number_Formater_Aln.GetMoneyFormat(user.getWallet()) + " تومان");
        tv_reagent_code.setText(user.getReagentCode());
        // The referral section is hidden when the user has no code.
        llShowReagentCode.setVisibility(TextUtils.isEmpty(user.getReagentCode()) ? View.GONE : View.VISIBLE);
        gender = user.getGender();
        showGender();
        tvBirthday.setText(user.getDate_of_birth());
        sharedPreference.setWallet(user.getWallet());
        sharedPreference.setPhotoProfile(user.getAvatar());
        showPhoto(user.getAvatar());
        // Provinces are requested only after the user is known, so GetProvinces can preselect the
        // user's province.
        profilePresenter.getProvinces();
    }

    @Override
    public void GetProfile_upload(Ser_User_Upload_Image body) {
        // The new photo path is stored so other screens show it.
        sharedPreference.setPhotoProfile(body.getImage());
        showPhoto(body.getImage());
    }

    @Override
    public void onFailure_show(String err) {
        // A network failure shows the no-connection panel, while a server error shows the retry
        // panel; tvAll_tryconnection clears both.
        rlNoWifi.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFailure_upload(String err) {
        toast(R.string.errorserver);
    }

    @Override
    public void onServerFailure_show(Ser_User_Show body) {
        rlRetry.setVisibility(View.VISIBLE);
    }

    @Override
    public void onServerFailure_upload(Ser_User_Upload_Image body) {
        toast(R.string.error_server_Failure);
    }

    @Override
    public void showWait_show() {
        rlLoading.setVisibility(View.VISIBLE);
    }

    @Override
    public void showWait_upload() {
        // The progress is reset to 0 at the start of each upload.
        cp_progress.setProgress(0);
        cp_progress.setVisibility(View.VISIBLE);
        tv_progress_percentage.setText("0%");
        rlBgUpload.setVisibility(View.VISIBLE);
    }

    @Override
    public void removeWait_show() {
        rlLoading.setVisibility(View.GONE);
    }

    @Override
    public void removeWait_upload() {
        cp_progress.setVisibility(View.GONE);
        rlBgUpload.setVisibility(View.GONE);
    }

    /** The server no longer knows the session: the user is logged out here too. */
    @Override
    public void SetLogOut() {
        // The stored session is cleared and the host activity is closed.
        sharedPreference.logoutUser();
        requireActivity().finish();
    }

    @Override
    public void Responce_logout(Ser_Status_Change response) {
        // A successful logout takes the same path as an expired session.
        SetLogOut();
    }

    @Override
    public void onFailure_logout(String message) {
        toast(R.string.errorserver);
    }

    @Override
    public void onServerFailure_logout(Ser_Status_Change response) {
        toast(R.string.error_server_Failure);
    }

    @Override
    public void showWait_logout() {
        avLoading.setVisibility(View.VISIBLE);
    }

    @Override
    public void removeWait_logout() {
        avLoading.setVisibility(View.GONE);
    }
}
