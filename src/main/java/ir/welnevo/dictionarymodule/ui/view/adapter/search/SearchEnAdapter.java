/*
 * RecyclerView adapter for a list of dictionary words, English word on top and meaning below.
 * onBindViewHolder hands each row to bind, which SearchFaAdapter overrides to swap the two texts.
 * A row tap calls back into the DashBoardFragment that built the adapter.
 */
package ir.welnevo.dictionarymodule.ui.view.adapter.search;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import ir.welnevo.dictionarymodule.R;
import ir.welnevo.dictionarymodule.data.model.search_list.SearchList;
import ir.welnevo.dictionarymodule.ui.view.fragment.DashBoardFragment;

/**
 * Words as an English search finds them: the English word, then its Persian meaning. A tap opens
 * the word on the dashboard.
 */
public class SearchEnAdapter extends RecyclerView.Adapter<SearchEnAdapter.SearchViewHolder> {
    /**
     * Package-visible so SearchFaAdapter and the holders can reach openWord.
     */
    final DashBoardFragment fragment;
    /**
     * Kept as given; the dashboard makes a new adapter for each new list.
     */
    private final List<SearchList> items;

    public SearchEnAdapter(DashBoardFragment fragment, List<SearchList> items) {
        this.fragment = fragment;
        this.items = items;
    }

    @NonNull
    @Override
    public SearchViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SearchViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dictionary_word, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SearchViewHolder holder, int position) {
        // Delegates to bind so a subclass can change the row without touching binding order.
        bind(holder, items.get(position));
    }

    /** Shows the word first and its meaning below; a tap goes through SearchClickListener kind 0. */
    void bind(SearchViewHolder holder, SearchList item) {
        holder.tvWord.setText(item.getWord());
        holder.tvMeaning.setText(item.getMeaning());
        holder.itemView.setOnClickListener(new SearchClickListener(this, item, holder, 0));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class SearchViewHolder extends RecyclerView.ViewHolder {
        /**
         * Package-visible so SearchFaAdapter's bind can fill them in reverse.
         */
        final TextView tvWord;
        final TextView tvMeaning;

        SearchViewHolder(View itemView) {
            super(itemView);
            tvWord = itemView.findViewById(R.id.tvWord);
            tvMeaning = itemView.findViewById(R.id.tvMeaning);
        }

        /**
         * Opens the tapped word on the dashboard's card; holder and view are not read.
         */
        public static void onItemClick(SearchEnAdapter adapter, SearchList item, SearchViewHolder holder, View v) {
            adapter.fragment.openWord(item);
        }
    }
}
