/*
 * Runs as a dialog-styled activity. It reads "link_app", "type", "version_app" and "update_msg"
 * from the intent, shows the version title and update message, and offers ways to get the app. The
 * force flag controls whether a touch outside, the back key or the dismiss button can close it.
 * Global.cafebazaar decides between the direct and browser buttons on one side and the store
 * button on the other.
 */
package garvidor.companyapp.training.Base_Partion.Main.Dialog;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Component.RichText;
import garvidor.companyapp.training.R;

/**
 * The new-version prompt, shown as a dialog: the update message and the ways to get the app
 * ("link_app" directly or in the browser, or the Cafe Bazaar store for a store build).
 * A forced update ("type" = "force") can't be put off.
 */
public class Dialog_NewVersion extends AppCompatActivity {
    @BindView(R.id.tvUpdate)
    public RichText tvUpdate;

    @BindView(R.id.tvGetApp)
    public View tvGetApp;

    @BindView(R.id.tvGetApp_explorer)
    public View tvGetApp_explorer;

    @BindView(R.id.tvGetApp_cafebazaar)
    public View tvGetApp_cafebazaar;

    /**
     * Used as-is by the direct and browser buttons.
     */
    private String link_app;

    private boolean force;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dialog_new_version);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        link_app = intent.getStringExtra("link_app");
        // Only the exact type "force" makes the update forced; null or any other value leaves it
        // optional.
        force = "force".equals(intent.getStringExtra("type"));
        // Outside touches close only an optional prompt.
        setFinishOnTouchOutside(!force);
        ((TextView) findViewById(R.id.tvVersion)).setText(getString(R.string.new_version_title, intent.getStringExtra("version_app")));
        tvUpdate.setRichText(intent.getStringExtra("update_msg"), null);
        // True for any value other than "product", including null, because equals is called on the
        // literal; example: "product" shows the direct and browser buttons and hides the store
        // one.
        boolean storeBuild = !"product".equals(Global.cafebazaar);
        tvGetApp.setVisibility(storeBuild ? View.GONE : View.VISIBLE);
        tvGetApp_explorer.setVisibility(storeBuild ? View.GONE : View.VISIBLE);
        tvGetApp_cafebazaar.setVisibility(storeBuild ? View.VISIBLE : View.GONE);
        // A forced prompt has no dismiss button.
        findViewById(R.id.tvNotdl).setVisibility(force ? View.GONE : View.VISIBLE);
    }

    @OnClick(R.id.tvGetApp)
    public void tvGetApp() {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link_app)));
    }

    @OnClick(R.id.tvGetApp_explorer)
    public void tvGetApp_explorer() {
        // The chooser makes the user pick the app every time; the null title leaves the chooser's
        // default heading.
        startActivity(Intent.createChooser(new Intent(Intent.ACTION_VIEW, Uri.parse(link_app)), null));
    }

    @OnClick(R.id.tvGetApp_cafebazaar)
    public void tvGetApp_cafebazaar() {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("bazaar://details?id=" + getPackageName()));
        // Limits the intent to the store app named by this package; without that app installed,
        // startActivity throws ActivityNotFoundException.
        intent.setPackage("com.farsitel.bazaar");
        startActivity(intent);
    }

    @OnClick(R.id.tvNotdl)
    public void tvNotdl() {
        // Repeats the forced rule even though the button is already hidden when forced.
        if (!force) finish();
    }

    @Override
    public void onBackPressed() {
        // When forced, the back key does nothing, so the user cannot return to the previous
        // screen.
        if (!force) super.onBackPressed();
    }
}
