/*
 * Maps upper-case Islamic holiday keys to English display names, held by one shared instance. Its
 * getHolidays method returns the table, and the class has no other state.
 */
package com.zenlalin.holidays.description.swedish;

import java.util.Map;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

public final class SwedishIslamic {
    public static final SwedishIslamic INSTANCE = new SwedishIslamic();

    /**
     * Nine entries fixed at class load and iterated in listed order. Lookups must match the keys
     * exactly as spelled here, for example ASCHURA or ID_UL_ADHA.
     */
    private static final Map<String, String> holidays = MapsKt.mapOf(
            TuplesKt.to("ASCHURA", "Ashura"),
            TuplesKt.to("ID_AL_FITR", "Eid ul-Fitr"),
            TuplesKt.to("ID_UL_ADHA", "Eid ul-Adha"),
            TuplesKt.to("LAILAT_AL_BARAT", "Lailat al-Baraat"),
            TuplesKt.to("LAILAT_AL_MIRAJ", "Lailat al Miraj"),
            TuplesKt.to("LAILAT_AL_QADR", "Laylat al-Qadr"),
            TuplesKt.to("MAWLID_AN_NABI", "Mawlid an-Nabi"),
            TuplesKt.to("NEWYEAR", "Islamic New Year"),
            TuplesKt.to("RAMADAN", "Ramadan")
    );

    private SwedishIslamic() {
    }

    /**
     * Hands out the same map instance on every call.
     */
    public final Map<String, String> getHolidays() {
        return holidays;
    }
}
