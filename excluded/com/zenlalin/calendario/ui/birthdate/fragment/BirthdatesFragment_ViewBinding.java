package com.zenlalin.calendario.ui.birthdate.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.Unbinder;

import com.zenlalin.calendario.R;

public class BirthdatesFragment_ViewBinding implements Unbinder {

    private BirthdatesFragment target;

    private View viewAdd;

    public BirthdatesFragment_ViewBinding(final BirthdatesFragment target, View source) {
        this.target = target;

        target.vList = butterknife.a.b.a(source, R.id.list, "field 'vList'", LinearLayout.class);
        target.vContent = butterknife.a.b.a(source, R.id.content, "field 'vContent'", ScrollView.class);
        target.vEmpty = butterknife.a.b.a(source, R.id.empty, "field 'vEmpty'", ViewGroup.class);
        View view = butterknife.a.b.a(source, R.id.add, "method 'add'");
        viewAdd = view;
        // This listener is the only route from the add view to BirthdatesFragment.add().
        view.setOnClickListener(new butterknife.a.a_2() {
            @Override
            public void a(View clicked) {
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
