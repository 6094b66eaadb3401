/*
 * Builds the holiday list for one country over the given years, using that country's JSON data.
 * getHolidays parses the JSON into a HolidayPayload and attaches the matching Country. For each
 * year it appends the results of the dynamic, Christian, Islamic and fixed parsers, in that order.
 * checkCountryAvailable asks JsonUtil whether a file exists for the code.
 */
package com.zenlalin.holidays

import com.google.gson.Gson
import com.zenlalin.holidays.error.UnknownCountryException
import com.zenlalin.holidays.helper.Country
import com.zenlalin.holidays.model.Holiday
import com.zenlalin.holidays.model.HolidayPayload
import com.zenlalin.holidays.parser.ChristianHolidayParser
import com.zenlalin.holidays.parser.DynamicHolidayParser
import com.zenlalin.holidays.parser.FixedHolidayParser
import com.zenlalin.holidays.parser.IslamicHolidayParser
import com.zenlalin.holidays.util.JsonUtil

class HolidayManager {
    fun getHolidays(country: String, language: String, years: List<Int>): List<Holiday> {
        val holidays = mutableListOf<Holiday>()

        // The lowercased code is used only for reading the JSON; Country.getByCode receives the
        // string as given.
        val countryCode = country.lowercase()

        // When Gson yields null, as it does for empty input, the call fails with
        // UnknownCountryException.
        val payload: HolidayPayload = Gson()
            .fromJson(JsonUtil.readHolidayJson(countryCode), HolidayPayload::class.java)
            ?: throw UnknownCountryException()

        payload.country = Country.getByCode(country)

        // Years are handled in list order, so a repeated year adds its holidays twice and an empty
        // list returns an empty result.
        for (year in years) {
            val dynamicHolidays =
                DynamicHolidayParser.parse(payload, language, year)

            val christianHolidays =
                ChristianHolidayParser.parse(payload, language, year)

            val islamicHolidays =
                IslamicHolidayParser.parse(payload, language, year)

            val fixedHolidays =
                FixedHolidayParser.parse(payload, language, year)

            holidays.addAll(
                dynamicHolidays + christianHolidays + islamicHolidays + fixedHolidays
            )
        }

        return holidays
    }

    fun checkCountryAvailable(country: String): Boolean {
        return JsonUtil.checkFileExist(country)
    }
}
