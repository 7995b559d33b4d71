/*
 * Subclass of SearchEnAdapter for Persian search results: same layout and holders, but bind puts
 * the meaning on top and the English word below.
 */
package ir.welnevo.dictionarymodule.ui.view.adapter.search;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import java.util.List;

import ir.welnevo.dictionarymodule.R;
import ir.welnevo.dictionarymodule.data.model.search_list.SearchList;
import ir.welnevo.dictionarymodule.ui.view.fragment.DashBoardFragment;

/**
 * Words as a Persian search finds them: the Persian meaning, then the English word. A tap opens
 * the word on the dashboard.
 */
public class SearchFaAdapter extends SearchEnAdapter {

    public SearchFaAdapter(DashBoardFragment fragment, List<SearchList> items) {
        super(fragment, items);
    }

    @NonNull
    @Override
    public SearchViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Returns this class's own holder type, which adds no fields, so the inherited tvWord and
        // tvMeaning still apply.
        return new SearchViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dictionary_word, parent, false));
    }

    @Override
    void bind(SearchEnAdapter.SearchViewHolder holder, SearchList item) {
        // Swapped relative to the parent: the meaning goes in the top text view.
        holder.tvWord.setText(item.getMeaning());
        holder.tvMeaning.setText(item.getWord());
        // Kind 1 here, where the English adapter uses 0.
        holder.itemView.setOnClickListener(new SearchClickListener(this, item, holder, 1));
    }

    public static class SearchViewHolder extends SearchEnAdapter.SearchViewHolder {
        SearchViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * Same action as the English holder: the tapped word is shown on the dashboard card.
         */
        public static void onItemClick(SearchFaAdapter adapter, SearchList item, SearchViewHolder holder, View v) {
            adapter.fragment.openWord(item);
        }
    }
}
