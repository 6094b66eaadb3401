/*
 * Connects a BirthdatesFragment to its inflated view. The constructor looks up the list, content
 * and empty views by id, stores them in the fragment's fields, and wires a click on the add view
 * to the fragment's add(). unbind() reverses this by nulling those fields and the listener. It may
 * run only once, since a second call finds target null and throws.
 */
package com.zenlalin.calendario.ui.birthdate.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.Unbinder;

import com.zenlalin.calendario.R;

public class BirthdatesFragment_ViewBinding implements Unbinder {

    private BirthdatesFragment target;

    /**
     * Kept only so that unbind() can detach the click listener set in the constructor.
     */
    private View viewAdd;

    public BirthdatesFragment_ViewBinding(final BirthdatesFragment target, View source) {
        this.target = target;

        target.vList = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.list, "field 'vList'", LinearLayout.class);
        target.vContent = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.content, "field 'vContent'", ScrollView.class);
        target.vEmpty = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.empty, "field 'vEmpty'", ViewGroup.class);
        View view = butterknife.internal.Utils.findRequiredView(source, R.id.add, "method 'add'");
        viewAdd = view;
        // This listener is the only route from the add view to BirthdatesFragment.add().
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.add();
            }
        });
    }

    @Override
    public void unbind() {
        BirthdatesFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vList = null;
        target.vContent = null;
        target.vEmpty = null;

        viewAdd.setOnClickListener(null);
        viewAdd = null;
    }
}
