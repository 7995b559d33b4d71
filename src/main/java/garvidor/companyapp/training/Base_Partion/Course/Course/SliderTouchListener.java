package garvidor.companyapp.training.Base_Partion.Course.Course;

import android.view.MotionEvent;
import android.view.View;

import java.util.List;

import garvidor.companyapp.training.BaseModel.Obj_Slider;
import garvidor.companyapp.training.Base_Partion.Main.Activity.Act_Main;

/**
 * Routes a touch on a slider to the screen that shows it; kind 2 is the home screen's slider.
 */
public final class SliderTouchListener implements View.OnTouchListener {
    private final Object target;
    private final List<Obj_Slider> list;
    private final int kind;

    public SliderTouchListener(Object target, List<Obj_Slider> list, int kind) {
        this.target = target;
        this.list = list;
        this.kind = kind;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (kind == 2) {
            // The cast holds only when a kind-2 listener was built with an Act_Main target;
            // otherwise it throws ClassCastException.
            return Act_Main.onSliderTouched((Act_Main) target, list, view, event);
        }
        // Other kinds leave the event unconsumed.
        return false;
    }
}
