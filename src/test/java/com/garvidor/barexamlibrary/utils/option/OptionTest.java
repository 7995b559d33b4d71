package com.garvidor.barexamlibrary.utils.option;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.garvidor.barexamlibrary.ui.view.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import garvidor.companyapp.training.Base_Partion.Act_Setting;
import garvidor.companyapp.training.R;

@RunWith(RobolectricTestRunner.class)
public class OptionTest {

    @Test
    public void startOpensTheQuizEntryWithTheUsersValues() {
        Activity host = Robolectric.buildActivity(Act_Setting.class).setup().get();
        Option.start(host, "http://127.0.0.1/api/", "token-1", "user-1", "");
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());

        MainActivity quiz = Robolectric.buildActivity(MainActivity.class, started).setup().get();
        String text = ((TextView) quiz.findViewById(R.id.tvSimple)).getText().toString();
        assertTrue(text, text.contains("api_token: token-1\napi_url: http://127.0.0.1/api/"));
        assertTrue(text, text.contains("uuid: user-1"));
    }
}
