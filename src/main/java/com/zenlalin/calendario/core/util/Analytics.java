/*
 * Gathers named static hooks for user actions, ad events, preference changes and errors, with one
 * method per event. Every method body is empty, so a call only receives its arguments and returns.
 * Callers need no instance, setup or call order.
 */
package com.zenlalin.calendario.core.util;

import android.annotation.SuppressLint;

/**
 * Suppresses the static-field-leak lint check for the whole class, though no fields are declared
 * here.
 */
@SuppressLint("StaticFieldLeak")
public class Analytics {

    public static void home() {
    }

    public static void changeMonth() {
    }

    public static void adMainInterstitialLoaded(String condition) {
    }

    public static void fabCalendar() {
    }

    public static void fabReminder() {
    }

    public static void fabBirthday() {
    }

    public static void fabCalendarReminder() {
    }

    public static void fabCalendarBirthday() {
    }

    public static void reminders() {
    }

    public static void birthdays() {
    }

    public static void configs() {
    }

    public static void changelog() {
    }

    /**
     * Takes one flag per filterable category as separate booleans, so callers must pass them by
     * position: holidays, others, seasons, birthdays, reminders.
     */
    public static void filter(boolean holidays, boolean others, boolean seasons, boolean birthdays, boolean reminders) {
    }

    public static void openReminder() {
    }

    public static void openBirthday() {
    }

    public static void editReminder() {
    }

    public static void editBirthday() {
    }

    public static void deleteReminder() {
    }

    public static void deleteBirthday() {
    }

    public static void removeReminderDate() {
    }

    public static void removeBirthdayDate() {
    }

    public static void removeReminderHour() {
    }

    public static void removeBirthdayNotification() {
    }

    public static void removeReminderNotification() {
    }

    public static void doneReminder() {
    }

    public static void resumeReminder() {
    }

    public static void choiceReminderDate() {
    }

    public static void choiceBirthdayDate() {
    }

    public static void choiceReminderHour() {
    }

    public static void configShowAllDays(boolean value) {
    }

    public static void configFirstDay(int value) {
    }

    public static void configTheme(String value) {
    }

    public static void configNotificationType(String value) {
    }

    public static void choiceBirthdayNotification() {
    }

    public static void choiceReminderNotification() {
    }

    /**
     * Receives each preference as its own argument. firstDay arrives as a String here, while
     * configFirstDay takes it as an int.
     */
    public static void savePrefs(String type, String theme, String appLocale, String firstDay, String defaultHourReminder, String defaultNotifySound, boolean showAllDays, boolean birthdaysUnknownYear) {
    }

    /**
     * repeat is an int while name, date and snooze are strings, and nothing is parsed or
     * validated.
     */
    public static void saveReminder(String name, String date, String snooze, int repeat) {
    }

    public static void rateDialog() {
    }

    public static void rateYes() {
    }

    public static void rateClose() {
    }

    public static void rateNo() {
    }

    public static void rate() {
    }

    public static void saveBirthday(String name, String date, int repeat) {
    }

    public static void shortcutReminder() {
    }

    public static void shortcutBirthday() {
    }

    public static void feedback() {
    }

    public static void buyAdFree() {
    }

    public static void buyAdFreeClick() {
    }

    /**
     * Accepts any Throwable, null included, since the body never reads it.
     */
    public static void libError(Throwable err) {
    }

    /**
     * The int failure code is received with no range check.
     */
    public static void buyAdFreeFail(int code) {
    }
}
