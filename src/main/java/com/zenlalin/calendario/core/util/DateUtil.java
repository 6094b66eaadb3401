package com.zenlalin.calendario.core.util;

import java.util.Calendar;

public class DateUtil {
    private static Calendar today = Calendar.getInstance();
    private static Calendar tomorrow = Calendar.getInstance();

    /**
     * Late means earlier than the shared today calendar after it is set to now and its time of day
     * is zeroed in place.
     */
    public static boolean isLate(long time) {
        today.setTimeInMillis(System.currentTimeMillis());
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);
        return time < today.getTimeInMillis();
    }

    public static boolean isToday(long time) {
        today.setTimeInMillis(System.currentTimeMillis());
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);
        tomorrow.setTimeInMillis(today.getTimeInMillis());
        tomorrow.set(Calendar.DAY_OF_MONTH, today.get(Calendar.DAY_OF_MONTH) + 1);
        tomorrow.set(Calendar.HOUR_OF_DAY, 0);
        tomorrow.set(Calendar.MINUTE, 0);

        long startToday = today.getTimeInMillis();
        long endToday = tomorrow.getTimeInMillis();
        // Both bounds are exclusive, so a time exactly at the start of either day is not counted
        // as today.
        return time > startToday && time < endToday;
    }
}
