/*
 * Maps upper-case holiday keys to English display names for Christian holidays, exposed through
 * one shared instance. The static block builds the map once at class load, and getHolidays hands
 * every caller that same map.
 */
package com.zenlalin.holidays.description.english;

import java.util.Map;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

public final class EnglishChristian {

    /**
     * Assigned in the static block below, which runs after INSTANCE is created; the constructor
     * never reads it, so that order causes no null access.
     */
    private static final Map<String, String> holidays;

    public static final EnglishChristian INSTANCE = new EnglishChristian();

    private EnglishChristian() {
    }

    public final Map<String, String> getHolidays() {
        return holidays;
    }

    static {
        // Kotlin's mapOf keeps insertion order, so iteration follows this alphabetical key list; a
        // repeated key would keep only its last value.
        holidays = MapsKt.mapOf(
                TuplesKt.to("ASCENSION_DAY", "Ascension Day"),
                TuplesKt.to("ASH_WEDNESDAY", "Ash Wednesday"),
                TuplesKt.to("CARNIVAL", "Carnival"),
                TuplesKt.to("CLEAN_MONDAY", "Clean Monday"),
                TuplesKt.to("CORPUS_CHRISTI", "Corpus Christi"),
                TuplesKt.to("EASTER", "Easter"),
                TuplesKt.to("EASTER_MONDAY", "Easter Monday"),
                TuplesKt.to("EASTER_SATURDAY", "Easter Saturday"),
                TuplesKt.to("EASTER_TUESDAY", "Easter Tuesday"),
                TuplesKt.to("GENERAL_PRAYER_DAY", "General prayer day"),
                TuplesKt.to("GOOD_FRIDAY", "Good Friday"),
                TuplesKt.to("MARDI_GRAS", "Mardi Gras"),
                TuplesKt.to("MAUNDY_THURSDAY", "Maundy Thursday"),
                TuplesKt.to("PENTECOST", "Pentecost"),
                TuplesKt.to("PENTECOST_MONDAY", "Pentecost Monday"),
                TuplesKt.to("SACRED_HEART", "Sacred Heart"),
                TuplesKt.to("SHROVE_MONDAY", "Shrove Monday"),
                TuplesKt.to("WHIT_MONDAY", "Whit Monday"),
                TuplesKt.to("WHIT_SUNDAY", "Whit Sunday")
        );
    }
}
