package com.zenlalin.calendario.core.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Calendar;

import org.junit.Test;

public class DateUtilTest {

    private static long at(int day, int hour, int minute) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, day);
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        return calendar.getTimeInMillis();
    }

    @Test
    public void lateIsBeforeTodayAndTodayEndsAtMidnight() {
        assertTrue(DateUtil.isLate(at(-1, 23, 58)) && !DateUtil.isToday(at(-1, 23, 58)));
        assertTrue(!DateUtil.isLate(at(0, 0, 1)) && DateUtil.isToday(at(0, 0, 1)));
        assertTrue(DateUtil.isToday(at(0, 23, 58)));
        assertFalse(DateUtil.isLate(at(1, 0, 1)) || DateUtil.isToday(at(1, 0, 1)));
    }
}
