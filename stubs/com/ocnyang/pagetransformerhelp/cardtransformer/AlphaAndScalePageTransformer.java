package com.ocnyang.pagetransformerhelp.cardtransformer;

import android.view.View;

/**
 * Stand-in for the page-transformer library's AlphaAndScalePageTransformer (not served here):
 * pages fade and shrink as they move away from the centre.
 */
public class AlphaAndScalePageTransformer extends AlphaPageTransformer {
    private static final float MIN_SCALE = 0.85f;

    @Override
    public void transformPage(View page, float position) {
        super.transformPage(page, position);
        float scale = 1f - (1f - MIN_SCALE) * Math.min(1f, Math.abs(position));
        page.setScaleX(scale);
        page.setScaleY(scale);
    }
}
