/*
 * Maps upper-case Islamic holiday keys to Portuguese display names in one static map, reached only
 * through INSTANCE.getHolidays().
 */
package com.zenlalin.holidays.description.portuguese;

import java.util.Map;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

public final class PortugueseIslamic {
    public static final PortugueseIslamic INSTANCE = new PortugueseIslamic();
    /**
     * Most values keep transliterated Arabic forms; only NEWYEAR and RAMADAN get Portuguese
     * wording.
     */
    private static final Map<String, String> holidays = MapsKt.mapOf(
            TuplesKt.to("ASCHURA", "Ashura"),
            TuplesKt.to("ID_AL_FITR", "Eid ul-Fitr"),
            TuplesKt.to("ID_UL_ADHA", "Eid ul-Adha"),
            TuplesKt.to("LAILAT_AL_BARAT", "Lailat al-Baraat"),
            TuplesKt.to("LAILAT_AL_MIRAJ", "Lailat al Miraj"),
            TuplesKt.to("LAILAT_AL_QADR", "Laylat al-Qadr"),
            TuplesKt.to("MAWLID_AN_NABI", "Mawlid an-Nabi"),
            TuplesKt.to("NEWYEAR", "Ano Novo Islâmico"),
            TuplesKt.to("RAMADAN", "Ramadão")
    );

    private PortugueseIslamic() {
    }

    /**
     * Hands back the one shared map on every call, not a copy.
     */
    public final Map<String, String> getHolidays() {
        return holidays;
    }
}
