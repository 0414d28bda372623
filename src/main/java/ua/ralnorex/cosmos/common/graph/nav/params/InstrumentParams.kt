/*
 * Navigation arguments for opening one instrument. Only symbol and source are required. The other
 * fields default to an empty string, to null or to the CUSTOM instruments type, so callers can set
 * just what they need.
 */
package ua.ralnorex.cosmos.common.graph.nav.params

import com.fenvetro.dxmarket.api.ChartAggregationPeriodEnum
import com.fenvetro.dxmobile.cosmos.api.TradingInstrumentsTypeEnum
import ua.ralnorex.cosmos.ui.instrument.details.InstrumentDetailsTab
import java.io.Serializable

data class InstrumentParams(
    val symbol: String,
    val name: String = "",
    val chartPeriod: ChartAggregationPeriodEnum? = null,
    val tab: InstrumentDetailsTab? = null,
    val instrumentsType: TradingInstrumentsTypeEnum = TradingInstrumentsTypeEnum.CUSTOM,
    val suffix: String = "",
    val category: String = "",
    val source: String
) : NavParams(), Serializable
