/*
 * Loads the forum's categories once, shows their titles as tabs, and fills the topic list for
 * whichever tab is chosen. The categories list is shared state: the category callback fills it,
 * and showTopics indexes into it with the tab position. Because of this, a position is only
 * meaningful for the list loaded last. The topic adapter is given Act_ForumSingle and the extra
 * key "message_uuid", which is the key Act_ForumSingle reads.
 */
package garvidor.companyapp.training.Base_Partion.Forum.Activity.ForumList;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

import garvidor.companyapp.training.Base_Partion.Forum.Activity.ForumSingle.Act_ForumSingle;
import garvidor.companyapp.training.Base_Partion.Forum.Adapter.Adapter_ForumTab;
import garvidor.companyapp.training.Base_Partion.Forum.Model.Obj_Category;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Adapter.Adapter_Answer;
import garvidor.companyapp.training.Component.Act_List;

/**
 * The forum: its categories as tabs, the selected one's topics below; a topic opens with its answers.
 */
public class Act_Forum extends Act_List {
    /**
     * Empty until the category response arrives, so showTopics needs a position inside whatever
     * list was loaded last.
     */
    private List<Obj_Category> categories = new ArrayList<>();
    private Adapter_Answer adapter_topics;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each tab tap passes its position straight to showTopics.
        Adapter_ForumTab adapter_tabs = new Adapter_ForumTab(this::showTopics);
        adapter_topics = new Adapter_Answer(this, Act_ForumSingle.class, "message_uuid");
        rvTabs.setAdapter(adapter_tabs);
        rvList.setAdapter(adapter_topics);
        load(apiInterface.Get_Forum_Categories(APP_ID, VERSION_CODE), body -> {
            categories = body.getData();
            List<String> titles = new ArrayList<>();
            for (Obj_Category c : categories) titles.add(c.getTitle());
            adapter_tabs.setData(titles);
            // Loads the first category's topics right away; on an empty list this is skipped, so
            // get(0) is never reached.
            if (!categories.isEmpty()) showTopics(0);
        });
    }

    private void showTopics(int position) {
        // Asks for page 1 of kind "forum" for the chosen category's uuid; no later page is
        // requested here.
        load(apiInterface.Get_Topics("forum", categories.get(position).getUuid(), 1, APP_ID, VERSION_CODE),
                body -> adapter_topics.setData(body.getData()));
    }
}
