/*
 * Holds a resolved holiday: a Joda LocalDate with a name and country that may each be null.
 */
package com.zenlalin.holidays.model

import com.zenlalin.holidays.helper.Country

import org.joda.time.LocalDate

data class Holiday(val name: String?, val date: LocalDate, val country: Country?)
