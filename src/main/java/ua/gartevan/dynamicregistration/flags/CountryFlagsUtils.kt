/*
 * Builds display data for country pickers from a bundled flags JSON asset and a caller-supplied
 * map of country codes. Each list builder parses the asset into a map keyed by code, optionally
 * keeps only allowed countries, and formats each entry from a string resource with the flag emoji,
 * the localized country name and, in one variant, the phone code. The text goes through
 * EmojiCompat when it has loaded, and the results come back as Selection items sorted by country
 * name. getFlagEmoji does the same formatting for a single code.
 */
package ua.gartevan.dynamicregistration.flags

import android.content.Context

import androidx.emoji.text.EmojiCompat

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import java.io.InputStream
import java.util.Locale

import ua.gartevan.dynamicregistration.R
import ua.gartevan.dynamicregistration.generator.Selection
import ua.gartevan.dynamicregistration.registrationmodel.Countries

class CountryFlagsUtils {

    companion object {

        fun getFlagEmoji(context: Context, countryCode: String?): String {
            // Null or empty codes return an empty string. Before EmojiCompat has loaded, only the
            // fallback escape string is returned, without the country name.
            if (countryCode.isNullOrEmpty()) {
                return ""
            }

            // The asset is re-read and re-parsed on every call.
            val flagsModelsByCountryCode = CountryFlagsUtils.loadFlagsByCountryCode(context)
            // Locale upper-cases the region, so locale.country is the upper-case form of
            // countryCode, and that form is the key used for the lookup.
            val locale = Locale("", countryCode)

            @Suppress("VisualLintInlinedString")
            val flagEmoji = (if (EmojiCompat.get().loadState == EmojiCompat.LOAD_STATE_SUCCEEDED) {
                // A code missing from the flags map, or an entry with no emoji, falls back to the
                // fixed escape string.
                EmojiCompat.get()
                    .process(
                        context.getString(
                            R.string.country_with_flag,
                            flagsModelsByCountryCode?.get(locale.country)?.emoji ?: "\uD83C\uDFF3",
                            locale.displayCountry
                        )
                    )
            } else {
                "\uD83C\uDFF3"
            }).toString()

            return flagEmoji
        }

        fun getCountriesList(
            context: Context,
            isAllowed: Boolean,
            countriesMap: Map<String, Countries>
        ): List<Selection> {
            val countriesList = mutableListOf<Selection>()

            val flagsModelsByCountryCode = loadFlagsByCountryCode(context)

            // With isAllowed true, only countries whose allowed flag is set are kept; with false,
            // the whole map is shown.
            val countriesToShow = if (isAllowed) {
                countriesMap.filter { it.value.allowed }
            } else {
                countriesMap
            }

            for (countiesWithKey in countriesToShow) {
                // displayCountry uses the default locale and falls back to the code itself when no
                // name is known.
                val locale = Locale("", countiesWithKey.key)

                @Suppress("VisualLintInlinedString")
                val countryNameWithFlagEmoji: CharSequence =
                    processIfLoaded(
                            context.getString(
                                R.string.country_with_flag,
                                flagsModelsByCountryCode?.get(locale.country)?.emoji ?: "\uD83C\uDFF3",
                                locale.displayCountry
                            )
                        )

                // field1 is the text with the emoji, field2 is the plain localized name used for
                // sorting, and field3 stays empty.
                countriesList.add(
                    Selection(
                        value = countiesWithKey.key,
                        field1 = countryNameWithFlagEmoji.toString(),
                        field2 = locale.displayCountry,
                        field3 = ""
                    )
                )
            }

            // Sorts by plain string order of the localized names, so the order follows the device
            // language rather than the map order.
            return countriesList.sortedBy { it.field2 }
        }

        /**
         * Filters and looks up flags the same way as getCountriesList, and adds the country's
         * phone code to the formatted text.
         */
        fun getCountriesWithPhoneCodeList(
            context: Context,
            isAllowed: Boolean,
            countriesMap: Map<String, Countries>
        ): List<Selection> {
            val countriesWithPhoneCodeList = mutableListOf<Selection>()

            val flagsModelsByCountryCode = loadFlagsByCountryCode(context)

            val countriesToShow = if (isAllowed) {
                countriesMap.filter { it.value.allowed }
            } else {
                countriesMap
            }

            for (countiesWithKey in countriesToShow) {
                val locale = Locale("", countiesWithKey.key)

                @Suppress("VisualLintInlinedString")
                val countryNameWithFlagEmojiAndPhoneCode =
                    processIfLoaded(
                            context.getString(
                                R.string.country_with_flag_and_phone_code,
                                flagsModelsByCountryCode?.get(locale.country)?.emoji ?: "\uD83C\uDFF3",
                                locale.displayCountry,
                                countiesWithKey.value.phoneCode
                            )
                        )

                // field2 holds the phone code here, so the localized name moves to field3, which
                // is the sort key below.
                countriesWithPhoneCodeList.add(
                    Selection(
                        value = countiesWithKey.key,
                        field1 = countryNameWithFlagEmojiAndPhoneCode.toString(),
                        field2 = countiesWithKey.value.phoneCode,
                        field3 = locale.displayCountry
                    )
                )
            }

            return countriesWithPhoneCodeList.sortedBy { it.field3 }
        }

        /**
         * Returns null only when the parsed JSON is null; a missing asset or malformed JSON throws
         * instead.
         */
        fun loadFlagsByCountryCode(
            context: Context,
        ): Map<String?, CountryFlagsModel>? {
            val flagsJsonAsText = readAssetText(context)

            // The parameterized list type lets Moshi build a list adapter for CountryFlagsModel
            // elements; a fresh Moshi instance is built on each call.
            val jsonAdapter: JsonAdapter<List<CountryFlagsModel>>? = Moshi.Builder()
                .build()
                .adapter(
                    Types.newParameterizedType(
                        MutableList::class.java,
                        CountryFlagsModel::class.java
                    )
                )

            val countryFlagsModelList = jsonAdapter?.fromJson(flagsJsonAsText) ?: return null

            // If a code repeats, the last entry wins, and entries without a code are stored under
            // the null key.
            return countryFlagsModelList.associate { it.code to it }
        }

        /**
         * Decodes the asset as UTF-8, and use closes the stream even when reading fails.
         */
        fun readAssetText(context: Context, assetFileName: String = "flags.json") =
            openAsset(context, assetFileName).bufferedReader().use { it.readText() }

        fun openAsset(context: Context, assetFileName: String): InputStream = context.assets.open(assetFileName)

        /**
         * Returns the unprocessed text when EmojiCompat has not loaded or process returns null, so
         * callers always get a non-null value.
         */
        private fun processIfLoaded(text: CharSequence): CharSequence =
            if (EmojiCompat.get().loadState == EmojiCompat.LOAD_STATE_SUCCEEDED) {
                EmojiCompat.get().process(text) ?: text
            } else {
                text
            }
    }
}
