/*
 * Connects BirthdateActivity to its layout. The constructor looks up each required view by id and
 * assigns it to the activity's fields. It routes clicks on the date and notification rows to
 * selectDate and selectNotification. The two clickable views are kept so unbind can detach their
 * listeners; unbind clears every assigned field and may run only once.
 */
package com.zenlalin.calendario.ui.birthdate.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenlalin.calendario.R;

public class BirthdateActivity_ViewBinding implements Unbinder {

        /**
         * Set to null by unbind, which marks the bindings as cleared.
         */
        private BirthdateActivity target;
    private View viewDateContent;

            private View viewNotificationContent;

    public BirthdateActivity_ViewBinding(BirthdateActivity target, View source) {
        this.target = target;
        View view;
            // A missing view, or one of another type, makes the lookup fail, and the quoted text
            // names the field in that error.
            target.vToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'vToolbar'", Toolbar.class);


            target.vName = Utils.findRequiredViewAsType(source, R.id.name, "field 'vName'", EditText.class);


            target.vDate = Utils.findRequiredViewAsType(source, R.id.date, "field 'vDate'", TextView.class);


            target.vNotification = Utils.findRequiredViewAsType(source, R.id.notification, "field 'vNotification'", TextView.class);


                view = Utils.findRequiredView(source, R.id.date_content, "method 'selectDate'");
        viewDateContent = view;
            // The debouncing listener ignores clicks arriving in quick succession, so one tap
            // opens one dialog.
            view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.selectDate();
        }
      });


                view = Utils.findRequiredView(source, R.id.notification_content, "method 'selectNotification'");
        viewNotificationContent = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.selectNotification();
        }
      });

    }

    @Override
    public void unbind() {
        BirthdateActivity target = this.target;
        // A second call throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        target.vToolbar = null;


        target.vName = null;


        target.vDate = null;


        target.vNotification = null;


        // Removing the listeners drops their references to the activity.
        viewDateContent.setOnClickListener(null);
        viewDateContent = null;


        viewNotificationContent.setOnClickListener(null);
        viewNotificationContent = null;

    }
}
