package com.garvidor.barexamlibrary.ui.view.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.garvidor.barexamlibrary.data.QuizRepository;
import com.garvidor.barexamlibrary.ui.view.fragment.CategoryFragment;
import com.garvidor.barexamlibrary.utils.music_manager.BeatBox;

import org.koin.java.KoinJavaComponent;

import garvidor.companyapp.training.R;

/**
 * The quiz module's screen: connects the quiz API to the URL and session it was handed
 * (api_url, api_token, uuid) and shows the categories; the module's pages open on top of them.
 */
public class MainActivity extends AppCompatActivity {

    private final BeatBox beatBox = KoinJavaComponent.get(BeatBox.class);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.quiz_activity_main);
        // Runs on every creation, recreation too, so the repository is rebuilt with the same
        // extras.
        KoinJavaComponent.get(QuizRepository.class).connect(getIntent().getStringExtra("api_url"),
                getIntent().getStringExtra("api_token"), getIntent().getStringExtra("uuid"));
        // After recreation the fragment manager restores the page itself; adding it again would
        // stack a second category list.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.quizContainer, new CategoryFragment()).commit();
        }
    }

    /** Shows a page of the module; back returns to the one before. */
    public void open(Fragment page) {
        // Replace plus back stack: back pops this page and brings back the one it replaced.
        getSupportFragmentManager().beginTransaction().replace(R.id.quizContainer, page).addToBackStack(null).commit();
    }

    @Override
    protected void onDestroy() {
        // Stops playback when the module's screen is destroyed.
        beatBox.stop();
        super.onDestroy();
    }
}
