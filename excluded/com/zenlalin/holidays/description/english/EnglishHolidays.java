/*
 * Builds the English display-text table for general holiday keys once, while the class is
 * initialised, and serves it through the singleton INSTANCE. Static initialisers run in source
 * order, so INSTANCE is created first and the static block then fills holidays from the pair list.
 * After that, getHolidays only returns the stored map. A caller looks up a key and falls back
 * itself when the key is missing, and EnglishChristian and EnglishIslamic cover the other keys.
 * Kotlin's mapOf keeps entries in the order given, so iteration follows the listing, out-of-order
 * tail included. A repeated key raises no error; the later pair's text silently replaces the
 * earlier one.
 */
package com.zenlalin.holidays.description.english;

import java.util.Map;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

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
        // No null check is needed on the normal path. Outside code reaches this method only
        // through INSTANCE, and reading INSTANCE from another class first completes class
        // initialisation, static block included, so holidays is already set. Only a call made
        // during that initialisation, such as one from the constructor, would get null. Each call
        // does the same constant-time field read, with no copying or rebuilding. So calling it
        // inside a loop costs nothing extra, and the map is identical by reference between calls.
        return holidays;
    }

    static {
        // Several texts contain non-ASCII letters, as in Boyacá, Prešeren and Atatürk, so the
        // compiler must read this source as UTF-8 or these literals are stored garbled. Texts are
        // plain strings with no escaping: the ampersand in "Family & Community day" and the
        // apostrophes in "Kings' Birthday" are kept as written, so any markup output has to escape
        // them itself.
        // Each key must be unique, because a map keeps one value per key and a repeated key cannot
        // hold both texts. Values need not be unique: "Victory Day" is the text for both VICTORY
        // and TURKEY_VICTORY_DAY, and "Republic Day" for both REPUBLIC_DAY and
        // TURKEY_REPUBLIC_DAY. So a text cannot be mapped back to a single key.
        holidays = MapsKt.mapOf(
                TuplesKt.to("ADELAIDE_CUP", "Adelaide Cup"),
                TuplesKt.to("AIR_FORCE_DAY", "Air Force day"),
                TuplesKt.to("ALASKA", "Alaska Day"),
                TuplesKt.to("ALL_SAINTS", "All Saints"),
                TuplesKt.to("ALL_SOULS", "All Souls"),
                TuplesKt.to("ANGAMOS", "Battle of Angamos"),
                TuplesKt.to("ANNUNCIATION", "Annunciation"),
                TuplesKt.to("ANTI_FACIST", "Anti-Fascist Struggle Day"),
                TuplesKt.to("ANZAC", "ANZAC day"),
                TuplesKt.to("APARECIDA", "Our Lady of Aparecida"),
                TuplesKt.to("ARBOR", "Arbor Day"),
                TuplesKt.to("ARMISTICE", "Armistice Day"),
                TuplesKt.to("ARMY_DAY", "Army Day"),
                TuplesKt.to("ARTIGAS", "Artigas' Birthday"),
                TuplesKt.to("ASSUMPTION_DAY", "Assumption day"),
                TuplesKt.to("ASSUMPTION_MARY", "Assumption of Mary"),
                TuplesKt.to("BANK_HOLIDAY", "Bank Holiday"),
                TuplesKt.to("BATTLE_BOYNE", "Battle of the Boyne"),
                TuplesKt.to("BATTLE_JACINTO", "Battle of San Jacinto"),
                TuplesKt.to("BEER_DAY", "Beer Day"),
                TuplesKt.to("BENNINGTON", "Battle of Bennington"),
                TuplesKt.to("BLACK_AWARENESS", "Black Awareness Day"),
                TuplesKt.to("BOLIVAR", "Birthday of Simón Bolivar"),
                TuplesKt.to("BOXING_DAY", "Boxing Day"),
                TuplesKt.to("BOYACA", "Battle of Boyacá"),
                TuplesKt.to("BRIDGING_HOLIDAY", "Bridging Holiday"),
                TuplesKt.to("BROOKLY_QUEENS", "Brooklyn-Queens Day"),
                TuplesKt.to("BUNKER_HILL", "Bunker Hill Day"),
                TuplesKt.to("CANBERRA_DAY", "Canberra Day"),
                TuplesKt.to("CANDELARIA", "Fiesta de la Candelaria"),
                TuplesKt.to("CANDLEMAS", "Candlemas"),
                TuplesKt.to("CARABOBO", "Battle of Carabobo"),
                TuplesKt.to("CARTAGENA", "Independence of Cartagena"),
                TuplesKt.to("CESAR_CHAVEZ", "César Chávez's Birthday"),
                TuplesKt.to("CHACO_ARMISTICE", "Chaco Armistice"),
                TuplesKt.to("CHILDRENS_DAY", "Children's Day"),
                TuplesKt.to("CHRISTMAS", "Christmas"),
                TuplesKt.to("CHRISTMAS_EVE", "Christmas Eve"),
                TuplesKt.to("CITY_DAY", "Capital day"),
                TuplesKt.to("CIVIC", "Civic day"),
                TuplesKt.to("COLUMBUS_DAY", "Columbus Day"),
                TuplesKt.to("COMING_OF_AGE", "Coming Of Age Day"),
                TuplesKt.to("COMMERCE_DAY", "Commerce Day"),
                TuplesKt.to("CONFEDERATE", "Confederate Memorial Day"),
                TuplesKt.to("CONSOLIDATION", "Consolidation Day"),
                TuplesKt.to("CONSTITUTION_DAY", "Constitution Day"),
                TuplesKt.to("CONST_REVOLUTION", "Constitutionalist Revolution"),
                TuplesKt.to("CULTURE_DAY", "Culture Day"),
                TuplesKt.to("CYBER_MONDAY", "Cyber Monday"),
                TuplesKt.to("CYRUS_METHODIUS", "Saints Cyril and Methodius Day"),
                TuplesKt.to("DAY_AFTER_NEW_YEAR", "Day after New Year"),
                TuplesKt.to("DAYTON", "Dayton Agreement"),
                TuplesKt.to("DEFENDER_FATHERLAND", "Defender of the Fatherland"),
                TuplesKt.to("EDU_CULTURE", "Education, Culture and Literature Day"),
                TuplesKt.to("EIGHT", "Eight hours day"),
                TuplesKt.to("ELECTION_DAY", "Election day"),
                TuplesKt.to("EMPERORS_BIRTHDAY", "Emperors Birthday"),
                TuplesKt.to("EMPIRE", "Empire Day"),
                TuplesKt.to("EPIPHANY", "Epiphany"),
                TuplesKt.to("EVACUATION", "Evacuation Day"),
                TuplesKt.to("FAMILY_COMMUNITY", "Family & Community day"),
                TuplesKt.to("FAMILY_DAY", "Family day"),
                TuplesKt.to("FARROUS_REVOLUTION", "Farroupilha's Revolution"),
                TuplesKt.to("FEDERAL_DAY_THANKSGIVING_MON", "Monday of Federal Day of Thanksgiving, Repentance and Prayer"),
                TuplesKt.to("FIRST_DAY_SUMMER", "First Day of Summer"),
                TuplesKt.to("FLAG_DAY", "National Flag Day"),
                TuplesKt.to("FLORIAN", "Florian of Lorch's day"),
                TuplesKt.to("FOUNDATION", "Foundation Day"),
                TuplesKt.to("FOUNDING_ASUNCION", "Founding of Asunción"),
                TuplesKt.to("FOUND_QUITO", "Foundation of Quito"),
                TuplesKt.to("FREEDOM", "Freedom Day"),
                TuplesKt.to("FREEDOM_DEMOCRACY", "Freedom and Democracy Day"),
                TuplesKt.to("FUNERAL_OF_PRESIDENT_REAGAN", "Funeral of President Reagan"),
                TuplesKt.to("GALICIAN_LITERATURE", "Galician Literature Day"),
                TuplesKt.to("GENEVAN_FAST", "Genevan Fast"),
                TuplesKt.to("GHANDIS_BIRTHDAY", "Ghandis birthday"),
                TuplesKt.to("GOODWILL", "Day of Goodwill"),
                TuplesKt.to("GOVERNMENT_CHANGE", "Change of Federal Government"),
                TuplesKt.to("GREENERY_DAY", "Greenery Day"),
                TuplesKt.to("GUANACASTE", "Guanacaste Day"),
                TuplesKt.to("HEALTH_SPORTS", "Health and Sports Day"),
                TuplesKt.to("HERITAGE", "Heritage day"),
                TuplesKt.to("HEROES", "Heroes' Day"),
                TuplesKt.to("HOBART", "Royal Hobart Regatta"),
                TuplesKt.to("HOMECOMING", "Homecoming Day"),
                TuplesKt.to("HUMAN_RIGHTS", "Human Rights Day"),
                TuplesKt.to("HURRICANE_SANDY", "Hurricane Sandy"),
                TuplesKt.to("HUS", "Jan Hus Day"),
                TuplesKt.to("HUSBANDS_DAY", "Husbands Day"),
                TuplesKt.to("IMMACULATE_CONCEPTION", "Immaculate Conception Day"),
                TuplesKt.to("IMPERIAL_DAY", "Event of imperial mourning or celebration"),
                TuplesKt.to("INDEPENDENCE_DAY", "Independence Day"),
                TuplesKt.to("INDEP_CUENCA", "Independence of Cuenca"),
                TuplesKt.to("INDEP_GUYAQUIL", "Independence of Guayaquil"),
                TuplesKt.to("INDEP_QUITO", "Independence of Quito"),
                TuplesKt.to("INDIGENOUS_RESISTANCE", "Day of the Indigenous Resistance"),
                TuplesKt.to("INTERNATIONAL_WOMAN", "International Woman's Day"),
                TuplesKt.to("JEFFERSON_DAVIS", "Jefferson Davis Day"),
                TuplesKt.to("JOAO_PESSOA_DAY", "João Pessoa Death"),
                TuplesKt.to("JOHANNIS_DAY", "Johannis day"),
                TuplesKt.to("JONSMESSA", "Jónsmessa"),
                TuplesKt.to("JOSEFS_DAY", "Josef of Nazaret Day"),
                TuplesKt.to("JUAN_SANTAMARIA", "Juan Santamaria's day"),
                TuplesKt.to("JUAREZ_BIRTHDAY", "Benito Juárez's birthday"),
                TuplesKt.to("KALANIANAOLE", "Prince Jonah Kuhio Kalanianaole Day"),
                TuplesKt.to("KAMEHAMEHA", "Kamehameha Day"),
                TuplesKt.to("KINGS_DAY", "Kings' Birthday"),
                TuplesKt.to("KINGS_FEAST", "King's Feast"),
                TuplesKt.to("KRUGER", "Kruger Day"),
                TuplesKt.to("LABOUR_DAY", "Labour day"),
                TuplesKt.to("LADY_APRESENTACAO", "Our Lady of Apresentação"),
                TuplesKt.to("LADY_CONCEICAO", "Our Lady of Conceição"),
                TuplesKt.to("LADY_GOOD_VOYAGE", "Our Lady of the Good Voyage"),
                TuplesKt.to("LADY_LIGHT_PINE", "Our Lady of the Light in the Pine"),
                TuplesKt.to("LANDING_33_EASTERNERS", "Landing of 33 Easterners"),
                TuplesKt.to("LANGUAGE_DAY", "National Language Day"),
                TuplesKt.to("LAS_PIEDRAS", "Battle of Las Piedras"),
                TuplesKt.to("LEE_JACKSON", "Lee-Jackson Day"),
                TuplesKt.to("LEOPOLD", "Leopold III. day"),
                TuplesKt.to("LIBERATION", "Liberation Day"),
                TuplesKt.to("LINCOLN", "Lincoln's Birthday"),
                TuplesKt.to("MALVINAS", "Malvinas Day"),
                TuplesKt.to("MARTINS_DAY", "Martin of Tours Day"),
                TuplesKt.to("MARTIN_DAY", "José de San Martín Day"),
                TuplesKt.to("MARTIN_LUTHER_KING", "Martin Luther King, Jr. Day"),
                TuplesKt.to("MARTYRS_DAY", "Martyrs Day"),
                TuplesKt.to("MAY_DAY", "May Day"),
                TuplesKt.to("MAY_REVOLUTION", "May Revolution"),
                TuplesKt.to("MELBOURNE_CUP", "Melbourne Cup"),
                TuplesKt.to("MEMORIAL_DAY", "Memorial Day"),
                TuplesKt.to("MIDSUMMER", "Midsummer Day"),
                TuplesKt.to("MIDSUMMER_EVE", "Midsummer Eve"),
                TuplesKt.to("MOTHERS_DAY", "Mothers Day"),
                TuplesKt.to("MOTHER_TERESA", "Beatification of Mother Teresa"),
                TuplesKt.to("MOUNTAIN_DAY", "Mountain day"),
                TuplesKt.to("NATIONAL_DAY", "National Day"),
                TuplesKt.to("NATIONAL_UPRISING", "National Uprising"),
                TuplesKt.to("NATIVITY_LADY", "Nativity of our Lady"),
                TuplesKt.to("NATIVITY_MARY", "Nativity of Mary"),
                TuplesKt.to("NAVY_DAY", "Navy day"),
                TuplesKt.to("NEVADA", "Nevada Day"),
                TuplesKt.to("NEW_YEAR", "New Year"),
                TuplesKt.to("NEW_YEARS_EVE", "New Years Eve"),
                TuplesKt.to("OCHI", "Ochi Day"),
                TuplesKt.to("OCT_REVOLUTION", "October Revolution Day"),
                TuplesKt.to("PATRIOT", "Patriots' Day"),
                TuplesKt.to("PEACE", "Peace Festival"),
                TuplesKt.to("PICHINCHA", "Battle of Pichincha"),
                TuplesKt.to("PICNIC", "Picnic Day"),
                TuplesKt.to("PIONEER", "Pioneer Day"),
                TuplesKt.to("PLEBISCITE", "Day of the plebiscite"),
                TuplesKt.to("PRESEREN", "Prešeren Day"),
                TuplesKt.to("PRESIDENTS_DAY", "Presidents Day"),
                TuplesKt.to("PROCLAMATION", "Proclamation Day"),
                TuplesKt.to("PULASKI", "Casimir Pulaski Day"),
                TuplesKt.to("QUEENS_BIRTHDAY", "Queen's birthday"),
                TuplesKt.to("RACE", "Day of the Race"),
                TuplesKt.to("RECONCILIATION", "Day of Reconciliation"),
                TuplesKt.to("RECREATION", "Recreation Day"),
                TuplesKt.to("REFORMATION_DAY", "Reformation day"),
                TuplesKt.to("REGIONAL", "Regional holiday"),
                TuplesKt.to("REMEMBERANCE_OF_PRESIDENT_FORD", "Remembrance of President Ford"),
                TuplesKt.to("REMEMBRANCE", "Remembrance day"),
                TuplesKt.to("REMEMBRANCE_TRUTH_JUSTICE", "Day of Remembrance for Truth and Justice"),
                TuplesKt.to("REPENTANCE_PRAYER", "Day of Repentance and Prayer"),
                TuplesKt.to("REPUBLIC_DAY", "Republic Day"),
                TuplesKt.to("RESPECT_AGED_DAY", "Respect-for-the-Aged Day"),
                TuplesKt.to("REST_INDEP", "Day of Restoration of Independence"),
                TuplesKt.to("REVOLUTION", "Revolution day"),
                TuplesKt.to("RIEBEECK", "Van Riebeeck's Day"),
                TuplesKt.to("RUPERT", "Rupert of Salzburg's day"),
                TuplesKt.to("SAINT_CLEMENT", "Saint Clement of Ohrid day"),
                TuplesKt.to("SAINT_PAUL_SHIPWRECK", "St. Paul's shipwreck"),
                TuplesKt.to("SANTA_ANA", "Fiesta de Santa Ana"),
                TuplesKt.to("SANTA_ROSA", "Holy Rosa of Lima"),
                TuplesKt.to("SANTIAGO", "Fiesta de Santiago"),
                TuplesKt.to("SANTO_DOMINGO", "Fiesta de Santo Domingo"),
                TuplesKt.to("SELF_GOVERNANCE", "Self-governance Day"),
                TuplesKt.to("SEPARATION", "Separation Day"),
                TuplesKt.to("SERVICE_REDUCTION", "Service Reduction Day"),
                TuplesKt.to("SETTE_GIUGNO", "Sette Giugno"),
                TuplesKt.to("SETTLER", "Settlers' Day"),
                TuplesKt.to("SEWARD", "Seward's Day"),
                TuplesKt.to("SHOWA_DAY", "Showa Day"),
                TuplesKt.to("SPRING_DAY", "The Spring Day"),
                TuplesKt.to("STATEHOOD", "Statehood day"),
                TuplesKt.to("STEPHENS", "St.Stephen's Day"),
                TuplesKt.to("ST_ANDREW", "St. Andrew's Day"),
                TuplesKt.to("ST_BERCHTHOLD", "St. Berchtholds day"),
                TuplesKt.to("ST_DEMETRIUS", "St.Demetrius' Day"),
                TuplesKt.to("ST_ELIJAH", "St.Elijah's Day"),
                TuplesKt.to("ST_GEORGE", "St.George Day"),
                TuplesKt.to("ST_JAMES", "St. James Day"),
                TuplesKt.to("ST_JOHN", "St. John's Day"),
                TuplesKt.to("ST_JOSEPH", "St. Josephs day"),
                TuplesKt.to("ST_MARTIN", "St. Martin's Day"),
                TuplesKt.to("ST_NICHOLAS", "St. Nicholas Day"),
                TuplesKt.to("ST_PATRICK", "Saint Patrick's Day"),
                TuplesKt.to("ST_PETER", "St.Peter's Day"),
                TuplesKt.to("ST_PETER_PAUL", "St. Peter and Paul day"),
                TuplesKt.to("ST_SEBASTIAN", "Saint Sebastian"),
                TuplesKt.to("ST_VITUS", "St.Vitus' Day"),
                TuplesKt.to("THANKSGIVING", "Thanksgiving Day"),
                TuplesKt.to("THEOPHANY", "Theophany"),
                TuplesKt.to("THREE_HIERARCHS", "The Three Holy Hierarchs"),
                TuplesKt.to("TIRADENTES", "Tiradentes' Day"),
                TuplesKt.to("TOURIST_TROPHY", "Tourist Trophy Senior Race Day"),
                TuplesKt.to("TRUMAN", "Truman Day"),
                TuplesKt.to("TURKEY_CHILDRENS_DAY", "National Sovereignty and Children's Day"),
                TuplesKt.to("TURKEY_COMMEMORATION_OF_ATATURK", "Commemoration of Atatürk, Youth and Sports Day"),
                TuplesKt.to("TURKEY_DEMOCRATIC_UNITY_DAY", "Democracy and National Unity Day"),
                TuplesKt.to("TURKEY_VICTORY_DAY", "Victory Day"),
                TuplesKt.to("TURKEY_REPUBLIC_DAY", "Republic Day"),
                TuplesKt.to("TYNWALD", "Tynwald Day"),
                TuplesKt.to("UNIFICATION", "Unification Day"),
                TuplesKt.to("UNIFICATION_GERMANY", "German Unity Day"),
                TuplesKt.to("VETERANS_DAY", "Veterans Day"),
                TuplesKt.to("VICTORIA_DAY", "Queen Victorias Birthday"),
                TuplesKt.to("VICTORY", "Victory Day"),
                TuplesKt.to("VICTORY_ADWA", "Victory at Adwa Day"),
                TuplesKt.to("VICTORY_DAY", "Wars end in Europe"),
                TuplesKt.to("VIRGIN_CARMEN", "Virgin Carmen day"),
                TuplesKt.to("VIRGIN_MARY", "Virgin Mary Day"),
                TuplesKt.to("WAITANGI_DAY", "Waitangi Day"),
                TuplesKt.to("WASHINGTONS_BIRTHDAY", "Washington's Birthday"),
                TuplesKt.to("WENCELAS", "St. Wenceslas Day"),
                TuplesKt.to("WEST_VIRGINIA", "West Virginia Day"),
                TuplesKt.to("YOUTH", "Youth Day"),
                TuplesKt.to("FIRST_CHRISTMAS_DAY", "1st Christmas day"),
                TuplesKt.to("SECOND_CHRISTMAS_DAY", "2nd Christmas day"),
                TuplesKt.to("OIL_EXPROPRIATION_DAY", "Oil Expropriation Day"),
                TuplesKt.to("AE_COMMEMORATION_DAY", "Commemoration Day"),
                TuplesKt.to("EUROPE_DAY", "Europe Day"),
                TuplesKt.to("EGYPT_COPTIC_CHRISTMAS", "Coptic Christmas Day"),
                TuplesKt.to("EGYPT_23_JULY_REVOLUTION", "July 23rd Revolution Day"),
                TuplesKt.to("EGYPT_25_JAN_REVOLUTION", "January 25th Revolution Day"),
                TuplesKt.to("EGYPT_30_JUNE_REVOLUTION", "June 30th Revolution Day"),
                TuplesKt.to("EGYPT_ARMED_FORCES_DAY", "Armed Forces Day"),
                TuplesKt.to("EGYPT_SINAI_LIBERATION", "Sinai Liberation Day")
        );
    }
}
