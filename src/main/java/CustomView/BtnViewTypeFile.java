package CustomView;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A button for one kind of file (PDF, image, video, voice) on the course screen.
 */
public class BtnViewTypeFile extends AppCompatTextView {
    /**
     * Only the constructor that XML inflation uses is declared.
     */
    public BtnViewTypeFile(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
