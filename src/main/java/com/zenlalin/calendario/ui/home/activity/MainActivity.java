package com.zenlalin.calendario.ui.home.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.aurelhubert.ahbottomnavigation.AHBottomNavigationItem;
import com.github.clans.fab.FloatingActionMenu;
import com.zenlalin.calendario.R;
import com.zenlalin.calendario.core.manager.PreferenceManager;
import com.zenlalin.calendario.core.util.Analytics;
import com.zenlalin.calendario.core.util.AttrUtil;
import com.zenlalin.calendario.ui.base.BaseActivity;
import com.zenlalin.calendario.ui.birthday.activity.BirthdayActivity;
import com.zenlalin.calendario.ui.birthday.fragment.BirthdaysFragment;
import com.zenlalin.calendario.ui.common.CustomViewPager;
import com.zenlalin.calendario.ui.home.fragment.CalendarFragment;
import com.zenlalin.calendario.ui.reminder.activity.ReminderActivity;
import com.zenlalin.calendario.ui.reminder.fragment.RemindersFragment;

import java.util.Date;

/**
 * Home screen: the calendar, reminders and birthdays tabs under a bottom navigation. Each tab has
 * its own add button; the calendar tab's one is a menu creating a reminder or a birthday on the
 * day last tapped in the calendar.
 */
public class MainActivity extends BaseActivity {

    /**
     * Extra naming the tab to open: the simple class name of its fragment (see AlertReceiver).
     */
    public static final String OPEN_MENU = "OPEN_MENU";

    private static final int TAB_CALENDAR = 0;
    private static final int TAB_REMINDERS = 1;
    private static final int TAB_BIRTHDAYS = 2;

    /**
     * 1,800,000 ms is 30 minutes between two ads, the same wait as CalendarFragment's ad timer.
     */
    private static final long AD_INTERVAL = 1800000;

    @BindView(R.id.navigation)
    AHBottomNavigation navigation;
    @BindView(R.id.add)
    FloatingActionMenu fab;
    @BindView(R.id.add_reminder)
    FloatingActionMenu fabReminders;
    @BindView(R.id.add_birthday)
    FloatingActionMenu fabBirthdays;
    @BindView(R.id.fab_background)
    View fabBackground;

    private CustomViewPager pager;

    /**
     * The day the calendar menu creates on; today until a day is tapped.
     */
    private Date dateSelected = new Date();

    /**
     * What the reminders and birthdays tabs last asked for: they hide their button while they are
     * empty (their own empty view offers the add button then).
     */
    private boolean fabReminderWanted = true;
    private boolean fabBirthdayWanted = true;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);

        setupPager();
        setupNavigation();
        setupFabs();

        openMenu(getIntent().getStringExtra(OPEN_MENU));
        Analytics.home();
    }

    public void setDateSelected(Date date) {
        dateSelected = date;
    }

    public void hideFabReminder() {
        fabReminderWanted = false;
        updateFabs();
    }

    public void showFabReminder() {
        fabReminderWanted = true;
        updateFabs();
    }

    public void hideFabBirthday() {
        fabBirthdayWanted = false;
        updateFabs();
    }

    public void showFabBirthday() {
        fabBirthdayWanted = true;
        updateFabs();
    }

    /**
     * No ad network is joined to this app, so nothing is shown: for a user who may see ads, and
     * once the next ad time has passed, only the next ad time is set.
     */
    public void showAd(String condition) {
        if (PreferenceManager.isUserPremium() || !PreferenceManager.showAd()) {
            return;
        }

        PreferenceManager.setNextAdTime(System.currentTimeMillis() + AD_INTERVAL);
        Analytics.adMainInterstitialLoaded(condition);
    }

    @OnClick(R.id.menu_event)
    public void onMenuReminderClick() {
        fab.close(true);
        Analytics.fabCalendarReminder();
        startActivity(ReminderActivity.newIntent(dateSelected.getTime()));
    }

    @OnClick(R.id.menu_birthday)
    public void onMenuBirthdayClick() {
        fab.close(true);
        Analytics.fabCalendarBirthday();
        startActivity(BirthdayActivity.newIntent(dateSelected.getTime()));
    }

    /**
     * An unknown or missing name leaves the calendar tab open.
     */
    private void openMenu(@Nullable String fragmentName) {
        if (RemindersFragment.class.getSimpleName().equals(fragmentName)) {
            navigation.setCurrentItem(TAB_REMINDERS);
        } else if (BirthdaysFragment.class.getSimpleName().equals(fragmentName)) {
            navigation.setCurrentItem(TAB_BIRTHDAYS);
        }
    }

    private void setupFabs() {
        fab.setOnMenuToggleListener(opened -> {
            fabBackground.setVisibility(opened ? View.VISIBLE : View.GONE);
            if (opened) {
                Analytics.fabCalendar();
            }
        });
        fabBackground.setOnClickListener(v -> fab.close(true));

        // Without menu items these two are plain buttons: the click opens the editor instead of
        // toggling an empty menu.
        fabReminders.setOnMenuButtonClickListener(v -> {
            Analytics.fabReminder();
            startActivity(ReminderActivity.newIntent(new Date().getTime()));
        });
        fabBirthdays.setOnMenuButtonClickListener(v -> {
            Analytics.fabBirthday();
            startActivity(BirthdayActivity.newIntent(new Date().getTime()));
        });

        updateFabs();
    }

    private void setupNavigation() {
        navigation.addItem(new AHBottomNavigationItem(R.string.home_tab_calendar, android.R.drawable.ic_menu_month, R.color.colorPrimary));
        navigation.addItem(new AHBottomNavigationItem(R.string.reminders, android.R.drawable.ic_popup_reminder, R.color.colorPrimary));
        navigation.addItem(new AHBottomNavigationItem(R.string.birthdays, android.R.drawable.ic_menu_my_calendar, R.color.colorPrimary));

        navigation.setDefaultBackgroundColor(AttrUtil.attributeToColor(this, android.R.attr.windowBackground, ContextCompat.getColor(this, R.color.white_background)));
        navigation.setAccentColor(ContextCompat.getColor(this, R.color.colorPrimary));
        navigation.setInactiveColor(AttrUtil.attributeToColor(this, R.attr.text_color, ContextCompat.getColor(this, R.color.white_textColor)));

        navigation.setOnTabSelectedListener((position, wasSelected) -> {
            fab.close(false);
            pager.setCurrentItem(position, false);
            updateFabs();

            if (position == TAB_REMINDERS) {
                Analytics.reminders();
            } else if (position == TAB_BIRTHDAYS) {
                Analytics.birthdays();
            }
            return true;
        });
    }

    /**
     * Tabs change only through the bottom navigation: swiping would fight the calendar's own month
     * swipe. All three pages stay alive, so each keeps its EventBus subscription.
     */
    private void setupPager() {
        pager = findViewById(R.id.pager);
        pager.setPagingEnabled(false);
        pager.setOffscreenPageLimit(2);
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                switch (position) {
                    case TAB_REMINDERS:
                        return RemindersFragment.newInstance();
                    case TAB_BIRTHDAYS:
                        return BirthdaysFragment.newInstance();
                    default:
                        return new CalendarFragment();
                }
            }

            @Override
            public int getCount() {
                return 3;
            }
        });
    }

    /**
     * Only the open tab's button shows; the reminders and birthdays ones also only when their tab
     * asked for it.
     */
    private void updateFabs() {
        int tab = pager.getCurrentItem();

        fab.setVisibility(tab == TAB_CALENDAR ? View.VISIBLE : View.GONE);
        fabReminders.setVisibility(tab == TAB_REMINDERS && fabReminderWanted ? View.VISIBLE : View.GONE);
        fabBirthdays.setVisibility(tab == TAB_BIRTHDAYS && fabBirthdayWanted ? View.VISIBLE : View.GONE);
    }
}
