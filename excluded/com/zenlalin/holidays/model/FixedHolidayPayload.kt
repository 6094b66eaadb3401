/*
 * Holds a Gson-mapped holiday on a set day and month with a type string. movingCondition is null
 * when the JSON has no "moving" entry.
 */
package com.zenlalin.holidays.model

import com.google.gson.annotations.SerializedName

data class FixedHolidayPayload(@SerializedName("day") val day: Int,
                               @SerializedName("month") val month: Int,
                               @SerializedName("type") val type: String,
                               @SerializedName("moving") val movingCondition: List<MovingConditionPayload>?)
