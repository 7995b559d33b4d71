/*
 * Loads a course's discussion topics once, when the screen is created. It fills the tab strip with
 * their titles and shows the first topic's thread in the answer list. A tab tap passes its
 * position to showTopic, which records the selection and redraws the answers. send posts an answer
 * to the selected topic and puts the topic that comes back at the same index, so topics and
 * selected must stay in step.
 */
package garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.Discuss;

import android.os.Bundle;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import garvidor.companyapp.training.Base_Partion.Forum.Activity.ForumSingle.Act_ForumSingle;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.Discuss.Adapter.Adapter_DisscussTab;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Adapter.Adapter_Answer;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Obj_Message;
import garvidor.companyapp.training.Component.Act_List;
import garvidor.companyapp.training.Component.Global;

/**
 * A course's discussion ("product_uuid"): its topics as tabs, the selected one with its answers
 * below; a signed-in user answers it from the box below.
 */
public class Act_Discuss extends Act_List {
    /**
     * Replaced as a whole by the server's list. It stays empty until the load returns, and send
     * checks for that before indexing it.
     */
    private List<Obj_Message> topics = new ArrayList<>();
    private Adapter_Answer adapter_answer;
    /**
     * Index into topics of the shown tab. It is 0 until a tab or the first load picks one.
     */
    private int selected;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The tab adapter hands each tapped position straight to showTopic.
        Adapter_DisscussTab adapter_tabs = new Adapter_DisscussTab(this::showTopic);
        adapter_answer = new Adapter_Answer(this, null, null);
        rvTabs.setAdapter(adapter_tabs);
        rvList.setAdapter(adapter_answer);
        llSend.setVisibility(View.VISIBLE);
        load(apiInterface.Get_Topics("discuss", getIntent().getStringExtra("product_uuid"), 1, APP_ID, VERSION_CODE), body -> {
            topics = body.getData();
            List<String> titles = new ArrayList<>();
            for (Obj_Message t : topics) titles.add(t.getTitle());
            adapter_tabs.setData(titles);
            // With no topics nothing is selected and the answer list keeps its empty data.
            if (!topics.isEmpty()) showTopic(0);
        });
    }

    private void showTopic(int position) {
        selected = position;
        // The selected topic goes through Act_ForumSingle.thread, and the list that returns is
        // what the rows show.
        adapter_answer.setData(Act_ForumSingle.thread(topics.get(position)));
    }

    @Override
    protected void send(String text) {
        // The login check comes first, so a signed-out user gets the login dialog even when there
        // are no topics.
        if (!sharedPreference.isLoggedIn()) {
            Global.showdialogin(this);
            return;
        }
        if (topics.isEmpty()) return;
        load(apiInterface.Send_Answer(sharedPreference.get_api_token(), sharedPreference.get_uuid(), topics.get(selected).getUuid(), text, APP_ID, VERSION_CODE), body -> {
            edtText.setText("");
            // The reply's first message replaces the selected topic. The redraw then shows the
            // topic as the server returned it, without reloading all topics.
            topics.set(selected, body.getData().get(0));
            showTopic(selected);
        });
    }
}
