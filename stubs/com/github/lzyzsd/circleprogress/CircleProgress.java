/*
 * Fills a fixed-colour circle from the bottom to progress percent; unlike the library view, it
 * ignores XML colour attributes.
 */
package com.github.lzyzsd.circleprogress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for the CircleProgress library's view (not served here): a circle filled from the bottom
 * up to its progress (0 to 100).
 */
public class CircleProgress extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int progress;

    public CircleProgress(Context context) {
        super(context);
    }

    public CircleProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float r = Math.min(getWidth(), getHeight()) / 2f;
        paint.setColor(Color.argb(80, 0, 0, 0));
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, r, paint);
        paint.setColor(Color.argb(160, 21, 101, 192));
        canvas.save();
        canvas.clipRect(0, getHeight() * (100 - progress) / 100f, getWidth(), getHeight());
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, r, paint);
        canvas.restore();
    }
}
