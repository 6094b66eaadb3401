package com.zenlalin.holidays.description.english;

import java.util.Map;

import kotlin.collections.d0_2;

import z4.p_2;

/**
 * Holds the English texts for 19 keys, none of which appears in EnglishHolidays or EnglishIslamic.
 */
public final class EnglishChristian {

    private static final Map<String, String> holidays;

    /**
     * Created before the static block runs, so the constructor must not read holidays, which is
     * still null at that point.
     */
    public static final EnglishChristian INSTANCE = new EnglishChristian();

    private EnglishChristian() {
    }

    /**
     * Returns the same shared map on every call.
     */
    public final Map<String, String> getHolidays() {
        return holidays;
    }

    static {
        Map<String, String> holidayMap;
        holidayMap = d0_2.e(
                p_2.a("ASCENSION_DAY", "Ascension Day"),
                p_2.a("ASH_WEDNESDAY", "Ash Wednesday"),
                p_2.a("CARNIVAL", "Carnival"),
                p_2.a("CLEAN_MONDAY", "Clean Monday"),
                p_2.a("CORPUS_CHRISTI", "Corpus Christi"),
                p_2.a("EASTER", "Easter"),
                p_2.a("EASTER_MONDAY", "Easter Monday"),
                p_2.a("EASTER_SATURDAY", "Easter Saturday"),
                p_2.a("EASTER_TUESDAY", "Easter Tuesday"),
                p_2.a("GENERAL_PRAYER_DAY", "General prayer day"),
                p_2.a("GOOD_FRIDAY", "Good Friday"),
                p_2.a("MARDI_GRAS", "Mardi Gras"),
                p_2.a("MAUNDY_THURSDAY", "Maundy Thursday"),
                p_2.a("PENTECOST", "Pentecost"),
                p_2.a("PENTECOST_MONDAY", "Pentecost Monday"),
                p_2.a("SACRED_HEART", "Sacred Heart"),
                p_2.a("SHROVE_MONDAY", "Shrove Monday"),
                p_2.a("WHIT_MONDAY", "Whit Monday"),
                p_2.a("WHIT_SUNDAY", "Whit Sunday")
        );
        holidays = holidayMap;
    }
}
