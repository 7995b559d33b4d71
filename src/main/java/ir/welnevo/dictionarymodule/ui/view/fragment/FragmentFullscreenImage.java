/*
 * Shows one image full screen in a dialog fragment and closes on the close view or the back key.
 * setImage must be called before the view is created, since onViewCreated loads the stored image
 * only then. The image loader is resolved through Koin when the fragment is constructed.
 */
package ir.welnevo.dictionarymodule.ui.view.fragment;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import ir.welnevo.dictionarymodule.R;
import ir.welnevo.dictionarymodule.utils.tools.GlideTools;

import org.koin.java.KoinJavaComponent;
import com.garvidor.barexamlibrary.ui.view.fragment.ViewClickListener;

public class FragmentFullscreenImage extends DialogFragment implements View.OnKeyListener {
    /**
     * getValue resolves the dependency immediately, so a GlideTools definition must be registered
     * before this fragment is instantiated.
     */
    private final GlideTools glideTools = KoinJavaComponent.inject(GlideTools.class).getValue();
    private String image;
    private View fullscreen_content;
    private ImageView imageView;
    private View imageViewClose;

    private void initAction() {
        initOnClick();
        initSetImage();
    }

    private void initDismiss() {
        dismiss();
    }

    private void initOnClick() {
        // Intercepts clicks on the content area without acting on them.
        fullscreen_content.setOnClickListener(e -> {
        });
        imageViewClose.setOnClickListener(new ViewClickListener(this, 1));
    }

    private void initOnDismiss(View view) {
        // The root view must be focusable in touch mode and hold focus, or it would not receive
        // the back key events that onKey handles.
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        view.setOnKeyListener(this);
    }

    private void initSetImage() {
        glideTools.displayImageOriginal(imageView, image);
    }

    private void initView(View view) {
        imageView = view.findViewById(R.id.image);
        fullscreen_content = view.findViewById(R.id.fullscreen_content);
        imageViewClose = view.findViewById(R.id.imageViewClose);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        return inflater.inflate(R.layout.fragment_full_screen_image, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView must run before initAction, because initOnClick and initSetImage use the views
        // it looks up.
        try {
            initOnDismiss(view);
            initView(view);
            initAction();
        } catch (Exception e) {
        }
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Acting only on ACTION_UP stops one back press from dismissing twice, since each press
        // also sends ACTION_DOWN; returning true consumes it.
        if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
            initDismiss();
            return true;
        }
        return false;
    }

    /**
     * Lets an outside listener close the fragment through the same dismiss path as the back key.
     */
    public static void onCloseClick(FragmentFullscreenImage fragment, View v) {
        fragment.initDismiss();
    }

    public void setImage(String image) {
        this.image = image;
    }
}
