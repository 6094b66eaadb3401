/*
 * Drives SettingsActivity under Robolectric and checks that each row updates its label and the
 * value PreferenceManager returns. For the theme, first-day and filter rows it also checks the
 * calendar screen that opened settings. Tests that need that screen go through openFromCalendar,
 * which builds MainActivity, clicks its settings button and opens settings from the intent it
 * started for a result; the other tests open settings directly. Dialog rows are driven by choose,
 * which clicks the row and then the wanted dialog items, idling the main looper between steps;
 * each test starts from TestSupport.reset().
 */
package com.zenlalin.calendario.ui.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.github.sundeepk.compactcalendarview.CompactCalendarView;
import com.github.sundeepk.compactcalendarview.domain.Event;
import com.zenlalin.calendario.R;
import com.zenlalin.calendario.TestSupport;
import com.zenlalin.calendario.core.manager.PreferenceManager;
import com.zenlalin.calendario.core.model.EventDay;
import com.zenlalin.calendario.core.model.EventType;
import com.zenlalin.calendario.ui.home.activity.MainActivity;
import com.zenlalin.calendario.ui.settings.activity.ChangelogActivity;
import com.zenlalin.calendario.ui.settings.activity.SettingsActivity;

import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    /**
     * Set only by openFromCalendar; it is kept as a controller so a result can be handed back to
     * MainActivity and its calendar inspected afterwards.
     */
    private ActivityController<MainActivity> main;

    @Before
    public void setUp() {
        TestSupport.reset();
    }

    /** Opens settings from the calendar tab's settings button, as the user does. */
    private SettingsActivity openFromCalendar() {
        main = Robolectric.buildActivity(MainActivity.class).setup();
        main.get().findViewById(R.id.settings).performClick();
        // The settings button starts settings for a result, and that intent is reused so
        // SettingsActivity starts as it would from the calendar.
        Intent intent = shadowOf(main.get()).getNextStartedActivityForResult().intent;
        return open(intent);
    }

    private static SettingsActivity open(Intent intent) {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, intent).setup().get();
        // Lets work posted during setup run before the test touches the screen.
        ShadowLooper.idleMainLooper();
        return settings;
    }

    private static SettingsActivity open() {
        // Opens settings with no calling screen, leaving main unset; only tests that check
        // settings alone use it.
        return open(SettingsActivity.newIntent(org.robolectric.RuntimeEnvironment.getApplication()));
    }

    /** Clicks a row, then the given items of the dialog it opened. */
    private static MaterialDialog choose(Activity activity, int row, int... items) {
        activity.findViewById(row).performClick();
        // Shows the dialog and lets its list lay out; findViewHolderForAdapterPosition only finds
        // items that have been bound.
        ShadowLooper.idleMainLooper();
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        for (int item : items) {
            dialog.getRecyclerView().findViewHolderForAdapterPosition(item).itemView.performClick();
            ShadowLooper.idleMainLooper();
        }
        return dialog;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void darkThemeRecreatesTheCallingScreen() {
        SettingsActivity settings = openFromCalendar();
        // Item 1 of the theme dialog is Dark.
        choose(settings, R.id.theme_content, 1);
        assertEquals("Dark", text(settings, R.id.theme_type));
        // Robolectric does not pass the result back to the caller on finish, so the result code
        // and intent are handed to MainActivity below.
        settings.finish();

        ShadowActivity shadow = shadowOf(settings);
        shadowOf(main.get()).receiveResult(settings.getIntent(), shadow.getResultCode(), shadow.getResultIntent());
        ShadowLooper.idleMainLooper();

        // Read after the result so that it refers to the activity now showing, whose theme must
        // resolve text_color to the dark color.
        MainActivity recreated = main.get();
        TypedValue color = new TypedValue();
        recreated.getTheme().resolveAttribute(R.attr.text_color, color, true);
        assertEquals(recreated.getResources().getColor(R.color.dark_textColor), color.data);
        assertEquals(PreferenceManager.AppTheme.DARK, PreferenceManager.getTheme());
    }

    @Test
    public void mondayRelabelsTheCalendar() {
        SettingsActivity settings = openFromCalendar();
        // Item 1 of the first-day dialog is Monday.
        choose(settings, R.id.first_day_content, 1);
        assertEquals("Monday", text(settings, R.id.first_day));

        // The first column name the calendar draws.
        CompactCalendarView calendar = main.get().findViewById(R.id.calendar);
        List<String> drawn = new ArrayList<>();
        // The canvas is backed by a bitmap of the calendar's size, and its drawText only records
        // the text, so the order of the drawn labels can be read. The first text drawn is the
        // first column's day initial.
        calendar.draw(new Canvas(Bitmap.createBitmap(calendar.getWidth(), calendar.getHeight(), Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                drawn.add(text);
            }
        });
        assertEquals("M", drawn.get(0));
    }

    @Test
    public void filtersRemoveHolidaysFromTheCalendar() {
        SettingsActivity settings = openFromCalendar();
        CompactCalendarView calendar = main.get().findViewById(R.id.calendar);
        // GregorianCalendar months count from 0, so 11 is December.
        long christmas = new GregorianCalendar(2019, 11, 25).getTimeInMillis();
        assertTrue(holidays(calendar, christmas) > 0);

        // Item 0 of the filter dialog is holidays; clicking it unticks the item, and the positive
        // button applies the choice.
        MaterialDialog dialog = choose(settings, R.id.filter_content, 0);
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        ShadowLooper.idleMainLooper();

        assertEquals(0, holidays(calendar, christmas));
        assertFalse(PreferenceManager.isShowHolidays());
        // The summary lists the filters that are still on, in this order.
        assertEquals("Commemorative dates, Seasons, Birthdays, Reminders", text(settings, R.id.filters));
    }

    /**
     * Counts the HOLIDAY EventDay events in the month that contains the given time; other event
     * data is ignored.
     */
    private static int holidays(CompactCalendarView calendar, long month) {
        int count = 0;
        for (Event event : calendar.getEventsForMonth(month)) {
            if (event.getData() instanceof EventDay && ((EventDay) event.getData()).type == EventType.HOLIDAY) {
                count++;
            }
        }
        return count;
    }

    @Test
    public void allDaysToggles() {
        SettingsActivity settings = open();
        CheckBox box = settings.findViewById(R.id.all_days);
        assertTrue(box.isChecked());

        // Clicking the whole row toggles the checkbox and stores the preference at once, before
        // the looper runs.
        settings.findViewById(R.id.all_days_content).performClick();
        assertFalse(box.isChecked());
        assertFalse(PreferenceManager.isShowAllDays());

        ShadowLooper.idleMainLooper();
        settings.findViewById(R.id.all_days_content).performClick();
        assertTrue(PreferenceManager.isShowAllDays());
    }

    @Test
    public void soundIsStored() {
        SettingsActivity settings = open();
        // The default is Silent; item 0 of the dialog is Sound.
        assertEquals("Silent", text(settings, R.id.notification_type));
        choose(settings, R.id.notification_content, 0);
        assertTrue(PreferenceManager.notifyWithAudio());
        assertEquals("Sound", text(settings, R.id.notification_type));
    }

    @Test
    public void versionOpensTheChangelog() {
        SettingsActivity settings = open();
        assertEquals("1.0", text(settings, R.id.version));
        // The version row starts ChangelogActivity, whose intent is taken from the shadow to build
        // the activity.
        settings.findViewById(R.id.version_content).performClick();

        Intent intent = shadowOf(settings).getNextStartedActivity();
        ChangelogActivity changelog = Robolectric.buildActivity(ChangelogActivity.class, intent).setup().get();
        assertTrue(text(changelog, R.id.changelog_text).contains("reminders and birthdays"));
    }

    @Test
    public void removeAdReportsFailureAndStaysUnpaid() throws InterruptedException {
        SettingsActivity settings = open();
        settings.findViewById(R.id.remove_ad).performClick();
        // Checkout answers from its own thread through the main looper.
        View message = null;
        // Polls up to 250 times at 20 ms, about five seconds in all. Each pass sleeps so the other
        // thread can post its answer, runs that answer, then searches the window for the failure
        // text.
        for (int i = 0; i < 250 && message == null; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
            message = find(settings.getWindow().getDecorView(), settings.getString(R.string.settings_remove_ad_fail));
        }
        assertNotNull(message);
        // A failed purchase keeps the user unpaid and the remove-ad row shown.
        assertFalse(PreferenceManager.isUserPremium());
        assertEquals(View.VISIBLE, settings.findViewById(R.id.remove_ad).getVisibility());
    }

    /**
     * Depth-first search of the view tree for a TextView showing exactly this text; returns null
     * if there is none.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void premiumUserHasNoRemoveAdRow() {
        // Marked premium before settings opens, so the row is already hidden when the screen is
        // built.
        PreferenceManager.removeAd();
        assertEquals(View.GONE, open().findViewById(R.id.remove_ad).getVisibility());
    }
}
