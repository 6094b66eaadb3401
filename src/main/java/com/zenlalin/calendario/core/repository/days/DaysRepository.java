/*
 * Chooses a regional repository from LanguageManager's country checks, testing Brazil before the
 * USA and falling back to the general repository.
 */
package com.zenlalin.calendario.core.repository.days;

import com.zenlalin.calendario.core.model.EventDay;
import com.zenlalin.calendario.core.util.LanguageManager;

import java.util.List;

public class DaysRepository {

    /**
     * Each call evaluates the country checks again, so the result follows whatever LanguageManager
     * reports at the time of the call.
     */
    public static List<EventDay> getCommemoratives() {
        if (LanguageManager.isBRCountry())
            return DaysBrazilRepository.getCommemoratives();
        else if (LanguageManager.isUSACountry())
            return DaysUSARepository.getCommemoratives();
        else
            return DaysGeneralRepository.getCommemoratives();
    }

    /**
     * There is no USA branch here, so USA holidays come from the Jollyday lookup in
     * DaysGeneralRepository rather than from DaysUSARepository.
     */
    public static List<EventDay> getHolidays() {
        if (LanguageManager.isBRCountry())
            return DaysBrazilRepository.getHolidays();
        else
            return DaysGeneralRepository.getHolidays();
    }

    public static List<EventDay> getSeasons() {
        if (LanguageManager.isBRCountry())
            return DaysBrazilRepository.getSeasons();
        else if (LanguageManager.isUSACountry())
            return DaysUSARepository.getSeasons();
        else
            return DaysGeneralRepository.getSeasons();
    }
}
