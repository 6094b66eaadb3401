/*
 * Fills PreferencesActivity's vToolbar with the R.id.toolbar view from source in the constructor,
 * and clears it in unbind(), which throws if called a second time.
 */
package com.zenlalin.calendario.ui.settings.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;

import com.zenlalin.calendario.R;

/**
 * Binds the toolbar field that PreferencesActivity passes to setSupportActionBar(vToolbar) during
 * onCreate.
 */
public class PreferencesActivity_ViewBinding implements Unbinder {

    private PreferencesActivity target;

    public PreferencesActivity_ViewBinding(PreferencesActivity target, View source) {
        this.target = target;

        target.vToolbar = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'vToolbar'", Toolbar.class);
    }

    @Override
    public void unbind() {
        PreferencesActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is nulled before the field is cleared, so a repeated unbind() fails at the check
        // above.
        this.target = null;

        target.vToolbar = null;
    }
}
