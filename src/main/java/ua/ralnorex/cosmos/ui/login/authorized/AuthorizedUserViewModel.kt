package ua.ralnorex.cosmos.ui.login.authorized

import com.fenvetro.dxmobile.cosmos.common.util.Languages

/**
 * Exact, case-sensitive match against every iso code of every language in the list.
 */
fun isSupportedLanguage(languageCode: String): Boolean {
    val supportedLanguageCodes = Languages.LANGUAGES.values.flatMap { languageRecord ->
        languageRecord.iso.toList()
    }
    return supportedLanguageCodes.contains(languageCode)
}
