package CustomView;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text with an icon beside it (a compound drawable), as on the buy buttons.
 */
public class TextImageView extends AppCompatTextView {
    /**
     * Both constructors only pass through, so the icon comes from compound drawable attributes.
     */
    public TextImageView(Context context) {
        super(context);
    }

    public TextImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
