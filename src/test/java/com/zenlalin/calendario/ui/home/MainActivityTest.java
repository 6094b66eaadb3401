/*
 * Robolectric tests of MainActivity with its calendar, reminders and birthdays tabs. The helpers
 * start the activity and read the calendar list's rows across its date groups. They also step the
 * month back to a month of 2020 and tap the bottom navigation. own() finds the activity's buttons
 * apart from the tabs' views that share an id. The tests cover the start state, refreshing after
 * views are recreated, per-tab buttons, the floating menu opening the reminder editor on a tapped
 * day, the OPEN_MENU extra, locale-dependent holidays and the ad timing kept in preferences.
 */
package com.zenlalin.calendario.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.github.clans.fab.FloatingActionMenu;
import com.zenlalin.calendario.App;
import com.zenlalin.calendario.R;
import com.zenlalin.calendario.TestSupport;
import com.zenlalin.calendario.core.manager.FormatManager;
import com.zenlalin.calendario.core.manager.PreferenceManager;
import com.zenlalin.calendario.ui.birthday.fragment.BirthdaysFragment;
import com.zenlalin.calendario.ui.common.OthersSheetFragment;
import com.zenlalin.calendario.ui.home.activity.MainActivity;
import com.zenlalin.calendario.ui.reminder.activity.ReminderActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void setUp() {
        TestSupport.reset();
    }

    private static MainActivity start(Intent intent) {
        // setup() runs the activity through create, start and resume; idling then runs the work
        // they posted.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    private static MainActivity start() {
        return start(new Intent(App.getContext(), MainActivity.class));
    }

    /** The calendar list's rows (item_date), in list order. */
    private static List<View> rows(MainActivity activity) {
        // Each child of items is one date group, and its dates container holds the rows, so the
        // rows are flattened in list order.
        List<View> rows = new ArrayList<>();
        ViewGroup items = activity.findViewById(R.id.items);
        for (int i = 0; i < items.getChildCount(); i++) {
            ViewGroup dates = items.getChildAt(i).findViewById(R.id.dates);
            for (int j = 0; j < dates.getChildCount(); j++) rows.add(dates.getChildAt(j));
        }
        return rows;
    }

    private static List<String> rowNames(MainActivity activity) {
        List<String> names = new ArrayList<>();
        for (View row : rows(activity)) names.add(((TextView) row.findViewById(R.id.name)).getText().toString());
        return names;
    }

    /** Taps "previous month" back to that month of 2020, then lets the list fade back in. */
    private static void show2020(MainActivity activity, int month) {
        Calendar now = Calendar.getInstance();
        // Months to step back. If the clock is in month index 2 of the fifth year after 2020,
        // reaching December (11) takes 5 * 12 + 2 - 11 = 51 taps.
        int back = (now.get(Calendar.YEAR) - 2020) * 12 + now.get(Calendar.MONTH) - month;
        for (int i = 0; i < back; i++) {
            activity.findViewById(R.id.previous_month).performClick();
            ShadowLooper.idleMainLooper();
        }
        // Idling one second of looper time lets the list's fade-in finish.
        shadowOf(activity.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("2020", ((TextView) activity.findViewById(R.id.subtitle)).getText().toString());
    }

    private static void clickTab(MainActivity activity, int position) {
        ViewGroup navigation = activity.findViewById(R.id.navigation);
        ((ViewGroup) navigation.getChildAt(1)).getChildAt(position).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The activity's own view of that id: the tabs' layouts reuse "add". */
    private static View own(MainActivity activity, int id) {
        // Scans only the direct children of the layout holding fab_background, so a tab's view
        // with the same id cannot be returned.
        ViewGroup main = (ViewGroup) activity.findViewById(R.id.fab_background).getParent();
        for (int i = 0; i < main.getChildCount(); i++) {
            if (main.getChildAt(i).getId() == id) return main.getChildAt(i);
        }
        throw new AssertionError();
    }

    @Test
    public void startShowsCalendarTabWithThisMonthsEntries() {
        TestSupport.saveReminder("Dentist", System.currentTimeMillis() + 60000, 0, false);
        MainActivity activity = start();

        assertEquals(0, ((ViewPager) activity.findViewById(R.id.pager)).getCurrentItem());
        Date now = new Date();
        // Compared without case, since the title may change the case of the formatted month.
        assertTrue(((TextView) activity.findViewById(R.id.title)).getText().toString().equalsIgnoreCase(FormatManager.MONTH.format(now)));
        assertEquals(FormatManager.YEAR.format(now), ((TextView) activity.findViewById(R.id.subtitle)).getText().toString());
        assertEquals(Arrays.asList("Dentist"), rowNames(activity));
        assertEquals(View.VISIBLE, own(activity, R.id.add).getVisibility());
    }

    @Test
    public void tabsWhoseViewsAreRecreatedStillRefresh() {
        MainActivity activity = start();
        FragmentManager manager = activity.getSupportFragmentManager();
        // Iterates over a copy, because the transactions change the manager's fragment list.
        // Detach and attach recreate each tab's views.
        for (Fragment tab : new ArrayList<>(manager.getFragments())) {
            manager.beginTransaction().detach(tab).commitNow();
            manager.beginTransaction().attach(tab).commitNow();
        }

        // Saved only after the views were recreated, so the row below proves the new views still
        // receive updates.
        TestSupport.saveReminder("Dentist", System.currentTimeMillis() + 60000, 0, false);
        ShadowLooper.idleMainLooper();
        assertEquals(Arrays.asList("Dentist"), rowNames(activity));
    }

    @Test
    public void switchingTabsShowsOnlyThatTabsButton() {
        TestSupport.saveReminder("Dentist", System.currentTimeMillis() + 60000, 0, false);
        MainActivity activity = start();
        ViewPager pager = activity.findViewById(R.id.pager);

        clickTab(activity, 1);
        assertEquals(1, pager.getCurrentItem());
        // On the reminders tab, only the reminders tab's add button is shown.
        assertEquals(View.GONE, own(activity, R.id.add).getVisibility());
        assertEquals(View.VISIBLE, own(activity, R.id.add_reminder).getVisibility());

        // No birthday saved: the birthdays tab hides its button and offers its empty view instead.
        clickTab(activity, 2);
        assertEquals(2, pager.getCurrentItem());
        assertEquals(View.GONE, own(activity, R.id.add_reminder).getVisibility());
        // With no birthday saved, the birthdays tab shows neither add button.
        assertEquals(View.GONE, own(activity, R.id.add_birthday).getVisibility());
    }

    @Test
    public void fabMenuOpensEditorOnTappedDay() {
        MainActivity activity = start();
        View calendar = activity.findViewById(R.id.calendar);
        // Drawn once, as on screen: the grid takes its cell geometry from its first draw.
        calendar.draw(new Canvas(Bitmap.createBitmap(calendar.getWidth(), calendar.getHeight(), Bitmap.Config.ARGB_8888)));
        // Cell of week row 3 (row 0 holds the day names), column 3, with Sunday first.
        int w = calendar.getWidth() / 7, h = calendar.getHeight() / 7;
        long t = SystemClock.uptimeMillis();
        calendar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, w * 3 + w / 2, h * 3 + h / 2, 0));
        // A down and an up at the same point, 50 ms apart, count as a tap.
        calendar.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, w * 3 + w / 2, h * 3 + h / 2, 0));
        Calendar first = Calendar.getInstance();
        first.set(Calendar.DAY_OF_MONTH, 1);
        // Row 3 is the third week row, so two weeks past the first row, with column 3 three days
        // after Sunday. Subtracting the first's weekday offset gives the day. If the 1st is a
        // Wednesday (offset 3), 1 + 14 + 3 - 3 = 15.
        int expectedDay = 1 + 14 + 3 - (first.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY);

        FloatingActionMenu menu = (FloatingActionMenu) own(activity, R.id.add);
        // Opened without animation; the idle then lets the background's show run.
        menu.open(false);
        shadowOf(activity.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.fab_background).getVisibility());
        activity.findViewById(R.id.menu_event).performClick();
        shadowOf(activity.getMainLooper()).idleFor(Duration.ofSeconds(1));

        // Choosing an item closes the menu and hides its background.
        assertEquals(View.GONE, activity.findViewById(R.id.fab_background).getVisibility());
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ReminderActivity.class.getName(), started.getComponent().getClassName());
        Calendar day = Calendar.getInstance();
        // The editor receives the tapped day as the PARAM_DATE extra in milliseconds.
        day.setTimeInMillis(started.getLongExtra("PARAM_DATE", 0));
        assertEquals(first.get(Calendar.MONTH), day.get(Calendar.MONTH));
        assertEquals(expectedDay, day.get(Calendar.DAY_OF_MONTH));
    }

    @Test
    public void openMenuExtraOpensNamedTab() {
        Intent intent = new Intent(App.getContext(), MainActivity.class)
                .putExtra(MainActivity.OPEN_MENU, BirthdaysFragment.class.getSimpleName());
        MainActivity activity = start(intent);

        assertEquals(2, ((ViewPager) activity.findViewById(R.id.pager)).getCurrentItem());
        assertEquals(View.GONE, own(activity, R.id.add).getVisibility());
    }

    @Test
    public void holidayRowOpensOthersSheet() {
        MainActivity activity = start();
        show2020(activity, Calendar.DECEMBER);

        // Clicks the row whose name is "Christmas"; indexOf gives its place in the flattened rows.
        rows(activity).get(rowNames(activity).indexOf("Christmas")).performClick();
        ShadowLooper.idleMainLooper();

        List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
        // The last fragment added is expected to be the sheet the click opened.
        Fragment sheet = fragments.get(fragments.size() - 1);
        assertTrue(sheet instanceof OthersSheetFragment);
        assertEquals("Christmas", ((TextView) sheet.getView().findViewById(R.id.name)).getText().toString());
        assertEquals("Holiday", ((TextView) sheet.getView().findViewById(R.id.type)).getText().toString());
    }

    @Test
    @Config(qualifiers = "de-rDE")
    public void germanMonthListsJollydayHolidays() {
        MainActivity activity = start();
        show2020(activity, Calendar.OCTOBER);

        assertTrue(rowNames(activity).contains("Tag der Wiedervereinigung"));
    }

    @Test
    @Config(qualifiers = "pt-rBR")
    public void brazilianMonthListsBrazilianDays() {
        MainActivity activity = start();
        show2020(activity, Calendar.OCTOBER);

        // A set, because only which Brazilian days appear in October is checked, not their order.
        assertEquals(new HashSet<>(Arrays.asList("Nossa Senhora Aparecida", "Dia da Crian\u00E7a", "Dia do Professor")),
                new HashSet<>(rowNames(activity)));
    }

    @Test
    public void showAdFollowsPremiumAndNextAdTime() {
        MainActivity activity = start();
        SharedPreferences prefs = android.preference.PreferenceManager.getDefaultSharedPreferences(activity);

        // With ads removed, showAd must not write NEXT_AD at all.
        PreferenceManager.removeAd();
        activity.showAd("test");
        assertFalse(prefs.contains("NEXT_AD"));

        PreferenceManager.enableAd();
        long later = System.currentTimeMillis() + 3600000;
        // A next-ad time an hour ahead must be left unchanged, since no ad is due yet.
        PreferenceManager.setNextAdTime(later);
        activity.showAd("test");
        assertEquals(later, prefs.getLong("NEXT_AD", 0));

        PreferenceManager.setNextAdTime(0);
        long before = System.currentTimeMillis();
        activity.showAd("test");
        long next = prefs.getLong("NEXT_AD", 0);
        // When the ad is due, NEXT_AD moves 30 minutes (1,800,000 ms) past the call, checked
        // within the window the call ran in. Afterwards showAd() reports false.
        assertTrue(next >= before + 1800000 && next <= System.currentTimeMillis() + 1800000);
        assertFalse(PreferenceManager.showAd());
    }
}
