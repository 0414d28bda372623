/*
 * Turns the user's confirmed pending bonuses into display text for the award dialog. Both
 * buildConfirmationText and resolveBonusResult fetch the list from
 * bonusDataManager.filterConfirmedBonuses. They format each long amount with
 * ValueFormatUtils.formatLongAsDouble and parse it into a BigDecimal, counting an unparseable
 * amount as zero. They then strip trailing zeros and prefix the currency sign.
 * buildConfirmationText picks a localized message by bonus type and highlights the amount in it,
 * while resolveBonusResult maps the list to a BonusStatus plus amount text. Every function casts
 * context.applicationContext to CosmosApplication, so it must be one.
 */
package ua.ralnorex.cosmos.ui.bonuses.awarddialog

import android.content.Context
import android.text.SpannableString

import androidx.annotation.ColorInt
import androidx.annotation.StringRes

import com.fenvetro.dxmarket.client.util.ValueFormatUtils
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.dxmobile.markets.api.BonusRequestTypeEnum
import com.fenvetro.dxmobile.markets.api.sm.UserInfoResponse
import com.ralmetro.android.R

import java.math.BigDecimal

import ua.ralnorex.cosmos.data.managers.common.user.BonusDataManager
import ua.ralnorex.cosmos.ui.utils.highlightItems
import androidx.core.content.ContextCompat

/**
 * Fills the localized string stringId with bonus as its only format argument, then passes bonus to
 * highlightItems as the text to highlight in highlightColor.
 */
internal fun highlightBonus(
    context: Context,
    @StringRes stringId: Int = 0,
    bonus: String = "",
    @ColorInt highlightColor: Int = ContextCompat.getColor(context, R.color.n),
): SpannableString {
    // The cast throws ClassCastException if the application context is not a CosmosApplication.
    val application = context.applicationContext as CosmosApplication
    val finalMessage = application.localizationManager.getText(stringId, bonus)
    val highlighted = highlightItems(finalMessage, listOf(bonus), highlightColor, true)
    return highlighted
}

/**
 * Unlike highlightBonus, the message is formatted from placeHolderStr, spread as varargs, and
 * bonus is used only as the text to highlight.
 */
internal fun highlightBonusWithArgs(
    context: Context,
    @StringRes stringId: Int = 0,
    placeHolderStr: Array<String> = arrayOf(),
    bonus: String = "",
    @ColorInt highlightColor: Int = ContextCompat.getColor(context, R.color.n),
): SpannableString {
    val application = context.applicationContext as CosmosApplication
    val finalMessage = application.localizationManager.getText(stringId, *placeHolderStr)
    val highlighted = highlightItems(finalMessage, listOf(bonus), highlightColor, true)
    return highlighted
}

internal fun buildConfirmationText(context: Context, userInfoResponse: UserInfoResponse, bonusDataManager: BonusDataManager): SpannableString? {
    val application = context.applicationContext as CosmosApplication
    val pendingBonuses = bonusDataManager.filterConfirmedBonuses(application, userInfoResponse)
    // Returns null when nothing is pending, so the caller has no confirmation text to show.
    if (pendingBonuses.isEmpty()) return null
    if (pendingBonuses.size == 1) {
        val pending = pendingBonuses[0]
        val amount = ValueFormatUtils.formatLongAsDouble(pending.amount)
        // If the formatted amount is "100.00", stripTrailingZeros gives 1E+2 and toPlainString
        // turns it into "100"; "25.50" becomes "25.5".
        val formattedAmountStr = runCatching { BigDecimal(amount) }.getOrDefault(BigDecimal(0.0)).stripTrailingZeros().toPlainString()
        val bonusTxt: String = "${pending.currencySign}$formattedAmountStr"
        // Both registration types share one message, and any type not listed here falls through to
        // L7.
        return when (pending.bonusRequestTypeEnum) {
            BonusRequestTypeEnum.FULL_REGISTRATION_CASH_BONUS,
            BonusRequestTypeEnum.FULL_REGISTRATION_BONUS,
                 -> {
                highlightBonus(context, R.string.I7, bonusTxt)
            }
            BonusRequestTypeEnum.VERIFIED_POI,
                 -> {
                highlightBonus(context, R.string.a8, bonusTxt)
            }
            BonusRequestTypeEnum.FIRST_DEPOSIT_BONUS,
                 -> {
                highlightBonus(context, R.string.M7, bonusTxt)
            }

            BonusRequestTypeEnum.FIRST_TRADING,
                 -> {
                highlightBonus(context, R.string.P7, bonusTxt)
            }

            else -> {
                highlightBonus(context, R.string.L7, bonusTxt)
            }
        }
    } else {
        // Holds a BigDecimal running sum even though the name ends in Str.
        var totalBonusAmountStr = BigDecimal.ZERO
        var bonusCurrencySign = ""
        // Amounts are summed whatever their currency: "$10" and "$5.5" give "$15.5", labelled with
        // the first non-blank sign.
        pendingBonuses.forEach { pending ->
            val bonusAmountStr = ValueFormatUtils.formatLongAsDouble(pending.amount)
            // the first bonus with a currency sign defines the sign of the total
            if (bonusCurrencySign.isBlank()) {
                bonusCurrencySign = pending.currencySign
            }
            val amount = runCatching { BigDecimal(bonusAmountStr) }.getOrDefault(BigDecimal(0.0))
            totalBonusAmountStr = totalBonusAmountStr.add(amount)
        }
        val formattedAmountStr = totalBonusAmountStr.stripTrailingZeros().toPlainString()
        val bonusTxt: String = "$bonusCurrencySign$formattedAmountStr"
        // With several bonuses, one message is used whatever their types.
        return highlightBonus(context, R.string.S7, bonusTxt)
    }
}

/**
 * Only the first pending bonus decides the status. Anything other than VERIFIED_POI gives UNKNOWN,
 * with no text.
 */
internal fun resolveBonusResult(context: Context, bonusDataManager: BonusDataManager, userInfoResponse: UserInfoResponse): BonusResult {
    val application = context.applicationContext as CosmosApplication
    val pendingBonuses = bonusDataManager.filterConfirmedBonuses(application, userInfoResponse)
    if (pendingBonuses.isEmpty()) return BonusResult(BonusStatus.UNKNOWN)
    val bonus = pendingBonuses.firstOrNull() ?: return BonusResult(BonusStatus.UNKNOWN)
    // Later bonuses are not checked for type, so a list led by VERIFIED_POI is treated as verified
    // even if it holds other types.
    return if (bonus.bonusRequestTypeEnum == BonusRequestTypeEnum.VERIFIED_POI) {
        when {
            pendingBonuses.size == 1 -> {
                val bonusTxt = ValueFormatUtils.formatLongAsDouble(bonus.amount)
                val finalStr = runCatching { BigDecimal(bonusTxt) }.getOrDefault(BigDecimal(0.0))
                    // compareTo ignores scale, so 0 and 0.00 both count as zero. hasTxt is true
                    // for a zero amount, which yields IDENTITY_VERIFIED with no amount text.
                    val hasTxt = finalStr.compareTo(BigDecimal.ZERO) == 0
                if (hasTxt) {
                    BonusResult(BonusStatus.IDENTITY_VERIFIED)
                } else {
                    val stripTxt = finalStr.stripTrailingZeros().toPlainString()
                    val activeBonusTxt: String = "${bonus.currencySign}$stripTxt"
                    BonusResult(BonusStatus.IDENTITY_VERIFIED_BONUS, activeBonusTxt)
                }
            }
            else -> {
                // Sums every pending bonus, not only the VERIFIED_POI ones, in the same way as
                // buildConfirmationText does.
                var totalBonusAmount = BigDecimal.ZERO
                var currencySign = ""
                pendingBonuses.forEach { bonusActive ->
                    val tempAmount = ValueFormatUtils.formatLongAsDouble(bonusActive.amount)
                    // the first bonus with a currency sign defines the sign of the total
                    if (currencySign.isBlank()) {
                        currencySign = bonusActive.currencySign
                    }
                    val tempAmountStrInvalid = runCatching { BigDecimal(tempAmount) }.getOrDefault(BigDecimal(0.0))
                    totalBonusAmount = totalBonusAmount.add(tempAmountStrInvalid)
                }
                val totalBonusTxt = totalBonusAmount.stripTrailingZeros().toPlainString()
                val formattedTotalBonusTxt: String = "$currencySign$totalBonusTxt"
                BonusResult(BonusStatus.MUTI_TASK_IDENTITY_VERIFIED_BONUS, formattedTotalBonusTxt)
            }
        }
    } else {
        BonusResult(BonusStatus.UNKNOWN)
    }
}
