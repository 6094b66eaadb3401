package com.zenlalin.holidays.description.portuguese;

import java.util.Map;

import kotlin.collections.MapsKt;

import z4.Pairs;

/**
 * Maps Christian holiday identifiers to Portuguese display text. Every caller shares one INSTANCE
 * and one static map.
 */
public final class PortugueseChristian {
    public static final PortugueseChristian INSTANCE = new PortugueseChristian();
    /**
     * Values are not unique. CARNIVAL and MARDI_GRAS both give "Carnaval", and PENTECOST_MONDAY
     * and WHIT_MONDAY give the same text, so a value cannot be turned back into a single key.
     */
    private static final Map<String, String> holidays = MapsKt.mapOf(
            Pairs.pair("ASCENSION_DAY", "Dia da Ascensão"),
            Pairs.pair("ASH_WEDNESDAY", "Quarta-feira de Cinzas"),
            Pairs.pair("CARNIVAL", "Carnaval"),
            Pairs.pair("CLEAN_MONDAY", "Segunda-feira de Cinzas"),
            Pairs.pair("CORPUS_CHRISTI", "Corpus Christi"),
            Pairs.pair("EASTER", "Páscoa"),
            Pairs.pair("EASTER_MONDAY", "Segunda-feira de Páscoa"),
            Pairs.pair("EASTER_SATURDAY", "Sábado de Páscoa"),
            Pairs.pair("EASTER_TUESDAY", "Terça-feira de Páscoa"),
            Pairs.pair("GENERAL_PRAYER_DAY", "Dia da Oração"),
            Pairs.pair("GOOD_FRIDAY", "Sexta-feira Santa"),
            Pairs.pair("MARDI_GRAS", "Carnaval"),
            Pairs.pair("MAUNDY_THURSDAY", "Quinta-feira Santa"),
            Pairs.pair("PENTECOST", "Pentecostes"),
            Pairs.pair("PENTECOST_MONDAY", "Segunda-feira de Pentecostes"),
            Pairs.pair("SACRED_HEART", "Sagrado Coração"),
            Pairs.pair("SHROVE_MONDAY", "Segunda-feira de Carnaval"),
            Pairs.pair("WHIT_MONDAY", "Segunda-feira de Pentecostes"),
            Pairs.pair("WHIT_SUNDAY", "Domingo de Pentecostes")
    );
    private PortugueseChristian() {
    }

    /**
     * Returns the same static map on every call, so all callers see one shared map.
     */
    public final Map<String, String> getHolidays() {
        return holidays;
    }
}
