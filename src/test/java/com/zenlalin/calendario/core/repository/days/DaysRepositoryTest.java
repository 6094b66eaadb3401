/*
 * Holidays from DaysRepository depend on the country of the default Locale. Germany yields its
 * unity day once in each year from 2014 to 2020, and an unknown country yields an empty list.
 */
package com.zenlalin.calendario.core.repository.days;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.zenlalin.calendario.core.model.EventDay;

import java.util.Arrays;
import java.util.Locale;
import java.util.Set;
import java.util.TreeSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DaysRepositoryTest {

    @Test
    public void jollydayHolidaysCoverEachYearFrom2014To2020() {
        // getHolidays reads the JVM-wide default locale, so the country is chosen here.
        Locale.setDefault(Locale.GERMANY);
        Set<Integer> years = new TreeSet<>();
        for (EventDay day : DaysRepository.getHolidays()) {
            // Month 10, day 3 match the German unity day, so EventDay months count from 1 here,
            // unlike Calendar's zero-based months.
            if (day.month == 10 && day.day == 3) {
                assertEquals("Tag der Wiedervereinigung", day.name);
                years.add(day.year);
            }
        }
        assertEquals(new TreeSet<>(Arrays.asList(2014, 2015, 2016, 2017, 2018, 2019, 2020)), years);
    }

    @Test
    public void countryUnknownToJollydayHasNoHolidays() {
        // "ZZ" is no country code, so no holiday set can be found for it.
        Locale.setDefault(new Locale("en", "ZZ"));
        assertTrue(DaysRepository.getHolidays().isEmpty());
    }
}
