/*
 * Loads the channels and counts how many have a post newer than the time stored for them in the
 * local database, then shows the list. Adapter_Answer is given Act_ChannelSingle and the key
 * "uuid", which is the key that screen reads its channel from. That screen also writes the stored
 * times this one compares against.
 */
package garvidor.companyapp.training.Base_Partion.Channel.Activity.ChannelList;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

import garvidor.companyapp.training.Base_Partion.Channel.Activity.ChannelSingle.Act_ChannelSingle;
import garvidor.companyapp.training.Base_Partion.Channel.Model.Ser_Single_Channel;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Adapter.Adapter_Answer;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Obj_Message;
import garvidor.companyapp.training.Component.Act_List;
import garvidor.companyapp.training.Data.DbAdapter;

/**
 * The channels, each with the time of its newest post; a channel opens with its posts.
 */
public class Act_List_All_Channel extends Act_List {
    /** Channels with a post newer than the one last seen, as of the last list shown. */
    public static int newPostCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Adapter_Answer adapter = new Adapter_Answer(this, Act_ChannelSingle.class, "uuid");
        rvList.setAdapter(adapter);
        load(apiInterface.Get_Channels(APP_ID, VERSION_CODE), body -> {
            // The database is opened only to read the stored last-seen times into a map keyed by
            // channel uuid; if a uuid repeats, the last row read wins.
            DbAdapter dbAdapter = new DbAdapter(this).open();
            Map<String, String> seen = new HashMap<>();
            for (Ser_Single_Channel c : dbAdapter.SELECT_List_CHANNEL()) seen.put(c.getUuid(), c.getLast_update_message());
            dbAdapter.close();
            int count = 0;
            for (Obj_Message c : body.getData()) {
                String last = seen.get(c.getUuid());
                // A channel counts if its time is non-empty and it either has no stored time or
                // its time sorts after the stored one as text; equal times do not count. Example:
                // a stored "" (the channel was opened with no posts) is beaten by any non-empty
                // time.
                if (c.getCreated_at() != null && !c.getCreated_at().isEmpty() && (last == null || c.getCreated_at().compareTo(last) > 0)) count++;
            }
            // Static, so the count outlives this screen and other screens can read the last
            // result; it is set before the adapter gets the data.
            newPostCount = count;
            adapter.setData(body.getData());
        });
    }
}
