/*
 * Maps upper-case Christian holiday keys to their Portuguese display names through one shared
 * instance. Callers go through INSTANCE.getHolidays(), which returns the same static map on every
 * call, so a lookup by key gives the name, or null when the key is absent.
 */
package com.zenlalin.holidays.description.portuguese;

import java.util.Map;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

public final class PortugueseChristian {
    public static final PortugueseChristian INSTANCE = new PortugueseChristian();
    /**
     * Several keys share a name: CARNIVAL and MARDI_GRAS both give "Carnaval", and
     * PENTECOST_MONDAY and WHIT_MONDAY both give "Segunda-feira de Pentecostes", so mapping a name
     * back to one key is ambiguous.
     */
    private static final Map<String, String> holidays = MapsKt.mapOf(
            TuplesKt.to("ASCENSION_DAY", "Dia da Ascensão"),
            TuplesKt.to("ASH_WEDNESDAY", "Quarta-feira de Cinzas"),
            TuplesKt.to("CARNIVAL", "Carnaval"),
            TuplesKt.to("CLEAN_MONDAY", "Segunda-feira de Cinzas"),
            TuplesKt.to("CORPUS_CHRISTI", "Corpus Christi"),
            TuplesKt.to("EASTER", "Páscoa"),
            TuplesKt.to("EASTER_MONDAY", "Segunda-feira de Páscoa"),
            TuplesKt.to("EASTER_SATURDAY", "Sábado de Páscoa"),
            TuplesKt.to("EASTER_TUESDAY", "Terça-feira de Páscoa"),
            TuplesKt.to("GENERAL_PRAYER_DAY", "Dia da Oração"),
            TuplesKt.to("GOOD_FRIDAY", "Sexta-feira Santa"),
            TuplesKt.to("MARDI_GRAS", "Carnaval"),
            TuplesKt.to("MAUNDY_THURSDAY", "Quinta-feira Santa"),
            TuplesKt.to("PENTECOST", "Pentecostes"),
            TuplesKt.to("PENTECOST_MONDAY", "Segunda-feira de Pentecostes"),
            TuplesKt.to("SACRED_HEART", "Sagrado Coração"),
            TuplesKt.to("SHROVE_MONDAY", "Segunda-feira de Carnaval"),
            TuplesKt.to("WHIT_MONDAY", "Segunda-feira de Pentecostes"),
            TuplesKt.to("WHIT_SUNDAY", "Domingo de Pentecostes")
    );
    /**
     * Private so INSTANCE stays the only object.
     */
    private PortugueseChristian() {
    }

    public final Map<String, String> getHolidays() {
        return holidays;
    }
}
