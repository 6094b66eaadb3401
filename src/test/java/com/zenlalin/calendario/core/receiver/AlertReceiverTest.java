/*
 * Robolectric tests of the path from a saved item to a posted notification. Saving a reminder or
 * birthday through TestSupport is expected to leave an alarm on the shadow AlarmManager. Firing
 * the earliest alarm and idling the main looper lets the receiver post to the shadow
 * NotificationManager. A posted notification is looked up by its id, the item's notification time
 * cast to int. The tests also cover boot and package-replaced broadcasts rebuilding the alarms,
 * and the notification's Done action running DoneReminderService.
 */
package com.zenlalin.calendario.core.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.zenlalin.calendario.App;
import com.zenlalin.calendario.TestSupport;
import com.zenlalin.calendario.core.model.Birthdate;
import com.zenlalin.calendario.core.model.Reminder;
import com.zenlalin.calendario.core.repository.ReminderRepository;

import java.util.Calendar;
import java.util.Date;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowNotificationManager;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AlertReceiverTest {

    /**
     * One hour in milliseconds, 60 * 60 * 1000.
     */
    private static final long HOUR = 3600000;
    private final long now = new Date().getTime();
    private AlarmManager alarmManager;
    private ShadowNotificationManager notifications;

    @Before
    public void setUp() {
        TestSupport.reset();
        alarmManager = (AlarmManager) App.getContext().getSystemService(Context.ALARM_SERVICE);
        notifications = shadowOf((NotificationManager) App.getContext().getSystemService(Context.NOTIFICATION_SERVICE));
    }

    /**
     * The notification time is always one hour before the reminder's date.
     */
    private static Reminder reminder(String name, long date, boolean done) {
        return TestSupport.saveReminder(name, date, date - HOUR, done);
    }

    /**
     * Fires the earliest pending alarm, which need not belong to the given reminder; the reminder
     * only supplies the id to look up. The result is null when nothing was posted under that id.
     */
    private Notification fire(Reminder reminder) {
        ShadowAlarmManager alarms = shadowOf(alarmManager);
        alarms.fireAlarm(alarms.peekNextScheduledAlarm());
        // The receiver's work is queued on the main looper, so it must run before the lookup.
        shadowOf(Looper.getMainLooper()).idle();
        return notifications.getNotification((int) reminder.getNotification());
    }

    @Test
    public void onlyUndoneReminderStillAheadIsNotified() {
        // "Past" is dated half an hour ago, so its notification was 1.5 hours ago; "Finished" is
        // ahead but already done. Neither may be posted.
        assertNull(fire(reminder("Past", now - HOUR / 2, false)));
        assertNull(fire(reminder("Finished", now + 2 * HOUR, true)));
    }

    @Test
    public void birthdaySavedInAnEarlierYearIsScheduledAndNotifiedThisYear() {
        // Stored as the editor stores it, at 01:00 of the day, four years ago.
        Calendar birth = Calendar.getInstance();
        birth.setTimeInMillis(now);
        birth.add(Calendar.YEAR, -4);
        // The notification keeps the current time of day four years back plus one minute, and it
        // is taken before the hour is changed below.
        long notification = birth.getTimeInMillis() + 60000;
        // Only the stored birth date moves to 01:00; the notification instant is already fixed.
        birth.set(Calendar.HOUR_OF_DAY, 1);
        Birthdate birthday = TestSupport.saveBirthday("Ana", birth.getTimeInMillis(), notification);

        ShadowAlarmManager alarms = shadowOf(alarmManager);
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        // The alarm must be moved forward to this year: now + 60000, not the stored instant four
        // years back.
        assertEquals(now + 60000, alarm.triggerAtTime);
        alarms.fireAlarm(alarm);
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(notifications.getNotification((int) birthday.getNotification()));
    }

    @Test
    public void bootAndUpdateRescheduleUndoneRemindersAndBirthdays() {
        // Notifications fall at now+4h for a and now+5h for b. c is done, and the birthday's
        // notification is at now+1h.
        reminder("a", now + 5 * HOUR, false);
        reminder("b", now + 6 * HOUR, false);
        reminder("c", now + 7 * HOUR, true);
        TestSupport.saveBirthday(null, now + 24 * HOUR, now + HOUR);

        for (String action : new String[]{Intent.ACTION_BOOT_COMPLETED, Intent.ACTION_PACKAGE_REPLACED}) {
            // Clearing every alarm first means the count below reflects only what onReceive
            // scheduled for this action.
            for (ShadowAlarmManager.ScheduledAlarm alarm : shadowOf(alarmManager).getScheduledAlarms())
                alarmManager.cancel(alarm.operation);
            new AlertReceiver().onReceive(App.getContext(), new Intent(action));

            long sum = 0;
            for (ShadowAlarmManager.ScheduledAlarm alarm : shadowOf(alarmManager).getScheduledAlarms())
                sum += alarm.triggerAtTime - now;
            assertEquals(3, shadowOf(alarmManager).getScheduledAlarms().size());
            // Two undone reminders and one birthday: (4 + 5 + 1) hours = 36,000,000 ms in total.
            // The done reminder adds nothing.
            assertEquals((4 + 5 + 1) * HOUR, sum);
        }
    }

    @Test
    public void alarmPostsNotificationWhoseDoneActionMarksReminderDone() {
        // The notification falls at now+1h, so this is the only pending alarm.
        Reminder reminder = reminder("Gym", now + 2 * HOUR, false);
        Notification notification = fire(reminder);
        assertEquals("Gym at " + reminder.getHour(), shadowOf(notification).getContentText());
        assertEquals("Done", notification.actions[0].title);
        // The intent wrapped by the Done action's PendingIntent, as the action would deliver it.
        Intent done = shadowOf(notification.actions[0].actionIntent).getSavedIntent();

        // The service is created and its handler is called directly, so the work runs on the test
        // thread before the checks below.
        Robolectric.buildService(DoneReminderService.class, done).create().get().onHandleIntent(done);
        // Lets the toast and the notification cancel posted to the main looper take effect.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(ReminderRepository.getById(reminder.getId()).isDone());
        assertNull(notifications.getNotification((int) reminder.getNotification()));
        assertEquals("Reminder done", ShadowToast.getTextOfLatestToast());
    }
}
