/*
 * Holds an Act_Main, the banner list and a kind, and forwards each click to the matching static
 * handler of Act_Main.
 */
package garvidor.companyapp.training.Base_Partion.Main.Activity;

import android.view.View;

import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_Sliders;

/**
 * Routes a click on the top (kind 0) or footer (kind 1) banner to Act_Main.
 */
public final class BannerClickListener implements View.OnClickListener {
    private final Act_Main target;
    /**
     * Keeps the list given at construction, so a newer banner response needs a new listener.
     */
    private final Ser_Sliders banners;
    private final int kind;

    public BannerClickListener(Act_Main target, Ser_Sliders banners, int kind) {
        this.target = target;
        this.banners = banners;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        // Any kind other than 0, not only 1, goes to the footer handler.
        if (kind == 0) {
            Act_Main.onBannerTopClicked(target, banners, v);
        } else {
            Act_Main.onBannerFooterClicked(target, banners, v);
        }
    }
}
