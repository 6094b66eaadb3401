package com.zenlalin.holidays.helper;

import java.util.List;

import com.zenlalin.holidays.model.Country;
import kotlin.collections.CollectionsKt;

// This class provides helper methods
    // returns a list of available languages
    /*
        de -> German
        en -> English
        fr -> French
        nl -> Dutch
        pt -> Portuguese
    */

public final class HolidayHelper {

    /**
     * This is the sole instance, because the private constructor blocks creating others.
     */
    public static final HolidayHelper INSTANCE = new HolidayHelper();

    private HolidayHelper() {}

    public final List<String> getAvailableLanguages() {
        return CollectionsKt.listOf(new String[]{"de", "en", "fr", "nl", "pt"});
    }

    /**
     * values() returns a fresh array on each call, so callers may change it freely.
     */
    public final Country[] getAvailableRegions() {
        return Country.values();
    }
}
