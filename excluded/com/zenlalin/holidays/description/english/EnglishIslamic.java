/*
 * Maps upper-case keys for Islamic holidays to English display names, built once at class load and
 * shared through the single INSTANCE.
 */
package com.zenlalin.holidays.description.english;

import java.util.Map;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

public final class EnglishIslamic {
    private static final Map<String, String> holidays;

    public static final EnglishIslamic INSTANCE = new EnglishIslamic();

    private EnglishIslamic() {
    }

    /**
     * Returns the same map object on every call, not a copy, so all callers see one shared map.
     */
    public final Map<String, String> getHolidays() {
        return holidays;
    }

    static {
        // Entries keep the order written here when iterated.
        holidays = MapsKt.mapOf(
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
    }
}
