/*
 * Search screen built on Act_List, which supplies the list, the tab strip and loadKind. onCreate
 * sets a two-column grid and shows the search bar and tabs. A keyboard action, the search icon or
 * a tab change calls search, which maps the current tab to a kind and passes loadKind both the
 * general and the blog search request for the query.
 */
package garvidor.companyapp.training.Base_Partion.Search.SearchList;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;

import garvidor.companyapp.training.Base_Partion.Search.adapter.Adapter_SearchTab;
import garvidor.companyapp.training.Component.Act_List;
import garvidor.companyapp.training.R;

/**
 * Searches trainings, shop products or blogs (a tab each) by title; a result opens its screen.
 * An empty query is refused with a toast and sends nothing.
 */
public class Act_Search extends Act_List {

    /**
     * Indexed by tab position (0 training, 1 product, 2 blog), so the search_tabs array must keep
     * this order.
     */
    private static final String[] KINDS = {"training", "product", "blog"};
    private EditText etSearch;
    private int tab;

    @Override
    protected int layout() {
        return R.layout.activity_server_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        rvList.setLayoutManager(new GridLayoutManager(this, 2));
        findViewById(R.id.ll_search).setVisibility(View.VISIBLE);
        etSearch = findViewById(R.id.et_search);
        // Any editor action starts the search, and returning true consumes the action.
        etSearch.setOnEditorActionListener((v, action, event) -> {
            search();
            return true;
        });
        findViewById(R.id.iv_search).setOnClickListener(v -> search());
        rvTabs.setVisibility(View.VISIBLE);
        rvTabs.setAdapter(new Adapter_SearchTab(getResources().getStringArray(R.array.search_tabs), position -> {
            tab = position;
            // Switching tabs searches again only when there is a query, so the empty-query toast
            // does not appear on a tab change.
            if (etSearch.getText().toString().trim().length() > 0) search();
        }));
    }

    private void search() {
        String query = etSearch.getText().toString().trim();
        if (query.isEmpty()) {
            Toast.makeText(this, R.string.search_empty, Toast.LENGTH_SHORT).show();
            return;
        }
        String kind = KINDS[tab];
        // Both requests are built for the same query and kind, and loadKind receives both.
        loadKind(kind, apiInterface.Search(query, kind, VERSION_CODE), apiInterface.Search_Blogs(query, kind, VERSION_CODE));
    }
}
