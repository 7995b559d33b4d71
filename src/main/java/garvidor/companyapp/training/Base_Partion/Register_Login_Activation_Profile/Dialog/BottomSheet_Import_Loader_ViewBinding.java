/*
 * Links the camera and gallery rows of a BottomSheet_Import_Loader's view to its Camera and
 * Gallery methods, and undoes that link on unbind.
 */
package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import garvidor.companyapp.training.R;

public class BottomSheet_Import_Loader_ViewBinding implements Unbinder {
    private BottomSheet_Import_Loader target;

    private View llCamera;
    private View llGallery;

    @UiThread
    public BottomSheet_Import_Loader_ViewBinding(final BottomSheet_Import_Loader target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws an exception naming the method if the id is absent from source;
        // the debouncing listener drops rapid repeat taps.
        view = Utils.findRequiredView(source, R.id.ll_camera, "method 'Camera'");
        llCamera = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.Camera();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_gallery, "method 'Gallery'");
        llGallery = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.Gallery();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second unbind is rejected; clearing the listeners and references lets the target and
        // its views be released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        llCamera.setOnClickListener(null);
        llCamera = null;
        llGallery.setOnClickListener(null);
        llGallery = null;
    }
}
