package com.zenlalin.calendario.core.util;

import java.util.Calendar;

public class DateUtil {
    private static Calendar today = Calendar.getInstance();
    private static Calendar tomorrow = Calendar.getInstance();

    /**
     * Late means earlier than the shared today calendar after it is set to the start of the current
     * day.
     */
    public static boolean isLate(long time) {
        setTodayToStartOfDay();
        return time < today.getTimeInMillis();
    }

    public static boolean isToday(long time) {
        setTodayToStartOfDay();
        tomorrow.setTimeInMillis(today.getTimeInMillis());
        // Copied from the start of today, so tomorrow also starts at midnight.
        tomorrow.set(Calendar.DAY_OF_MONTH, today.get(Calendar.DAY_OF_MONTH) + 1);

        long startToday = today.getTimeInMillis();
        long endToday = tomorrow.getTimeInMillis();
        // Both bounds are exclusive, so a time exactly at the start of either day is not counted
        // as today.
        return time > startToday && time < endToday;
    }

    /**
     * Sets the shared today calendar to now, then zeroes its time of day in place.
     */
    private static void setTodayToStartOfDay() {
        today.setTimeInMillis(System.currentTimeMillis());
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);
    }
}
