/*
 * Reports whether the default locale's country code is exactly "BR" or "US"; an empty or other
 * country gives false.
 */
package com.zenlalin.calendario.core.util;

import java.util.Locale;

public class LanguageManager {

    public static boolean isBRCountry() {
        String country = Locale.getDefault().getCountry();
        return country.contentEquals("BR");
    }

    public static boolean isUSACountry() {
        String country = Locale.getDefault().getCountry();
        return country.contentEquals("US");
    }
}
