package CustomView;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * A grid laid out right to left, whatever the device's layout direction.
 */
public class RtlGridLayoutManager extends GridLayoutManager {

    public RtlGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    /**
     * Always true, so columns fill from the right edge even in a left-to-right locale.
     */
    @Override
    protected boolean isLayoutRTL() {
        return true;
    }
}
