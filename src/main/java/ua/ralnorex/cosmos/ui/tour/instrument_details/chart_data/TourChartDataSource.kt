/*
 * Serves candle data for one quote to the chart and portfolio interfaces. Prices come from the
 * closeData, highData, lowData() and openData() series, and times from timestampData. Each price
 * is stored as an Int and decoded through LongDecimal. The instrument, last price and direction
 * are read live from the quote. Portfolio items, studies and volume always report nothing.
 */
package ua.ralnorex.cosmos.ui.tour.instrument_details.chart_data

import com.fenvetro.dxmarket.api.ChartAggregationPeriodEnum
import com.fenvetro.dxmarket.api.ChartTO
import com.fenvetro.dxmarket.api.InstrumentTO
import com.fenvetro.dxmarket.api.QuoteTO
import com.fenvetro.dxmarket.api.platform.settings.timezones.TimeZoneTO
import com.fenvetro.dxmarket.api.studies.StudyTO
import com.fenvetro.dxmarket.client.model.chart.ChartDataSource
import com.fenvetro.dxmarket.client.model.chart.ChartStudyData
import com.fenvetro.dxmarket.client.model.chart.TimeZoneHolder
import com.fenvetro.dxmarket.client.model.chart.impl.ChartStudyDataImpl
import com.fenvetro.dxmarket.client.model.chart.portfolio.PortfolioDataSource
import com.fenvetro.dxmarket.client.model.chart.portfolio.PortfolioItem
import com.fenvetro.mobtr.api.ListTO
import com.fenvetro.mobtr.api.LongDecimal

class TourChartDataSource(private val quote: QuoteTO) : ChartDataSource, PortfolioDataSource {

    /**
     * Built once with an empty custom zone, and the same holder is returned on every call.
     */
    private val timeZoneHolder = TimeZoneHolder().apply { updateCustomTimeZone(TimeZoneTO.EMPTY) }

    override fun getItem(index: Int): PortfolioItem? = null
    override fun getAggregationPeriod(): ChartAggregationPeriodEnum = ChartAggregationPeriodEnum.MIN1
    override fun getClose(index: Int): Double = closeData[index].toPrice()
    override fun getError(): String = ""
    override fun getHigh(index: Int): Double = highData[index].toPrice()
    override fun getInstrument(): InstrumentTO = quote.instrument
    override fun getInstrumentPrecision(): Int = 2
    /**
     * The bid is used as the last price and is decoded the same way as the series prices.
     */
    override fun getLast(): Double = LongDecimal.toDouble(quote.bid.toLong())
    override fun getLastDirection(): Int = quote.lastDirection
    /**
     * `!!` throws NullPointerException when the entry at index is null.
     */
    override fun getLow(index: Int): Double = lowData()[index]!!.toPrice()
    override fun getOpen(index: Int): Double = openData()[index]!!.toPrice()
    /**
     * This always returns 0, unlike size(), which counts the timestamps.
     */
    override fun getSize(): Int = 0
    override fun getStudyCount(): Int = 0
    /**
     * A fresh empty study is built for any index, since getStudyCount reports none.
     */
    override fun getStudyWithIndex(index: Int): ChartStudyData = ChartStudyDataImpl(
        ChartTO.EMPTY,
        StudyTO.EMPTY,
        ListTO.EMPTY
    )

    override fun getTimeZoneHolder(): TimeZoneHolder = timeZoneHolder
    override fun getTimestamp(index: Int): Int = timestampData[index]
    override fun getVolume(index: Int): Double = 0.0
    override fun size(): Int = timestampData.size

    /**
     * The value is widened to Long because LongDecimal decodes Long values.
     */
    private fun Int.toPrice() = LongDecimal.toDouble(this.toLong())
}
