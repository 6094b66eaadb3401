/*
 * Resolves holidays defined as the Nth or last given weekday of a month into dates for one year.
 * For each entry, parse asks convertWeekdayToCalendar for a day of month. That method walks from a
 * month boundary to the first matching weekday and then skips whole weeks.
 */
package com.zenlalin.holidays.parser

import com.zenlalin.holidays.model.Holiday
import com.zenlalin.holidays.model.HolidayPayload
import com.zenlalin.holidays.model.Weekday
import com.zenlalin.holidays.model.Which
import com.zenlalin.holidays.util.PropertiesUtil
import org.joda.time.LocalDate

/**
 * Parser for dynamic holidays
 */
internal object DynamicHolidayParser {

    /**
     * Example: for the second Monday in a month whose 1st is a Wednesday, the walk goes forward
     * from the 1st to the 6th, then adds 7 and returns 13.
     */
    private fun convertWeekdayToCalendar(weekday: Weekday, which: Which, year: Int, month: Int): Int {
        var joDate  = LocalDate(year, month, 1)
        var direction = 1

        // For LAST the search starts at the month's final day and walks backwards, so the first
        // match found is the last occurrence, and moveNumberOfRequestedWeeks leaves it unchanged.
        if (which == Which.LAST) {
            val day = joDate.dayOfMonth().maximumValue
            joDate = joDate.withDayOfMonth(day)
            direction = -1
        }

        joDate = moveToNextRequestedWeekdayByDirection(weekday, joDate, direction)
        joDate = moveNumberOfRequestedWeeks(which, joDate)
        return joDate.dayOfMonth
    }

    private fun moveNumberOfRequestedWeeks(which: Which, joDate: LocalDate): LocalDate {
        var localDate = joDate
        when (which) {
            Which.SECOND -> localDate = localDate.plusDays(7)
            Which.THIRD -> localDate = localDate.plusDays(14)
            Which.FOURTH -> localDate = localDate.plusDays(21)
            else -> {
                // not doing anything here
            }
        }
        return localDate
    }

    private fun moveToNextRequestedWeekdayByDirection(weekday: Weekday, joDate: LocalDate, direction: Int): LocalDate {
        var localDate = joDate

        // The loop ends only when weekday.number equals one of Joda's day-of-week values 1 to 7,
        // and then it takes at most six steps.
        while (localDate.dayOfWeek != weekday.number) {
            localDate = localDate.plusDays(direction)
        }
        return localDate
    }

    /**
     * Convert [payload] to readable holiday object
     *
     * @param language
     * @param year
     *
     */
    fun parse(payload: HolidayPayload, language: String, year: Int): List<Holiday> {
        return payload.dynamic?.mapNotNull {
            return@mapNotNull try {
                // Any exception, such as an out-of-range month, drops only that entry and not the
                // whole list.
                val day = convertWeekdayToCalendar(it.weekday, it.which, year, it.month)
                val joDate = LocalDate(year, it.month, day)
                Holiday(name = PropertiesUtil.getDescription(it.type, language), date = joDate, country = payload.country)
            } catch (e: Exception) {
                null
            }
        } ?: emptyList()
    }
}
