/*
 * Keeps the price alert under construction in an AlertWrapper and checks its price against the
 * instrument's step. The controller writes each price through setPrice. getValidationError then
 * reports either a price still at the wrapper's default or a price off the step grid, and
 * buildAlert or copyAlert turn the wrapper into an AlertTO.
 */
package ua.ralnorex.cosmos.ui.portfolio.alerts.edit

import com.fenvetro.dxmarket.api.QuoteTO
import com.fenvetro.dxmarket.api.pricealerts.AlertTO
import com.fenvetro.dxmarket.api.pricealerts.AlertTypeEnum
import com.fenvetro.dxmarket.api.pricealerts.NotificationMethodEnum
import com.fenvetro.dxmarket.client.localization.LocalizationManager
import com.fenvetro.dxmarket.client.util.AlertPriceAdjustmentsCalculator
import com.fenvetro.dxmarket.client.util.ValueFormatUtils
import com.fenvetro.mobtr.api.LongDecimal
import com.ralmetro.android.R

import ua.ralnorex.cosmos.datawrapers.AlertWrapper

class AlertValidator(
    private val alertWrapper: AlertWrapper,
    private val localizationManager: LocalizationManager
) {

    /**
     * Every alert starts as a price-reach alert with push notification, and nothing in this class
     * changes the type later.
     */
    init {
        alertWrapper.type = AlertTypeEnum.PRICE_REACH
        alertWrapper.addNotificationMethod(NotificationMethodEnum.PUSH)
    }

    private fun formatPrice(adjustedPrice: Long, precision: Int): String =
        ValueFormatUtils.formatDouble(LongDecimal.toDouble(adjustedPrice), precision)

    /**
     * Checked first, so a price still at the wrapper's default gets the minimum-step message
     * instead of a range.
     */
    private fun getMinStepError(quoteTO: QuoteTO): String? {
        if (alertWrapper.isDefaultValue()) {
            val step = getPriceStep(quoteTO)
            return localizationManager.getText(R.string.Q3, LongDecimal.toString(step))
        }
        return null
    }

    private fun getRangeError(quoteTO: QuoteTO): String? {
        val precision = getPrecision(quoteTO)
        val step = getPriceStep(quoteTO)
        // The value adjusted with directions 1 and -1; if either equals the value itself, no error
        // is reported.
        val up = AlertPriceAdjustmentsCalculator.getAdjustedPrice(alertWrapper.value, step, 1)
        val down = AlertPriceAdjustmentsCalculator.getAdjustedPrice(alertWrapper.value, step, -1)
        if (alertWrapper.value == down || alertWrapper.value == up) return null
        // If the lower candidate is below one step, only the minimum-step message is shown;
        // otherwise the message offers both down and up.
        return if (LongDecimal.compare(down, step) == -1) {
            localizationManager.getText(R.string.Q3, LongDecimal.toString(step))
        } else {
            localizationManager.getText(R.string.R3, formatPrice(down, precision), formatPrice(up, precision))
        }
    }

    fun getValidationError(quoteTO: QuoteTO): String? =
        getMinStepError(quoteTO) ?: getRangeError(quoteTO)

    /**
     * With a step of 1 or more the fraction is truncated, e.g. 123.7 is shown as "123".
     */
    fun formatPriceText(quoteTO: QuoteTO, adjustedPrice: Long): String =
        if (LongDecimal.toDouble(getPriceStep(quoteTO)) >= 1.0)
            LongDecimal.toDouble(adjustedPrice).toInt().toString()
        else LongDecimal.toString(adjustedPrice)

    fun setPrice(value: Long) {
        alertWrapper.value = value
    }

    fun buildAlert(): AlertTO = alertWrapper.buildAlertTO()

    fun copyAlert(alertTO: AlertTO): AlertTO = alertWrapper.buildAlertTO(alertTO)

    /**
     * Precision is read from the bid's encoded long, and 2 is used when there is no quote.
     */
    fun getPrecision(quoteTO: QuoteTO?) = quoteTO?.run { LongDecimal.getPrecision(bid.toLong()) } ?: 2

    fun getPriceStep(quoteTO: QuoteTO) = AlertPriceAdjustmentsCalculator.getAlertPriceStep(
        quoteTO.instrument.tickSize,
        quoteTO.instrument.pipCount.toDouble(),
        getPrecision(quoteTO)
    )

    fun getAlertTypeName() = alertWrapper.type.name

}
