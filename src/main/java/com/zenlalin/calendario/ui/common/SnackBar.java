package com.zenlalin.calendario.ui.common;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import com.zenlalin.calendario.R;

/**
 * Short confirmation messages. Type -1 (done) shows on green with the done icon, type 0 (deleted)
 * on dark grey with the close icon.
 */
public final class SnackBar {

    public static final int DONE = -1;
    public static final int DELETED = 0;

    private SnackBar() {
    }

    /**
     * The snackbar looks for the nearest CoordinatorLayout (or the content view) from view up.
     */
    @NonNull
    public static Snackbar make(Context context, View view, @StringRes int text, int type) {
        boolean done = type == DONE;
        Snackbar snackbar = Snackbar.make(view, text, Snackbar.LENGTH_SHORT);
        View snackView = snackbar.getView();
        snackView.setBackgroundColor(ContextCompat.getColor(context, done ? R.color.snackbar_done : R.color.snackbar_deleted));

        TextView message = snackView.findViewById(android.support.design.R.id.snackbar_text);
        message.setTextColor(ContextCompat.getColor(context, android.R.color.white));
        Drawable icon = ContextCompat.getDrawable(context, done ? R.drawable.ic_done_white : R.drawable.ic_close);
        int size = context.getResources().getDimensionPixelSize(R.dimen.snackbar_icon_size);
        icon.setBounds(0, 0, size, size);
        message.setCompoundDrawables(icon, null, null, null);
        message.setCompoundDrawablePadding(context.getResources().getDimensionPixelSize(R.dimen.snackbar_icon_padding));
        return snackbar;
    }
}
