package com.zenlalin.holidays.description.portuguese;

import java.util.Map;

import kotlin.collections.MapsKt;

import z4.Pairs;

public final class PortugueseIslamic {
    public static final PortugueseIslamic INSTANCE = new PortugueseIslamic();
    /**
     * NEWYEAR has no underscore and is a different key from NEW_YEAR in PortugueseHolidays, so the
     * two lookups never clash.
     */
    private static final Map<String, String> holidays = MapsKt.mapOf(
            Pairs.pair("ASCHURA", "Ashura"),
            Pairs.pair("ID_AL_FITR", "Eid ul-Fitr"),
            Pairs.pair("ID_UL_ADHA", "Eid ul-Adha"),
            Pairs.pair("LAILAT_AL_BARAT", "Lailat al-Baraat"),
            Pairs.pair("LAILAT_AL_MIRAJ", "Lailat al Miraj"),
            Pairs.pair("LAILAT_AL_QADR", "Laylat al-Qadr"),
            Pairs.pair("MAWLID_AN_NABI", "Mawlid an-Nabi"),
            Pairs.pair("NEWYEAR", "Ano Novo Islâmico"),
            Pairs.pair("RAMADAN", "Ramadão")
    );

    private PortugueseIslamic() {
    }

    /**
     * Returns the same shared static map on every call.
     */
    public final Map<String, String> getHolidays() {
        return holidays;
    }
}
