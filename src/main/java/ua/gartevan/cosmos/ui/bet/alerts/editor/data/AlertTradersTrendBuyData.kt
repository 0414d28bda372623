/*
 * Configures the alert editor for a HIGH_SENTIMENT_LONG alert: values always show two fixed
 * decimals, and the step and tick size come from integer app resources instead of the instrument.
 */
package ua.gartevan.cosmos.ui.bet.alerts.editor.data

import androidx.compose.runtime.internal.StabilityInferred
import com.fenvetro.dxmarket.api.pricealerts.AlertTypeEnum
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.ralmetro.android.R

@StabilityInferred(parameters = 0)
class AlertTradersTrendBuyData(
    private val cosmosApp: CosmosApplication
) : AlertDataHelperImpl() {
    /**
     * sellText is ignored, so every value formats the same way, for example 1.5 becomes "1.50".
     */
    override fun getFormatPattern(
        sellText: String
    ): String = "%.2f"

    override fun getDecimalPlaces(
        sellText: String
    ): Int = 2

    override val alertType: AlertTypeEnum = AlertTypeEnum.HIGH_SENTIMENT_LONG

    /**
     * instrumentItem may be null and is never read; the integer resource is widened to Double on
     * each call.
     */
    override fun getInstrumentStep(
        instrumentItem: AlertInstrumentItem?
    ): Double = cosmosApp.resources.getInteger(R.integer.d).toDouble()

    override fun getTickSize(
        instrumentItem: AlertInstrumentItem?
    ): Double = cosmosApp.resources.getInteger(R.integer.c).toDouble()

    override val titleResId: Int = R.string.k4

    override val getHintResId: Int = R.string.L3
}
