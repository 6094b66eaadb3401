/*
 * Lists Islamic holiday kinds, each carrying a _name string equal to its constant's name.
 * getByName maps such a string back to its constant.
 */
package com.zenlalin.holidays.model

enum class IslamicHolidayType(val _name: String) {

    NEWYEAR("NEWYEAR"),
    ASCHURA("ASCHURA"),
    MAWLID_AN_NABI("MAWLID_AN_NABI"),
    LAILAT_AL_MIRAJ("LAILAT_AL_MIRAJ"),
    LAILAT_AL_BARAT("LAILAT_AL_BARAT"),
    RAMADAN("RAMADAN"),
    LAILAT_AL_QADR("LAILAT_AL_QADR"),
    ID_AL_FITR("ID_AL_FITR"),
    ID_UL_ADHA("ID_UL_ADHA");

    companion object {
        /**
         * Scans the constants in order with a case-sensitive comparison. For example, "RAMADAN"
         * returns RAMADAN, while "ramadan", an empty string or an unknown name returns null.
         */
        fun getByName(name: String): IslamicHolidayType? {
            values().forEach {
                if (it._name == name) {
                    return it
                }
            }
            return null
        }
    }
}
