/*
 * Fixed list of supported countries, each holding its two- and three-letter codes, currency code,
 * English display name and flag drawable. Several entries share the EUR currency, so currency does
 * not identify a country. fromIso2 is the lookup from a two-letter code, and UNDEFINED is what it
 * returns when nothing matches.
 */
package ua.ralnorex.cosmos.core.type

import androidx.annotation.DrawableRes
import com.ralmetro.android.R

enum class Country(
    val iso2: String,
    val iso3: String,
    val currencyName: String,
    val countryName: String,
    @DrawableRes val countryFlagRes: Int
) {
    UNITED_STATES("US", "USA", "USD", "United States", R.drawable.v7),
    AUSTRALIA("AU", "AUS", "AUD", "Australia", R.drawable.d3),
    AUSTRIA("AT", "AUT", "EUR", "Austria", R.drawable.e3),
    BELGIUM("BE", "BEL", "EUR", "Belgium", R.drawable.l3),
    BRAZIL("BR", "BRA", "BRL", "Brazil", R.drawable.u3),
    CANADA("CA", "CAN", "CAD", "Canada", R.drawable.D3),
    CHINA("CN", "CHN", "CNY", "China", R.drawable.K3),
    CYPRUS("CY", "CYP", "EUR", "Cyprus", R.drawable.U3),
    CZECH_REPUBLIC("CZ", "CZE", "CZK", "Czech Republic", R.drawable.V3),
    DENMARK("DK", "DNK", "DKK", "Denmark", R.drawable.X3),
    /**
     * Not a single country; it shares EUR with member entries such as FRANCE and GERMANY, and
     * fromIso2("EA") returns it.
     */
    EURO_AREA("EA", "EA_", "EUR", "Euro Area", R.drawable.k4),
    FINLAND("FI", "FIN", "EUR", "Finland", R.drawable.o4),
    FRANCE("FR", "FRA", "EUR", "France", R.drawable.p4),
    GERMANY("DE", "DEU", "EUR", "Germany", R.drawable.w4),
    GREECE("GR", "GRC", "EUR", "Greece", R.drawable.z4),
    HONG_KONG("HK", "HKG", "HKD", "Hong Kong", R.drawable.M4),
    HUNGARY("HU", "HUN", "HUF", "Hungary", R.drawable.N4),
    INDIA("IN", "IND", "INR", "India", R.drawable.P4),
    INDONESIA("ID", "IDN", "IDR", "Indonesia", R.drawable.Q4),
    IRELAND("IE", "IRL", "EUR", "Ireland", R.drawable.T4),
    ITALY("IT", "ITA", "EUR", "Italy", R.drawable.W4),
    JAPAN("JP", "JPN", "JPY", "Japan", R.drawable.Z4),
    LUXEMBOURG("LU", "LUX", "EUR", "Luxembourg", R.drawable.q5),
    MEXICO("MX", "MEX", "MXN", "Mexico", R.drawable.D5),
    NETHERLANDS("NL", "NLD", "EUR", "Netherlands", R.drawable.R5),
    NEW_ZEALAND("NZ", "NZL", "NZD", "New Zealand", R.drawable.U5),
    NORWAY("NO", "NOR", "NOK", "Norway", R.drawable.c6),
    POLAND("PL", "POL", "PLN", "Poland", R.drawable.n6),
    PORTUGAL("PT", "PRT", "EUR", "Portugal", R.drawable.o6),
    ROMANIA("RO", "ROU", "RON", "Romania", R.drawable.u6),
    RUSSIA("RU", "RUS", "RUB", "Russia", R.drawable.v6),
    SINGAPORE("SG", "SGP", "SGD", "Singapore", R.drawable.J6),
    SOUTH_AFRICA("ZA", "ZAF", "ZAR", "South Africa", R.drawable.P6),
    SOUTH_KOREA("KR", "KOR", "KRW", "South Korea", R.drawable.R6),
    SPAIN("ES", "ESP", "EUR", "Spain", R.drawable.T6),
    SWEDEN("SE", "SWE", "SEK", "Sweden", R.drawable.a7),
    SWITZERLAND("CH", "CHE", "CHF", "Switzerland", R.drawable.b7),
    TURKEY("TR", "TUR", "TRY", "Turkey", R.drawable.m7),
    UNITED_KINGDOM("GB", "GBR", "GBP", "United Kingdom", R.drawable.u7),
    /**
     * Fallback entry; its flag resource 0 is Android's null resource id, so a caller must check
     * for it before loading a drawable.
     */
    UNDEFINED("", "", "", "", 0);

    companion object {
        /**
         * Scans entries in declaration order with an exact, case-sensitive match: fromIso2("GB")
         * gives UNITED_KINGDOM, while "gb" or "UK" give UNDEFINED.
         */
        fun fromIso2(iso2: String): Country =
            values().firstOrNull { it.iso2 == iso2 } ?: UNDEFINED
    }
}
