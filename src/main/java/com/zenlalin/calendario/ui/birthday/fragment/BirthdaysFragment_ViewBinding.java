/*
 * Connects BirthdaysFragment to its layout. The constructor fills the fragment's seven view fields
 * from source and wires the settings and add views to their click methods, keeping those two views
 * so unbind can detach their listeners. unbind clears the fragment's fields and both listeners,
 * and may run only once.
 */
package com.zenlalin.calendario.ui.birthday.fragment;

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

public class BirthdaysFragment_ViewBinding implements Unbinder {
    private BirthdaysFragment target;

    private View view2131296282;
    private View view2131296525;

    /**
     * Every lookup is required: a layout missing any of these ids makes binding throw, with the
     * quoted field or method name in the message.
     */
    @UiThread
    public BirthdaysFragment_ViewBinding(final BirthdaysFragment target, View source) {
        this.target = target;

        View view;
        target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", NestedScrollView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.subTitle = Utils.findRequiredViewAsType(source, R.id.subtitle, "field 'subTitle'", TextView.class);
        target.last = Utils.findRequiredViewAsType(source, R.id.last, "field 'last'", RecyclerView.class);
        target.month = Utils.findRequiredViewAsType(source, R.id.month, "field 'month'", RecyclerView.class);
        target.next = Utils.findRequiredViewAsType(source, R.id.next, "field 'next'", RecyclerView.class);
        target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", ViewGroup.class);
        view = Utils.findRequiredView(source, R.id.settings, "method 'settings'");
        view2131296525 = view;
        // Rapid repeat clicks are dropped, so one double tap does not start settings twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.settings();
            }
        });
        view = Utils.findRequiredView(source, R.id.add, "method 'add'");
        view2131296282 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.add();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        BirthdaysFragment target = this.target;
        // Rejects a second unbind once target has been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.content = null;
        target.title = null;
        target.subTitle = null;
        target.last = null;
        target.month = null;
        target.next = null;
        target.empty = null;

        // Listeners are removed so the views stop referencing the fragment after unbind.
        view2131296525.setOnClickListener(null);
        view2131296525 = null;
        view2131296282.setOnClickListener(null);
        view2131296282 = null;
    }
}
