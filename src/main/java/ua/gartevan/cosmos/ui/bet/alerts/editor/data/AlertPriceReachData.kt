/*
 * Supplies the rules for price-reach alerts: both the formatting and the decimal count follow the
 * digits after the dot in the sell text, and the tick size is 10 to the power of minus pipCount.
 */
package ua.gartevan.cosmos.ui.bet.alerts.editor.data

import com.fenvetro.dxmarket.api.pricealerts.AlertTypeEnum
import com.ralmetro.android.R
import kotlin.math.pow

class AlertPriceReachData : AlertDataHelperImpl() {

    override val alertType: AlertTypeEnum = AlertTypeEnum.PRICE_REACH

    override val titleResId: Int = R.string.h4

    override val getHintResId: Int = R.string.G3

    override fun getFormatPattern(sellText: String): String {
        // "1.2345" gives "%.4f"; with no dot, indexOf returns -1, so the whole length is used.
        val firstIndex = sellText.indexOf(".") + 1
        return "%.${sellText.length - firstIndex}f"
    }

    override fun getDecimalPlaces(sellText: String): Int {
        val dotIndex = sellText.indexOf(".")
        // "1.2345" gives 4; text without a dot falls back to 5.
        return if (dotIndex == -1) 5
        else sellText.length - dotIndex - 1
    }

    override fun isPriceBased() = true

    /**
     * A pipCount of 4 gives 0.0001.
     */
    override fun getTickSize(instrumentItem: AlertInstrumentItem?): Double =
        if (instrumentItem != null) 10.0.pow(-(instrumentItem.pipCount.toDouble())) else 0.0
}
