/*
 * Loads all teachers for this app with Get_Teachers and fills one Adapter_Teachers_list. The
 * adapter is attached only after its data is set, so the list stays empty until the reply arrives.
 */
package garvidor.companyapp.training.Base_Partion.Teachers.Activity.Teacher;

import android.os.Bundle;

import garvidor.companyapp.training.Base_Partion.Teachers.Adapters.Adapter_Teachers_list;
import garvidor.companyapp.training.Component.Act_List;

/**
 * All teachers (the home screen's "more"); a teacher opens its page.
 */
public class Act_MoreTeacher extends Act_List {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Adapter_Teachers_list adapter = new Adapter_Teachers_list(this);
        load(apiInterface.Get_Teachers(APP_ID, VERSION_CODE), body -> {
            adapter.setData(body.getData());
            rvList.setAdapter(adapter);
        });
    }
}
