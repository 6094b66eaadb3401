package com.zenlalin.holidays.parser

import com.zenlalin.holidays.model.Holiday
import com.zenlalin.holidays.model.HolidayPayload
import com.zenlalin.holidays.model.IslamicHolidayType
import com.zenlalin.holidays.model.IslamicHolidayType.*
import com.zenlalin.holidays.util.PropertiesUtil
import org.joda.time.Chronology
import org.joda.time.Interval
import org.joda.time.LocalDate
import org.joda.time.chrono.ISOChronology
import org.joda.time.chrono.IslamicChronology

/**
 * Parser for Islamic calendar holidays, empirical calendar ranged on lunar new moon.
 */
internal object IslamicHolidayParser {

    /**
     * Function to convert [joDate] to ISOChronology [LocalDate], regardless of it's original Chronology.
     *
     * If the original [joDate] date is already ISO, just return the same instance.
     * @param joDate: LocalDate, or result of [getDatesFromChronologyWithinGregorianYear]
     * for ISO conversion.
     *
     * @see getDatesFromChronologyWithinGregorianYear
     */
    private fun convertToISODate(joDate: LocalDate): LocalDate {
        if (joDate.chronology !is ISOChronology) {
            return LocalDate(joDate.toDateTimeAtStartOfDay().millis, ISOChronology.getInstance())
        }
        return joDate
    }

    /**
     * Gets date(s) from Islamic Chronological Year [islamicMonth] and [islamicDay], that occur in certain Gregorian [gregorianYear]
     *
     * @param islamicMonth: which Islamic Month to look for in certain Gregorian Year
     * @param islamicDay: which Islamic Day to look for in certain Gregorian Year
     * @param gregorianYear: the Gregorian year to look into
     *
     * Return ISOChronology Set<LocalDate> or empty set, never null
     */
    private fun getDatesFromChronologyWithinGregorianYear(islamicMonth: Int, islamicDay: Int, gregorianYear: Int, chronology: Chronology): Set<LocalDate> {
        // A set, because the Islamic year is about eleven days shorter than the Gregorian one, so
        // one Islamic month and day can fall twice in a Gregorian year. HashSet order is
        // unspecified, so the order of those dates is too.
        val consideredDates = hashSetOf<LocalDate>()
        val gregorianStart = LocalDate(gregorianYear, 1, 1, ISOChronology.getInstance())
        val gregorianEnd = LocalDate(gregorianYear, 12, 31, ISOChronology.getInstance())
        // The same start-of-day instants, read in the given chronology, give the dates bounding
        // the Gregorian year.
        val joStart = LocalDate(gregorianStart.toDateTimeAtStartOfDay().millis, chronology)
        val joEnd = LocalDate(gregorianEnd.toDateTimeAtStartOfDay().millis, chronology)

        // The interval end is exclusive, so it is set to the day after 31 December to keep that
        // day inside.
        val interval = Interval(joStart.toDateTimeAtStartOfDay(), joEnd.plusDays(1).toDateTimeAtStartOfDay())
        val startYear = joStart.year
        // Every year from startYear to endYear overlaps the Gregorian year; each is tried, and
        // dates outside it are dropped by the check below.
        val endYear = joEnd.year

        (startYear..endYear).forEach { yearItem ->
            val date = LocalDate(yearItem, islamicMonth, islamicDay, chronology)
            if (interval.contains(date.toDateTimeAtStartOfDay())) {
                // Stored in ISO, so the set holds civil calendar dates.
                consideredDates.add(convertToISODate(joDate = date))
            }
        }

        return consideredDates
    }

    /**
     * @param name: name of Islamic holiday to be parsed
     * @param timeFrameYear: Gregorian year to consider Islamic holiday
     *
     * @return joda time LocalDate set, or null
     */
    private fun getIslamicDates(name: String?, timeFrameYear: Int): Set<LocalDate>? {
        var holidayDates: Set<LocalDate>? = null

        @Suppress("ConstantConditionIf")
        if (isValid() && name != null) {
            // A null or unknown name gives null, and parse then adds nothing for it.
            holidayDates = IslamicHolidayType.getByName(name)?.let {
                return@let when (it) {
                    NEWYEAR -> getIslamicHolidaysInGregorianYear(timeFrameYear, 1, 1)
                    ASCHURA -> getIslamicHolidaysInGregorianYear(timeFrameYear, 1, 10)
                    ID_AL_FITR -> getIslamicHolidaysInGregorianYear(timeFrameYear, 10, 1)
                    ID_UL_ADHA -> getIslamicHolidaysInGregorianYear(timeFrameYear, 12, 10)
                    LAILAT_AL_BARAT -> getIslamicHolidaysInGregorianYear(timeFrameYear,8, 15)
                    LAILAT_AL_MIRAJ -> getIslamicHolidaysInGregorianYear(timeFrameYear, 7, 27)
                    LAILAT_AL_QADR -> getIslamicHolidaysInGregorianYear(timeFrameYear, 9, 27)
                    MAWLID_AN_NABI -> getIslamicHolidaysInGregorianYear(timeFrameYear, 3, 12)
                    RAMADAN -> getIslamicHolidaysInGregorianYear(timeFrameYear, 9, 1)
                }
            }
        }
        return holidayDates
    }

    /**
     * Return holiday dates within Gregorian Year, of same date as that considered within Islamic Chronology.
     *
     * @param month: the month in Islamic Chronology to consider
     * @param day: the day in Islamic Chronology to consider
     * @param year: the Gregorian year to consider
     *
     * @return Set of LocalDate, ISO Chronology
     *
     * @see getDatesFromChronologyWithinGregorianYear
     */
    private fun getIslamicHolidaysInGregorianYear(year: Int, month: Int, day: Int): Set<LocalDate> {
        // Joda's IslamicChronology computes dates arithmetically with its default leap-year
        // pattern and time zone, so a result can differ by a day from sighting-based observance.
        val chronology = IslamicChronology.getInstance()
        return getDatesFromChronologyWithinGregorianYear(islamicMonth = month, islamicDay = day, gregorianYear = year, chronology = chronology)
    }

    /**
     * Convert [payload] to readable holiday object
     *
     * @param language
     * @param year
     *
     */
    fun parse(payload: HolidayPayload, language: String, year: Int): List<Holiday> {
        val returnValue: MutableList<Holiday> = ArrayList()

        // A payload without islamic names gives an empty list.
        payload.islamic?.forEach {
            try {
                // A failure while adding keeps the dates already added for this name and skips its
                // remaining ones; other names are still parsed.
                val dates: Set<LocalDate>? = getIslamicDates(it, year)
                dates?.forEach { joDay: LocalDate ->
                    val holiday = Holiday(name = PropertiesUtil.getIslamicDescription(it, language), date = joDay, country = payload.country)
                    returnValue.add(holiday)
                }
            } catch (e: Exception) {
            }
        }

        return returnValue
    }

    @Suppress("ConstantConditionIf")
    private fun isValid(): Boolean {
        return true
    }
}
