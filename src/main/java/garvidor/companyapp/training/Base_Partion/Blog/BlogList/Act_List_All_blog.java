/*
 * Fetches all blogs through Act_List's load, using the app id and version code, and shows them
 * with Adapter_blog.
 */
package garvidor.companyapp.training.Base_Partion.Blog.BlogList;

import android.os.Bundle;

import garvidor.companyapp.training.Base_Partion.Blog.Adapter.Adapter_blog;
import garvidor.companyapp.training.Component.Act_List;

/**
 * All blog posts (the home screen's "more"); a post opens in full.
 */
public class Act_List_All_blog extends Act_List {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Adapter_blog adapter = new Adapter_blog(this);
        // The adapter is attached only once the reply is in, so until then the list has no
        // adapter.
        load(apiInterface.Get_Blogs(APP_ID, VERSION_CODE), body -> {
            adapter.setData(body.getData());
            rvList.setAdapter(adapter);
        });
    }
}
