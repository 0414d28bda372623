/*
 * Turns each incoming quote into one StatisticsFieldsHandler snapshot of display-ready strings,
 * colors, a range position and visibility flags, and publishes it through the statistics LiveData.
 * Basket details for the quoted symbol are pushed separately into basketInfoItems. The reload,
 * settings and trading-hours streams carry one-shot Event wrappers that the UI triggers through
 * the post methods. A performance trace named "instrument_info_details" is opened in init, then
 * logTimedEvent is called after every processed quote and again in onCleared.
 */
package ua.gartevan.cosmos.ui.instrument.details.statistics

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.fenvetro.dxmarket.api.InstrumentTO
import com.fenvetro.dxmarket.api.InstrumentTradingStatusEnum
import com.fenvetro.dxmarket.api.QuoteTO
import com.fenvetro.dxmarket.api.order.BasketInfoTO
import com.fenvetro.dxmarket.client.model.instrument.InstrumentUtils
import com.fenvetro.dxmarket.client.util.PositionUtils
import com.fenvetro.dxmarket.client.util.Utils
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.dxmobile.cosmos.platform.timezones.TimeZoneHelper
import com.fenvetro.dxmobile.cosmos.ui.menu.manage.accounts.ManageAccountUtils
import com.fenvetro.mobtr.api.ListTO
import com.fenvetro.mobtr.api.LongDecimal
import com.ralmetro.android.R

import ua.gartevan.cosmos.core.livedata.Event
import ua.gartevan.cosmos.data.repositories.TradingAccountRepository
import ua.gartevan.cosmos.utils.DataHolderHelper
import ua.gartevan.cosmos.utils.TracePerformanceHelper
import ua.gartevan.cosmos.utils.formatMarginRate
import ua.gartevan.cosmos.utils.formatOpenClose
import ua.gartevan.cosmos.utils.getNormalizedString
import ua.gartevan.cosmos.utils.getTradingHoursText

class StatisticsViewModel(
    private val app: CosmosApplication,
    private val tracePerformanceHelper: TracePerformanceHelper,
    private val repository: TradingAccountRepository
) : ViewModel() {

    /**
     * Written only by onQuoteUpdated, and only while the basket data holder reports the quoted
     * symbol as visible; otherwise it keeps its last value.
     */
    val basketInfoItems = MutableLiveData<ListTO>()

    /**
     * Each post stores a fresh Event(Unit) through value, so posting must happen on the main
     * thread.
     */
    val reloadEvent = MutableLiveData<Event<Unit>>()
    val settingsEvent = MutableLiveData<Event<Unit>>()
    val tradingHoursEvent = MutableLiveData<Event<Unit>>()

    val statistics = MutableLiveData<StatisticsFieldsHandler>()

    init {
        tracePerformanceHelper.logEvent("instrument_info_details")
    }

    /**
     * Branch order decides the text. The out-of-hours check runs first, so an OPENED instrument
     * outside its hours still gets YB. Next, any instrument whose trading is not opened gets the
     * closed-trading key, whatever its status. OPENED, CLOSE_ONLY, BUY_ONLY and SELL_ONLY all map
     * to ZB. Any other status falls through to aC.
     */
    private fun getTradingStatusText(getInstrumentTO: InstrumentTO): String = when {
        InstrumentUtils.isOutOfTradingHours(getInstrumentTO) && getInstrumentTO.tradingStatus != InstrumentTradingStatusEnum.CLOSED -> app.localizationManager.getText(
            R.string.YB
        )
        !getInstrumentTO.isTradingOpened -> app.localizationManager.getTextForKey(
            "instrument_info_trading.trading_is_closed"
        )
        getInstrumentTO.tradingStatus == InstrumentTradingStatusEnum.OPENED -> app.localizationManager.getText(
            R.string.ZB
        )
        getInstrumentTO.tradingStatus == InstrumentTradingStatusEnum.CLOSED -> app.localizationManager.getText(
            R.string.XB
        )
        getInstrumentTO.tradingStatus == InstrumentTradingStatusEnum.CLOSE_ONLY -> app.localizationManager.getText(
            R.string.ZB
        )
        getInstrumentTO.tradingStatus == InstrumentTradingStatusEnum.BUY_ONLY -> app.localizationManager.getText(
            R.string.ZB
        )
        getInstrumentTO.tradingStatus == InstrumentTradingStatusEnum.SELL_ONLY -> app.localizationManager.getText(
            R.string.ZB
        )
        else -> app.localizationManager.getText(R.string.aC)
    }

    private fun getBuyRateAsDouble(instrumentTO: InstrumentTO): Double = LongDecimal.toDouble(
        instrumentTO.buyRate
    )

    /**
     * Gives where currentValue sits between minValue and maxValue as a percentage, truncated
     * toward zero. For current 105, min 100 and max 120: 5 * 100 / 20 = 25. Equal bounds use a
     * divisor of 1.0 to avoid dividing by zero.
     */
    private fun getPositionPercent(
        currentValue: Int,
        minValue: Int,
        maxValue: Int
    ): Int {
        val maxMinDiff = if (maxValue == minValue) 1.0 else (maxValue - minValue).toDouble()
        return ((currentValue - minValue) * 100 / maxMinDiff).toInt()
    }

    private fun getSellRateAsDouble(getInstrumentTO: InstrumentTO): Double = LongDecimal.toDouble(
        getInstrumentTO.sellRate
    )

    private fun getTradingHoursTitle(isTradingHours: Boolean): String {
        return if (isTradingHours) app.localizationManager.getText(R.string.O80) else app.localizationManager.getText(
            R.string.W80
        )
    }

    /**
     * True when either rate is non-zero; both at 0L count as no rates.
     */
    private fun hasRates(instrumentTO: InstrumentTO): Boolean = instrumentTO.buyRate != 0L || instrumentTO.sellRate != 0L

    fun postReloadEvent() {
        reloadEvent.value = Event(Unit)
    }

    /**
     * Builds a complete new handler on each call. No state is kept between quotes apart from the
     * LiveData values.
     */
    fun onQuoteUpdated(quote: QuoteTO) {
        var dailyLow = quote.dailyLow
        var dailyHigh = quote.dailyHigh
        val bid = quote.bid

        // Stretch the daily range so that it always contains the current bid
        if (quote.bid <= quote.dailyLow) {
            // For example, bid 95 with low 100 and high 120 moves the low to 95, so the position
            // below becomes 0.
            dailyLow = quote.bid
        } else if (quote.bid >= quote.dailyHigh) {
            // For example, bid 130 with high 120 raises the high to 130, so the position becomes
            // 100.
            dailyHigh = quote.bid
        }

        if (DataHolderHelper.getOrCreateBasketInstrumentsDataHolder(app)
                .isVisibleForInstrument(quote.instrument.symbol)
        ) {
            val basketInstrumentsDataHolder = DataHolderHelper.getOrCreateBasketInstrumentsDataHolder(app)
            // Requires the map to hold an entry for a visible symbol; the non-null cast throws if
            // the lookup returns null.
            val basketInfo: BasketInfoTO =
                basketInstrumentsDataHolder.basketInstrumentsMap[quote.instrument.symbol] as BasketInfoTO
            val basketInfoItemsList = basketInfo.basketInfoItemsList
            basketInfoItems.value = basketInfoItemsList
        }

        val marginRate = formatMarginRate(quote.instrument.marginRate)
        // Depends on the repository's account instrument type, not on the quote.
        val leverageSupportedAccountInstrumentType =
            ManageAccountUtils.isLeverageSupportedAccountInstrumentType(repository.instrumentType)
        val text = app.localizationManager.getText(R.string.c90)

        // Both timestamps are shifted by the app's time-zone offset before formatting, and the
        // user's zone is passed along for display.
        val openCloseText = app.formatOpenClose(
            TimeZoneHelper.offsetTime(app, quote.instrument.openTimestamp),
            TimeZoneHelper.offsetTime(app, quote.instrument.closeTimestamp),
            TimeZoneHelper.getUserTimeZone(app)
        )


        val tradingStatusText = getTradingStatusText(quote.instrument)

        val tradingHoursText = getTradingHoursText(
            app.localizationManager,
            quote.instrument.isAvailableOutOfTradingHours
        )
        val openPriceText = Utils.formatDecimalValue(quote.instrument.openPrice)
        // The stretched range values are Int and are widened to Long for the formatter.
        val dailyHighText = Utils.formatDecimalValue(dailyHigh.toLong())
        val dailyLowText = Utils.formatDecimalValue(dailyLow.toLong())
        val closePriceText = Utils.formatDecimalValue(quote.instrument.closePrice)
        val netChangeText = Utils.formatDecimalValue(quote.netChange)
        // Each color is chosen from the raw change value passed as a Long.
        val netChangeColor = PositionUtils.getFplColor(app, quote.netChange.toLong())
        val percentChangeText = Utils.formatDecimalValue(quote.percentChange, "%")
        val percentChangeColor = PositionUtils.getFplColor(app, quote.percentChange.toLong())
        val dailyRangeText =
            Utils.formatDecimalValue(dailyLow.toLong()) + " - " + Utils.formatDecimalValue(dailyHigh.toLong())
        // Because the range was stretched to include the bid, the result is 0 to 100 whenever the
        // high is above the low.
        val positionPercent = getPositionPercent(bid, dailyLow, dailyHigh)
        val visibleForInstrument = DataHolderHelper.getOrCreateBasketInstrumentsDataHolder(app)
            .isVisibleForInstrument(quote.instrument.symbol)
        // True only when rates exist and the basket view is hidden, so it is never true together
        // with visibleForInstrument.
        val blendContentVisible = hasRates(quote.instrument) && !DataHolderHelper.getOrCreateBasketInstrumentsDataHolder(app)
            .isVisibleForInstrument(quote.instrument.symbol)
        val sellRage = getSellRateAsDouble(quote.instrument).toFloat()
        val buyRage = getBuyRateAsDouble(quote.instrument).toFloat()

        // Arguments are positional and must follow the constructor's parameter order; the last
        // flag is always true here.
        val handler = StatisticsFieldsHandler(marginRate,
            leverageSupportedAccountInstrumentType,
            text,
            openCloseText,
            tradingStatusText,
            tradingHoursText,
            openPriceText,
            dailyHighText,
            dailyLowText,
            closePriceText,
            netChangeText,
            netChangeColor,
            percentChangeText,
            percentChangeColor,
            dailyRangeText,
            positionPercent,
            sellRage,
            buyRage,
            visibleForInstrument,
            blendContentVisible,
            true)

        // Without this feature flag, tradingHoursTitle keeps whatever default the handler sets.
        if (app.properties.isFeatureEnabled("trading.hours.enhancement.enabled")) {
            handler.tradingHoursTitle = getTradingHoursTitle(quote.instrument.isTradingHours)
        }
        statistics.value = handler

        // Called on every quote, so the timed trace event is logged repeatedly, not just once.
        tracePerformanceHelper.logTimedEvent("instrument_info_details")
    }

    /**
     * Inserts the F80 label and the rate into the G80 template.
     */
    fun formatRateWithLabel(rate: Float): String = app.getNormalizedString(
        R.string.G80,
        app.localizationManager.getText(R.string.F80),
        rate
    )

    /**
     * Same approach as formatRateWithLabel, but the rate comes before the L80 label in the M80
     * template.
     */
    fun formatRateSpread(rate: Float): String = app.getNormalizedString(
        R.string.M80,
        rate,
        app.localizationManager.getText(R.string.L80)
    )

    fun postSettingsEvent() {
        settingsEvent.value = Event(Unit)
    }

    fun postTradingHoursEvent() {
        tradingHoursEvent.value = Event(Unit)
    }

    override fun onCleared() {
        super.onCleared()
        // Logs the timed trace event once more when the ViewModel is destroyed, even if no quote
        // ever arrived.
        tracePerformanceHelper.logTimedEvent("instrument_info_details")
    }

}
