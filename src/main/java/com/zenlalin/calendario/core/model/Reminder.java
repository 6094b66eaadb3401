/*
 * A reminder stored in Realm under a string id. Its start time, dateFrom, serves as its date, and
 * a value of 0 means it has no date. In that case hasDate is false, and getDateFormatted and
 * getHour return null. It also holds done and all-day flags and a notification time, where 0 means
 * none; ScheduleManager arms only reminders with a nonzero time and re-arms only those not done.
 */
package com.zenlalin.calendario.core.model;

import android.support.annotation.Nullable;

import com.zenlalin.calendario.core.manager.FormatManager;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.Calendar;
import java.util.Date;

public class Reminder extends RealmObject {

    @PrimaryKey
    private String id;
    private String name;
    private long dateFrom;
    private long dateTo;
    private boolean allDay;
    private boolean done;
    private long notification;
    private int notificationPosition;

    public Reminder() {
    }

    public long getDate() {
        return dateFrom;
    }

    @Nullable
    public String getDateFormatted() {
        if (getDate() == 0) {
            return null;
        }
        Calendar calendarFrom = Calendar.getInstance();
        calendarFrom.setTimeInMillis(getDate());
        // A date in the current year, by the default time zone, shows day and month only through
        // DAY_MONTH. Any other year uses FULL, which adds the year.
        return (calendarFrom.get(Calendar.YEAR) == (Calendar.getInstance().get(Calendar.YEAR)) ? FormatManager.DAY_MONTH : FormatManager.FULL).format(calendarFrom.getTime());
    }

    @Nullable
    public String getHour() {
        if (getDate() == 0) {
            return null;
        }
        // Shows only the time of day, in 24-hour or 12-hour form as FormatManager.HOUR_MINUTE
        // decides.
        return FormatManager.HOUR_MINUTE.format(new Date(getDate()));
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public long getNotification() {
        return notification;
    }

    public int getNotificationPosition() {
        return notificationPosition;
    }

    public boolean hasDate() {
        return getDate() != 0;
    }

    public boolean isAllDay() {
        return allDay;
    }

    public boolean isDone() {
        return done;
    }

    public void setAllDay(boolean allDay) {
        this.allDay = allDay;
    }

    public void setDate(long date) {
        // Sets dateFrom, which getDate, hasDate and the alarm request code in ScheduleManager all
        // read. So cancel a scheduled alarm before changing this value.
        this.dateFrom = date;
    }

    public void setDone(boolean done) {
        this.done = done;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNotification(long notification) {
        this.notification = notification;
    }

    public void setNotificationPosition(int notificationPosition) {
        this.notificationPosition = notificationPosition;
    }
}
