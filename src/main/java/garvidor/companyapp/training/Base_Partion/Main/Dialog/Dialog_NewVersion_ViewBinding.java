/*
 * Connects a Dialog_NewVersion to its layout with ButterKnife helpers. The constructor finds each
 * required view under a root view and stores it in the dialog's field. It also keeps its own
 * reference to every clickable view and attaches a debounced click listener that calls the
 * matching dialog method. unbind reverses this: it clears the dialog's fields, detaches all four
 * listeners, and may succeed only once.
 */
package garvidor.companyapp.training.Base_Partion.Main.Dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import garvidor.companyapp.training.Component.RichText;
import garvidor.companyapp.training.R;

public class Dialog_NewVersion_ViewBinding implements Unbinder {
    private Dialog_NewVersion target;

    private View view7f0a0619;

    private View view7f0a061b;

    private View view7f0a061a;

    private View view7f0a0636;

    @UiThread
    public Dialog_NewVersion_ViewBinding(Dialog_NewVersion target) {
        // Uses the dialog window's decor view as the lookup root, so the window must already exist
        // when this constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public Dialog_NewVersion_ViewBinding(final Dialog_NewVersion target, View source) {
        this.target = target;

        View view;
        target.tvUpdate = Utils.findRequiredViewAsType(source, R.id.tvUpdate, "field 'tvUpdate'", RichText.class);
        // findRequiredView fails when the id is absent under source; the description string names
        // the field and method for that failure message.
        view = Utils.findRequiredView(source, R.id.tvGetApp, "field 'tvGetApp' and method 'tvGetApp'");
        target.tvGetApp = view;
        view7f0a0619 = view;
        // The debouncing listener drops a click that arrives before the previous one has been
        // released on the main thread, so a fast double tap calls tvGetApp once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tvGetApp();
            }
        });
        view = Utils.findRequiredView(source, R.id.tvGetApp_explorer, "field 'tvGetApp_explorer' and method 'tvGetApp_explorer'");
        target.tvGetApp_explorer = view;
        view7f0a061b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tvGetApp_explorer();
            }
        });
        view = Utils.findRequiredView(source, R.id.tvGetApp_cafebazaar, "field 'tvGetApp_cafebazaar' and method 'tvGetApp_cafebazaar'");
        target.tvGetApp_cafebazaar = view;
        view7f0a061a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tvGetApp_cafebazaar();
            }
        });
        // tvNotdl gets a click handler but no dialog field, so unbind only has its listener to
        // detach.
        view = Utils.findRequiredView(source, R.id.tvNotdl, "method 'tvNotdl'");
        view7f0a0636 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tvNotdl();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        Dialog_NewVersion target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the rest means a second unbind fails at the check above instead
        // of calling into views that were already nulled.
        this.target = null;

        target.tvUpdate = null;
        target.tvGetApp = null;
        target.tvGetApp_explorer = null;
        target.tvGetApp_cafebazaar = null;

        // Removing each listener drops the anonymous class, which holds the dialog, from the view.
        view7f0a0619.setOnClickListener(null);
        view7f0a0619 = null;
        view7f0a061b.setOnClickListener(null);
        view7f0a061b = null;
        view7f0a061a.setOnClickListener(null);
        view7f0a061a = null;
        view7f0a0636.setOnClickListener(null);
        view7f0a0636 = null;
    }
}
