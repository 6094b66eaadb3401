/*
 * Resolves holidays with a fixed month and day for one year, and can shift each one to another
 * weekday. parse builds the calendar date. The payload-level moveDate then applies at most one
 * moving condition, picked by shallBeMoved matching the date's weekday against that condition's
 * substitute. The condition-level moveDate walks day by day to the target weekday.
 */
package com.zenlalin.holidays.parser

import com.zenlalin.holidays.model.FixedHolidayPayload
import com.zenlalin.holidays.model.Holiday
import com.zenlalin.holidays.model.HolidayPayload
import com.zenlalin.holidays.model.MovingConditionPayload
import com.zenlalin.holidays.model.Weekday
import com.zenlalin.holidays.model.With
import com.zenlalin.holidays.util.PropertiesUtil
import org.joda.time.DateTimeConstants
import org.joda.time.LocalDate

/**
 * Parser for fixed calendar holidays
 */
internal object FixedHolidayParser {

    private fun getWeekday(weekday: Weekday): Int {
        return when (weekday) {
            Weekday.MONDAY -> DateTimeConstants.MONDAY
            Weekday.TUESDAY -> DateTimeConstants.TUESDAY
            Weekday.WEDNESDAY -> DateTimeConstants.WEDNESDAY
            Weekday.THURSDAY -> DateTimeConstants.THURSDAY
            Weekday.FRIDAY -> DateTimeConstants.FRIDAY
            Weekday.SATURDAY -> DateTimeConstants.SATURDAY
            Weekday.SUNDAY -> DateTimeConstants.SUNDAY
        }
    }

    /**
     * A null condition list, an empty one or one with no matching condition returns the date
     * unchanged.
     */
    private fun moveDate(joDate: LocalDate, fixedHolidayPayload: FixedHolidayPayload): LocalDate {
        var localDate: LocalDate = joDate
        // only the first matching condition is applied
        fixedHolidayPayload.movingCondition?.firstOrNull { shallBeMoved(localDate, it) }?.let {
            localDate = moveDate(localDate, it)
        }
        return localDate
    }

    /**
     * Convert [holidayPayload] to readable holiday object
     *
     * @param language
     * @param year
     *
     */
    fun parse(holidayPayload: HolidayPayload, language: String, year: Int): List<Holiday> {
        return holidayPayload.fixed?.mapNotNull {
            return@mapNotNull try {
                // An impossible day, such as 30 February, makes the LocalDate constructor throw,
                // and that entry is dropped.
                val joDate: LocalDate = LocalDate(year, it.month, it.day)
                val movedJODate = moveDate(joDate, it)
                Holiday(name = PropertiesUtil.getDescription(it.type, language), date = movedJODate, country = holidayPayload.country)
            } catch (e: Exception) {
                null
            }
        } ?: emptyList()
    }

    private fun moveDate(joDate: LocalDate, movingConditionPayload: MovingConditionPayload): LocalDate {
        val weekday = getWeekday(movingConditionPayload.weekday)
        // NEXT walks forward, and every other With value walks backward.
        val direction = when (movingConditionPayload.with) {
            With.NEXT -> 1
            else -> -1
        }
        var localDate: LocalDate = joDate

        // Example: a Saturday with target MONDAY moves two days forward under NEXT, or five days
        // back otherwise. If the target already equals the date's weekday, the date does not move.
        while (localDate.dayOfWeek != weekday) {
            localDate = localDate.plusDays(direction)
        }
        return localDate
    }

    private fun shallBeMoved(joDate: LocalDate, movingConditionPayload: MovingConditionPayload): Boolean {
        return joDate.dayOfWeek == getWeekday(movingConditionPayload.substitute)
    }
}
