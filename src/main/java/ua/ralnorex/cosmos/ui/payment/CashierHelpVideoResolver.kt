/*
 * Picks a cashier help video URL: the selected method's link if, once trimmed, it is non-empty and
 * not the placeholder "#" or "0".
 */
package ua.ralnorex.cosmos.ui.payment

object CashierHelpVideoResolver {

    private val placeholderUrls = setOf("#", "0")

    fun isValidUrl(url: String?): Boolean {
        val trimmed = url?.trim()
        return !trimmed.isNullOrEmpty() && !placeholderUrls.contains(trimmed)
    }

    fun resolveVideoUrl(
        selectedMethodVideoUrl: String?,
        firstAvailablePaymentMethodVideoUrl: String?
    ): String? {
        val selected = selectedMethodVideoUrl?.trim()

        if (isValidUrl(selected)) {
            return selected
        }

        // The fallback is only trimmed and never validated, so blank or placeholder values pass
        // through unchanged.
        firstAvailablePaymentMethodVideoUrl?.trim()?.let { return it }

        return null
    }

    fun isInvalidUrl(selectedMethodVideoUrl: String?): Boolean {
        return !isValidUrl(selectedMethodVideoUrl)
    }
}
