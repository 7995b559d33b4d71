/*
 * Spinner subclass with only the two standard constructors (the second used for XML inflation) and
 * no behaviour of its own.
 */
package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.custom_view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Spinner;

/**
 * The country picker's spinner.
 */
public class SearchableSpinner extends Spinner {

    public SearchableSpinner(Context context) {
        super(context);
    }

    public SearchableSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
