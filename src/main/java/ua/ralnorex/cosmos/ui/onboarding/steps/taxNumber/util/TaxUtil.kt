package ua.ralnorex.cosmos.ui.onboarding.steps.taxNumber.util

/**
 * Per-jurisdiction TIN placeholders and info texts, keyed by the onboarding country code. The
 * project carries no entries for them, so both maps are empty and callers fall back to "".
 */
object TaxUtil {
    private val tinPlaceholders: Map<String, String> = emptyMap()
    private val tinInfoTexts: Map<String, String> = emptyMap()

    fun getTinPlaceholders(): Map<String, String> = tinPlaceholders

    fun getTinInfoTexts(): Map<String, String> = tinInfoTexts
}
