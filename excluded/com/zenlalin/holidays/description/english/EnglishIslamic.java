package com.zenlalin.holidays.description.english;

import java.util.Map;

import kotlin.collections.d0_2;

import z4.p_2;

/**
 * Nine keys. NEWYEAR here is a different key from NEW_YEAR in EnglishHolidays, which reads "New
 * Year" rather than "Islamic New Year".
 */
public final class EnglishIslamic {
    private static final Map<String, String> holidays;

    public static final EnglishIslamic INSTANCE = new EnglishIslamic();

    private EnglishIslamic() {
    }

    /**
     * Returns the one shared map instance; no copy is made per call.
     */
    public final Map<String, String> getHolidays() {
        return holidays;
    }

    static {
        Map<String, String> holidayMap;
        holidayMap = d0_2.e(
                p_2.a("ASCHURA", "Ashura"),
                p_2.a("ID_AL_FITR", "Eid ul-Fitr"),
                p_2.a("ID_UL_ADHA", "Eid ul-Adha"),
                p_2.a("LAILAT_AL_BARAT", "Lailat al-Baraat"),
                p_2.a("LAILAT_AL_MIRAJ", "Lailat al Miraj"),
                p_2.a("LAILAT_AL_QADR", "Laylat al-Qadr"),
                p_2.a("MAWLID_AN_NABI", "Mawlid an-Nabi"),
                p_2.a("NEWYEAR", "Islamic New Year"),
                p_2.a("RAMADAN", "Ramadan")
        );
        holidays = holidayMap;
    }
}
