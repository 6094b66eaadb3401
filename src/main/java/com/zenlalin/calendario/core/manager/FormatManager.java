/*
 * Shared date formatters, built once when the class loads, with month and weekday names taken from
 * the default locale. The patterns for day-month, time and full date depend on
 * LanguageManager.isBRCountry at that moment and stay fixed for the life of the process.
 */
package com.zenlalin.calendario.core.manager;

import com.zenlalin.calendario.core.util.LanguageManager;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class FormatManager {

    public static final SimpleDateFormat DAY = new SimpleDateFormat("dd", Locale.getDefault());
    public static final SimpleDateFormat DAY_MONTH = new SimpleDateFormat(LanguageManager.isBRCountry() ? "dd 'de' MMMM" : "dd 'of' MMMM", Locale.getDefault());
    public static final SimpleDateFormat MONTH = new SimpleDateFormat("MMMM", Locale.getDefault());
    public static final SimpleDateFormat YEAR = new SimpleDateFormat("yyyy", Locale.getDefault());
    public static final SimpleDateFormat WEEKLY = new SimpleDateFormat("EEE", Locale.getDefault());

    /**
     * When isBRCountry is true, times use 24-hour form such as 14:05; otherwise they use 12-hour
     * form with an AM/PM marker, such as 02:05 PM.
     */
    public static final SimpleDateFormat HOUR_MINUTE = new SimpleDateFormat(LanguageManager.isBRCountry() ? "HH':'mm" : "hh':'mm aa", Locale.getDefault());

    public static final SimpleDateFormat FULL = new SimpleDateFormat(LanguageManager.isBRCountry() ? "dd 'de' MMMM 'de' yyyy" : "dd 'of' MMMM '-' yyyy", Locale.getDefault());
}
