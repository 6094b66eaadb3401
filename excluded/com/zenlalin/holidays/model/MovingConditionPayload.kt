/*
 * Holds a Gson-mapped moving rule made of a weekday, a substitute weekday and a With value.
 */
package com.zenlalin.holidays.model

import com.google.gson.annotations.SerializedName

data class MovingConditionPayload(@SerializedName("substitute") val substitute: Weekday,
                             @SerializedName("weekday") val weekday: Weekday,
                             @SerializedName("with") val with: With)
