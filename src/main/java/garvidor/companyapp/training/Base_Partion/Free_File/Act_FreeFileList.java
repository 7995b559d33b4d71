package garvidor.companyapp.training.Base_Partion.Free_File;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import garvidor.companyapp.training.Base_Partion.Main.adapter.AdapterPager_FreeFile;
import garvidor.companyapp.training.Base_Partion.Main.adapter.Adapter_Free_Files;
import garvidor.companyapp.training.Component.Act_List;

/**
 * The free files ("title" names the list when handed): their covers as pages above, all of them
 * below; a file plays in the video player.
 */
public class Act_FreeFileList extends Act_List {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AdapterPager_FreeFile pager = new AdapterPager_FreeFile(this);
        Adapter_Free_Files adapter = new Adapter_Free_Files(this, 0);
        // The pager is hidden unless this screen turns it on.
        vpPager.setVisibility(View.VISIBLE);
        vpPager.setAdapter(pager);
        // Two columns of files.
        rvList.setLayoutManager(new GridLayoutManager(this, 2));
        // Only page 1 of the free files is asked for.
        load(apiInterface.Get_Free_Files(1, APP_ID, VERSION_CODE), body -> {
            // Pager and grid show the same list.
            pager.setData(body.getData());
            adapter.setData(body.getData());
            // The grid gets its adapter only once the data has arrived.
            rvList.setAdapter(adapter);
        });
    }
}
