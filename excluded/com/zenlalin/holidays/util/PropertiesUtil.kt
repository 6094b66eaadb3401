/*
 * Looks up a localized holiday description by key in one of three static maps: general, Christian
 * or Islamic. Each public getter picks its map through a private when over the codes "de", "fr",
 * "nl", "pt" and "sv", and any other code falls back to English. The getter then indexes the map
 * by key. No state is shared and the calls are independent, so they can be made in any order.
 */
package com.zenlalin.holidays.util

import com.zenlalin.holidays.description.english.EnglishChristian
import com.zenlalin.holidays.description.english.EnglishHolidays
import com.zenlalin.holidays.description.english.EnglishIslamic
import com.zenlalin.holidays.description.france.FranceChristian
import com.zenlalin.holidays.description.france.FranceHolidays
import com.zenlalin.holidays.description.france.FranceIslamic
import com.zenlalin.holidays.description.germany.GermanyChristian
import com.zenlalin.holidays.description.germany.GermanyHolidays
import com.zenlalin.holidays.description.germany.GermanyIslamic
import com.zenlalin.holidays.description.netherlands.NetherlandsChristian
import com.zenlalin.holidays.description.netherlands.NetherlandsHolidays
import com.zenlalin.holidays.description.netherlands.NetherlandsIslamic
import com.zenlalin.holidays.description.portuguese.PortugueseChristian
import com.zenlalin.holidays.description.portuguese.PortugueseHolidays
import com.zenlalin.holidays.description.portuguese.PortugueseIslamic
import com.zenlalin.holidays.description.swedish.SwedishChristian
import com.zenlalin.holidays.description.swedish.SwedishHolidays
import com.zenlalin.holidays.description.swedish.SwedishIslamic

object PropertiesUtil {



    /**
     * Codes match exactly and case-sensitively, so "de" picks the German map while "DE" or "es"
     * land on EnglishChristian.
     */
    private fun getChristianByCode(code: String): Map<String, String> = when (code) {
        "de" -> GermanyChristian.holidays
        "fr" -> FranceChristian.holidays
        "nl" -> NetherlandsChristian.holidays
        "pt" -> PortugueseChristian.holidays
        "sv" -> SwedishChristian.holidays
        else -> EnglishChristian.holidays
    }

    /**
     * This uses the same code-to-map table as the Christian and Islamic lookups, so a new language
     * needs a branch in all three when blocks to stay consistent.
     */
    private fun getHolidaysByCode(code: String): Map<String, String> = when (code) {
        "de" -> GermanyHolidays.holidays
        "fr" -> FranceHolidays.holidays
        "nl" -> NetherlandsHolidays.holidays
        "pt" -> PortugueseHolidays.holidays
        "sv" -> SwedishHolidays.holidays
        else -> EnglishHolidays.holidays
    }

    private fun getIslamicByCode(code: String): Map<String, String> = when (code) {
        "de" -> GermanyIslamic.holidays
        "fr" -> FranceIslamic.holidays
        "nl" -> NetherlandsIslamic.holidays
        "pt" -> PortugueseIslamic.holidays
        "sv" -> SwedishIslamic.holidays
        else -> EnglishIslamic.holidays
    }

    fun getChristianDescription(key: String, language: String): String? = getChristianByCode(language)[key]

    /**
     * A key missing from the chosen language's map yields null rather than the English text.
     */
    fun getDescription(key: String, language: String): String? = getHolidaysByCode(language)[key]

    fun getIslamicDescription(key: String, language: String): String? = getIslamicByCode(language)[key]


}
