package com.ocnyang.pagetransformerhelp.cardtransformer;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Stand-in for the page-transformer library's AlphaPageTransformer (not served here): pages
 * fade out as they move away from the centre.
 */
public class AlphaPageTransformer implements ViewPager.PageTransformer {
    static final float MIN_ALPHA = 0.5f;

    @Override
    public void transformPage(View page, float position) {
        float offset = Math.min(1f, Math.abs(position));
        page.setAlpha(1f - (1f - MIN_ALPHA) * offset);
    }
}
