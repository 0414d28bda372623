package ua.ralnorex.cosmos.utils

import com.fenvetro.dxmarket.client.localization.LocalizationManager
import com.fenvetro.dxmobile.cosmos.common.util.LanguageRecord
import com.fenvetro.dxmobile.cosmos.common.util.Languages
import com.fenvetro.dxmobile.markets.api.signup.MarketsLanguageEnum
import java.util.Locale

/**
 * Utilities for resolving and comparing supported languages and locales.
 *
 * Provides:
 * - Chinese locale mapping
 * - locale → language ID resolution
 * - ISO3/ISO2 language discovery
 * - localization text id lookup
 * - language matching helpers
 */
class LanguageUtils {

    companion object {

        /** Chinese-specific locale → language mapping */
        private val chineseLocales = mapOf(
            "zh_CN" to Languages.LANGUAGES[MarketsLanguageEnum.CHINESE_SIMPLIFIED],
            "zh_TW" to Languages.LANGUAGES[MarketsLanguageEnum.CHINESE_TRADITIONAL]
        )

        /**
         * Extracts ISO-3 language codes for all provided supported languages.
         */
        fun collectIsoCodes(supportedLanguages: List<MarketsLanguageEnum>): List<String> {
            val allLanguagesWithISO = mutableListOf<String>()
            for (language in supportedLanguages) {
                // Languages missing from Languages.LANGUAGES add nothing; codes keep input order
                // and duplicates are not removed.
                val langRecord = Languages.LANGUAGES[language]?.iso?.toList() ?: listOf()
                allLanguagesWithISO.addAll(langRecord)
            }
            return allLanguagesWithISO
        }

        /**
         * Resolves localization [titleId] for a locale (supports Chinese split variants).
         */
        fun getTitleIdForLocale(localeId: String): Int {
            val localeAlias = LocalizationManager.getLocalizationAlias(localeId)

            // The ISO3 lookup below sees only the language, so it cannot tell the two Chinese
            // variants apart; the alias is checked first.
            return if (chineseLocales.containsKey(localeAlias)) {
                chineseLocales[localeAlias]!!.titleId

            } else {
                val iso = runCatching { Locale(localeId).isO3Language }.getOrNull() ?: return 0
                var langRecord: LanguageRecord? = null
                // There is no break, so when several records list the same code, the last one in
                // map iteration order wins.
                for ((_, value) in Languages.LANGUAGES) {
                    if (value.iso.contains(iso)) {
                        langRecord = value
                    }
                }
                // Zero means no match; isSupportedLocale depends on it.
                langRecord?.titleId ?: 0
            }
        }

        /**
         * Resolves supported [MarketsLanguageEnum] for given [locale].
         * Fallback strategies applied:
         * - direct locale string
         * - language tag
         * - lang_country patterns
         * - alias mapping
         * - ISO3 language of the locale
         *
         * @return matched language or ENGLISH as fallback.
         */
        fun findLanguageForLocale(locale: Locale): MarketsLanguageEnum {

            val locales = mutableListOf<String>()

            // For Locale("pt", "BR") the candidates are "pt_BR", "pt-BR", "pt", then "pt_BR" and
            // "pt-BR" again; the repeats are harmless.
            locales.add(locale.toString())
            locales.add(locale.toLanguageTag())

            /*
             * The bare language is added as well, so a full locale string without its own
             * mapping still matches by its language part
             * (e.g. "fr_CUSTOM_VARIANT" is matched through "fr").
             */
            locales.add(locale.language)
            if (locale.language.isNotBlank() && locale.country.isNotBlank()) {
                locales.add("${locale.language}_${locale.country}")
                locales.add("${locale.language}-${locale.country}")
            }

            // Blank candidates are dropped. The first record in map order that shares any
            // candidate wins, so map order, not candidate order, decides between matches.
            locales.flatMap {
                listOf(
                    it,
                    LocalizationManager.getLocalizationAlias(it)
                )
            }.filter { it.isNotBlank() }.let { candidates ->
                return Languages.LANGUAGES.entries.firstOrNull { (_, record) ->
                    record.iso.any { iso -> candidates.any { candidate -> iso.equals(candidate, ignoreCase = true) } }
                }?.key
                    ?: Languages.LANGUAGES.entries.firstOrNull { (_, record) ->
                        val iso3 = runCatching { locale.isO3Language }.getOrNull()
                        // isO3Language throws when no three-letter code exists; runCatching turns
                        // that into null, so this step matches nothing and ENGLISH is returned.
                        iso3 != null && record.iso.any { it.equals(iso3, ignoreCase = true) }
                    }?.key
                    ?: MarketsLanguageEnum.ENGLISH
            }
        }

        /**
         * @return true if [localeId] corresponds to supported platform locale.
         */
        fun isSupportedLocale(localeId: String): Boolean {
            return getTitleIdForLocale(localeId) != 0
        }

        /**
         * Compares two locales on language level (ISO-family match).
         */
        fun areSameLanguage(locale1: String, locale2: String): Boolean {
            // Equal strings count as the same language even if unsupported. Otherwise both must
            // appear verbatim, case-sensitively, in one record's iso list.
            if (locale1.equals(locale2, ignoreCase = true))
                return true

            for (languageRecord in Languages.LANGUAGES.values) {
                val iso = languageRecord.iso
                if (iso.contains(locale1) && iso.contains(locale2))
                    return true
            }
            return false
        }
    }
}
