/*
 * DateUtil's day checks: isLate is true for any time before the current day, and isToday is true
 * from midnight to the next midnight. Both must use the current date even when the class's cached
 * today and tomorrow fields have gone stale.
 */
package com.zenlalin.calendario.core.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.Calendar;

import org.junit.Test;

public class DateUtilTest {

    /**
     * Moves the current time by a number of days and sets hour and minute. Seconds and
     * milliseconds stay as they are now, so the minutes used below leave a margin of about a
     * minute around midnight.
     */
    private static long at(int day, int hour, int minute) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, day);
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        return calendar.getTimeInMillis();
    }

    @Test
    public void comparesWithTheCurrentDayNotTheDayTheClassLoaded() throws Exception {
        // As if the class had loaded two days ago at 12:00:30.
        for (String name : new String[]{"today", "tomorrow"}) {
            // Overwrites the private static fields with a Calendar from two days ago at 12:00:30,
            // as if the class had been loaded then and never refreshed.
            Field field = DateUtil.class.getDeclaredField(name);
            field.setAccessible(true);
            Calendar loaded = Calendar.getInstance();
            loaded.setTimeInMillis(at(-2, 12, 0) + 30000);
            field.set(null, loaded);
        }
        // Yesterday at noon comes after the stale "today" yet must still be late, and the present
        // moment must still count as today.
        assertTrue(DateUtil.isLate(at(-1, 12, 0)));
        assertTrue(DateUtil.isToday(System.currentTimeMillis()));
    }

    @Test
    public void lateIsBeforeTodayAndTodayEndsAtMidnight() {
        // 23:58 yesterday is late and not today, 00:01 today is today and not late, and 00:01
        // tomorrow is neither.
        assertTrue(DateUtil.isLate(at(-1, 23, 58)) && !DateUtil.isToday(at(-1, 23, 58)));
        assertTrue(!DateUtil.isLate(at(0, 0, 1)) && DateUtil.isToday(at(0, 0, 1)));
        assertTrue(DateUtil.isToday(at(0, 23, 58)));
        assertFalse(DateUtil.isLate(at(1, 0, 1)) || DateUtil.isToday(at(1, 0, 1)));
    }
}
