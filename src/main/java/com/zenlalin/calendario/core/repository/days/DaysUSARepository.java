/*
 * Supplies US commemoratives and season starts as EventDay lists for 2014 to 2020. Fixed month/day
 * templates are copied once per year with the year set, and explicitly dated movable days are
 * appended after them. There is no holiday list here. Each call builds new lists, and only the
 * year constants are shared.
 */
package com.zenlalin.calendario.core.repository.days;

import com.zenlalin.calendario.core.model.EventDay;
import com.zenlalin.calendario.core.model.EventType;

import java.util.ArrayList;
import java.util.List;

public class DaysUSARepository {

    private static final int YEAR_FROM = 2014;
    private static final int YEAR_TO = 2020;

    /**
     * Returns 3 fixed entries × 7 years = 21 copies, then 21 movable entries, 42 in all. The
     * Easter entries are typed HOLIDAY, so not every entry in this list is COMMEMORATIVE;
     * filtering by type separates them.
     */
    public static List<EventDay> getCommemoratives() {
        List<EventDay> all = new ArrayList<>();

        for (EventDay eventDay : getFixedCommemoratives())
            for (int i = YEAR_FROM; i <= YEAR_TO; i++) {
                // A fresh copy per year keeps entries distinct. Setting the year on the shared
                // template would leave every slot pointing at one object with year 2020.
                EventDay copyDay = new EventDay(eventDay);
                copyDay.setYear(i);
                all.add(copyDay);
            }

        all.addAll(getDinamycCommemoratives());

        return all;
    }

    /**
     * Lists movable days year by year, 7 each: Easter, Mother's Day in May and Father's Day in
     * June. In 2015, for example, these are May 10 and June 21, both Sundays. No dates outside
     * 2014 to 2020 exist here, whatever YEAR_FROM and YEAR_TO say.
     */
    private static List<EventDay> getDinamycCommemoratives() {
        return new ArrayList<EventDay>() {{
            // Easter
            add(new EventDay(2014, 4, 20, "Easter", EventType.HOLIDAY));
            add(new EventDay(2015, 4, 5, "Easter", EventType.HOLIDAY));
            add(new EventDay(2016, 3, 27, "Easter", EventType.HOLIDAY));
            add(new EventDay(2017, 4, 16, "Easter", EventType.HOLIDAY));
            add(new EventDay(2018, 4, 1, "Easter", EventType.HOLIDAY));
            add(new EventDay(2019, 4, 21, "Easter", EventType.HOLIDAY));
            add(new EventDay(2020, 4, 12, "Easter", EventType.HOLIDAY));
            // Mother's Day
            add(new EventDay(2014, 5, 11, "Mother's Day", EventType.COMMEMORATIVE));
            add(new EventDay(2015, 5, 10, "Mother's Day", EventType.COMMEMORATIVE));
            add(new EventDay(2016, 5, 8, "Mother's Day", EventType.COMMEMORATIVE));
            add(new EventDay(2017, 5, 14, "Mother's Day", EventType.COMMEMORATIVE));
            add(new EventDay(2018, 5, 13, "Mother's Day", EventType.COMMEMORATIVE));
            add(new EventDay(2019, 5, 12, "Mother's Day", EventType.COMMEMORATIVE));
            add(new EventDay(2020, 5, 10, "Mother's Day", EventType.COMMEMORATIVE));
            // Father's Day
            add(new EventDay(2014, 6, 15, "Father's Day", EventType.COMMEMORATIVE));
            add(new EventDay(2015, 6, 21, "Father's Day", EventType.COMMEMORATIVE));
            add(new EventDay(2016, 6, 19, "Father's Day", EventType.COMMEMORATIVE));
            add(new EventDay(2017, 6, 18, "Father's Day", EventType.COMMEMORATIVE));
            add(new EventDay(2018, 6, 17, "Father's Day", EventType.COMMEMORATIVE));
            add(new EventDay(2019, 6, 16, "Father's Day", EventType.COMMEMORATIVE));
            add(new EventDay(2020, 6, 21, "Father's Day", EventType.COMMEMORATIVE));
        }};
    }

    private static List<EventDay> getFixedCommemoratives() {
        return new ArrayList<EventDay>() {{
            // Valentines Day
            add(new EventDay(2, 14, "Valentines Day", EventType.COMMEMORATIVE));
            // St. Patrick's Day
            add(new EventDay(3, 0x11, "St. Patrick's Day", EventType.COMMEMORATIVE));
            // Halloween Day
            add(new EventDay(10, 31, "Halloween Day", EventType.COMMEMORATIVE));
        }};
    }

    /**
     * Each season start uses the same month/day every year, so the result is 4 × 7 = 28 entries,
     * grouped by season in the order listed.
     */
    public static List<EventDay> getSeasons() {
        List<EventDay> seasons = new ArrayList<EventDay>() {{
            add(new EventDay(3, 20, "Spring start", EventType.SEASON));
            add(new EventDay(6, 20, "Summer start", EventType.SEASON));
            add(new EventDay(9, 22, "Autumn start", EventType.SEASON));
            add(new EventDay(12, 21, "Winter start", EventType.SEASON));
        }};

        List<EventDay> all = new ArrayList<>();

        for (EventDay eventDay : seasons)
            for (int i = YEAR_FROM; i <= YEAR_TO; i++) {
                EventDay copyDay = new EventDay(eventDay);
                copyDay.setYear(i);
                all.add(copyDay);
            }

        return all;
    }
}
