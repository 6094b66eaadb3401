package com.zenlalin.holidays.description.english;

import java.util.Map;

import kotlin.collections.d0_2;

import z4.p_2;

/**
 * Maps 239 upper-case keys to English display text; none of these keys appears in EnglishChristian
 * or EnglishIslamic. Keys are mostly alphabetical, but the last eleven, from FIRST_CHRISTMAS_DAY
 * on, are not, and TURKEY_VICTORY_DAY comes before TURKEY_REPUBLIC_DAY. Position has no effect on
 * lookup by key.
 */
public final class EnglishHolidays {
    /**
     * Built during class initialisation, before the static block below, because static
     * initialisers run in source order. The constructor therefore sees holidays as null. It must
     * stay free of any use of the map, or it would fail or capture nothing.
     */
    public static final EnglishHolidays INSTANCE = new EnglishHolidays();

    /**
     * Assigned exactly once, from the static block. The JVM serialises class initialisation, so
     * any thread that reaches getHolidays sees the filled map, never a partial one, without extra
     * locking.
     */
    private static final Map<String, String> holidays;

    /**
     * Private so INSTANCE is the only object. All state is static, so a second instance would add
     * nothing.
     */
    private EnglishHolidays() {}

    /**
     * Returns the one shared map, not a copy, so every caller sees the same instance and should
     * not modify it. Lookup is exact and case-sensitive: "NEW_YEAR" gives "New Year", while
     * "new_year" or "NEWYEAR" has no entry here and Map.get returns null. A caller therefore needs
     * a fallback for an unknown key.
     */
    public final Map<String, String> getHolidays() {
        return holidays;
    }

    static {
        // Several texts contain non-ASCII letters, as in Boyacá, Prešeren and Atatürk, so the
        // compiler must read this source as UTF-8 or these literals are stored garbled. Texts are
        // plain strings with no escaping: the ampersand in "Family & Community day" and the
        // apostrophes in "Kings' Birthday" are kept as written, so any markup output has to escape
        // them itself.
        Map<String, String> holidayMap;
        // Each key must be unique, because a map keeps one value per key and a repeated key cannot
        // hold both texts. Values need not be unique: "Victory Day" is the text for both VICTORY
        // and TURKEY_VICTORY_DAY, and "Republic Day" for both REPUBLIC_DAY and
        // TURKEY_REPUBLIC_DAY. So a text cannot be mapped back to a single key.
        holidayMap = d0_2.e(
                p_2.a("ADELAIDE_CUP", "Adelaide Cup"),
                p_2.a("AIR_FORCE_DAY", "Air Force day"),
                p_2.a("ALASKA", "Alaska Day"),
                p_2.a("ALL_SAINTS", "All Saints"),
                p_2.a("ALL_SOULS", "All Souls"),
                p_2.a("ANGAMOS", "Battle of Angamos"),
                p_2.a("ANNUNCIATION", "Annunciation"),
                p_2.a("ANTI_FACIST", "Anti-Fascist Struggle Day"),
                p_2.a("ANZAC", "ANZAC day"),
                p_2.a("APARECIDA", "Our Lady of Aparecida"),
                p_2.a("ARBOR", "Arbor Day"),
                p_2.a("ARMISTICE", "Armistice Day"),
                p_2.a("ARMY_DAY", "Army Day"),
                p_2.a("ARTIGAS", "Artigas' Birthday"),
                p_2.a("ASSUMPTION_DAY", "Assumption day"),
                p_2.a("ASSUMPTION_MARY", "Assumption of Mary"),
                p_2.a("BANK_HOLIDAY", "Bank Holiday"),
                p_2.a("BATTLE_BOYNE", "Battle of the Boyne"),
                p_2.a("BATTLE_JACINTO", "Battle of San Jacinto"),
                p_2.a("BEER_DAY", "Beer Day"),
                p_2.a("BENNINGTON", "Battle of Bennington"),
                p_2.a("BLACK_AWARENESS", "Black Awareness Day"),
                p_2.a("BOLIVAR", "Birthday of Simón Bolivar"),
                p_2.a("BOXING_DAY", "Boxing Day"),
                p_2.a("BOYACA", "Battle of Boyacá"),
                p_2.a("BRIDGING_HOLIDAY", "Bridging Holiday"),
                p_2.a("BROOKLY_QUEENS", "Brooklyn-Queens Day"),
                p_2.a("BUNKER_HILL", "Bunker Hill Day"),
                p_2.a("CANBERRA_DAY", "Canberra Day"),
                p_2.a("CANDELARIA", "Fiesta de la Candelaria"),
                p_2.a("CANDLEMAS", "Candlemas"),
                p_2.a("CARABOBO", "Battle of Carabobo"),
                p_2.a("CARTAGENA", "Independence of Cartagena"),
                p_2.a("CESAR_CHAVEZ", "César Chávez's Birthday"),
                p_2.a("CHACO_ARMISTICE", "Chaco Armistice"),
                p_2.a("CHILDRENS_DAY", "Children's Day"),
                p_2.a("CHRISTMAS", "Christmas"),
                p_2.a("CHRISTMAS_EVE", "Christmas Eve"),
                p_2.a("CITY_DAY", "Capital day"),
                p_2.a("CIVIC", "Civic day"),
                p_2.a("COLUMBUS_DAY", "Columbus Day"),
                p_2.a("COMING_OF_AGE", "Coming Of Age Day"),
                p_2.a("COMMERCE_DAY", "Commerce Day"),
                p_2.a("CONFEDERATE", "Confederate Memorial Day"),
                p_2.a("CONSOLIDATION", "Consolidation Day"),
                p_2.a("CONSTITUTION_DAY", "Constitution Day"),
                p_2.a("CONST_REVOLUTION", "Constitutionalist Revolution"),
                p_2.a("CULTURE_DAY", "Culture Day"),
                p_2.a("CYBER_MONDAY", "Cyber Monday"),
                p_2.a("CYRUS_METHODIUS", "Saints Cyril and Methodius Day"),
                p_2.a("DAY_AFTER_NEW_YEAR", "Day after New Year"),
                p_2.a("DAYTON", "Dayton Agreement"),
                p_2.a("DEFENDER_FATHERLAND", "Defender of the Fatherland"),
                p_2.a("EDU_CULTURE", "Education, Culture and Literature Day"),
                p_2.a("EIGHT", "Eight hours day"),
                p_2.a("ELECTION_DAY", "Election day"),
                p_2.a("EMPERORS_BIRTHDAY", "Emperors Birthday"),
                p_2.a("EMPIRE", "Empire Day"),
                p_2.a("EPIPHANY", "Epiphany"),
                p_2.a("EVACUATION", "Evacuation Day"),
                p_2.a("FAMILY_COMMUNITY", "Family & Community day"),
                p_2.a("FAMILY_DAY", "Family day"),
                p_2.a("FARROUS_REVOLUTION", "Farroupilha's Revolution"),
                p_2.a("FEDERAL_DAY_THANKSGIVING_MON", "Monday of Federal Day of Thanksgiving, Repentance and Prayer"),
                p_2.a("FIRST_DAY_SUMMER", "First Day of Summer"),
                p_2.a("FLAG_DAY", "National Flag Day"),
                p_2.a("FLORIAN", "Florian of Lorch's day"),
                p_2.a("FOUNDATION", "Foundation Day"),
                p_2.a("FOUNDING_ASUNCION", "Founding of Asunción"),
                p_2.a("FOUND_QUITO", "Foundation of Quito"),
                p_2.a("FREEDOM", "Freedom Day"),
                p_2.a("FREEDOM_DEMOCRACY", "Freedom and Democracy Day"),
                p_2.a("FUNERAL_OF_PRESIDENT_REAGAN", "Funeral of President Reagan"),
                p_2.a("GALICIAN_LITERATURE", "Galician Literature Day"),
                p_2.a("GENEVAN_FAST", "Genevan Fast"),
                p_2.a("GHANDIS_BIRTHDAY", "Ghandis birthday"),
                p_2.a("GOODWILL", "Day of Goodwill"),
                p_2.a("GOVERNMENT_CHANGE", "Change of Federal Government"),
                p_2.a("GREENERY_DAY", "Greenery Day"),
                p_2.a("GUANACASTE", "Guanacaste Day"),
                p_2.a("HEALTH_SPORTS", "Health and Sports Day"),
                p_2.a("HERITAGE", "Heritage day"),
                p_2.a("HEROES", "Heroes' Day"),
                p_2.a("HOBART", "Royal Hobart Regatta"),
                p_2.a("HOMECOMING", "Homecoming Day"),
                p_2.a("HUMAN_RIGHTS", "Human Rights Day"),
                p_2.a("HURRICANE_SANDY", "Hurricane Sandy"),
                p_2.a("HUS", "Jan Hus Day"),
                p_2.a("HUSBANDS_DAY", "Husbands Day"),
                p_2.a("IMMACULATE_CONCEPTION", "Immaculate Conception Day"),
                p_2.a("IMPERIAL_DAY", "Event of imperial mourning or celebration"),
                p_2.a("INDEPENDENCE_DAY", "Independence Day"),
                p_2.a("INDEP_CUENCA", "Independence of Cuenca"),
                p_2.a("INDEP_GUYAQUIL", "Independence of Guayaquil"),
                p_2.a("INDEP_QUITO", "Independence of Quito"),
                p_2.a("INDIGENOUS_RESISTANCE", "Day of the Indigenous Resistance"),
                p_2.a("INTERNATIONAL_WOMAN", "International Woman's Day"),
                p_2.a("JEFFERSON_DAVIS", "Jefferson Davis Day"),
                p_2.a("JOAO_PESSOA_DAY", "João Pessoa Death"),
                p_2.a("JOHANNIS_DAY", "Johannis day"),
                p_2.a("JONSMESSA", "Jónsmessa"),
                p_2.a("JOSEFS_DAY", "Josef of Nazaret Day"),
                p_2.a("JUAN_SANTAMARIA", "Juan Santamaria's day"),
                p_2.a("JUAREZ_BIRTHDAY", "Benito Juárez's birthday"),
                p_2.a("KALANIANAOLE", "Prince Jonah Kuhio Kalanianaole Day"),
                p_2.a("KAMEHAMEHA", "Kamehameha Day"),
                p_2.a("KINGS_DAY", "Kings' Birthday"),
                p_2.a("KINGS_FEAST", "King's Feast"),
                p_2.a("KRUGER", "Kruger Day"),
                p_2.a("LABOUR_DAY", "Labour day"),
                p_2.a("LADY_APRESENTACAO", "Our Lady of Apresentação"),
                p_2.a("LADY_CONCEICAO", "Our Lady of Conceição"),
                p_2.a("LADY_GOOD_VOYAGE", "Our Lady of the Good Voyage"),
                p_2.a("LADY_LIGHT_PINE", "Our Lady of the Light in the Pine"),
                p_2.a("LANDING_33_EASTERNERS", "Landing of 33 Easterners"),
                p_2.a("LANGUAGE_DAY", "National Language Day"),
                p_2.a("LAS_PIEDRAS", "Battle of Las Piedras"),
                p_2.a("LEE_JACKSON", "Lee-Jackson Day"),
                p_2.a("LEOPOLD", "Leopold III. day"),
                p_2.a("LIBERATION", "Liberation Day"),
                p_2.a("LINCOLN", "Lincoln's Birthday"),
                p_2.a("MALVINAS", "Malvinas Day"),
                p_2.a("MARTINS_DAY", "Martin of Tours Day"),
                p_2.a("MARTIN_DAY", "José de San Martín Day"),
                p_2.a("MARTIN_LUTHER_KING", "Martin Luther King, Jr. Day"),
                p_2.a("MARTYRS_DAY", "Martyrs Day"),
                p_2.a("MAY_DAY", "May Day"),
                p_2.a("MAY_REVOLUTION", "May Revolution"),
                p_2.a("MELBOURNE_CUP", "Melbourne Cup"),
                p_2.a("MEMORIAL_DAY", "Memorial Day"),
                p_2.a("MIDSUMMER", "Midsummer Day"),
                p_2.a("MIDSUMMER_EVE", "Midsummer Eve"),
                p_2.a("MOTHERS_DAY", "Mothers Day"),
                p_2.a("MOTHER_TERESA", "Beatification of Mother Teresa"),
                p_2.a("MOUNTAIN_DAY", "Mountain day"),
                p_2.a("NATIONAL_DAY", "National Day"),
                p_2.a("NATIONAL_UPRISING", "National Uprising"),
                p_2.a("NATIVITY_LADY", "Nativity of our Lady"),
                p_2.a("NATIVITY_MARY", "Nativity of Mary"),
                p_2.a("NAVY_DAY", "Navy day"),
                p_2.a("NEVADA", "Nevada Day"),
                p_2.a("NEW_YEAR", "New Year"),
                p_2.a("NEW_YEARS_EVE", "New Years Eve"),
                p_2.a("OCHI", "Ochi Day"),
                p_2.a("OCT_REVOLUTION", "October Revolution Day"),
                p_2.a("PATRIOT", "Patriots' Day"),
                p_2.a("PEACE", "Peace Festival"),
                p_2.a("PICHINCHA", "Battle of Pichincha"),
                p_2.a("PICNIC", "Picnic Day"),
                p_2.a("PIONEER", "Pioneer Day"),
                p_2.a("PLEBISCITE", "Day of the plebiscite"),
                p_2.a("PRESEREN", "Prešeren Day"),
                p_2.a("PRESIDENTS_DAY", "Presidents Day"),
                p_2.a("PROCLAMATION", "Proclamation Day"),
                p_2.a("PULASKI", "Casimir Pulaski Day"),
                p_2.a("QUEENS_BIRTHDAY", "Queen's birthday"),
                p_2.a("RACE", "Day of the Race"),
                p_2.a("RECONCILIATION", "Day of Reconciliation"),
                p_2.a("RECREATION", "Recreation Day"),
                p_2.a("REFORMATION_DAY", "Reformation day"),
                p_2.a("REGIONAL", "Regional holiday"),
                p_2.a("REMEMBERANCE_OF_PRESIDENT_FORD", "Remembrance of President Ford"),
                p_2.a("REMEMBRANCE", "Remembrance day"),
                p_2.a("REMEMBRANCE_TRUTH_JUSTICE", "Day of Remembrance for Truth and Justice"),
                p_2.a("REPENTANCE_PRAYER", "Day of Repentance and Prayer"),
                p_2.a("REPUBLIC_DAY", "Republic Day"),
                p_2.a("RESPECT_AGED_DAY", "Respect-for-the-Aged Day"),
                p_2.a("REST_INDEP", "Day of Restoration of Independence"),
                p_2.a("REVOLUTION", "Revolution day"),
                p_2.a("RIEBEECK", "Van Riebeeck's Day"),
                p_2.a("RUPERT", "Rupert of Salzburg's day"),
                p_2.a("SAINT_CLEMENT", "Saint Clement of Ohrid day"),
                p_2.a("SAINT_PAUL_SHIPWRECK", "St. Paul's shipwreck"),
                p_2.a("SANTA_ANA", "Fiesta de Santa Ana"),
                p_2.a("SANTA_ROSA", "Holy Rosa of Lima"),
                p_2.a("SANTIAGO", "Fiesta de Santiago"),
                p_2.a("SANTO_DOMINGO", "Fiesta de Santo Domingo"),
                p_2.a("SELF_GOVERNANCE", "Self-governance Day"),
                p_2.a("SEPARATION", "Separation Day"),
                p_2.a("SERVICE_REDUCTION", "Service Reduction Day"),
                p_2.a("SETTE_GIUGNO", "Sette Giugno"),
                p_2.a("SETTLER", "Settlers' Day"),
                p_2.a("SEWARD", "Seward's Day"),
                p_2.a("SHOWA_DAY", "Showa Day"),
                p_2.a("SPRING_DAY", "The Spring Day"),
                p_2.a("STATEHOOD", "Statehood day"),
                p_2.a("STEPHENS", "St.Stephen's Day"),
                p_2.a("ST_ANDREW", "St. Andrew's Day"),
                p_2.a("ST_BERCHTHOLD", "St. Berchtholds day"),
                p_2.a("ST_DEMETRIUS", "St.Demetrius' Day"),
                p_2.a("ST_ELIJAH", "St.Elijah's Day"),
                p_2.a("ST_GEORGE", "St.George Day"),
                p_2.a("ST_JAMES", "St. James Day"),
                p_2.a("ST_JOHN", "St. John's Day"),
                p_2.a("ST_JOSEPH", "St. Josephs day"),
                p_2.a("ST_MARTIN", "St. Martin's Day"),
                p_2.a("ST_NICHOLAS", "St. Nicholas Day"),
                p_2.a("ST_PATRICK", "Saint Patrick's Day"),
                p_2.a("ST_PETER", "St.Peter's Day"),
                p_2.a("ST_PETER_PAUL", "St. Peter and Paul day"),
                p_2.a("ST_SEBASTIAN", "Saint Sebastian"),
                p_2.a("ST_VITUS", "St.Vitus' Day"),
                p_2.a("THANKSGIVING", "Thanksgiving Day"),
                p_2.a("THEOPHANY", "Theophany"),
                p_2.a("THREE_HIERARCHS", "The Three Holy Hierarchs"),
                p_2.a("TIRADENTES", "Tiradentes' Day"),
                p_2.a("TOURIST_TROPHY", "Tourist Trophy Senior Race Day"),
                p_2.a("TRUMAN", "Truman Day"),
                p_2.a("TURKEY_CHILDRENS_DAY", "National Sovereignty and Children's Day"),
                p_2.a("TURKEY_COMMEMORATION_OF_ATATURK", "Commemoration of Atatürk, Youth and Sports Day"),
                p_2.a("TURKEY_DEMOCRATIC_UNITY_DAY", "Democracy and National Unity Day"),
                p_2.a("TURKEY_VICTORY_DAY", "Victory Day"),
                p_2.a("TURKEY_REPUBLIC_DAY", "Republic Day"),
                p_2.a("TYNWALD", "Tynwald Day"),
                p_2.a("UNIFICATION", "Unification Day"),
                p_2.a("UNIFICATION_GERMANY", "German Unity Day"),
                p_2.a("VETERANS_DAY", "Veterans Day"),
                p_2.a("VICTORIA_DAY", "Queen Victorias Birthday"),
                p_2.a("VICTORY", "Victory Day"),
                p_2.a("VICTORY_ADWA", "Victory at Adwa Day"),
                p_2.a("VICTORY_DAY", "Wars end in Europe"),
                p_2.a("VIRGIN_CARMEN", "Virgin Carmen day"),
                p_2.a("VIRGIN_MARY", "Virgin Mary Day"),
                p_2.a("WAITANGI_DAY", "Waitangi Day"),
                p_2.a("WASHINGTONS_BIRTHDAY", "Washington's Birthday"),
                p_2.a("WENCELAS", "St. Wenceslas Day"),
                p_2.a("WEST_VIRGINIA", "West Virginia Day"),
                p_2.a("YOUTH", "Youth Day"),
                p_2.a("FIRST_CHRISTMAS_DAY", "1st Christmas day"),
                p_2.a("SECOND_CHRISTMAS_DAY", "2nd Christmas day"),
                p_2.a("OIL_EXPROPRIATION_DAY", "Oil Expropriation Day"),
                p_2.a("AE_COMMEMORATION_DAY", "Commemoration Day"),
                p_2.a("EUROPE_DAY", "Europe Day"),
                p_2.a("EGYPT_COPTIC_CHRISTMAS", "Coptic Christmas Day"),
                p_2.a("EGYPT_23_JULY_REVOLUTION", "July 23rd Revolution Day"),
                p_2.a("EGYPT_25_JAN_REVOLUTION", "January 25th Revolution Day"),
                p_2.a("EGYPT_30_JUNE_REVOLUTION", "June 30th Revolution Day"),
                p_2.a("EGYPT_ARMED_FORCES_DAY", "Armed Forces Day"),
                p_2.a("EGYPT_SINAI_LIBERATION", "Sinai Liberation Day")
        );
        // The field is set only after the whole list has been evaluated. If building it threw,
        // class initialisation would fail with ExceptionInInitializerError, and every later use of
        // EnglishHolidays would raise NoClassDefFoundError.
        holidays = holidayMap;
    }
}
