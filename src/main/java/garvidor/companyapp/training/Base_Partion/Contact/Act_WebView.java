package garvidor.companyapp.training.Base_Partion.Contact;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import garvidor.companyapp.training.Component.ClsSharedPreference;

/**
 * Shows the page at the address it is handed ("link"); "rules" stands for the stored rules page.
 */
public class Act_WebView extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        // A plain WebViewClient keeps followed links inside this view instead of handing them to
        // another app.
        webView.setWebViewClient(new WebViewClient());
        setContentView(webView);
        String link = getIntent().getStringExtra("link");
        // Only the exact extra "rules" is swapped for the stored address; anything else is loaded
        // as given.
        webView.loadUrl("rules".equals(link) ? new ClsSharedPreference(this).getRuleUrl() : link);
    }
}
