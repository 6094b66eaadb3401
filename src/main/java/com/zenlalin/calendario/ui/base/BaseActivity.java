/*
 * Applies the saved app theme before the activity is created and remembers which one it applied.
 * When any started activity returns a result and the saved theme has changed, the activity
 * recreates itself so the new style takes effect.
 */
package com.zenlalin.calendario.ui.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import com.zenlalin.calendario.R;
import com.zenlalin.calendario.core.manager.PreferenceManager;

public abstract class BaseActivity extends AppCompatActivity {
    private PreferenceManager.AppTheme theme;

    private void setTheme() {
        theme = PreferenceManager.getTheme();
        setTheme(theme == PreferenceManager.AppTheme.WHITE ? R.style.WhiteTheme : R.style.DarkTheme);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(theme != PreferenceManager.getTheme()) {
            recreate();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The theme has to be set before super.onCreate, since views inflated afterwards read
        // their style attributes from it.
        setTheme();
        super.onCreate(savedInstanceState);
    }
}
