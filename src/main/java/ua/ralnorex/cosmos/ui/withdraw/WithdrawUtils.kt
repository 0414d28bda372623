/*
 * Returns the localized card-type label for a payment method name, or the raw name when the map
 * has no matching key.
 */
package ua.ralnorex.cosmos.ui.withdraw

import com.fenvetro.dxmarket.client.localization.LocalizationManager

object WithdrawUtils {
    fun localizeCardType(paymentMethodName: String, localizationManager: LocalizationManager): String =
        localizationManager.getLocalizationMap()["withdraw_method_card_type_$paymentMethodName"]
            ?: paymentMethodName
}
