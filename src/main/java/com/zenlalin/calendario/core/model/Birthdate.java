/*
 * A birthday stored in Realm under a string id. It holds a date, a notification time in epoch
 * milliseconds and a notificationPosition int. getDateFormatted shows only the day and month,
 * using FormatManager.DAY_MONTH. Because getNotification shifts the year, alarms built from it
 * recur each year without the stored value changing.
 */
package com.zenlalin.calendario.core.model;

import com.zenlalin.calendario.core.manager.FormatManager;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.Calendar;
import java.util.Date;

public class Birthdate extends RealmObject {

    @PrimaryKey
    private String id;
    private String name;
    private long date;
    private long notification;
    private int notificationPosition;

    public Birthdate() {
    }

    /**
     * Creates an unmanaged copy by reading every field through its getter. As a result,
     * notification holds the time already moved to the current year, not the raw stored value.
     */
    public Birthdate(Birthdate item) {
        this.id = item.getId();
        this.name = item.getName();
        this.date = item.getDate();
        this.notification = item.getNotification();
        this.notificationPosition = item.getNotificationPosition();
    }

    public long getDate() {
        return date;
    }

    public String getDateFormatted() {
        return FormatManager.DAY_MONTH.format(new Date(getDate()));
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns the stored notification time moved to the current year. 0 means no notification, and
     * ScheduleManager skips those.
     */
    public long getNotification() {
        // Example: a time stored on 10 March at 09:00 in an earlier year comes back as 10 March at
        // 09:00 of this year, in the default time zone. The calendar is lenient, so a 29 February
        // time read in a non-leap year rolls over to 1 March.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(notification);
        calendar.set(Calendar.YEAR, Calendar.getInstance().get(Calendar.YEAR));
        return notification == 0 ? 0 : calendar.getTimeInMillis();
    }

    public int getNotificationPosition() {
        return notificationPosition;
    }

    public void setDate(long date) {
        this.date = date;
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
