/*
 * Each calendar event category carries three Android resource ids (a label string, a color and a
 * day drawable). The ids are fixed at construction and read back through getters, so a view can
 * style a day from its type alone.
 */
package com.zenlalin.calendario.core.model;

import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;

import com.zenlalin.calendario.R;

public enum EventType {

    HOLIDAY(R.string.holiday,
            R.color.holiday,
            R.drawable.day_holiday),

    /**
     * COMMEMORATIVE and SEASON share the same color and drawable, so only their label strings tell
     * them apart on screen.
     */
    COMMEMORATIVE(R.string.commemorative,
            R.color.others,
            R.drawable.day_others),

    SEASON(R.string.season,
            R.color.others,
            R.drawable.day_others);

    private int name;
    private int color;
    private int drawable;

    EventType(@StringRes int name, @ColorRes int color, @DrawableRes int drawable) {
        this.name = name;
        this.color = color;
        this.drawable = drawable;
    }

    public @ColorRes
    int getColor() {
        return color;
    }

    public @DrawableRes
    int getDrawable() {
        return drawable;
    }

    public @StringRes
    int getName() {
        return name;
    }
}
