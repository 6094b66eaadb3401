/*
 * Supplies Brazilian commemoratives, holidays and season starts as EventDay lists covering 2014 to
 * 2020. Fixed-date entries are month/day templates. The public methods copy each template once for
 * every year from YEAR_FROM to YEAR_TO, set the year on the copy, and then append the movable
 * entries, which are written out year by year. Every public call builds new lists, templates
 * included, so a caller can modify a result without affecting later calls. The only shared state
 * is the two year constants.
 */
package com.zenlalin.calendario.core.repository.days;

import com.zenlalin.calendario.core.model.EventDay;
import com.zenlalin.calendario.core.model.EventType;

import java.util.ArrayList;
import java.util.List;

public class DaysBrazilRepository {

    /**
     * These are inclusive bounds, giving 7 years (2014 through 2020). They only affect fixed-date
     * entries: the movable dates below are listed explicitly for 2014 to 2020 and do not grow if
     * these bounds change.
     */
    private static final int YEAR_FROM = 2014;
    private static final int YEAR_TO = 2020;

    /**
     * Returns 12 fixed commemoratives × 7 years = 84 copies, followed by 14 movable entries, 98 in
     * all. The outer loop runs over templates, so copies are grouped by event: Dia da Mulher
     * 2014..2020 first, then Dia da Mentira, and so on.
     */
    public static List<EventDay> getCommemoratives() {
        List<EventDay> all = new ArrayList<>();
        for (EventDay eventDay : getFixedCommemoratives())
            for (int i = YEAR_FROM; i <= YEAR_TO; i++) {
                // A new object per year is required. Calling setYear on the template itself would
                // leave every list slot pointing at one object, holding the last year, 2020.
                EventDay copyDay = new EventDay(eventDay);
                copyDay.setYear(i);
                all.add(copyDay);
            }

        // Movable entries are appended after all the copies rather than merged among them, so the
        // result is not in date order.
        all.addAll(getDinamycCommemoratives());

        return all;
    }

    /**
     * Lists Mother's Day and Father's Day for each year from 2014 to 2020, dated explicitly
     * because they move every year: 7 entries each, 14 in total. The list is built with
     * double-brace initialization, an anonymous ArrayList subclass filled in its instance
     * initializer.
     */
    private static List<EventDay> getDinamycCommemoratives() {
        return new ArrayList<EventDay>() {{
            // Mother's day
            EventDay mother;
            // Reusing the local variable is harmless: add stores the current reference before the
            // variable is reassigned, so each year stays a distinct entry.
            mother = new EventDay(2014, 5, 11, "Dia das M\u00E3es", EventType.COMMEMORATIVE);
            add(mother);
            mother = new EventDay(2015, 5, 10, "Dia das M\u00E3es", EventType.COMMEMORATIVE);
            add(mother);
            mother = new EventDay(2016, 5, 8, "Dia das M\u00E3es", EventType.COMMEMORATIVE);
            add(mother);
            mother = new EventDay(2017, 5, 14, "Dia das M\u00E3es", EventType.COMMEMORATIVE);
            add(mother);
            add(new EventDay(2018, 5, 13, "Dia das M\u00E3es", EventType.COMMEMORATIVE));
            mother = new EventDay(2019, 5, 12, "Dia das M\u00E3es", EventType.COMMEMORATIVE);
            add(mother);
            mother = new EventDay(2020, 5, 10, "Dia das M\u00E3es", EventType.COMMEMORATIVE);
            add(mother);

            // Father's day
            add(new EventDay(2014, 8, 10, "Dia dos Pais", EventType.COMMEMORATIVE));
            add(new EventDay(2015, 8, 9, "Dia dos Pais", EventType.COMMEMORATIVE));
            add(new EventDay(2016, 8, 14, "Dia dos Pais", EventType.COMMEMORATIVE));
            add(new EventDay(2017, 8, 13, "Dia dos Pais", EventType.COMMEMORATIVE));
            add(new EventDay(2018, 8, 12, "Dia dos Pais", EventType.COMMEMORATIVE));
            add(new EventDay(2019, 8, 11, "Dia dos Pais", EventType.COMMEMORATIVE));
            add(new EventDay(2020, 8, 9, "Dia dos Pais", EventType.COMMEMORATIVE));
        }};
    }

    /**
     * Lists Carnival, Good Friday, Easter and Corpus Christi for 2014 to 2020, 28 entries typed
     * HOLIDAY. In every year listed, Good Friday is 2 days before Easter, Carnival 47 days before
     * and Corpus Christi 60 days after. For example, in 2016 Easter is 3/27, Good Friday 3/25,
     * Carnival 2/9 (counting 29 February) and Corpus Christi 5/26.
     */
    private static List<EventDay> getDynamicHolidays() {
        return new ArrayList<EventDay>() {{
            // Carnival
            EventDay carnival = new EventDay(2014, 3, 4, "Carnaval", EventType.HOLIDAY);
            add(carnival);
            add(new EventDay(2015, 2, 17, "Carnaval", EventType.HOLIDAY));
            carnival = new EventDay(2016, 2, 9, "Carnaval", EventType.HOLIDAY);
            add(carnival);
            add(new EventDay(2017, 2, 28, "Carnaval", EventType.HOLIDAY));
            carnival = new EventDay(2018, 2, 13, "Carnaval", EventType.HOLIDAY);
            add(carnival);
            carnival = new EventDay(2019, 3, 5, "Carnaval", EventType.HOLIDAY);
            add(carnival);
            carnival = new EventDay(2020, 2, 25, "Carnaval", EventType.HOLIDAY);
            add(carnival);

            // Good friday
            EventDay goodFriday = new EventDay(2014, 4, 18, "Sexta-feira da Paix\u00E3o", EventType.HOLIDAY);
            add(goodFriday);
            goodFriday = new EventDay(2015, 4, 3, "Sexta-feira da Paix\u00E3o", EventType.HOLIDAY);
            add(goodFriday);
            goodFriday = new EventDay(2016, 3, 25, "Sexta-feira da Paix\u00E3o", EventType.HOLIDAY);
            add(goodFriday);
            goodFriday = new EventDay(2017, 4, 14, "Sexta-feira da Paix\u00E3o", EventType.HOLIDAY);
            add(goodFriday);
            add(new EventDay(2018, 3, 30, "Sexta-feira da Paix\u00E3o", EventType.HOLIDAY));
            goodFriday = new EventDay(2019, 4, 19, "Sexta-feira da Paix\u00E3o", EventType.HOLIDAY);
            add(goodFriday);
            goodFriday = new EventDay(2020, 4, 10, "Sexta-feira da Paix\u00E3o", EventType.HOLIDAY);
            add(goodFriday);

            // Easter
            EventDay easter = new EventDay(2014, 4, 20, "P\u00E1scoa", EventType.HOLIDAY);
            add(easter);
            easter = new EventDay(2015, 4, 5, "P\u00E1scoa", EventType.HOLIDAY);
            add(easter);
            easter = new EventDay(2016, 3, 27, "P\u00E1scoa", EventType.HOLIDAY);
            add(easter);
            add(new EventDay(2017, 4, 16, "P\u00E1scoa", EventType.HOLIDAY));
            easter = new EventDay(2018, 4, 1, "P\u00E1scoa", EventType.HOLIDAY);
            add(easter);
            add(new EventDay(2019, 4, 21, "P\u00E1scoa", EventType.HOLIDAY));
            easter = new EventDay(2020, 4, 12, "P\u00E1scoa", EventType.HOLIDAY);
            add(easter);

            // Corpus Christi
            add(new EventDay(2014, 6, 19, "Corpus Christi", EventType.HOLIDAY));
            EventDay corpusChristi = new EventDay(2015, 6, 4, "Corpus Christi", EventType.HOLIDAY);
            add(corpusChristi);
            corpusChristi = new EventDay(2016, 5, 26, "Corpus Christi", EventType.HOLIDAY);
            add(corpusChristi);
            add(new EventDay(2017, 6, 15, "Corpus Christi", EventType.HOLIDAY));
            add(new EventDay(2018, 5, 31, "Corpus Christi", EventType.HOLIDAY));
            add(new EventDay(2019, 6, 20, "Corpus Christi", EventType.HOLIDAY));
            corpusChristi = new EventDay(2020, 6, 11, "Corpus Christi", EventType.HOLIDAY);
            add(corpusChristi);
        }};
    }

    /**
     * These templates use the four-argument constructor, which takes no year; getCommemoratives
     * supplies the year through setYear on each copy. There are 12 entries.
     */
    private static List<EventDay> getFixedCommemoratives() {
        return new ArrayList<EventDay>() {{
            // Dia da mulher
            add(new EventDay(3, 8, "Dia da Mulher", EventType.COMMEMORATIVE));
            // Dia da Mentira
            add(new EventDay(4, 1, "Dia da Mentira", EventType.COMMEMORATIVE));
            // Descobrimento do Brasil
            add(new EventDay(4, 22, "Descobrimento do Brasil", EventType.COMMEMORATIVE));
            // Dia dos namorados
            add(new EventDay(6, 12, "Dia dos Namorados", EventType.COMMEMORATIVE));
            // Dia de São João
            add(new EventDay(6, 24, "Dia de S\u00E3o Jo\u00E3o", EventType.COMMEMORATIVE));
            // Dia da Revolução e do Soldado Constitucionalista
            add(new EventDay(7, 9, "Dia da Revolu\u00E7\u00E3o e do Soldado Constitucionalista", EventType.COMMEMORATIVE));
            // Dia do amigo e internacional da amizade
            add(new EventDay(7, 20, "Dia do Amigo e Internacional da Amizade", EventType.COMMEMORATIVE));
            // Dia de São Salvador do Mundo
            add(new EventDay(8, 6, "Dia de S\u00E3o Salvador do Mundo", EventType.COMMEMORATIVE));
            // Dia da Assunção de Nossa Senhora
            add(new EventDay(8, 15, "Dia da Assun\u00E7\u00E3o de Nossa Senhora", EventType.COMMEMORATIVE));
            // Dia da criança
            add(new EventDay(10, 12, "Dia da Crian\u00E7a", EventType.COMMEMORATIVE));
            // Dia do professor
            add(new EventDay(10, 15, "Dia do Professor", EventType.COMMEMORATIVE));
            // Dia nacional da consciência negra
            add(new EventDay(11, 20, "Dia Nacional da Consci\u00EAncia Negra", EventType.COMMEMORATIVE));
        }};
    }

    /**
     * Eight fixed national holidays, which getHolidays expands into 8 × 7 = 56 dated entries.
     */
    private static List<EventDay> getFixedHolidays() {
        return new ArrayList<EventDay>() {{
            // New Years
            add(new EventDay(1, 1, "Ano Novo", EventType.HOLIDAY));
            // Tiradentes
            add(new EventDay(4, 21, "Tiradentes", EventType.HOLIDAY));
            // Dia do trabalho
            add(new EventDay(5, 1, "Dia do Trabalho", EventType.HOLIDAY));
            // Independência do Brasil
            add(new EventDay(9, 7, "Independ\u00EAncia do Brasil", EventType.HOLIDAY));
            // Nossa Senhora Aparecida
            add(new EventDay(10, 12, "Nossa Senhora Aparecida", EventType.HOLIDAY));
            // Finados
            add(new EventDay(11, 2, "Finados", EventType.HOLIDAY));
            // Proclamação da República
            add(new EventDay(11, 15, "Proclama\u00E7\u00E3o da Rep\u00FAblica", EventType.HOLIDAY));
            // Natal
            add(new EventDay(12, 25, "Natal", EventType.HOLIDAY));
        }};
    }

    /**
     * Returns the 56 fixed-holiday copies, grouped by holiday, followed by the 28 movable
     * holidays: 84 entries. October 12 also appears among the commemoratives as Dia da Criança;
     * the two lists stay separate.
     */
    public static List<EventDay> getHolidays() {
        List<EventDay> all = new ArrayList<>();

        for (EventDay eventDay : getFixedHolidays())
            for (int i = YEAR_FROM; i <= YEAR_TO; i++) {
                EventDay copyDay = new EventDay(eventDay);
                copyDay.setYear(i);
                all.add(copyDay);
            }

        all.addAll(getDynamicHolidays());

        return all;
    }

    /**
     * Each season start uses the same month/day in every year, so the result is 4 × 7 = 28
     * entries, grouped by season.
     */
    public static List<EventDay> getSeasons() {
        // The template list is local, so it is rebuilt on each call and never returned.
        List<EventDay> seasons = new ArrayList<EventDay>() {{
            add(new EventDay(3, 20, "In\u00EDcio do Outono", EventType.SEASON));
            add(new EventDay(6, 21, "In\u00EDcio do Inverno", EventType.SEASON));
            add(new EventDay(9, 22, "In\u00EDcio da Primavera", EventType.SEASON));
            add(new EventDay(12, 21, "In\u00EDcio do Ver\u00E3o", EventType.SEASON));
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
