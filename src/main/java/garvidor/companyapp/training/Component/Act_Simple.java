/*
 * Shows a screen's title, followed by every extra of its intent, one "key: value" line each, in
 * one TextView.
 */
package garvidor.companyapp.training.Component;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.TreeSet;

import garvidor.companyapp.training.R;

/**
 * A screen that the app only starts so far: it shows its title and what it was handed.
 */
public class Act_Simple extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_simple);
        Bundle extras = getIntent().getExtras();
        // Without extras, or when the extras text is empty, only the title is shown.
        String text = extras == null ? "" : extrasText(extras);
        ((TextView) findViewById(R.id.tvSimple)).setText(text.isEmpty() ? getTitle() : getTitle() + "\n\n" + text);
    }

    protected String extrasText(Bundle extras) {
        StringBuilder sb = new StringBuilder();
        // The TreeSet sorts the keys, so the order is stable. For example, source "x" and
        // product_uuid "u" give "product_uuid: u", then "source: x".
        for (String key : new TreeSet<>(extras.keySet())) {
            sb.append(key).append(": ").append(extras.get(key)).append('\n');
        }
        // trim drops the last newline, so no blank line follows the final extra.
        return sb.toString().trim();
    }
}
