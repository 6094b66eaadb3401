/*
 * Connects ReminderSheetFragment's fields and click handlers to the views of its inflated layout,
 * and undoes that link on unbind. The constructor looks up each required view by id and assigns
 * the nine view fields. It then attaches debounced click listeners that call edit, delete or done
 * on the fragment. It keeps each clicked view in a field so unbind can detach those listeners
 * later.
 */
package com.zenlalin.calendario.ui.reminder.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenlalin.calendario.R;

public class ReminderSheetFragment_ViewBinding implements Unbinder {

    /**
     * Set to null by unbind, which is how a second unbind is detected.
     */
    private ReminderSheetFragment target;

    /**
     * Each of these fields holds one view that has a click listener; unbind removes the listener
     * through it.
     */
    private View view2131296284;
    private View view2131296286;
    private View view2131296285;
    private View view2131296367;
    private View view2131296362;
    private View view2131296352;

    @UiThread public ReminderSheetFragment_ViewBinding(final ReminderSheetFragment target, View source) {
        this.target = target;

        View view;
        // A view missing from the layout, or of another type, makes these lookups fail at once
        // instead of leaving a null field.
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
        target.doneText = Utils.findRequiredViewAsType(source, R.id.done_text, "field 'doneText'", TextView.class);
        target.doneIcon = Utils.findRequiredViewAsType(source, R.id.done_icon, "field 'doneIcon'", ImageView.class);
        target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
        target.hour = Utils.findRequiredViewAsType(source, R.id.hour, "field 'hour'", TextView.class);
        target.notification = Utils.findRequiredViewAsType(source, R.id.notification, "field 'notification'", TextView.class);
        // The add prompts are both fields and click targets, so each is looked up once, cast to
        // TextView for the field, and also given a listener.
        view = Utils.findRequiredView(source, R.id.add_date, "field 'addDate' and method 'edit'");
        target.addDate = Utils.castView(view, R.id.add_date, "field 'addDate'", TextView.class);
        view2131296284 = view;
        // The debouncing listener drops a tap that follows another too closely, so a double tap
        // does not open the editor twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.edit();
            }
        });
        view = Utils.findRequiredView(source, R.id.add_hour, "field 'addHour' and method 'edit'");
        target.addHour = Utils.castView(view, R.id.add_hour, "field 'addHour'", TextView.class);
        view2131296285 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.edit();
            }
        });
        view = Utils.findRequiredView(source, R.id.add_notification, "field 'addNotification' and method 'edit'");
        target.addNotification = Utils.castView(view, R.id.add_notification, "field 'addNotification'", TextView.class);
        view2131296286 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.edit();
            }
        });
        // Edit, delete and done are only click targets with no matching field, so they are looked
        // up without a cast.
        view = Utils.findRequiredView(source, R.id.edit, "method 'edit'");
        view2131296367 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.edit();
            }
        });
        view = Utils.findRequiredView(source, R.id.delete, "method 'delete'");
        view2131296352 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.delete();
            }
        });
        view = Utils.findRequiredView(source, R.id.done, "method 'done'");
        view2131296362 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.done();
            }
        });
    }

    /**
     * Must be called at most once; a second call throws because target is already null.
     */
    @Override @CallSuper public void unbind() {
        ReminderSheetFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields and removing the listeners stops the views and the fragment from
        // holding on to each other after unbinding.
        target.name = null;
        target.doneText = null;
        target.doneIcon = null;
        target.date = null;
        target.hour = null;
        target.notification = null;
        target.addDate = null;
        target.addHour = null;
        target.addNotification = null;

        view2131296284.setOnClickListener(null);
        view2131296284 = null;
        view2131296285.setOnClickListener(null);
        view2131296285 = null;
        view2131296286.setOnClickListener(null);
        view2131296286 = null;
        view2131296367.setOnClickListener(null);
        view2131296367 = null;
        view2131296352.setOnClickListener(null);
        view2131296352 = null;
        view2131296362.setOnClickListener(null);
        view2131296362 = null;
    }

}
