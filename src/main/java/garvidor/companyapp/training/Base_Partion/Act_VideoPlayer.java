package garvidor.companyapp.training.Base_Partion;

import android.os.Bundle;
import android.widget.MediaController;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Plays the video or audio it is handed ("file_name": a URL, or a downloaded file's path) with
 * the platform's controls.
 */
public class Act_VideoPlayer extends AppCompatActivity {
    public VideoView videoView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        videoView = new VideoView(this);
        setContentView(videoView);
        videoView.setMediaController(new MediaController(this));
        videoView.setVideoPath(getIntent().getStringExtra("file_name"));
        // Can be called before the source is ready: VideoView starts playing once preparation
        // finishes.
        videoView.start();
    }
}
