/*
 * Routes a click to one of three handlers by kind, carrying three untyped values whose meaning
 * changes with kind: adapter, list item and view holder for SearchEnAdapter or SearchFaAdapter
 * rows, or context, string and image view for adding to the basket.
 */
package ir.welnevo.dictionarymodule.ui.view.adapter.search;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import ir.welnevo.dictionarymodule.data.model.search_list.SearchList;

import garvidor.companyapp.training.Base_Partion.Basket_Train.data.UtilsBasketTrain;

public final class SearchClickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;
    public final Object item;
    public final Object holder;

    public SearchClickListener(Object owner, Object item, Object holder, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.item = item;
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        // The casts hold only if the caller paired kind with matching values; a mismatch throws
        // ClassCastException at click time.
        switch (kind) {
            case 0:
                SearchEnAdapter.SearchViewHolder.onItemClick((SearchEnAdapter) owner, (SearchList) item, (SearchEnAdapter.SearchViewHolder) holder, v);
                return;
            case 1:
                SearchFaAdapter.SearchViewHolder.onItemClick((SearchFaAdapter) owner, (SearchList) item, (SearchFaAdapter.SearchViewHolder) holder, v);
                return;
            default:
                UtilsBasketTrain.onAddBasketClick((Context) owner, (String) item, (ImageView) holder, v);
                return;
        }
    }
}
