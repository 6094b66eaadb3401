/*
 * Lets the user create or edit a birthday entry: a name, a date and a choice of reminder. One of
 * three intent factories starts the screen. onCreate takes the starting date from an existing
 * entry looked up by id, from a passed timestamp, or from now, and then fills the views. A single
 * Calendar field holds the edited date; the date picker changes it, and so does the reminder
 * computation at save time. Selecting any options-menu item saves the entry, logs it and closes
 * the screen.
 */
package com.zenlalin.calendario.ui.birthdate.activity;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenlalin.calendario.App;
import com.zenlalin.calendario.R;
import com.zenlalin.calendario.core.analytics.Analytics;
import com.zenlalin.calendario.core.data.BirthdateManager;
import com.zenlalin.calendario.core.manager.DateFormats;
import com.zenlalin.calendario.core.model.Birthdate;

import java.util.Calendar;
import java.util.Date;

@SuppressWarnings("WeakerAccess")
public class BirthdateActivity extends AppCompatActivity implements DatePickerDialog.OnDateSetListener {

    @BindView(R.id.toolbar) Toolbar vToolbar;
    @BindView(R.id.name) EditText vName;
    @BindView(R.id.date) TextView vDate;
    @BindView(R.id.notification) TextView vNotification;
    /**
     * Reminder labels loaded in onCreate; both the dialog choices and the stored notification type
     * are positions in this array.
     */
    private String[] notifications;
    /**
     * Date being edited; the picker writes day, month and year here, and saving overwrites the
     * year and, through computeNotificationTime, the time and possibly the day.
     */
    private Calendar calendar = Calendar.getInstance();
    private int notificationIndex = 0;
    /**
     * Stays null for a new entry until saveBirthdate creates one.
     */
    private Birthdate birthdate;

    public static Intent newIntent () {
        return new Intent(App.getContext(), BirthdateActivity.class);
    }

    /**
     * onCreate treats a time of 0 as no date passed, so the screen falls back to today.
     */
    public static Intent newIntentWithDate (long time) {
        Intent intent = new Intent(App.getContext(), BirthdateActivity.class);
        intent.putExtra("PARAM_DATE", time);
        return intent;
    }

    public static Intent newIntentWithBirthdateId (String id) {
        Intent intent = new Intent(App.getContext(), BirthdateActivity.class);
        intent.putExtra("PARAM_BIRTHDATE_ID", id);
        return intent;
    }

    @Override
    protected void onCreate (Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_birthdate);

        ButterKnife.bind(this);
        setSupportActionBar(vToolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            vToolbar.setNavigationOnClickListener(v -> finish());
        }
        vToolbar.setNavigationIcon(R.drawable.ic_close);

        // An id means edit mode, and it takes precedence over PARAM_DATE; the entry's date and
        // reminder type seed the form.
        String id = getIntent().getStringExtra("PARAM_BIRTHDATE_ID");
        if (id != null) {
            getSupportActionBar().setTitle(R.string.birthdate_edit);
            birthdate = BirthdateManager.find(id);
            calendar.setTimeInMillis(birthdate.getDate());
            notificationIndex = birthdate.getNotificationType();
        } else {
            long time = getIntent().getLongExtra("PARAM_DATE", 0L);
            if (time != 0L) {
                calendar.setTime(new Date(time));
            } else {
                calendar.setTime(new Date());
            }
        }

        // Must be loaded before showNotification below, which indexes into it.
        notifications = getResources().getStringArray(R.array.birthdate_notifications);

        fillName();
        updateDateText();
        showNotification(notificationIndex);
    }

    @Override
    public boolean onCreateOptionsMenu (Menu menu) {
        getMenuInflater().inflate(R.menu.save, menu);
        return true;
    }

    @Override
    public void onDateSet (DatePicker view, int year, int month, int dayOfMonth) {
        // month is zero-based, as Calendar expects; the hour and minute already held are kept.
        calendar.set(year, month, dayOfMonth);
        updateDateText();
    }

    @Override
    public boolean onOptionsItemSelected (MenuItem item) {
        // Every menu item runs saveBirthdate; the close icon is handled by the toolbar navigation
        // listener instead.
        saveBirthdate();
        return super.onOptionsItemSelected(item);
    }

    private void showNotification (int item) {
        notificationIndex = item;
        vNotification.setText(notifications[item]);
    }

    private void fillName () {
        if (birthdate != null) {
            vName.setText(birthdate.getName());
        }
    }

    private void updateDateText () {
        vDate.setText(DateFormats.DATE_FORMAT.format(calendar.getTime()));
    }

    // Adjusts the shared calendar in place; option 3 means no notification.
    private long computeNotificationTime () {
        // result aliases the field. Example for case 1 with 15 March: the calendar becomes 14
        // March 23:00. On the 1st of a month DATE becomes 0, which a lenient Calendar rolls to the
        // last day of the previous month. Indices outside 0 to 3 return the calendar's current
        // time unchanged.
        Calendar result = calendar;
        switch (notificationIndex) {
            case 0:
                result.set(Calendar.HOUR_OF_DAY, 9);
                result.set(Calendar.MINUTE, 0);
                break;
            case 1:
                result.set(Calendar.HOUR_OF_DAY, 23);
                result.set(Calendar.MINUTE, 0);
                result.set(Calendar.DATE, calendar.get(Calendar.DATE) - 1);
                break;
            case 2:
                result.set(Calendar.HOUR_OF_DAY, 21);
                result.set(Calendar.MINUTE, 0);
                result.set(Calendar.DATE, calendar.get(Calendar.DATE) - 1);
                break;
            case 3:
                result = null;
                break;
            default:
                break;
        }
        // The 0 from case 3 is what gets stored as notification time when no reminder is wanted.
        return result != null ? result.getTimeInMillis() : 0;
    }

    private void saveBirthdate () {
        // A name that is blank after trimming is rejected with a toast and the screen stays open.
        if (vName.getText().toString().trim().length() > 0) {
            // Forces the current year, so the stored date is this year's occurrence.
            calendar.set(Calendar.YEAR, Calendar.getInstance().get(Calendar.YEAR));
            BirthdateManager.getInstance();
            if (birthdate == null) {
                birthdate = new Birthdate();
            }
            birthdate.setName(vName.getText().toString().trim());
            // Stored before computeNotificationTime runs, because that call shifts the calendar's
            // time and possibly its day.
            birthdate.setDate(calendar.getTimeInMillis());
            birthdate.setNotificationTime(computeNotificationTime());
            birthdate.setNotificationType(notificationIndex);
            BirthdateManager.save(birthdate);
            Toast.makeText(App.getContext(), getString(R.string.add_birthdate_success), Toast.LENGTH_SHORT).show();
            Analytics.logBirthdate(birthdate.getId(), notifications[notificationIndex]);
            finish();
        } else {
            Toast.makeText(App.getContext(), getString(R.string.add_birthdate_fail), Toast.LENGTH_SHORT).show();
        }
    }

    @OnClick(R.id.date_content)
    public void selectDate () {
        // Opens on the currently held date and reports back through onDateSet.
        new DatePickerDialog(this, this, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                             calendar.get(Calendar.DATE)).show();
    }

    @OnClick(R.id.notification_content)
    public void selectNotification () {
        new AlertDialog.Builder(this).setTitle(R.string.add_birthdate_select_notification)
                                     .setSingleChoiceItems(notifications, notificationIndex, (dialog, which) -> {
                                         showNotification(which);
                                         dialog.dismiss();
                                     })
                                     .show();
    }
}
