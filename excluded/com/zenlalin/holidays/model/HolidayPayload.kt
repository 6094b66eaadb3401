/*
 * Holds a Gson-mapped set of holiday definitions. It groups fixed, dynamic, christian and islamic
 * entries plus a chronology type, and each of these is nullable when absent. country is a var, so
 * it can be assigned after parsing.
 */
package com.zenlalin.holidays.model

import com.zenlalin.holidays.helper.Country

import com.google.gson.annotations.SerializedName

data class HolidayPayload(@SerializedName("fixed") val fixed: List<FixedHolidayPayload>?,
                          @SerializedName("dynamic") val dynamic: List<DynamicHolidayPayload>?,
                          @SerializedName("christian") val christian: List<String>?,
                          @SerializedName("christian_chronology") val christianChronology: ChronologyType?,
                          @SerializedName("islamic") val islamic: List<String>?,
                          var country: Country?)
