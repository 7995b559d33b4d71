package ir.welnevo.dictionarymodule.ui.view.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import ir.welnevo.dictionarymodule.ui.view.fragment.DashBoardFragment;

/**
 * The dictionary module's entry screen: the dashboard for the server, app uuid and page size it is
 * opened with.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only on first creation. After recreation the fragment manager restores the dashboard,
        // and a new one would replace it and lose its state.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(android.R.id.content, DashBoardFragment.newInstance(getIntent().getExtras()))
                    .commit();
        }
    }
}
