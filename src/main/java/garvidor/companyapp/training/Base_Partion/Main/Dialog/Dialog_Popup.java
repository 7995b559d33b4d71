/*
 * Activity shown as a dialog that renders a popup received as JSON in its intent: an optional
 * image, a description and a button label. onCreate sizes the window and binds views, then
 * initAction parses the extra and fills them. Submitting stores the popup's updated_at in shared
 * preferences, opens the popup's action through LinkIntentProvider and finishes. The close icon
 * finishes without storing anything.
 */
package garvidor.companyapp.training.Base_Partion.Main.Dialog;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;

import garvidor.companyapp.training.Base_Partion.Main.Activity.LinkIntentProvider;
import garvidor.companyapp.training.Base_Partion.Main.Model.Popup;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.R;
import com.garvidor.barexamlibrary.ui.view.fragment.ViewClickListener;

public class Dialog_Popup extends AppCompatActivity {
    @BindView(R.id.cv_image)
    public View cv_image;

    @BindView(R.id.imgThumbnail)
    public ImageView imgThumbnail;

    @BindView(R.id.tv_submit)
    public TextView tv_submit;

    @BindView(R.id.txtDescription)
    public TextView txtDescription;

    private Context contInst;

    private Popup popup;

    private ClsSharedPreference sharedPreference;


    private void initAction() {
        Bundle bundle = getIntent().getExtras();

        // The popup arrives as a JSON string under the "popup" extra and is parsed into a Popup
        // with Gson.
        String strPopup = bundle.getString("popup", "");
        popup = new Gson().fromJson(strPopup, Popup.class);
        sharedPreference = new ClsSharedPreference(this);

        // The image card is hidden when the popup has no file or its file has no path. Otherwise
        // the URL is the stored file base URL with the path appended directly, with no separator
        // added between them.
        if (popup.getFile() == null || popup.getFile().getPath() == null) {
            cv_image.setVisibility(View.GONE);
        } else {
            cv_image.setVisibility(View.VISIBLE);
            Glide.with(this).load(sharedPreference.get_file_url() + popup.getFile().getPath()).
                    placeholder(R.drawable.ic_placholder_large).diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate().into(imgThumbnail);
        }

        txtDescription.setText(popup.getDescription());
        tv_submit.setText(popup.getButtonText());
        // The submit listener is attached here in code rather than through a ButterKnife binding.
        tv_submit.setOnClickListener(new ViewClickListener(this, 6));
    }

    private void initSubmit() {
        // Records updated_at before leaving; the action then opens with the current login state,
        // and the dialog closes.
        sharedPreference.set_popup_Updated_at(popup.getUpdated_at());
        new LinkIntentProvider(contInst, sharedPreference).link_intent(popup.getActionType(), popup.getActionValue(), sharedPreference.isLoggedIn());
        finish();
    }

    @OnClick(R.id.ivClose)
    public void ivClose() {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dialog_popup);
        // Full width and content height, so the activity sits on screen like a dialog.
        this.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Touches outside the window do not close it.
        setFinishOnTouchOutside(false);
        contInst = this;
        // Binding must come before initAction, which reads the bound view fields.
        ButterKnife.bind(this);


        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        }
        initAction();
    }

    private void onSubmit(View view) {
        initSubmit();
    }

    /**
     * Static entry that lets outside code run the private submit path on a given dialog; the view
     * argument is not used.
     */
    public static void onSubmitClick(Dialog_Popup dialog, View v) {
        dialog.onSubmit(v);
    }
}
