/*
 * Builds holiday entries for countries without a dedicated repository. It asks the Jollyday
 * holiday manager's default instance for each year from 2014 to 2020 and converts every Holiday
 * into an EventDay typed HOLIDAY. Commemoratives and seasons come back as new empty lists.
 */
package com.zenlalin.calendario.core.repository.days;

import com.zenlalin.calendario.core.model.EventDay;
import com.zenlalin.calendario.core.model.EventType;

import de.jollyday.Holiday;
import de.jollyday.HolidayManager;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.joda.time.LocalDate;

public class DaysGeneralRepository {

    private static final int YEAR_FROM = 2014;
    private static final int YEAR_TO = 2020;

    public static List<EventDay> getCommemoratives() {
        // TODO: Make a rep for this
        return new ArrayList<>();
    }

    public static List<EventDay> getHolidays() {
        List<EventDay> all = new ArrayList<>();

        // The set merges the seven years' results and drops holidays that compare equal. Its
        // iteration order is unspecified, so the returned list is not in date order.
        Set<Holiday> holidays = new HashSet<>();
        // Any exception ends the work, and the method returns whatever was converted so far. That
        // is an empty list if the failure happens while fetching.
        try {
            for (int i = YEAR_FROM; i <= YEAR_TO; i++) {
                holidays.addAll(HolidayManager.getInstance().getHolidays(i));
            }

            for (Holiday holiday : holidays) {
                // The Joda month is 1-based, matching the month numbers used by the other
                // repositories (for example, 12 for December).
                LocalDate holidayDate = holiday.getDate();
                EventDay convertedDay =
                        new EventDay(holidayDate.getYear(),
                                holidayDate.getMonthOfYear(),
                                holidayDate.getDayOfMonth(),
                                holiday.getDescription(),
                                EventType.HOLIDAY);
                all.add(convertedDay);
            }
        } catch (Exception ignored) {
        }

        return all;
    }


    public static List<EventDay> getSeasons() {
        // TODO: Make a rep for this
        return new ArrayList<>();
    }
}
