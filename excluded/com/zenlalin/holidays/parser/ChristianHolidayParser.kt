package com.zenlalin.holidays.parser

import com.zenlalin.holidays.model.ChristianHolidayType
import com.zenlalin.holidays.model.ChristianHolidayType.*
import com.zenlalin.holidays.model.ChronologyType
import com.zenlalin.holidays.model.Holiday
import com.zenlalin.holidays.model.HolidayPayload
import com.zenlalin.holidays.util.PropertiesUtil
import org.joda.time.Chronology
import org.joda.time.LocalDate
import org.joda.time.chrono.GregorianChronology
import org.joda.time.chrono.ISOChronology
import org.joda.time.chrono.JulianChronology

/**
 * Parser for Christian and Orthodox Church holidays, both based on Easter
 */
internal object ChristianHolidayParser {

    /**
     * Function to convert [joDate] to ISOChronology [LocalDate], regardless of it's original Chronology.
     *
     * If the original [joDate] date is already ISO, just return the same instance.
     * @param joDate: LocalDate, or result of [getGregorianEasterSunday] or [getJulianEasterSunday] derivatives for ISO conversion.
     * @see getGregorianEasterSunday
     * @see getJulianEasterSunday
     */
    private fun convertToISODate(joDate: LocalDate): LocalDate {
        // The same start-of-day instant is read again in ISO, so a Julian date becomes its civil
        // calendar day.
        if (joDate.chronology !is ISOChronology) {
            return LocalDate(joDate.toDateTimeAtStartOfDay().millis, ISOChronology.getInstance())
        }
        return joDate
    }

    /**
     * @param name: Gets parsed date from name type, dates are calculated from Easter Sunday.
     * @param christianChronologyType
     * @param year
     *
     */
    private fun getChristianDate(name: String?, christianChronologyType: ChronologyType, year: Int): LocalDate? {
        var holidayDate: LocalDate? = null
        @Suppress("ConstantConditionIf")
        if (isValid() && name != null) {
            val east = getEasterSunday(year, christianChronologyType)

            // An unknown name gives null here, and parse then drops the entry without building a
            // holiday.
            holidayDate = ChristianHolidayType.getByName(name)?.let {
                // This when is the value of let, so it must cover every ChristianHolidayType; a
                // new constant will not compile until it gets an offset.
                return@let when (it) {
                    EASTER -> east
                    // Offsets count from a Sunday, so each keeps a fixed weekday: 48 days back is
                    // a Monday, 46 back a Wednesday, 39 ahead a Thursday. With Easter on 31 March
                    // 2024, ASH_WEDNESDAY is 14 February.
                    CLEAN_MONDAY, SHROVE_MONDAY -> east.minusDays(48)
                    MARDI_GRAS, CARNIVAL -> east.minusDays(47)
                    ASH_WEDNESDAY -> east.minusDays(46)
                    MAUNDY_THURSDAY -> east.minusDays(3)
                    GOOD_FRIDAY -> east.minusDays(2)
                    EASTER_SATURDAY -> east.minusDays(1)
                    EASTER_MONDAY -> east.plusDays(1)
                    EASTER_TUESDAY -> east.plusDays(2)
                    GENERAL_PRAYER_DAY -> east.plusDays(26)
                    ASCENSION_DAY -> east.plusDays(39)
                    PENTECOST, WHIT_SUNDAY -> east.plusDays(49)
                    WHIT_MONDAY, PENTECOST_MONDAY -> east.plusDays(50)
                    CORPUS_CHRISTI -> east.plusDays(60)
                    SACRED_HEART -> east.plusDays(68)
                }
            }
        }
        return holidayDate
    }

    /**
     * Gets Easter Sunday date for given Christian Church [year] and [christianChronology]
     *
     * @param christianChronology: either Julian or Gregorian
     * @param year
     */
    private fun getEasterSunday(year: Int, christianChronology: ChronologyType): LocalDate {
        return when (christianChronology) {
            // Every chronology type other than JULIAN uses the Gregorian computation.
            ChronologyType.JULIAN -> getJulianEasterSunday(year)
            else -> getGregorianEasterSunday(year)
        }
    }

    /**
     * Gets Gregorian Easter Sunday [year]
     *
     * @param year
     */
    private fun getGregorianEasterSunday(year: Int): LocalDate {
        // Worked for 2024: a=10, b=20, c=24, h=4, L=5, m=0, so month=123/31=3 and day=123%31+1=31,
        // giving 31 March.
        val Y: Int = year
        val a: Int = Y % 19
        val b: Int = Y / 100
        val c: Int = Y % 100
        val d: Int = b / 4
        val e: Int = b % 4
        val f: Int = (b + 8) / 25
        val g: Int = (b - f + 1) / 3
        val h: Int = (19 * a + b - d - g + 15) % 30
        val i: Int = c / 4
        val k: Int = c % 4
        // With h at most 29 and k at most 3, the sum is never negative, so % gives 0 to 6.
        val L: Int = (32 + 2 * e + 2 * i - h - k) % 7
        val m: Int = (a + 11 * h + 22 * L) / 451
        val month: Int = (h + L - 7 * m + 114) / 31
        val day: Int = ((h + L - 7 * m + 114) % 31) + 1

        val jDate = create(year, month, day, GregorianChronology.getInstance())
        // Converted to ISO like the Julian date, so it equals the ISO date of the same day.
        return convertToISODate(joDate = jDate)
    }

    /**
     * Gets Julian Easter Sunday [year]
     *
     * @param year
     */
    private fun getJulianEasterSunday(year: Int): LocalDate {
        val r1 = year % 4
        val r2 = year % 7
        val r3 = year % 19
        val ra = (19 * r3 + 15) % 30
        // With ra at most 29, the sum is at least 5, so the remainder is never negative.
        val rb = (2 * r1 + 4 * r2 - ra + 34) % 7

        // Worked for 2024: ra=25, rb=6, so month=145/31=4 and day=145%31+1=22, Julian 22 April.
        val month = (ra + rb + 114) / 31
        val day = ((ra + rb + 114) % 31) + 1
        val jDate = create(year, month, day, JulianChronology.getInstance())
        // Converted so callers get the civil date: Julian 22 April 2024 becomes 5 May 2024.
        return convertToISODate(joDate = jDate)
    }

    /**
     * Convert [payload] to readable holiday object
     *
     * @param language
     * @param year
     *
     */
    fun parse(payload: HolidayPayload, language: String, year: Int): List<Holiday> {
        // A payload without christian names gives an empty list, never null.
        return payload.christian?.mapNotNull {
            return@mapNotNull try {
                when (val christianDate = getChristianDate(it, payload.christianChronology ?: ChronologyType.GREGORIAN, year)) {
                    null -> null
                    else -> Holiday(name = PropertiesUtil.getChristianDescription(it, language), date = christianDate, country = payload.country)
                }
            } catch (e: Exception) {
                // A failure for one name drops only that holiday; the rest of the list is still
                // parsed.
                null
            }
        } ?: emptyList()
    }

    @Suppress("ConstantConditionIf")
    private fun isValid(): Boolean {
        return true
    }

    private fun create(year: Int, month: Int, day: Int, chronology: Chronology): LocalDate {
        return LocalDate(year, month, day, chronology)
    }
}
