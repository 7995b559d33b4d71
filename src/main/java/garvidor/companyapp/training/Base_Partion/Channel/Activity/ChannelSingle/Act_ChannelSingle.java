/*
 * Loads one channel's posts, shows them with audio playback, and saves the newest post time for
 * the channel in the local database. The adapter, and with it the player, is created before the
 * request, so onDestroy can stop playback even if no reply ever came.
 */
package garvidor.companyapp.training.Base_Partion.Channel.Activity.ChannelSingle;

import android.os.Bundle;

import garvidor.companyapp.training.Base_Partion.Channel.Adapter.Adapter_Single_Channel;
import garvidor.companyapp.training.Base_Partion.Channel.Model.Ser_Single_Channel;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Obj_Message;
import garvidor.companyapp.training.Component.Act_List;
import garvidor.companyapp.training.Data.DbAdapter;

/**
 * A channel's posts ("uuid"); the newest post's time is stored as the channel's last update, which
 * the home screen sends so that only newer posts count as new.
 */
public class Act_ChannelSingle extends Act_List {
    private Adapter_Single_Channel adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String uuid = getIntent().getStringExtra("uuid");
        adapter = new Adapter_Single_Channel(this);
        rvList.setAdapter(adapter);
        load(apiInterface.Get_Channel_Posts(uuid, 1, APP_ID, VERSION_CODE), body -> {
            adapter.setData(body.getData());
            // Starts at "", so any non-empty time replaces it; with no posts, or only null times,
            // "" is stored. Times are compared as text, so they must sort correctly as strings.
            String last = "";
            for (Obj_Message post : body.getData()) {
                if (post.getCreated_at() != null && post.getCreated_at().compareTo(last) > 0) last = post.getCreated_at();
            }
            Ser_Single_Channel channel = new Ser_Single_Channel();
            channel.setUuid(uuid);
            channel.setLast_update_message(last);
            DbAdapter dbAdapter = new DbAdapter(this).open();
            // Runs on every reply; whether it adds a row or replaces one is up to INSERT_CHANNEL.
            dbAdapter.INSERT_CHANNEL(channel);
            dbAdapter.close();
        });
    }

    @Override
    protected void onDestroy() {
        // Releases any audio still playing when the screen goes away.
        adapter.getPlayer().stop();
        super.onDestroy();
    }
}
