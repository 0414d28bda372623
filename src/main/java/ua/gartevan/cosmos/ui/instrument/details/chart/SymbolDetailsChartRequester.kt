/*
 * Turns chart requests into symbol details requests. Each call writes the instrument, range,
 * period and studies into the given params object, then asks the multi-quote details for a change
 * request built from it.
 */
package ua.gartevan.cosmos.ui.instrument.details.chart

import com.fenvetro.dxmarket.api.ChartAggregationPeriodEnum
import com.fenvetro.dxmarket.api.ChartRangeEnum
import com.fenvetro.dxmarket.api.InstrumentTO
import com.fenvetro.dxmarket.api.quote.SymbolDetailsParamsTO
import com.fenvetro.dxmarket.client.model.chart.data.ChartRequester
import com.fenvetro.dxmarket.client.model.lo.MultiQuoteDetailsLO
import com.fenvetro.mobtr.api.ListTO
import ua.gartevan.cosmos.utils.logDebug

class SymbolDetailsChartRequester(
    private val quoteDetails: MultiQuoteDetailsLO,
    private val params: SymbolDetailsParamsTO
) : ChartRequester {

    override fun request(
        instrument: InstrumentTO,
        range: ChartRangeEnum,
        aggregationPeriod: ChartAggregationPeriodEnum,
        studies: ListTO
    ) {
        // Any exception from the setters or requestChange is caught and only its message logged at
        // debug level, so callers never see the failure and params may be left partly updated.
        runCatching {
            params.setInstrument(instrument)
            params.setRange(range)
            params.setPeriod(aggregationPeriod)
            params.setStudies(studies)
            quoteDetails.requestChange(quoteDetails.newChangeRequest())
        }.onFailure {
            logDebug(this, "fifi SymbolDetailsChartRequester request=${it.message}")
        }
    }
}
