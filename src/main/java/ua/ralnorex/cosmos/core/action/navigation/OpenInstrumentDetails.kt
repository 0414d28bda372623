/*
 * Navigation action for opening one instrument's details, where only the symbol is required. It
 * passes the instrument-details deep link, its platform and its source up to NavAction, so those
 * base values follow this action's own fields.
 */
package ua.ralnorex.cosmos.core.action.navigation

import com.fenvetro.dxmarket.api.ChartAggregationPeriodEnum
import com.fenvetro.dxmarket.client.net.address.PlatformType
import com.fenvetro.dxmarket.client.net.address.Undefined
import com.fenvetro.dxmobile.cosmos.api.TradingInstrumentsTypeEnum
import ua.ralnorex.cosmos.deeplink.DeepLink
import ua.ralnorex.cosmos.ui.instrument.details.InstrumentDetailsTab

/**
 * For example, OpenInstrumentDetails("X") gets an HOUR1 chart, Undefined platform, DIRECT source,
 * CUSTOM type, no tab, empty name and suffix, and is not added to search history.
 */
data class OpenInstrumentDetails(
    val symbol: String,
    val name: String = "",
    val chartPeriod: ChartAggregationPeriodEnum = ChartAggregationPeriodEnum.HOUR1,
    val platform: PlatformType = Undefined,
    val tab: InstrumentDetailsTab? = null,
    val source: NavSource = NavSource.DIRECT,
    val instrumentsType: TradingInstrumentsTypeEnum = TradingInstrumentsTypeEnum.CUSTOM,
    val suffix: String = "",
    val addToSearchHistory: Boolean = false
) : NavAction(DeepLink.INSTRUMENT_DETAILS, platform, navSource = source)
