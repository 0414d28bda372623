/*
 * Maps an order to a localized label. Stop and limit orders each choose between two strings
 * depending on whether the account is non-margin, while market orders choose by opening or closing
 * position effect.
 */
package ua.gartevan.cosmos.ui.bet.orders

import com.fenvetro.dxmarket.api.order.OrderTO
import com.fenvetro.dxmarket.api.order.OrderTypeEnum
import com.fenvetro.dxmarket.api.order.PositionEffectEnum
import com.fenvetro.dxmarket.client.localization.LocalizationManager
import com.ralmetro.android.R

fun describeOrder(
    orderTO: OrderTO,
    localizationManager: LocalizationManager,
    isNonMarginAccount: Boolean,
): String {
    // Any other order type, and market orders whose position effect is neither OPENING nor
    // CLOSING, fall through to the final return.
    when (orderTO.type) {
        OrderTypeEnum.STOP -> {
            return if (isNonMarginAccount) {
                localizationManager.getText(R.string.i90)
            } else {
                localizationManager.getText(R.string.e90)
            }
        }
        OrderTypeEnum.LIMIT -> {
            return if (isNonMarginAccount) {
                localizationManager.getText(R.string.FE)
            } else {
                localizationManager.getText(R.string.EE)
            }
        }
        OrderTypeEnum.MARKET -> {
            when (orderTO.positionEffect) {
                PositionEffectEnum.OPENING -> {
                    return localizationManager.getText(R.string.Te0)
                }
                PositionEffectEnum.CLOSING -> {
                    return localizationManager.getText(R.string.Se0)
                }
                else -> {
                }
            }
        }
        else -> {
        }
    }
    // Unlabelled orders get an empty string rather than null.
    return ""
}
