/*
 * Shows a question's image and audio over the whole screen. Both arrive as intent extras, and an
 * empty or absent value means none. The image loads through Glide. The play and stop buttons
 * appear only when there is audio. Play, stop, close and playback completion are handled by static
 * methods that receive the activity, change the BeatBox player and update one state label.
 * Destroying the activity stops playback.
 */
package com.garvidor.barexamlibrary.ui.view.activity;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.garvidor.barexamlibrary.utils.music_manager.BeatBox;

import org.koin.java.KoinJavaComponent;

import garvidor.companyapp.training.R;
import listeners.FullScreenClickListener;
import listeners.CompletionListener;

/**
 * A question's media over the whole screen: its image (extra "image") and its audio (extra "audio")
 * with play and stop; close returns to the exam.
 */
public class FullScreenActivity extends AppCompatActivity {

    private final BeatBox beatBox = KoinJavaComponent.get(BeatBox.class);
    private TextView state;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.quiz_activity_fullscreen);
        state = findViewById(R.id.tvQuizFullScreenState);
        String image = getIntent().getStringExtra("image");
        ImageView view = findViewById(R.id.ivQuizFullScreen);
        // A missing or empty image leaves the view without a loaded picture instead of handing
        // Glide an empty path.
        if (image != null && !image.isEmpty()) {
            Glide.with(this).load(image).placeholder(R.drawable.quiz_image_placeholder).error(R.drawable.quiz_image_placeholder).into(view);
        }
        String audio = getIntent().getStringExtra("audio");
        // The exam screen passes "" for a question without audio, so both checks are needed to
        // hide play and stop.
        boolean hasAudio = audio != null && !audio.isEmpty();
        findViewById(R.id.btnQuizFullPlay).setVisibility(hasAudio ? View.VISIBLE : View.GONE);
        findViewById(R.id.btnQuizFullStop).setVisibility(hasAudio ? View.VISIBLE : View.GONE);
        findViewById(R.id.btnQuizFullPlay).setOnClickListener(new FullScreenClickListener(this, 0));
        findViewById(R.id.btnQuizFullStop).setOnClickListener(new FullScreenClickListener(this, 1));
        findViewById(R.id.btnQuizFullClose).setOnClickListener(new FullScreenClickListener(this, 2));
    }

    @Override
    protected void onDestroy() {
        // Stops the audio before the activity goes, so it does not keep playing after close or
        // back.
        beatBox.stop();
        super.onDestroy();
    }

    public static void onPlayClick(FullScreenActivity activity, View view) {
        // Reads the audio extra again from the intent rather than keeping it in a field.
        // BeatBox.play returns whether playback started, and that result picks the label between
        // playing and failed.
        boolean playing = activity.beatBox.play(activity.getIntent().getStringExtra("audio"), new CompletionListener(activity, 0));
        activity.state.setText(playing ? R.string.quiz_playing : R.string.quiz_audio_failed);
    }

    public static void onStopClick(FullScreenActivity activity, View view) {
        activity.beatBox.stop();
        activity.state.setText(R.string.quiz_stopped);
    }

    public static void onCloseClick(FullScreenActivity activity, View view) {
        activity.finish();
    }

    /**
     * Sets the finished-playing label once called with the completed player.
     */
    public static void onPlaybackCompleted(FullScreenActivity activity, MediaPlayer mediaPlayer) {
        activity.state.setText(R.string.quiz_played);
    }
}
