/*
 * Converts three-letter country codes to two-letter ones using the JVM's available locales,
 * passing other input through.
 */
package co.evvalio.android_sdk.data.google_pay.mapper

import java.util.Locale
import javax.inject.Inject

class CountryCodeMapper @Inject constructor() {
    /**
     * Keys are three-letter codes; locales whose lookup throws get an empty key, and when keys
     * repeat, associate keeps the last locale.
     */
    private val countryCodeMap: Map<String, String> = Locale.getAvailableLocales()
        .associate { runCatching { it.isO3Country }.getOrDefault("") to it.country }

    fun mapToISOAlpha2Code(countryCode: String): String {
        var code = countryCode

        // Only three-letter codes are translated; anything else is passed through unchanged
        if (countryCode.length == ISO_ALPHA3_CODE_LENGTH) {
            // A three-letter code with no match yields an empty string.
            code = countryCodeMap[countryCode].orEmpty()
        }
        return code
    }

    companion object {
        private const val ISO_ALPHA3_CODE_LENGTH = 3
    }
}
