/*
 * Configures the alert editor for a HIGH_SENTIMENT_SHORT alert with the same two-decimal
 * formatting and resource-based step and tick size as AlertTradersTrendBuyData.
 */
package ua.gartevan.cosmos.ui.bet.alerts.editor.data

import androidx.compose.runtime.internal.StabilityInferred
import com.fenvetro.dxmarket.api.pricealerts.AlertTypeEnum
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.ralmetro.android.R

@StabilityInferred(parameters = 0)
class AlertTradersTrendSellData(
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

    override val alertType: AlertTypeEnum = AlertTypeEnum.HIGH_SENTIMENT_SHORT

    override fun getInstrumentStep(
        instrumentItem: AlertInstrumentItem?
    ): Double = cosmosApp.resources.getInteger(R.integer.d).toDouble()

    override fun getTickSize(
        instrumentItem: AlertInstrumentItem?
    ): Double = cosmosApp.resources.getInteger(R.integer.c).toDouble()

    /**
     * Only alertType and this title resource differ from the buy version, which uses the same hint
     * resource.
     */
    override val titleResId: Int = R.string.l4

    override val getHintResId: Int = R.string.L3
}
