/*
 * Maps upper-case keys for Christian observances to English display names and exposes them through
 * one shared instance. Callers reach the table with INSTANCE.getHolidays() and look names up by
 * key. The class holds no other state and has no behaviour beyond returning this table.
 */
package com.zenlalin.holidays.description.swedish;

import java.util.Map;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

public final class SwedishChristian {
    /**
     * The single instance is created before the map field below. That order does no harm because
     * the constructor reads nothing.
     */
    public static final SwedishChristian INSTANCE = new SwedishChristian();

    /**
     * Built once at class load from 19 distinct key/name pairs. Kotlin's mapOf keeps this listed
     * order when iterating, and a repeated key would overwrite the earlier entry.
     */
    private static final Map<String, String> holidays = MapsKt.mapOf(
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

    private SwedishChristian() {
    }

    /**
     * Returns the shared map itself, not a copy, so every caller sees the same entries. A key
     * absent from the table gives null from get.
     */
    public final Map<String, String> getHolidays() {
        return holidays;
    }
}
