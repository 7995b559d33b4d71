package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Activation;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The activation screen, opened by login with the extras "mobile", "email" and "code".
 */
public class Act_Activation extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView tv = new TextView(this);
        tv.setText(getIntent().getStringExtra("code") + " " + getIntent().getStringExtra("mobile") + "\n" + getIntent().getStringExtra("email"));
        setContentView(tv);
    }
}
