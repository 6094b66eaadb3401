/*
 * Connects RemindersFragment's seven view fields and its settings and add click handlers to the
 * inflated layout, and detaches them on unbind. The constructor requires each view by id and wraps
 * each handler in a debounced click listener. The two clicked views are kept so unbind can remove
 * their listeners.
 */
package com.zenlalin.calendario.ui.reminder.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenlalin.calendario.R;

public class RemindersFragment_ViewBinding implements Unbinder {

    private RemindersFragment target;

    /**
     * These two fields exist only so unbind can clear the listeners set on those views.
     */
    private View view2131296525;
    private View view2131296282;

    @UiThread public RemindersFragment_ViewBinding(final RemindersFragment target, View source) {
        this.target = target;

        View view;
        target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", NestedScrollView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.subTitle = Utils.findRequiredViewAsType(source, R.id.subtitle, "field 'subTitle'", TextView.class);
        target.listLate = Utils.findRequiredViewAsType(source, R.id.late, "field 'listLate'", RecyclerView.class);
        target.listNext = Utils.findRequiredViewAsType(source, R.id.next, "field 'listNext'", RecyclerView.class);
        target.listDone = Utils.findRequiredViewAsType(source, R.id.done, "field 'listDone'", RecyclerView.class);
        target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", ViewGroup.class);
        // Settings and add are click targets with no field, so they are looked up without a type
        // cast.
        view = Utils.findRequiredView(source, R.id.settings, "method 'settings'");
        view2131296525 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.settings();
            }
        });
        view = Utils.findRequiredView(source, R.id.add, "method 'add'");
        view2131296282 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.add();
            }
        });
    }

    @Override @CallSuper public void unbind() {
        RemindersFragment target = this.target;
        // A second unbind throws, because the first one sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields and listeners keeps the views and the fragment from referencing each
        // other after unbinding.
        target.content = null;
        target.title = null;
        target.subTitle = null;
        target.listLate = null;
        target.listNext = null;
        target.listDone = null;
        target.empty = null;

        view2131296525.setOnClickListener(null);
        view2131296525 = null;
        view2131296282.setOnClickListener(null);
        view2131296282 = null;
    }

}
