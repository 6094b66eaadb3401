/*
 * Holds a Gson-mapped holiday defined by a month, a Which value and a Weekday rather than a fixed
 * day, plus a type string.
 */
package com.zenlalin.holidays.model

import com.google.gson.annotations.SerializedName

data class DynamicHolidayPayload(@SerializedName("month") val month: Int,
                                 @SerializedName("which") val which: Which,
                                 @SerializedName("weekday") val weekday: Weekday,
                                 @SerializedName("type") val type: String)
