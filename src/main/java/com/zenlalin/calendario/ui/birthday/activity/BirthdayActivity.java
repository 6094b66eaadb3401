/*
 * Screen for adding or editing a birthday with a name, a day and an optional reminder choice.
 * onCreate binds the views and loads the stored Birthdate when an id extra is given. populateData
 * then fills the form from that record or from a date extra. The badge texts act as form state:
 * save reads them back, and the save button shows only while the name and date texts are both
 * non-empty. Saving opens a repository transaction, stamps the current year and computes the
 * reminder time from birthdayDate and notificationPosition.
 */
package com.zenlalin.calendario.ui.birthday.activity;

import android.app.DatePickerDialog;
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
import com.zenlalin.calendario.core.model.Birthdate;
import com.zenlalin.calendario.core.repository.BirthdayRepository;
import com.zenlalin.calendario.ui.base.BaseActivity;

import java.util.Calendar;
import java.util.Date;

public class BirthdayActivity extends BaseActivity {
    private static final String PARAM_BIRTHDAY_ID = "PARAM_BIRTHDAY_ID";
    private static final String PARAM_DATE = "PARAM_DATE";
    /**
     * Sentinel for no reminder. selectNotification maps it to no checked item, and save stores it
     * whenever no reminder text is shown.
     */
    private static final int DEFAULT_NOTIFICATION_POSITION = 100;

    @BindView(R.id.name) EditText name;
    @BindView(R.id.date_badge) ViewGroup dateBadge;
    @BindView(R.id.date_label) TextView dateLabel;
    @BindView(R.id.date_value) TextView dateValue;
    @BindView(R.id.notification_badge) ViewGroup notificationBadge;
    @BindView(R.id.notification_content) ViewGroup notificationContent;
    @BindView(R.id.notification_label) TextView notificationLabel;
    @BindView(R.id.notification_value) TextView notificationValue;
    @BindView(R.id.save) FloatingActionButton save;
    @BindView(R.id.toolbar) Toolbar toolbar;

    /**
     * The day being edited; the date picker, the date badge text and save all read and write this
     * one calendar.
     */
    private Calendar birthdayDate = Calendar.getInstance();
    private Birthdate birthday;

    private int notificationPosition = DEFAULT_NOTIFICATION_POSITION;
    /**
     * Loaded in populateData; notificationPosition indexes its entries for both the badge text and
     * the chooser.
     */
    private String[] notificationOptions;

    /**
     * Emptying dateValue fires onDateChanged, which also clears the reminder and hides the save
     * button.
     */
    private void clearDateBadge() {
        dateValue.setText(null);
        dateBadge.setVisibility(View.GONE);
        dateLabel.setVisibility(View.VISIBLE);
    }

    private void clearNotificationBadge() {
        notificationPosition = DEFAULT_NOTIFICATION_POSITION;
        notificationValue.setText(null);
        notificationBadge.setVisibility(View.GONE);
        notificationLabel.setVisibility(View.VISIBLE);
    }

    /**
     * calendar is the same object as birthdayDate, so each case changes the edited date itself.
     * Position 0 gives 09:00 on the day; positions 1 and 2 give 23:00 and 21:00 on the day before;
     * any other value returns 0. With the default lenient Calendar, day 1 minus one rolls back a
     * month, so a March 1 date becomes the last day of February.
     */
    private long getNotificationTime() {
        Calendar calendar = birthdayDate;
        switch (notificationPosition) {
            case 0:
                calendar.set(Calendar.HOUR_OF_DAY, 9);
                calendar.set(Calendar.MINUTE, 0);
                break;
            case 1:
                calendar.set(Calendar.HOUR_OF_DAY, 23);
                calendar.set(Calendar.MINUTE, 0);
                calendar.set(Calendar.DAY_OF_MONTH, birthdayDate.get(Calendar.DAY_OF_MONTH) - 1);
                break;
            case 2:
                calendar.set(Calendar.HOUR_OF_DAY, 21);
                calendar.set(Calendar.MINUTE, 0);
                calendar.set(Calendar.DAY_OF_MONTH, birthdayDate.get(Calendar.DAY_OF_MONTH) - 1);
                break;
            default:
                calendar = null;
        }
        return calendar != null ? calendar.getTimeInMillis() : 0;
    }

    @NonNull
    public static Intent newIntent(long millis) {
        Intent intent = new Intent(App.getContext(), BirthdayActivity.class);
        intent.putExtra(PARAM_DATE, millis);
        return intent;
    }

    @NonNull
    public static Intent newIntent(String birthdayId) {
        Intent intent = new Intent(App.getContext(), BirthdayActivity.class);
        intent.putExtra(PARAM_BIRTHDAY_ID, birthdayId);
        return intent;
    }

    /**
     * Must run after the views are bound and after onCreate has loaded birthday. A stored date or
     * notification of 0 leaves that badge hidden; for a new entry, a missing or 0 date extra
     * leaves the date empty.
     */
    private void populateData() {
        notificationOptions = getResources().getStringArray(R.array.birthday_notifications);

        if(birthday != null) {
            setName();
            // Read before any badge is set, because setNotificationBadge uses it as an index into
            // notificationOptions.
            notificationPosition = birthday.getNotificationPosition();
            if(birthday.getDate() != 0) {
                birthdayDate.setTimeInMillis(birthday.getDate());
                setDateBadge();
            }

            if(birthday.getNotification() != 0) {
                setNotificationBadge();
            }
        } else {
            long time = getIntent().getLongExtra(PARAM_DATE, 0);
            if(time != 0) {
                birthdayDate.setTime(new Date(time));
                setDateBadge();
            }
            // A new entry starts at the next full hour: 14:37 becomes 15:00, and 23:xx wraps to
            // 00:00 of the same day.
            birthdayDate.roll(Calendar.HOUR_OF_DAY, 1);
            birthdayDate.set(Calendar.MINUTE, 0);
        }
    }

    private void setDateBadge() {
        dateValue.setText(FormatManager.DAY_MONTH.format(birthdayDate.getTime()));
        dateBadge.setVisibility(View.VISIBLE);
        dateLabel.setVisibility(View.GONE);
    }

    /**
     * Called from both text watchers. The name check here does not trim, while save does, so a
     * name of only spaces shows the button and save then shows the failure toast.
     */
    private void setEnabledSave() {
        if(name.getText().toString().isEmpty() || dateValue.getText().toString().isEmpty()) {
            save.hide(true);
        } else {
            save.show(true);
        }
    }

    private void setName() {
        if(birthday != null) {
            name.append(birthday.getName());
        }
    }

    private void setNotificationBadge() {
        // notificationPosition must be a valid index into notificationOptions here. Callers set it
        // from a chooser pick or from a record that has a reminder.
        notificationValue.setText(notificationOptions[notificationPosition]);
        notificationBadge.setVisibility(View.VISIBLE);
        notificationLabel.setVisibility(View.GONE);
    }

    @OnClick(R.id.date_delete)
    public void deleteDate() {
        clearDateBadge();
        clearNotificationBadge();
    }

    @OnClick(R.id.notification_delete)
    public void deleteNotification() {
        clearNotificationBadge();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_birthday);
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            toolbar.setNavigationOnClickListener(v -> finish());
        }
        toolbar.setNavigationIcon(R.drawable.ic_close);


        // With an id extra the record is loaded for editing; without one, birthday stays null and
        // save creates a new record.
        String birthdayId = getIntent().getStringExtra(PARAM_BIRTHDAY_ID);
        if (birthdayId != null) {
            birthday = BirthdayRepository.getById(birthdayId);
            getSupportActionBar().setTitle(R.string.birthday_edit);
        }

        populateData();
    }

    @OnTextChanged(R.id.date_value)
    public void onDateChanged(CharSequence text) {
        if(text.toString().isEmpty()) {
            notificationContent.setAlpha(0.3f);
            clearNotificationBadge();
        } else {
            notificationContent.setAlpha(1f);
        }
        setEnabledSave();
    }

    @OnTextChanged(R.id.name)
    public void onNameChanged() {
        setEnabledSave();
    }

    @OnClick(R.id.save)
    public void save() {
        boolean hasName = !name.getText().toString().trim().isEmpty();
        boolean hasBirthday = !dateValue.getText().toString().isEmpty();
        boolean hasNotification = !notificationValue.getText().toString().isEmpty();

        if(hasName && hasBirthday) {
            BirthdayRepository.beginTransaction();
            if(birthday == null) {
                birthday = new Birthdate();
            } else {
                // The stored object changes in place below, so its alarm (keyed by the old date)
                // is cancelled first.
                ScheduleManager.cancelNotification(birthday);
            }
            // The picked year is replaced by the current one, so a picked 10 May 1990 is stored as
            // 10 May of this year.
            birthdayDate.set(Calendar.YEAR, Calendar.getInstance().get(Calendar.YEAR));
            birthday.setName(name.getText().toString().trim());
            birthday.setDate(birthdayDate.getTimeInMillis());
            // getNotificationTime runs after setDate, so its shift of birthdayDate does not change
            // the stored date.
            birthday.setNotification(hasNotification ? getNotificationTime() : 0);
            birthday.setNotificationPosition(hasNotification ? notificationPosition : DEFAULT_NOTIFICATION_POSITION);

            BirthdayRepository.save(birthday);

            Toast.makeText(App.getContext(), R.string.add_birthday_success, Toast.LENGTH_SHORT).show();
            birthday.getName();
            birthday.getDateFormatted();
            finish();
        } else {
            Toast.makeText(App.getContext(), R.string.add_birthday_fail, Toast.LENGTH_SHORT).show();
        }
    }

    @OnClick(R.id.date_content)
    public void selectDate() {
        DatePickerDialog picker = new DatePickerDialog(this, (view, year, monthOfYear, dayOfMonth) -> {
            birthdayDate.set(year, monthOfYear, dayOfMonth);
            setDateBadge();
        }, birthdayDate.get(Calendar.YEAR), birthdayDate.get(Calendar.MONTH), birthdayDate.get(Calendar.DAY_OF_MONTH));
        picker.show();
    }

    @OnClick(R.id.notification_content)
    public void selectNotification() {
        if (!dateValue.getText().toString().isEmpty()) {
            new AlertDialog.Builder(this).setTitle(R.string.notification)
                    .setSingleChoiceItems(
                            notificationOptions,
                            notificationPosition == DEFAULT_NOTIFICATION_POSITION ? -1 : notificationPosition,
                            (di, which) -> {
                                this.notificationPosition = which;
                                setNotificationBadge();
                                di.dismiss();
                            }).show();
        }
    }
}
