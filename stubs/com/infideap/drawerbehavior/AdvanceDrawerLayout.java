package com.infideap.drawerbehavior;

import android.content.Context;
import android.util.AttributeSet;

import androidx.drawerlayout.widget.DrawerLayout;

/**
 * Stand-in for the drawer-behavior library's AdvanceDrawerLayout (not served here): a plain
 * DrawerLayout, without the library's scaling and elevation effects.
 */
public class AdvanceDrawerLayout extends DrawerLayout {
    public AdvanceDrawerLayout(Context context) {
        super(context);
    }

    public AdvanceDrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
