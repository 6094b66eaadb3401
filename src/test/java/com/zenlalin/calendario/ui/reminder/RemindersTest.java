/*
 * Drives the reminders tab of MainActivity and ReminderActivity through Robolectric as a user
 * would. It then checks the reminders stored in ReminderRepository, the three lists (late, next,
 * done) with the tab subtitle, the events on the CompactCalendarView and the alarms recorded by
 * the shadow AlarmManager. Each test starts from TestSupport.reset() and a freshly built
 * MainActivity. Helpers click a view and then run the main looper, so dialogs, fragments and list
 * updates have happened before any assertion. Times come from at(), which is relative to the
 * current clock, so they are compared at minute precision; the last test calls ReminderActivity's
 * private notification-time methods by reflection on a fixed date.
 */
package com.zenlalin.calendario.ui.reminder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.github.sundeepk.compactcalendarview.CompactCalendarView;
import com.github.sundeepk.compactcalendarview.domain.Event;
import com.zenlalin.calendario.App;
import com.zenlalin.calendario.R;
import com.zenlalin.calendario.TestSupport;
import com.zenlalin.calendario.core.model.Reminder;
import com.zenlalin.calendario.core.repository.ReminderRepository;
import com.zenlalin.calendario.ui.home.activity.MainActivity;
import com.zenlalin.calendario.ui.reminder.activity.ReminderActivity;
import com.zenlalin.calendario.ui.reminder.fragment.ReminderSheetFragment;
import com.zenlalin.calendario.ui.reminder.fragment.RemindersFragment;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Calendar;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RemindersTest {

    /**
     * The activity under test; the reminders tab is found among its fragments.
     */
    private MainActivity main;
    /**
     * Root view of RemindersFragment, holding the three lists, the subtitle, the empty view and
     * the add button.
     */
    private View tab;

    @Before
    public void setUp() {
        // Runs before the activity is built, so MainActivity loads whatever state reset leaves
        // rather than anything from an earlier test.
        TestSupport.reset();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tab = fragment(RemindersFragment.class).getView();
    }

    private static List<ShadowAlarmManager.ScheduledAlarm> alarms() {
        // Robolectric records alarms instead of firing them; each entry keeps the trigger time the
        // app asked for.
        return shadowOf((AlarmManager) App.getContext().getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms();
    }

    private static void click(View view) {
        view.performClick();
        // Clicks often post work such as dialogs, fragment commits and list refreshes; idling the
        // main looper runs it now, so the caller sees the result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private <T extends Fragment> T fragment(Class<T> type) {
        // Idles first so pending fragment transactions are committed, then returns the first
        // attached fragment of the given type, or null if there is none.
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment fragment : main.getSupportFragmentManager().getFragments())
            if (type.isInstance(fragment)) return type.cast(fragment);
        return null;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Gives today plus day days (negative goes back) at hour:00, while seconds and milliseconds
     * keep the current clock's values; this is why tests divide by 60000 before comparing. For
     * example, at(1, 23) is tomorrow at 23:00 and some seconds.
     */
    private static long at(int day, int hour) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, day);
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, 0);
        return calendar.getTimeInMillis();
    }

    private static Reminder save(String name, long date, boolean done) {
        // The notification is set half an hour (1800000 ms) before the date; date 0 is an undated
        // reminder and gets notification time 0 too.
        return TestSupport.saveReminder(name, date, date == 0 ? 0 : date - 1800000, done);
    }

    private View row(int list, int position) {
        RecyclerView view = tab.findViewById(list);
        // A RecyclerView only creates child views once it is measured and laid out, and the
        // 1000x4000 box is tall enough for every row these tests add. Child 0 is the list header,
        // as doneHeaderDeletesAllDone relies on, so items start at 1.
        view.measure(0, 0);
        view.layout(0, 0, 1000, 4000);
        return view.getChildAt(position);
    }

    private String names(int list) {
        String names = "";
        // Walks item rows from position 1 until a position has no child, joining the names with
        // spaces; an empty list gives "".
        for (int i = 1; row(list, i) != null; i++) names += text(row(list, i), R.id.name) + " ";
        return names.trim();
    }

    private String onCalendar(long date) {
        String names = "";
        // Only Reminder events count, and their names are joined with no separator, so one
        // reminder gives exactly its name and none gives "".
        for (Event event : ((CompactCalendarView) main.findViewById(R.id.calendar)).getEvents(date))
            if (event.getData() instanceof Reminder) names += ((Reminder) event.getData()).getName();
        return names;
    }

    private static ReminderActivity editor(Intent intent) {
        return Robolectric.buildActivity(ReminderActivity.class, intent).setup().get();
    }

    private static void pickHour(ReminderActivity editor, int hour) {
        // Opens the time picker from the hour row, sets hour:00 on it and confirms it, as a user
        // would.
        click(editor.findViewById(R.id.hour_content));
        ((TimePickerDialog) ShadowDialog.getLatestDialog()).updateTime(hour, 0);
        click(((TimePickerDialog) ShadowDialog.getLatestDialog()).getButton(TimePickerDialog.BUTTON_POSITIVE));
    }

    private View sheet(int list, int position) {
        // Tapping a row opens ReminderSheetFragment, whose view holds the edit, done and delete
        // actions.
        click(row(list, position));
        return fragment(ReminderSheetFragment.class).getView();
    }

    @Test
    public void createdReminderIsListedCalendaredAndScheduled() {
        // The add button starts ReminderActivity; the started intent is taken from the shadow and
        // used to build the editor.
        click(tab.findViewById(R.id.add));
        ReminderActivity editor = editor(shadowOf(main).getNextStartedActivity());
        pickHour(editor, 23);
        // The notification row opens a list dialog in which item 1 is the 30-minutes-before
        // choice, as both the alarm check below and the expected values in
        // notificationTimeForEachPosition show.
        click(editor.findViewById(R.id.notification_content));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        ((TextView) editor.findViewById(R.id.name)).setText(" Dentist ");
        click(editor.findViewById(R.id.save));

        Reminder reminder = ReminderRepository.getAll().get(0);
        assertEquals("Reminder saved", ShadowToast.getTextOfLatestToast());
        // Compared in whole minutes, since at() keeps the current seconds.
        assertEquals(at(0, 23) / 60000, reminder.getDate() / 60000);
        assertEquals(reminder.getDate() - 1800000, alarms().get(0).triggerAtTime);
        assertEquals("Dentist", names(R.id.next));
        assertEquals("1 reminder today", text(tab, R.id.subtitle));
        assertEquals("Dentist", onCalendar(reminder.getDate()));
    }

    @Test
    public void emptyOrBlankNameIsRefused() {
        // The date comes preset in the intent, so the editor needs no date picking.
        ReminderActivity editor = editor(ReminderActivity.newIntent(at(1, 9)));
        ((TextView) editor.findViewById(R.id.name)).setText("   ");
        click(editor.findViewById(R.id.save));
        assertEquals("Give the reminder a name", ShadowToast.getTextOfLatestToast());
        assertEquals(0, ReminderRepository.getCount());
        // A refused save leaves the editor open.
        assertFalse(editor.isFinishing());
    }

    @Test
    public void lateEveningPresetDateKeepsItsDayWhenAnHourIsPicked() {
        // The preset is tomorrow at 23:30; picking 10 o'clock must give tomorrow at 10:00 without
        // moving the date to another day.
        ReminderActivity editor = editor(ReminderActivity.newIntent(at(1, 23) + 1800000));
        pickHour(editor, 10);
        ((TextView) editor.findViewById(R.id.name)).setText("Party");
        click(editor.findViewById(R.id.save));

        assertEquals(at(1, 10) / 60000, ReminderRepository.getAll().get(0).getDate() / 60000);
    }

    @Test
    public void sheetEditsReminderAndMovesItsAlarm() {
        save("Dentist", at(1, 10), false);
        // Opens the sheet on the only next reminder and taps edit, which starts ReminderActivity
        // prefilled with that reminder.
        click(sheet(R.id.next, 1).findViewById(R.id.edit));
        ReminderActivity editor = editor(shadowOf(main).getNextStartedActivity());
        TextView name = editor.findViewById(R.id.name);
        assertEquals("Dentist", name.getText().toString());
        name.setText("Doctor");
        pickHour(editor, 11);
        click(editor.findViewById(R.id.save));

        assertEquals("Doctor", names(R.id.next));
        assertEquals("Doctor", onCalendar(at(1, 11)));
        // Only one alarm remains, so the 10:00 alarm was replaced rather than added to.
        assertEquals(1, alarms().size());
        // The edited reminder's alarm sits 10 minutes before its new 11:00.
        assertEquals(at(1, 11) / 60000 - 10, alarms().get(0).triggerAtTime / 60000);
    }

    @Test
    public void checkBoxAndSheetMarkDoneAndUndone() {
        save("Gym", at(1, 10), false);
        // The row checkbox marks the reminder done: it moves to the done list, leaves the calendar
        // and its alarm is removed.
        click(row(R.id.next, 1).findViewById(R.id.check));
        assertEquals("Gym", names(R.id.done));
        assertEquals("Your reminder is done", text(tab, R.id.subtitle));
        assertTrue(onCalendar(at(1, 10)).isEmpty() && alarms().isEmpty());

        // Unchecking it in the done list puts it back and schedules its alarm again.
        click(row(R.id.done, 1).findViewById(R.id.check));
        assertEquals("Gym", names(R.id.next));
        assertEquals(1, alarms().size());

        // The sheet's done action acts like the checkbox; on a done reminder its label reads "Not
        // done" and the action undoes it.
        click(sheet(R.id.next, 1).findViewById(R.id.done));
        assertEquals("Gym", names(R.id.done));
        View sheet = sheet(R.id.done, 1);
        assertEquals("Not done", text(sheet, R.id.done_text));
        click(sheet.findViewById(R.id.done));
        assertEquals("Gym", names(R.id.next));
    }

    @Test
    public void sheetDeletesReminder() {
        save("Gym", at(1, 10), false);
        click(sheet(R.id.next, 1).findViewById(R.id.delete));

        assertEquals(0, ReminderRepository.getCount());
        assertEquals(View.VISIBLE, tab.findViewById(R.id.empty).getVisibility());
        assertTrue(onCalendar(at(1, 10)).isEmpty() && alarms().isEmpty());
    }

    @Test
    public void doneHeaderDeletesAllDone() {
        save("Old", at(-1, 10), true);
        save("Older", at(-2, 10), true);
        save("Gym", at(1, 10), false);
        // Row 0 of the done list is its header, which holds the delete-all button; that button
        // asks for confirmation in a MaterialDialog first.
        click(row(R.id.done, 0).findViewById(R.id.delete_all));
        click(((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE));

        assertEquals("Gym", names(R.id.next));
        assertEquals("", names(R.id.done));
        assertEquals(1, ReminderRepository.getCount());
    }

    @Test
    public void listsGroupLateTodayNextAndDoneUnderTheMostUrgentHeader() {
        Reminder late = save("Late", at(-1, 10), false);
        Reminder today = save("Today", at(0, 12), false);
        Reminder tomorrow = save("Tomorrow", at(1, 9), false);
        // Date 0 has no day; such a reminder is listed with the next reminders, after the dated
        // ones.
        Reminder undated = save("Undated", 0, false);
        save("Done", at(1, 8), true);

        assertEquals("Late", names(R.id.late));
        assertEquals("Today Tomorrow Undated", names(R.id.next));
        // The date label on today's row reads "Today".
        assertEquals("Today", text(row(R.id.next, 1), R.id.date));
        assertEquals("Done", names(R.id.done));
        // The subtitle follows the most urgent group: late first, then today, then the count of
        // next reminders, then an all-done message. Marking reminders done through the repository
        // updates the tab directly.
        assertEquals("1 late reminder", text(tab, R.id.subtitle));
        ReminderRepository.done(late, true);
        assertEquals("1 reminder today", text(tab, R.id.subtitle));
        ReminderRepository.done(today, true);
        // Tomorrow and Undated remain, hence 2.
        assertEquals("2 next reminders", text(tab, R.id.subtitle));
        ReminderRepository.done(tomorrow, true);
        ReminderRepository.done(undated, true);
        assertEquals("All your reminders are done", text(tab, R.id.subtitle));
    }

    @Test
    public void notificationTimeForEachPosition() throws Exception {
        // Built with date 0, since the date under test is set straight into the private field
        // below.
        ReminderActivity editor = editor(ReminderActivity.newIntent(0));
        Field date = ReminderActivity.class.getDeclaredField("reminderDate");
        Field position = ReminderActivity.class.getDeclaredField("notificationPosition");
        date.setAccessible(true);
        position.setAccessible(true);
        // Minutes from 1 March 14:05: 10, 30, 60 before; all day: 09:00 that day, 23:00 and 21:00 the day before.
        long[][] expected = {{-10, -30, -60, 0}, {-305, -905, -1025, 0}};
        for (int allDay = 0; allDay < 2; allDay++)
            for (int i = 0; i < 4; i++) {
                Calendar from = Calendar.getInstance();
                from.set(2023, Calendar.MARCH, 1, 14, 5, 0);
                long base = from.getTimeInMillis();
                date.set(editor, from);
                // Positions 0 to 2 are the three list choices; 100 lies past them, and both
                // methods are expected to return 0 for it.
                position.set(editor, i < 3 ? i : 100);
                Method method = ReminderActivity.class.getDeclaredMethod(allDay == 0 ? "getNotificationTime" : "getNotificationTimeAllDay");
                method.setAccessible(true);
                long time = (long) method.invoke(editor);
                // A nonzero result becomes whole minutes from the base, while 0 is compared as is
                // instead of against the base.
                assertEquals(expected[allDay][i], time == 0 ? 0 : (time - base) / 60000);
            }
    }
}
