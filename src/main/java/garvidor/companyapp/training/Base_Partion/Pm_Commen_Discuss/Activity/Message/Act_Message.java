package garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.Message;

import android.os.Bundle;

import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Adapter.Adapter_Answer;
import garvidor.companyapp.training.Component.Act_List;

/**
 * The user's inbox: the messages whose unread count the home screen shows. Once shown they are
 * read, so the stored count goes to 0.
 */
public class Act_Message extends Act_List {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no screen to open, the rows do not respond to taps.
        Adapter_Answer adapter = new Adapter_Answer(this, null, null);
        rvList.setAdapter(adapter);
        load(apiInterface.Get_Messages(sharedPreference.get_api_token(), sharedPreference.get_uuid(), 1, APP_ID, VERSION_CODE), body -> {
            adapter.setData(body.getData());
            // Reset only once the messages have arrived and been set, not when the screen opens.
            sharedPreference.setMessageCount(0);
        });
    }
}
