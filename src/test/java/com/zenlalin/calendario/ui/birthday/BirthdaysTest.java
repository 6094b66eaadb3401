/*
 * UI tests of the birthdays feature run through MainActivity's birthdays tab, its
 * BirthdaySheetFragment and the BirthdayActivity editor. Each test drives views with clicks and
 * dialog choices, and idles the main looper after every click. It then checks what reached
 * BirthdayRepository, the shadow alarms, toasts, the grouped rows and their headers, the
 * calendar's events and the posted notification. Birthdays are stored straight through TestSupport
 * when a test needs existing data.
 */
package com.zenlalin.calendario.ui.birthday;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.DatePickerDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.github.sundeepk.compactcalendarview.CompactCalendarView;
import com.github.sundeepk.compactcalendarview.domain.Event;
import com.zenlalin.calendario.App;
import com.zenlalin.calendario.R;
import com.zenlalin.calendario.TestSupport;
import com.zenlalin.calendario.core.model.Birthdate;
import com.zenlalin.calendario.core.repository.BirthdayRepository;
import com.zenlalin.calendario.ui.birthday.activity.BirthdayActivity;
import com.zenlalin.calendario.ui.birthday.fragment.BirthdaySheetFragment;
import com.zenlalin.calendario.ui.birthday.fragment.BirthdaysFragment;
import com.zenlalin.calendario.ui.home.activity.MainActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BirthdaysTest {

    private ShadowAlarmManager alarms;

    @Before
    public void setUp() {
        TestSupport.reset();
        alarms = shadowOf((AlarmManager) App.getContext().getSystemService(Context.ALARM_SERVICE));
    }

    /**
     * clear() zeroes seconds and milliseconds, so built times compare exactly with saved ones.
     * month is Calendar's zero-based month, so 4 is May.
     */
    private static Calendar day(int year, int month, int day, int hour) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month, day, hour, 0);
        return calendar;
    }

    private static Birthdate store(String name, Calendar date, long notification) {
        return TestSupport.saveBirthday(name, date.getTimeInMillis(), notification);
    }

    /**
     * Idling after the click lets the work the handler posts finish before the next check.
     */
    private static void click(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    private static View tab() {
        // The OPEN_MENU extra opens MainActivity on the birthdays tab.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent()
                .putExtra(MainActivity.OPEN_MENU, "BirthdaysFragment")).setup().get();
        ShadowLooper.idleMainLooper();
        return fragment(main, BirthdaysFragment.class).getView();
    }

    private static Fragment fragment(FragmentActivity activity, Class<?> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments())
            if (type.isInstance(fragment)) return fragment;
        // Fails the test with the wanted class when no attached fragment matches.
        throw new AssertionError(type);
    }

    /** The rows of one group: "#" and the header, then the birthdays' names. */
    private static List<String> rows(View tab, int group) {
        // group is the id of one of the RecyclerViews month, next or last. Only children the list
        // has laid out are read.
        RecyclerView list = tab.findViewById(group);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.name);
            // Birthday rows have a name view; any other row is taken as the group header and
            // recorded with a "#" prefix.
            rows.add(name != null ? name.getText().toString()
                    : "#" + ((TextView) list.getChildAt(i).findViewById(R.id.title)).getText());
        }
        return rows;
    }

    private static View sheet(View tab) {
        // Child 0 of the month list is its header, so child 1 is the first birthday of this month.
        click(((RecyclerView) tab.findViewById(R.id.month)).getChildAt(1));
        return fragment((MainActivity) tab.getContext(), BirthdaySheetFragment.class).getView();
    }

    private static BirthdayActivity editor(Intent intent) {
        return Robolectric.buildActivity(BirthdayActivity.class, intent).setup().get();
    }

    private static void chooseNotification(BirthdayActivity editor, int position) {
        // Opens the notification chooser and taps the item at the given position in its list.
        click(editor.findViewById(R.id.notification_content));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, position, position);
        ShadowLooper.idleMainLooper();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void addFromTheEmptyTabWithNotification() {
        View tab = tab();
        assertEquals(View.VISIBLE, tab.findViewById(R.id.empty).getVisibility());
        click(tab.findViewById(R.id.add));
        BirthdayActivity editor = editor(shadowOf((MainActivity) tab.getContext()).getNextStartedActivity());
        ((TextView) editor.findViewById(R.id.name)).setText(" Ana ");
        chooseNotification(editor, 1);
        assertEquals("The day before at 23:00", text(editor.findViewById(android.R.id.content), R.id.notification_value));

        click(editor.findViewById(R.id.save));

        assertEquals("Birthday saved", ShadowToast.getTextOfLatestToast());
        assertTrue(editor.isFinishing());
        Birthdate saved = BirthdayRepository.getAll().get(0);
        assertEquals("Ana", saved.getName());
        // Saving schedules one alarm exactly at the stored notification time.
        assertEquals(saved.getNotification(), alarms.peekNextScheduledAlarm().triggerAtTime);
        // The birthday was saved with today's date, so it appears under the this-month header.
        assertEquals(Arrays.asList("#This month", "Ana"), rows(tab, R.id.month));
        assertEquals("1 birthday this month", text(tab, R.id.subtitle));
    }

    @Test
    public void missingNameOrDateIsRefused() {
        // The editor starts with today's date but a blank name, so the first save must be refused.
        BirthdayActivity editor = editor(BirthdayActivity.newIntent(System.currentTimeMillis()));
        ((TextView) editor.findViewById(R.id.name)).setText("  ");
        click(editor.findViewById(R.id.save));
        assertEquals("Give the birthday a name and a date", ShadowToast.getTextOfLatestToast());

        ((TextView) editor.findViewById(R.id.name)).setText("Ana");
        // Clearing the date hides the save button. performClick still runs its handler, which must
        // refuse again, giving two toasts in all.
        click(editor.findViewById(R.id.date_delete));
        assertEquals(View.INVISIBLE, editor.findViewById(R.id.save).getVisibility());
        click(editor.findViewById(R.id.save));

        assertEquals(2, ShadowToast.shownToastCount());
        assertFalse(editor.isFinishing());
        assertEquals(0, BirthdayRepository.getCount());
    }

    @Test
    public void editFromTheSheetMovesTheAlarm() {
        Calendar now = Calendar.getInstance();
        // Today at 12:00. The notification is stored at that instant, and the sheet still shows
        // the 9:00 on-the-day option.
        Calendar today = day(now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH), 12);
        store("Ana", today, today.getTimeInMillis());
        View tab = tab();
        View sheet = sheet(tab);
        assertEquals("On the day at 9:00", text(sheet, R.id.notification));
        click(sheet.findViewById(R.id.edit));
        BirthdayActivity editor = editor(shadowOf((MainActivity) tab.getContext()).getNextStartedActivity());
        assertEquals("Edit birthday", editor.getSupportActionBar().getTitle().toString());
        assertEquals("Ana", text(editor.findViewById(android.R.id.content), R.id.name));

        click(editor.findViewById(R.id.date_content));
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Month 4 is May; the year stays the current one.
        picker.updateDate(today.get(Calendar.YEAR), 4, 20);
        click(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        chooseNotification(editor, 0);
        click(editor.findViewById(R.id.save));

        Birthdate edited = BirthdayRepository.getAll().get(0);
        assertEquals(1, BirthdayRepository.getCount());
        // The new notification is May 20 at 09:00. The single alarm left shows the old one was
        // replaced, not joined.
        assertEquals(day(today.get(Calendar.YEAR), 4, 20, 9).getTimeInMillis(), edited.getNotification());
        assertEquals(1, alarms.getScheduledAlarms().size());
        assertEquals(edited.getNotification(), alarms.peekNextScheduledAlarm().triggerAtTime);
    }

    @Test
    public void deleteFromTheSheet() {
        // Stored at the current instant, so it lands in this month's group, where sheet() finds it
        // at child 1.
        store("Ana", Calendar.getInstance(), 0);
        View tab = tab();

        click(sheet(tab).findViewById(R.id.delete));

        assertEquals(0, BirthdayRepository.getCount());
        assertEquals(View.VISIBLE, tab.findViewById(R.id.empty).getVisibility());
        // The snackbar attaches to the window's root view, not to the tab.
        assertEquals("Birthday deleted", text(tab.getRootView(), android.support.design.R.id.snackbar_text));
    }

    @Test
    public void tabGroupsThisMonthNextAndPastUnderAHeader() {
        // One birthday on the 15th of every month: this month's counts while the 15th is ahead.
        Calendar now = Calendar.getInstance();
        // A birthday on the 15th counts as this month's only while today is on or before the 15th.
        int current = now.get(Calendar.MONTH);
        boolean ahead = now.get(Calendar.DAY_OF_MONTH) <= 15;
        List<String> month = new ArrayList<>(), next = new ArrayList<>(), last = new ArrayList<>();
        for (int m = 0; m < 12; m++) {
            // Birth years are 30 years back, so only month and day decide the grouping. Later
            // months go to next in month order. The others go to past, newest first, because each
            // is inserted at index 0. For example, on the 20th of month 5, next holds m6 to m11
            // and past holds m5 down to m0.
            store("m" + m, day(now.get(Calendar.YEAR) - 30, m, 15, 12), 0);
            if (m > current) next.add("m" + m);
            else if (m == current && ahead) month.add("m" + m);
            else last.add(0, "m" + m);
        }
        month.add(0, "#This month");
        next.add(0, "#Next");
        last.add(0, "#Past");

        View tab = tab();

        // A group holding only its header is shown without rows, so the expected list is empty
        // then.
        assertEquals(month.size() > 1 ? month : Arrays.asList(), rows(tab, R.id.month));
        assertEquals(next.size() > 1 ? next : Arrays.asList(), rows(tab, R.id.next));
        assertEquals(last, rows(tab, R.id.last));
        // The subtitle counts the first non-empty group: this month, then next, otherwise all 12
        // as past. The size minus 1 drops the header, so on the 20th of month 5 it reads "6 next
        // birthdays".
        assertEquals(ahead ? "1 birthday this month" : next.size() > 2 ? (next.size() - 1) + " next birthdays"
                : next.size() > 1 ? "1 next birthday" : "12 past birthdays", text(tab, R.id.subtitle));
    }

    @Test
    public void calendarShowsTheBirthdayInEveryFeedYear() {
        // Month 2 is March; the year 1990 lies outside the feed, so events can only come from the
        // yearly copies.
        store("Ana", day(1990, 2, 15, 12), 0);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        CompactCalendarView calendar = main.findViewById(R.id.calendar);

        // 2013 and 2021 lie just outside the years 2014 to 2020 and must have no event.
        for (int year = 2013; year <= 2021; year++) {
            List<Event> events = calendar.getEvents(day(year, 2, 15, 0).getTime());
            assertEquals(year >= 2014 && year <= 2020 ? 1 : 0, events.size());
            for (Event event : events)
                assertEquals("Ana", ((Birthdate) event.getData()).getName());
        }
    }

    @Test
    public void alarmPostsTheBirthdayNotification() {
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        // The birthday is tomorrow and its notification falls one minute from now, so it is the
        // only alarm to fire.
        Birthdate birthday = store("Ana", tomorrow, System.currentTimeMillis() + 60000);

        alarms.fireAlarm(alarms.peekNextScheduledAlarm());
        ShadowLooper.idleMainLooper();

        Notification notification = shadowOf((NotificationManager) App.getContext()
                .getSystemService(Context.NOTIFICATION_SERVICE)).getNotification((int) birthday.getNotification());
        assertEquals("Birthday", shadowOf(notification).getContentTitle());
        // The text joins the name and the birthday's formatted date.
        assertEquals("Ana, " + birthday.getDateFormatted(), shadowOf(notification).getContentText());
        assertEquals(R.drawable.ic_push_birthday, notification.getSmallIcon().getResId());
    }

    @Test
    public void notificationPositionsRollTheDayBeforeIntoThePreviousMonth() {
        int year = Calendar.getInstance().get(Calendar.YEAR);
        // Each row gives the zero-based month, day and hour for positions 0 to 2, from a birthday
        // on May 1. Position 0 is May 1 at 09:00. Positions 1 and 2 are the day before, April 30,
        // at 23:00 and at 21:00.
        int[][] expected = {{4, 1, 9}, {3, 30, 23}, {3, 30, 21}};
        for (int position = 0; position < 3; position++) {
            BirthdayActivity editor = editor(BirthdayActivity.newIntent(day(year, 4, 1, 0).getTimeInMillis()));
            ((TextView) editor.findViewById(R.id.name)).setText("p" + position);
            chooseNotification(editor, position);
            click(editor.findViewById(R.id.save));
            int[] e = expected[position];
            Birthdate saved = BirthdayRepository.getAll().get(0);
            assertEquals(day(year, e[0], e[1], e[2]).getTimeInMillis(), saved.getNotification());
            // Deleting each save keeps get(0) on the next pass pointing at that pass's birthday.
            BirthdayRepository.delete(saved);
        }
    }
}
