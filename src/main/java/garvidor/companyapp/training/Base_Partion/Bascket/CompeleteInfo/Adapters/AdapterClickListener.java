package garvidor.companyapp.training.Base_Partion.Bascket.CompeleteInfo.Adapters;

import android.view.View;

import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Login.Dialog.WaySendCodeAdapter;

/**
 * Click listener for adapter rows: routes the click of a row to its adapter by kind.
 */
public final class AdapterClickListener implements View.OnClickListener {
    /**
     * Held as Object and cast by kind, so kind must match the adapter's class or the cast fails.
     */
    private final Object adapter;
    private final int position;
    private final int kind;

    public AdapterClickListener(Object adapter, int position, int kind) {
        this.adapter = adapter;
        this.position = position;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        // Only kind 14 is handled; a click with any other kind does nothing.
        if (kind == 14) {
            WaySendCodeAdapter.dispatchItemClick((WaySendCodeAdapter) adapter, position, v);
        }
    }
}
