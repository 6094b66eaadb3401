/*
 * Reads and writes app settings in the default SharedPreferences, which a static block opens once
 * through App.getContext, so the application context must exist before any member is used. Each
 * setter opens an editor, writes one key and calls apply, which saves in the background. Each
 * getter reads the same key and returns a fixed fallback until that key has been written. The
 * settings cover the first weekday, the theme, notification sound, visibility filters for each
 * kind of calendar entry, the first-run and rating-prompt flags, and the ad state.
 */
package com.zenlalin.calendario.core.manager;

import android.content.SharedPreferences;

import com.zenlalin.calendario.App;

import java.util.Calendar;

public class PreferenceManager {

    /**
     * Only the name string is stored, not the ordinal, so changing a name string makes values that
     * were stored earlier fall back to WHITE in getTheme.
     */
    public enum AppTheme {
        WHITE("White"), DARK("Dark");

        public String name;

        AppTheme(String name) {
            this.name = name;
        }
    }

    /**
     * All methods share this single instance, which the static block below sets once.
     */
    private static SharedPreferences mSettings;

    /**
     * A stored false here is what marks the user as premium; see removeAd, enableAd and
     * isUserPremium.
     */
    private static final String SHOW_AD = "SHOW_AD";
    private static final String FIRST_RUN = "FIRST_RUN";
    /**
     * Holds a wall-clock time in epoch milliseconds that showAd compares with the current time.
     */
    private static final String NEXT_AD = "NEXT_AD";
    private static final String FIRST_DAY = "FIRST_DAY";
    private static final String THEME = "THEME";
    private static final String NOTIFY_WITH_AUDIO = "NOTIFY_WITH_AUDIO";
    private static final String RATE_POPUP_SHOWED = "RATE_POPUP_SHOWED";
    private static final String SHOW_EVENTS = "SHOW_EVENTS";
    private static final String SHOW_BIRTHDATES = "SHOW_BIRTHDATES";
    private static final String SHOW_HOLIDAYS = "SHOW_HOLIDAYS";
    private static final String SHOW_SEASONS = "SHOW_SEASONS";
    private static final String SHOW_COMMEMORATIVES = "SHOW_COMMEMORATIVES";
    private static final String SHOW_ALL_DAYS = "SHOW_ALL_DAYS";

    static {
        mSettings = android.preference.PreferenceManager.getDefaultSharedPreferences(App.getContext());
    }

    public static void enableAd() {
        SharedPreferences.Editor editor = mSettings.edit();
        editor.putBoolean(SHOW_AD, true);
        editor.apply();
    }

    /**
     * The value is whatever int setFirstDay stored, for example Calendar.MONDAY (2), and it is not
     * checked against a range.
     */
    public static int getFirstDay() {
        // Returns Sunday when never set.
        return mSettings.getInt(FIRST_DAY, Calendar.SUNDAY);
    }

    /**
     * Looks for a constant whose name equals the stored text. A missing key and an unknown string
     * both give WHITE. For example, a stored "Dark" gives DARK, but a stored "dark" gives WHITE,
     * because equals is case-sensitive.
     */
    public static AppTheme getTheme() {
        AppTheme result = AppTheme.WHITE;
        String themeName = mSettings.getString(THEME, result.name);
        for (AppTheme theme : AppTheme.values()) {
            if (theme.name.equals(themeName)) {
                result = theme;
                break;
            }
        }
        return result;
    }

    public static boolean isFirstRun() {
        // The fallback true means a fresh install reports a first run until setFirstRun(false) is
        // stored.
        return mSettings.getBoolean(FIRST_RUN, true);
    }

    public static boolean isRatePopupShowed() {
        return mSettings.getBoolean(RATE_POPUP_SHOWED, false);
    }

    public static boolean isShowAllDays() {
        // All the visibility filters default to true, so every kind of entry is shown until the
        // user turns it off.
        return mSettings.getBoolean(SHOW_ALL_DAYS, true);
    }

    public static boolean isShowBirthdays() {
        return mSettings.getBoolean(SHOW_BIRTHDATES, true);
    }

    public static boolean isShowCommemoratives() {
        return mSettings.getBoolean(SHOW_COMMEMORATIVES, true);
    }

    public static boolean isShowEvents() {
        return mSettings.getBoolean(SHOW_EVENTS, true);
    }

    public static boolean isShowHolidays() {
        return mSettings.getBoolean(SHOW_HOLIDAYS, true);
    }

    public static boolean isShowSeasons() {
        return mSettings.getBoolean(SHOW_SEASONS, true);
    }

    public static boolean isUserPremium() {
        // The flag is inverted: a missing key reads as "show ads", so new users are not premium.
        // After removeAd this returns true, and after enableAd it returns false again.
        return !mSettings.getBoolean(SHOW_AD, true);
    }

    public static boolean notifyWithAudio() {
        return mSettings.getBoolean(NOTIFY_WITH_AUDIO, false);
    }

    public static void removeAd() {
        SharedPreferences.Editor editor = mSettings.edit();
        editor.putBoolean(SHOW_AD, false);
        editor.apply();
    }

    public static void setFirstDay(int firstDay) {
        SharedPreferences.Editor editor = mSettings.edit();
        editor.putInt(FIRST_DAY, firstDay);
        editor.apply();
    }

    public static void setFirstRun(boolean firstRun) {
        SharedPreferences.Editor editor = mSettings.edit();
        editor.putBoolean(FIRST_RUN, firstRun);
        editor.apply();
    }

    public static void setNextAdTime(long nextAdTime) {
        SharedPreferences.Editor editor = mSettings.edit();
        editor.putLong(NEXT_AD, nextAdTime);
        editor.apply();
    }

    public static void setNotifyWithAudio(boolean notifyWithAudio) {
        SharedPreferences.Editor editor = mSettings.edit();
        editor.putBoolean(NOTIFY_WITH_AUDIO, notifyWithAudio);
        editor.apply();
    }

    public static void setRatePopupShowed(boolean ratePopupShowed) {
        SharedPreferences.Editor editor = mSettings.edit();
        editor.putBoolean(RATE_POPUP_SHOWED, ratePopupShowed);
        editor.apply();
    }

    /**
     * Stores theme.name so that getTheme can match it back to a constant.
     */
    public static void setTheme(AppTheme theme) {
        SharedPreferences.Editor editor = mSettings.edit();
        editor.putString(THEME, theme.name);
        editor.apply();
    }

    /**
     * Looks only at NEXT_AD, not at SHOW_AD. With no stored time, the fallback 0 is always in the
     * past, so this returns true until setNextAdTime stores a time in the future.
     */
    public static boolean showAd() {
        long nextAdTime = mSettings.getLong(NEXT_AD, 0);
        return System.currentTimeMillis() > nextAdTime;
    }

    public static void showAllDays(boolean showAllDays) {
        SharedPreferences.Editor editor = mSettings.edit();
        editor.putBoolean(SHOW_ALL_DAYS, showAllDays);
        editor.apply();
    }

    public static void showBirthdays(boolean showBirthdays) {
        SharedPreferences.Editor editor = mSettings.edit();
        editor.putBoolean(SHOW_BIRTHDATES, showBirthdays);
        editor.apply();
    }

    public static void showCommemoratives(boolean showCommemoratives) {
        SharedPreferences.Editor editor = mSettings.edit();
        editor.putBoolean(SHOW_COMMEMORATIVES, showCommemoratives);
        editor.apply();
    }

    public static void showEvents(boolean showEvents) {
        SharedPreferences.Editor editor = mSettings.edit();
        editor.putBoolean(SHOW_EVENTS, showEvents);
        editor.apply();
    }

    public static void showHolidays(boolean showHolidays) {
        SharedPreferences.Editor editor = mSettings.edit();
        editor.putBoolean(SHOW_HOLIDAYS, showHolidays);
        editor.apply();
    }

    public static void showSeasons(boolean showSeasons) {
        SharedPreferences.Editor editor = mSettings.edit();
        editor.putBoolean(SHOW_SEASONS, showSeasons);
        editor.apply();
    }
}
