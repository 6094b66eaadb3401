/*
 * Sets and cancels one-shot alarms that broadcast to AlertReceiver when a birthday or reminder
 * notification falls due. Each alarm's PendingIntent targets AlertReceiver, uses the item's date
 * cast to int as its request code, and carries the item id as an extra. Cancelling rebuilds the
 * same intent and request code, so AlarmManager can find and remove the matching alarm. The
 * reschedule methods load items from the repositories and arm each one again. A static block
 * fetches the AlarmManager once from App.getContext.
 */
package com.zenlalin.calendario.core.manager;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.zenlalin.calendario.App;
import com.zenlalin.calendario.core.model.Birthdate;
import com.zenlalin.calendario.core.model.Reminder;
import com.zenlalin.calendario.core.receiver.AlertReceiver;
import com.zenlalin.calendario.core.repository.BirthdayRepository;
import com.zenlalin.calendario.core.repository.ReminderRepository;

import java.util.List;

public class ScheduleManager {

    private static AlarmManager sAlarmManager;

    static {
        sAlarmManager = (AlarmManager) App.getContext().getSystemService(Context.ALARM_SERVICE);
    }

    /**
     * Must use the same date that the alarm was scheduled with. If a birthday's date changes,
     * cancel it before changing the date and then schedule it again.
     */
    public static void cancelNotification(Birthdate birthday) {
        Intent notificationIntent = new Intent(App.getContext(), AlertReceiver.class);
        notificationIntent.putExtra(AlertReceiver.BIRTHDAY_ID, birthday.getId());
        // The request code and target have to match scheduleNotification, or the cancel finds no
        // alarm; extras play no part in that match.
        PendingIntent broadcast = PendingIntent.getBroadcast(App.getContext(), (int) birthday.getDate(), notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        sAlarmManager.cancel(broadcast);
    }

    public static void cancelNotification(Reminder reminder) {
        Intent notificationIntent = new Intent(App.getContext(), AlertReceiver.class);
        notificationIntent.putExtra(AlertReceiver.REMINDER_ID, reminder.getId());
        PendingIntent broadcast = PendingIntent.getBroadcast(App.getContext(), (int) reminder.getDate(), notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        sAlarmManager.cancel(broadcast);
    }

    /**
     * Goes through every stored birthday; those with no notification are skipped inside
     * scheduleNotification.
     */
    public static void rescheduleAllBirthdays() {
        List<Birthdate> birthdays = BirthdayRepository.getAll();
        for (Birthdate birthday : birthdays) {
            scheduleNotification(birthday);
        }
    }

    public static void rescheduleAllReminders() {
        // Only reminders that are not done are armed again.
        List<Reminder> reminders = ReminderRepository.getAllUndone();
        for (Reminder reminder : reminders) {
            scheduleNotification(reminder);
        }
    }

    public static void scheduleNotification(Birthdate birthday) {
        // A notification of 0 means none was chosen, and no alarm is set. For a birthday,
        // getNotification has already moved the time into the current year.
        if (birthday.getNotification() != 0) {
            Intent notificationIntent = new Intent(App.getContext(), AlertReceiver.class);
            notificationIntent.putExtra(AlertReceiver.BIRTHDAY_ID, birthday.getId());
            PendingIntent broadcast = PendingIntent.getBroadcast(App.getContext(), (int) birthday.getDate(), notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            // RTC_WAKEUP takes wall-clock milliseconds and wakes the device. Calling set with a
            // matching PendingIntent replaces the alarm that was pending before.
            sAlarmManager.set(AlarmManager.RTC_WAKEUP, birthday.getNotification(), broadcast);
        }
    }

    public static void scheduleNotification(Reminder reminder) {
        if (reminder.getNotification() != 0) {
            Intent notificationIntent = new Intent(App.getContext(), AlertReceiver.class);
            notificationIntent.putExtra(AlertReceiver.REMINDER_ID, reminder.getId());
            PendingIntent broadcast = PendingIntent.getBroadcast(App.getContext(), (int) reminder.getDate(), notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            // The reminder's notification time is used exactly as stored, with no shift to another
            // year.
            sAlarmManager.set(AlarmManager.RTC_WAKEUP, reminder.getNotification(), broadcast);
        }
    }
}
