/*
 * Screen for creating or editing a reminder with a name, an optional date, an optional time and an
 * optional notification choice. onCreate binds the views and loads the reminder when an event id
 * is passed. populateData then fills the badges from that reminder, or from a date passed in
 * millis. The shared reminderDate calendar collects the picked date and time. Each filled field
 * shows a badge, and tapping a badge clears it along with the fields that depend on it, in the
 * order date, hour, notification. save turns the badge text into the stored reminder and computes
 * the notification time from reminderDate and notificationPosition.
 */
package com.zenlalin.calendario.ui.reminder.activity;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.github.clans.fab.FloatingActionButton;
import com.zenlalin.calendario.App;
import com.zenlalin.calendario.R;
import com.zenlalin.calendario.core.manager.FormatManager;
import com.zenlalin.calendario.core.manager.ScheduleManager;
import com.zenlalin.calendario.core.model.Reminder;
import com.zenlalin.calendario.core.repository.ReminderRepository;
import com.zenlalin.calendario.ui.base.BaseActivity;

import java.util.Calendar;
import java.util.Date;

public class ReminderActivity extends BaseActivity {

    /**
     * Marks that no notification is chosen; selectNotification maps it to -1 so that no option
     * appears checked.
     */
    private static final int DEFAULT_NOTIFICATION_POSITION = 100;
    private static final String PARAM_DATE = "PARAM_DATE";
    private static final String PARAM_EVENT_ID = "PARAM_EVENT_ID";

    @BindView(R.id.date_badge) ViewGroup dateBadge;
    @BindView(R.id.date_label) TextView dateLabel;
    @BindView(R.id.date_value) TextView dateValue;
    @BindView(R.id.hour_badge) ViewGroup hourBadge;
    @BindView(R.id.hour_content) ViewGroup hourContent;
    @BindView(R.id.hour_label) TextView hourLabel;
    @BindView(R.id.hour_value) TextView hourValue;
    @BindView(R.id.name) EditText name;
    @BindView(R.id.notification_badge) ViewGroup notificationBadge;
    @BindView(R.id.notification_content) ViewGroup notificationContent;
    @BindView(R.id.notification_label) TextView notificationLabel;
    @BindView(R.id.notification_value) TextView notificationValue;
    @BindView(R.id.save) FloatingActionButton save;
    @BindView(R.id.toolbar) Toolbar toolbar;

    /**
     * Working date and time edited by both pickers; it starts at the current moment and is written
     * into the reminder on save, and the notification helpers also move it.
     */
    private Calendar reminderDate = Calendar.getInstance();
    private int notificationPosition = DEFAULT_NOTIFICATION_POSITION;
    private String[] notificationOptions;
    /**
     * Loaded only when an event id is passed; null means a new reminder is being created.
     */
    private Reminder reminder;

    /**
     * Starts the screen for a new reminder with its date preset to millis; 0 leaves the date empty
     * because populateData skips it.
     */
    @NonNull
    public static Intent newIntent(long millis) {
        Intent intent = new Intent(App.getContext(), ReminderActivity.class);
        intent.putExtra(PARAM_DATE, millis);

        return intent;
    }

    @NonNull
    public static Intent newIntent(String eventId) {
        Intent intent = new Intent(App.getContext(), ReminderActivity.class);
        intent.putExtra(PARAM_EVENT_ID, eventId);

        return intent;
    }

    /**
     * Emptying dateValue also fires onDateChanged, which dims the hour and notification rows.
     */
    private void clearDateBadge() {
        dateValue.setText(null);
        dateBadge.setVisibility(View.GONE);
        dateLabel.setVisibility(View.VISIBLE);
    }

    private void clearHourBadge() {
        hourValue.setText(null);
        hourBadge.setVisibility(View.GONE);
        hourLabel.setVisibility(View.VISIBLE);
    }

    /**
     * Resets the chosen option as well as the badge, so save treats the notification as unset.
     */
    private void clearNotificationBadge() {
        notificationPosition = DEFAULT_NOTIFICATION_POSITION;
        notificationValue.setText(null);
        notificationBadge.setVisibility(View.GONE);
        notificationLabel.setVisibility(View.VISIBLE);
    }

    /**
     * Moves reminderDate back by the chosen lead time and returns it: position 0 subtracts 10
     * minutes, 1 subtracts 30 minutes and 2 subtracts one hour, while any other position returns
     * 0. The calendar normalises out-of-range fields, so 10:05 at position 0 sets the minute to -5
     * and yields 09:55.
     */
    private long getNotificationTime() {
        Calendar calendar = null;
        switch (notificationPosition) {
            case 0:
                int originalMinute10 = reminderDate.get(Calendar.MINUTE);
                // calendar is the same object as reminderDate, not a copy, so reminderDate itself
                // is shifted.
                calendar = reminderDate;
                calendar.set(Calendar.MINUTE, originalMinute10 - 10);
                break;
            case 1:
                int originalMinute30 = reminderDate.get(Calendar.MINUTE);
                calendar = reminderDate;
                calendar.set(Calendar.MINUTE, originalMinute30 - 30);
                break;
            case 2:
                int originalHour = reminderDate.get(Calendar.HOUR_OF_DAY);
                calendar = reminderDate;
                calendar.set(Calendar.HOUR_OF_DAY, originalHour - 1);
                break;
        }

        return calendar != null ? calendar.getTimeInMillis() : 0;
    }

    /**
     * For all-day reminders, position 0 returns 09:00 on the reminder's day, 1 returns 23:00 on
     * the day before, and 2 returns 21:00 on the day before; other positions return 0. Day 1 minus
     * one gives day 0, which the calendar turns into the last day of the previous month, so 1
     * March at position 2 gives 21:00 on the last day of February.
     */
    private long getNotificationTimeAllDay() {
        Calendar calendar = null;
        switch (notificationPosition) {
            case 0:
                calendar = reminderDate;
                calendar.set(Calendar.HOUR_OF_DAY, 9);
                calendar.set(Calendar.MINUTE, 0);
                calendar.set(Calendar.SECOND, 0);
                break;
            case 1:
                calendar = reminderDate;
                calendar.set(Calendar.HOUR_OF_DAY, 23);
                calendar.set(Calendar.MINUTE, 0);
                calendar.set(Calendar.SECOND, 0);
                calendar.set(Calendar.DAY_OF_MONTH, reminderDate.get(Calendar.DAY_OF_MONTH) - 1);
                break;
            case 2:
                calendar = reminderDate;
                calendar.set(Calendar.HOUR_OF_DAY, 21);
                calendar.set(Calendar.MINUTE, 0);
                calendar.set(Calendar.SECOND, 0);
                calendar.set(Calendar.DAY_OF_MONTH, reminderDate.get(Calendar.DAY_OF_MONTH) - 1);
                break;
        }

        return calendar != null ? calendar.getTimeInMillis() : 0;
    }

    /**
     * notificationOptions is loaded first because setNotificationBadge indexes into it.
     */
    private void populateData() {
        notificationOptions = getResources().getStringArray(R.array.reminder_notifications);

        if (reminder != null) {
            setName();
            notificationPosition = reminder.getNotificationPosition();
            // A stored date of 0 means no date, so the date badge stays empty.
            if (reminder.getDate() != 0) {
                reminderDate.setTimeInMillis(reminder.getDate());
                setDateBadge();
            }
            // All-day reminders show no hour or notification badge, though notificationPosition is
            // still copied from them.
            if (!reminder.isAllDay()) {
                setHourBadge();
                // A notification time of 0 means none was set.
                if (reminder.getNotification() != 0) {
                    setNotificationBadge();
                }
            }
        } else {
            long millis = getIntent().getLongExtra(PARAM_DATE, 0);

            if (millis != 0) {
                reminderDate.setTime(new Date(millis));
                setDateBadge();
            }

            // New reminders default to the next whole hour, so 14:35 becomes 15:00. From 23:00
            // onward this wraps to 00:00 of the same day. No hour badge is shown, so this only sets
            // the starting time in the time picker.
            reminderDate.roll(Calendar.HOUR_OF_DAY, 1);
            reminderDate.set(Calendar.MINUTE, 0);
        }

    }

    /**
     * Uses the shorter day-month format when the date falls in the current year and the full
     * format otherwise. Setting dateValue also fires onDateChanged, which enables the hour row.
     */
    private void setDateBadge() {
        boolean currentYear = reminderDate.get(Calendar.YEAR) == Calendar.getInstance()
                .get(Calendar.YEAR);

        dateValue.setText((currentYear ? FormatManager.DAY_MONTH : FormatManager.FULL).format(reminderDate.getTime()));
        dateBadge.setVisibility(View.VISIBLE);
        dateLabel.setVisibility(View.GONE);
    }

    private void setHourBadge() {
        hourValue.setText(FormatManager.HOUR_MINUTE.format(reminderDate.getTime()));
        hourBadge.setVisibility(View.VISIBLE);
        hourLabel.setVisibility(View.GONE);
    }

    /**
     * Appending a non-empty name fires onNameChanged, which shows the save button.
     */
    private void setName() {
        if (reminder != null) {
            name.append(reminder.getName());
        }
    }

    /**
     * Filling notificationValue matters beyond display, because save reads that text to decide
     * whether a notification is set.
     */
    private void setNotificationBadge() {
        notificationValue.setText(notificationOptions[notificationPosition]);
        notificationBadge.setVisibility(View.VISIBLE);
        notificationLabel.setVisibility(View.GONE);
    }

    @OnClick(R.id.date_badge)
    public void deleteDate() {
        clearDateBadge();
        clearHourBadge();
        clearNotificationBadge();
    }

    @OnClick(R.id.hour_badge)
    public void deleteHour() {
        clearHourBadge();
        clearNotificationBadge();
    }

    @OnClick(R.id.notification_badge)
    public void deleteNotification() {
        clearNotificationBadge();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_reminder);
        ButterKnife.bind(this);

        // The save button starts hidden without animation, and onNameChanged shows it once the
        // name has text.
        save.hide(false);

        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            // The close icon finishes the screen without saving.
            toolbar.setNavigationOnClickListener(view -> finish());
        }

        toolbar.setNavigationIcon(R.drawable.ic_close);

        // An event id puts the screen in edit mode; otherwise PARAM_DATE may supply a starting
        // date.
        String eventId = getIntent().getStringExtra(PARAM_EVENT_ID);

        if (eventId != null) {
            reminder = ReminderRepository.getById(eventId);
            getSupportActionBar().setTitle(R.string.reminder_edit);
        }

        // Runs after binding and after the reminder is loaded, since it writes to the bound views
        // and reads reminder.
        populateData();
    }

    /**
     * Fires on every change to the dateValue text, including those made by setDateBadge and
     * clearDateBadge. An empty date dims and clears the hour and notification rows. A set date
     * re-enables only the hour row, so the notification row stays dim until an hour is set.
     */
    @OnTextChanged(R.id.date_value)
    public void onDateChanged(CharSequence value) {
        if (value.toString().isEmpty()) {
            hourContent.setAlpha(0.3f);
            notificationContent.setAlpha(0.3f);
            clearHourBadge();
            clearNotificationBadge();
        } else {
            hourContent.setAlpha(1f);

        }
    }

    @OnTextChanged(R.id.hour_value)
    public void onHourChanged(CharSequence value) {
        if (value.toString().isEmpty()) {
            notificationContent.setAlpha(0.3f);
            clearNotificationBadge();
        } else {
            notificationContent.setAlpha(1f);
        }
    }

    @OnTextChanged(R.id.name)
    public void onNameChanged(CharSequence value) {
        if (value.toString().isEmpty()) {
            save.hide(true);
        } else {
            save.show(true);
        }
    }

    /**
     * Requires a non-blank name; without one, only a failure toast is shown and the screen stays
     * open. The text of each badge decides what is stored, so a cleared badge saves as absent.
     */
    @OnClick(R.id.save)
    public void save() {
        boolean isName = !name.getText().toString().trim().isEmpty();
        boolean isDate = !dateValue.getText().toString().isEmpty();
        boolean isHour = !hourValue.getText().toString().isEmpty();
        boolean isNotification = !notificationValue.getText().toString().isEmpty();

        if (isName) {
            ReminderRepository.beginTransaction();

            if (reminder == null) {
                reminder = new Reminder();
            } else {
                // Its alarm was set under the stored date, so it is cancelled before that changes.
                ScheduleManager.cancelNotification(reminder);
            }

            reminder.setName(name.getText().toString().trim());
            // Without a time, the reminder is stored as all-day at 00:01 of its date, so picking 5
            // May with no hour stores 5 May 00:01.
            if (isHour) {
                reminder.setAllDay(false);
            } else {
                reminderDate.set(Calendar.HOUR_OF_DAY, 0);
                reminderDate.set(Calendar.MINUTE, 1);
                reminder.setAllDay(true);
            }
            // The date is written before the notification is computed, because the notification
            // helpers move reminderDate; swapping these steps would store the shifted time as the
            // date.
            reminder.setDate(isDate ? reminderDate.getTimeInMillis() : 0);
            reminder.setNotification(isNotification ? reminder.isAllDay() ? getNotificationTimeAllDay()
                                                                          : getNotificationTime() : 0);
            // When no notification is chosen, the marker value is stored, so reopening the
            // reminder later checks no option.
            reminder.setNotificationPosition(isNotification ? notificationPosition : DEFAULT_NOTIFICATION_POSITION);

            ReminderRepository.save(reminder);
            Toast.makeText(App.getContext(), R.string.add_reminder_success, Toast.LENGTH_SHORT)
                    .show();

            reminder.getName();
            if (isDate) {
                reminder.getDateFormatted();
            }
            if (isHour) {
                reminder.getHour();
            }

            finish();
        } else {
            Toast.makeText(App.getContext(), R.string.add_reminder_fail, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The picker opens on reminderDate's day, and a choice changes only the year, month and day,
     * keeping the hour and minute.
     */
    @OnClick(R.id.date_label)
    public void selectDate() {
        DatePickerDialog dialog;
        dialog = new DatePickerDialog(this, (view, year, month, dayOfMonth) -> {
            reminderDate.set(year, month, dayOfMonth);
            setDateBadge();
        }, reminderDate.get(Calendar.YEAR), reminderDate.get(Calendar.MONTH), reminderDate
                .get(Calendar.DAY_OF_MONTH));
        dialog.show();
    }

    /**
     * Opens only once a date is set, using a 24-hour picker that starts at reminderDate's time.
     */
    @OnClick(R.id.hour_label)
    public void selectHour() {
        if (!dateValue.getText().toString().isEmpty()) {
            TimePickerDialog dialog;
            dialog = new TimePickerDialog(this, (view, hour, minute) -> {
                reminderDate.set(Calendar.HOUR_OF_DAY, hour);
                reminderDate.set(Calendar.MINUTE, minute);
                setHourBadge();
            }, reminderDate.get(Calendar.HOUR_OF_DAY), reminderDate.get(Calendar.MINUTE), true);
            dialog.show();
        }
    }

    /**
     * Opens only once an hour is set. A tap stores the index, fills the badge and closes the
     * dialog.
     */
    @OnClick(R.id.notification_label)
    public void selectNotification() {
        if (!hourValue.getText().toString().isEmpty()) {
            new AlertDialog.Builder(this).setTitle(R.string.notification)
                    .setSingleChoiceItems(notificationOptions,
                            notificationPosition == DEFAULT_NOTIFICATION_POSITION ? -1 : notificationPosition, (di, position) -> {
                                notificationPosition = position;
                                setNotificationBadge();
                                di.dismiss();
                            })
                    .show();
        }

    }
}
