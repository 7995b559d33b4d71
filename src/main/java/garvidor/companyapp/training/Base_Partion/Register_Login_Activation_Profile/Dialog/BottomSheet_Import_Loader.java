/*
 * A bottom sheet that starts either the camera or the gallery picker. It inflates its layout and
 * binds it in onCreateView, and releases the binding in onDestroyView. Each action starts its
 * intent from the parent fragment with that fragment's request code, so the result goes to the
 * profile fragment, and then the sheet dismisses itself.
 */
package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Dialog;

import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import butterknife.Unbinder;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Fragment.Profile.Frg_Profile;
import garvidor.companyapp.training.R;

/**
 * The photo-source sheet of the profile: the camera or the gallery, whose picture comes back to
 * the profile fragment that opened the sheet.
 */
public class BottomSheet_Import_Loader extends BottomSheetDialogFragment {
    private Unbinder unbinder;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.bottom_sheet_import_loader, container, false);
        unbinder = new BottomSheet_Import_Loader_ViewBinding(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Unbinding comes before super, while the binding's views are still held.
        unbinder.unbind();
        super.onDestroyView();
    }

    void Camera() {
        // requireParentFragment throws unless the sheet was shown as a child fragment, so the
        // profile must show it through its child fragment manager.
        requireParentFragment().startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), Frg_Profile.REQUEST_CAMERA);
        dismiss();
    }

    void Gallery() {
        requireParentFragment().startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), Frg_Profile.REQUEST_GALLERY);
        dismiss();
    }
}
