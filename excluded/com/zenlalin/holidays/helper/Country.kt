/*
 * Lists the countries the holiday code knows. Each one pairs a two-letter lowercase code with an
 * English and a Portuguese display name. getByCode turns a code string back into its constant by
 * scanning the constants in declaration order. It returns null for any code that is not listed, so
 * callers must handle a missing country.
 */
package com.zenlalin.holidays.helper

/**
 * description is a var. Each enum constant is a single shared instance, so assigning it changes
 * the name every user in the process sees for that constant. code and descriptionPT cannot be
 * reassigned.
 */
enum class Country(val code: String, var description: String, val descriptionPT: String) {

    ISRAEL("ae", "United Arab Emirates", "Emirados Árabes"),
    ALBANIA("al", "Albania", "Albânia"),
    ARGENTINA("ar", "Argentina", "Argentina"),
    AUSTRIA("at", "Austria", "Austria"),
    AUSTRALIA("au", "Australia", "Australia"),
    BOSNIA("ba", "Bosnia", "Bosnia"),
    BELGICA("be", "Belgium", "Bélgica"),
    BULGARIA("bg", "Bulgaria", "Bulgária"),
    BOLIVIA("bo", "Bolivia", "Bolivia"),
    BRASIL("br", "Brazil", "Brasil"),
    BIELORRUSIA("by", "Belarus", "Bielorrússia"),
    CANADA("ca", "Canada", "Canadá"),
    SUICA("ch", "Switzerland", "Suíça"),
    CHILE("cl", "Chile", "Chile"),
    COLOMBIA("co", "Colombia", "Colômbia"),
    COSTA_RICA("cr", "Costa Rica", "Costa Rica"),
    REPUBLICA_CHECA("cz", "Czech Republic", "Republica Tcheca"),
    ALEMANHA("de", "Germany", "Alemanha"),
    DINAMARCA("dk", "Denmark", "Dinamarca"),
    EQUADOR("ec", "Ecuador", "Equador"),
    ESTONIA("ee", "Estonia", "Estônia"),
    EGITO("eg", "Egypt", "Egito"),
    ESPANHA("es", "Spain", "Espanha"),
    FRANCA("fr", "France", "França"),
    REINO_UNIDO("gb", "United Kingdom", "Reino Unido"),
    GRECIA("gr", "Greece", "Grécia"),
    CROACIA("hr", "Croatia", "Croácia"),
    HUNGARIA("hu", "Hungary", "Hungria"),
    IRLANDA("ie", "Ireland", "Irlanda"),
    INDIA("in", "India", "India"),
    ITALIA("it", "Italy", "Italia"),
    JAPAO("jp", "Japan", "Japão"),
    CAZAQUISTAO("kz", "Kazakhstan", "Cazaquistão"),
    LIECHTENSTEIN("li", "Liechtenstein", "Liechtenstein"),
    LITUANIA("lt", "Lithuania", "Lituânia"),
    LUXEMBURGO("lu", "Luxembourg", "Luxemburgo"),
    LETONIA("lv", "Latvia", "Letônia"),
    MOLDAVIA("md", "Moldova", "Moldávia"),
    MONTENEGRO("me", "Montenegro", "Montenegro"),
    MACEDONIA("mk", "Macedonia", "Macedonia"),
    MALTA("mt", "Malta", "Malta"),
    MEXICO("mx", "Mexico", "México"),
    NIGERIA("ng", "Nigeria", "Nigéria"),
    NICARAGUA("ni", "Nicaragua", "Nicaragua"),
    HOLANDA("nl", "Netherlands", "Holanda"),
    NORUEGA("no", "Norway", "Noruega"),
    NOVA_ZELANDIA("nz", "New Zealand", "Nova Zelândia"),
    PANAMA("pa", "Panama", "Panamá"),
    PERU("pe", "Peru", "Peru"),
    POLONIA("pl", "Poland", "Polônia"),
    PORTUGAL("pt", "Portugal", "Portugal"),
    PARAGUAI("py", "Paraguay", "Paraguai"),
    ROMENIA("ro", "Romania", "Romênia"),
    SERVIA("rs", "Serbia", "Servia"),
    RUSSIA("ru", "Russian", "Rússia"),
    ESLOVENIA("si", "Slovenia", "Eslovenia"),
    ESLOVAQUIA("sk", "Slovakia", "Eslovaquia"),
    TURKIA("tr", "Turkey", "Turkia"),
    EUA("us", "United States", "Estados Unidos"),
    URUGUAI("uy", "Uruguay", "Uruguai"),
    VENEZUELA("ve", "Venezuela", "Venezuela"),
    AFRICA_SUL("za", "South Africa", "Africa do Sul");

    companion object {
        /**
         * Matching uses exact, case-sensitive String equality. For example, "br" returns BRASIL,
         * but "BR" or " br" returns null. Every code in the list is distinct, so at most one
         * constant can match.
         */
        fun getByCode(code: String): Country? {
            values().forEach {
                if (it.code == code) {
                    return it
                }
            }
            // This is reached when nothing matches, including for an empty string or an unlisted
            // code.
            return null
        }
    }
}
