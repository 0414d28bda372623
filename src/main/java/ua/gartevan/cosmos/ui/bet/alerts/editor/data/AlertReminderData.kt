/*
 * Supplies the rules for reminder alerts: no hint, zero step and tick, a "%.2f" pattern, and a
 * fixed decimal count of 1.
 */
package ua.gartevan.cosmos.ui.bet.alerts.editor.data

import com.fenvetro.dxmarket.api.pricealerts.AlertTypeEnum
import com.ralmetro.android.R

class AlertReminderData : AlertDataHelperImpl() {

    override val alertType: AlertTypeEnum = AlertTypeEnum.REMINDER

    override val titleResId: Int = R.string.i4

    override val getHintResId: Int = 0

    override fun getFormatPattern(sellText: String) = "%.2f"

    override fun getDecimalPlaces(sellText: String) = 1

    override fun getInstrumentStep(instrumentItem: AlertInstrumentItem?): Double = 0.0

    override fun getTickSize(instrumentItem: AlertInstrumentItem?): Double = 0.0

    /**
     * A text-only check: "0" or "0.00" count as non-zero here, unlike the base numeric check.
     */
    override fun isNonZeroText(text: String?): Boolean = text != null && text.isNotEmpty() && text != "0.0"
}
