/*
 * Resolves theme attributes to concrete values. attributeToColor reads a color from the context's
 * current theme and falls back to the given default. attributeToDrawable reads a resource id from
 * the style picked by the saved app theme.
 */
package com.zenlalin.calendario.core.util;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.support.annotation.AttrRes;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;

import com.zenlalin.calendario.App;
import com.zenlalin.calendario.R;
import com.zenlalin.calendario.core.manager.PreferenceManager;

public class AttrUtil {

    public static int attributeToColor(Context context, int resId, int defaultColor) {
        Resources.Theme theme = context.getTheme();
        TypedValue tv = new TypedValue();
        if (theme.resolveAttribute(resId, tv, true)) {
            // A zero resourceId means the attribute held a literal color in data; otherwise it
            // points at a color resource that has to be loaded.
            return tv.resourceId == 0 ? tv.data : ContextCompat.getColor(context, tv.resourceId);
        }
        return defaultColor;
    }

    public static int attributeToDrawable(@AttrRes int attr) {
        TypedArray ta = App.getContext()
                .getTheme()
                .obtainStyledAttributes(PreferenceManager.getTheme() == PreferenceManager.AppTheme.WHITE
                        ? R.style.WhiteTheme
                        : R.style.DarkTheme, new int[]{attr});
        int resourceId = ta.getResourceId(0, 0);
        ta.recycle();
        return resourceId;
    }
}
