/*
 * Connects BirthdaySheetFragment to its inflated layout. The constructor looks up each required
 * view, stores the five TextViews in the fragment's fields, and installs click listeners that call
 * edit or delete, keeping the four clicked views in its own fields. unbind undoes this, clearing
 * the fragment's view fields and detaching every listener so the views no longer hold the
 * fragment.
 */
package com.zenlalin.calendario.ui.birthday.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenlalin.calendario.R;

public class BirthdaySheetFragment_ViewBinding implements Unbinder {
    private BirthdaySheetFragment target;

    private View view2131296284;
    private View view2131296286;
    private View view2131296352;
    private View view2131296367;

    /**
     * Each lookup throws, naming the field or method in the message, when source lacks the id, so
     * the layout must contain all of them.
     */
    @UiThread
    public BirthdaySheetFragment_ViewBinding(final BirthdaySheetFragment target, View source) {
        this.target = target;

        View view;
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
        target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
        target.notification = Utils.findRequiredViewAsType(source, R.id.notification, "field 'notification'", TextView.class);
        // add_date is both a field and a click target, so one lookup serves both the cast and the
        // listener.
        view = Utils.findRequiredView(source, R.id.add_date, "field 'addDate' and method 'edit'");
        target.addDate = Utils.castView(view, R.id.add_date, "field 'addDate'", TextView.class);
        view2131296284 = view;
        // The debouncing listener drops rapid repeat clicks, so a double tap does not open the
        // editor twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.edit();
            }
        });
        view = Utils.findRequiredView(source, R.id.add_notification, "field 'addNotification' and method 'edit'");
        target.addNotification = Utils.castView(view, R.id.add_notification, "field 'addNotification'", TextView.class);
        view2131296286 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.edit();
            }
        });
        // edit and delete are only click targets, not fields, so each view is kept here just for
        // unbind.
        view = Utils.findRequiredView(source, R.id.edit, "method 'edit'");
        view2131296367 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.edit();
            }
        });
        view = Utils.findRequiredView(source, R.id.delete, "method 'delete'");
        view2131296352 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.delete();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        BirthdaySheetFragment target = this.target;
        // A second call is rejected, so unbind must run exactly once per binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.name = null;
        target.date = null;
        target.notification = null;
        target.addDate = null;
        target.addNotification = null;

        view2131296284.setOnClickListener(null);
        view2131296284 = null;
        view2131296286.setOnClickListener(null);
        view2131296286 = null;
        view2131296367.setOnClickListener(null);
        view2131296367 = null;
        view2131296352.setOnClickListener(null);
        view2131296352 = null;
    }
}
