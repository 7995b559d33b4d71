/*
 * Builds a home-screen button from the view_btn layout, filling its icon and title from the tag's
 * android:src and android:text attributes, and exposes a badge that callers switch on or off.
 */
package CustomView;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import garvidor.companyapp.training.R;

/**
 * A home-screen button: an icon (android:src) over a title (android:text), with a dot badge
 * for news.
 */
public class BtnView extends FrameLayout {
    private static final int[] ATTRS = {android.R.attr.src, android.R.attr.text};
    private final ImageView vBtnBadge;

    public BtnView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.view_btn, this);
        // Indexes into the TypedArray follow the order of ATTRS, so 0 is src and 1 is text;
        // recycle comes only after both are read, because a TypedArray cannot be used once
        // recycled.
        TypedArray a = context.obtainStyledAttributes(attrs, ATTRS);
        ((ImageView) findViewById(R.id.ivBtnIcon)).setImageDrawable(a.getDrawable(0));
        ((TextView) findViewById(R.id.tvBtnTitle)).setText(a.getText(1));
        a.recycle();
        vBtnBadge = findViewById(R.id.vBtnBadge);
    }

    public void setOnClickView(OnClickListener listener) {
        setOnClickListener(listener);
    }

    public void setBadge(boolean show) {
        // GONE rather than INVISIBLE, so a hidden badge takes no space in the layout.
        vBtnBadge.setVisibility(show ? VISIBLE : GONE);
    }
}
