/*
 * Reads the topic uuid from the intent, loads that topic, and shows it followed by its answers.
 * The same show method renders both the first load and the response to a sent answer, so both
 * calls return a Ser_Messages whose first item is the topic.
 */
package garvidor.companyapp.training.Base_Partion.Forum.Activity.ForumSingle;

import android.os.Bundle;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Adapter.Adapter_Answer;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Obj_Message;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Ser_Messages;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Component.Act_List;

/**
 * A forum topic ("message_uuid") and its answers; a signed-in user answers it from the box below.
 */
public class Act_ForumSingle extends Act_List {
    private String message_uuid;
    private Adapter_Answer adapter_answer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        message_uuid = getIntent().getStringExtra("message_uuid");
        // Unlike the forum list, this adapter gets no screen class and no extra key.
        adapter_answer = new Adapter_Answer(this, null, null);
        rvList.setAdapter(adapter_answer);
        // Shows the answer box, whose text is delivered to send.
        llSend.setVisibility(View.VISIBLE);
        load(apiInterface.Get_Topic(message_uuid, APP_ID, VERSION_CODE), this::show);
    }

    @Override
    protected void send(String text) {
        // A guest gets the login dialog and nothing is sent.
        if (!sharedPreference.isLoggedIn()) {
            Global.showdialogin(this);
            return;
        }
        // Sends the user's token and uuid with the topic uuid and text; the box is cleared only
        // inside the callback, after a response arrives.
        load(apiInterface.Send_Answer(sharedPreference.get_api_token(), sharedPreference.get_uuid(), message_uuid, text, APP_ID, VERSION_CODE), body -> {
            edtText.setText("");
            show(body);
        });
    }

    private void show(Ser_Messages body) {
        // Treats the first element of data as the topic; an empty data list throws
        // IndexOutOfBoundsException.
        adapter_answer.setData(thread(body.getData().get(0)));
    }

    /** A topic followed by its answers. */
    public static List<Obj_Message> thread(Obj_Message topic) {
        // Example: a topic with 2 answers gives a list of 3 with the topic first; null answers
        // give just the topic.
        List<Obj_Message> list = new ArrayList<>();
        list.add(topic);
        if (topic.getAnswers() != null) list.addAll(topic.getAnswers());
        return list;
    }
}
