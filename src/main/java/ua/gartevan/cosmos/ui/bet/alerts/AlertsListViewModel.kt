/*
 * Shows the user's price alerts as a grid grouped by instrument. A flow fetches the alerts, waits
 * until every alerted symbol has a quote with a usable bid, caches both lists, and emits rows
 * built from them. Each instrument yields an aggregation row and, when expanded, a header plus one
 * row per alert. Each alert row's transport object is stored by row id so delete and edit can find
 * it. Expanding or collapsing rebuilds rows from the cached lists, while a successful delete
 * restarts the flow to refetch everything.
 */
package ua.gartevan.cosmos.ui.bet.alerts

import androidx.lifecycle.viewModelScope
import com.fenvetro.dxmarket.api.ErrorTO
import com.fenvetro.dxmarket.api.InstrumentTO
import com.fenvetro.dxmarket.api.pricealerts.ActionTypeEnum
import com.fenvetro.dxmarket.api.pricealerts.AlertTO
import com.fenvetro.dxmarket.api.pricealerts.AlertTypeEnum
import com.fenvetro.dxmarket.api.pricealerts.InstrumentAlertsTO
import com.fenvetro.dxmarket.api.pricealerts.NotificationMethodEnum
import com.fenvetro.dxmarket.client.application.ApplicationStateHolder
import com.fenvetro.dxmarket.client.application.ApplicationStateListener
import com.fenvetro.dxmarket.client.ui.quote.PriceTextHelper
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.dxmobile.cosmos.api.TradingInstrumentItemTO
import com.fenvetro.dxmobile.cosmos.api.TradingInstrumentsTypeEnum
import com.fenvetro.mobtr.api.ListTO
import com.fenvetro.mobtr.api.Decimal
import com.fenvetro.mobtr.api.LongDecimal
import com.ralmetro.android.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext
import ua.gartevan.cosmos.data.repositories.AlertsRepository
import ua.gartevan.cosmos.data.repositories.TradingInstrumentsRepository
import ua.gartevan.cosmos.ui.bet.BetListViewModel
import ua.gartevan.cosmos.ui.bet.adapter.Bet
import ua.gartevan.cosmos.ui.bet.alerts.editor.data.AlertPriceReachData
import ua.gartevan.cosmos.utils.FlowLiveDataWrapper
import ua.gartevan.cosmos.utils.TracePerformanceHelper
import ua.gartevan.cosmos.utils.normalizeDecimal

class AlertsListViewModel(
    app: CosmosApplication,
    private val alertsRepository: AlertsRepository,
    tradingInstrumentsRepository: TradingInstrumentsRepository,
    tracePerformanceHelper: TracePerformanceHelper
) : BetListViewModel(app, tracePerformanceHelper, tradingInstrumentsRepository) {

    /**
     * Sorting by instrument symbol fixes the order of the groups, since buildBets walks
     * instrumentAlerts in list order.
     */
    private val alertsData = FlowLiveDataWrapper(flow {
        val alerts = alertsRepository.fetchAlerts().sortedBy { it.instrumentSymbol }

        // first() keeps collecting instrument updates until one passes the bid check, and first()
        // throws if the flow ends before that. Every update seen along the way, accepted or not,
        // replaces the cached instruments.
        withContext(Dispatchers.Default) {
            tradingInstrumentsRepository.getTradingInstruments(
                TradingInstrumentsTypeEnum.CUSTOM,
                alerts.map { it.instrumentSymbol },
                null,
                null
            ).first { newTradingInstrumentsList ->
                synchronized(tradingInstruments) {
                    tradingInstruments.clear()
                    tradingInstruments.addAll(newTradingInstrumentsList)
                }

                // Wait until every instrument has a usable bid
                newTradingInstrumentsList.none { instr ->
                    Decimal.isNaN(instr.quote.bid) || Decimal.isInfinite(instr.quote.bid)
                }
            }
        }

        // The alert cache is replaced only after quotes are ready, so the alerts and the
        // instruments they are formatted against are stored together.
        instrumentAlerts.clear()
        instrumentAlerts.addAll(alerts)
        emit(buildBets())
    }.flowOn(Dispatchers.Default), viewModelScope, doOnCollect = { reloadedBets ->
        replaceBets(reloadedBets)
        false
    })

    private val priceTextHelper = PriceTextHelper(app)
    /**
     * Resumes loading when the net state becomes NET_CONNECTED, then removes itself so this happens only once.
     */
    private var netStateListener: ApplicationStateListener? = ApplicationStateListener { _, newOnlineState ->
        val netState = ApplicationStateHolder.getNetState(newOnlineState)
        // Any other net state leaves the listener registered and the flow paused.
        if (netState == ApplicationStateHolder.NET_CONNECTED) {
            betsFlowWrapper.startListening()
            // Removal passes the listener property itself; onCleared removes it again in case the
            // connection never came.
            app.state.removeStateListener(netStateListener)
        }
    }

    /**
     * Alerts per instrument from the last completed load, in symbol order; the source for every
     * rebuild of the rows.
     */
    private val instrumentAlerts = arrayListOf<InstrumentAlertsTO>()
    /**
     * Instruments with quotes for the alerted symbols. The load flow writes this list on a
     * background dispatcher and buildBets reads it, so both sides lock on this list.
     */
    private val tradingInstruments = arrayListOf<TradingInstrumentItemTO>()

    /**
     * This block must stay below alertsData and netStateListener: properties initialize in
     * declaration order, and both are used here.
     */
    init {
        // Offline: pause loading until the network state changes
        if (app.state != null && app.state.currentNetState == ApplicationStateHolder.NET_DISCONNECTED) {
            betsFlowWrapper.stopListening()
            app.state.addStateListener(netStateListener)
        }
    }

    /**
     * Turns each notification method into a string resource id, keeping the input order. Methods
     * other than EMAIL, PUSH and WEB_PUSH are skipped, so an empty or unknown-only list gives an
     * empty result.
     */
    private fun getNotificationLabels(notificationMethods: ListTO): ArrayList<Int> {
        val labels = ArrayList<Int>()
        // return@forEach leaves only the current element, so nothing is added for it.
        notificationMethods.map { it as NotificationMethodEnum }.forEach {
            labels.add(
                when (it) {
                    NotificationMethodEnum.EMAIL -> R.string.Y3
                    NotificationMethodEnum.PUSH -> R.string.e4
                    NotificationMethodEnum.WEB_PUSH -> R.string.n4
                    else -> return@forEach
                }
            )
        }
        return labels
    }

    private fun formatAlertValue(alertTo: AlertTO, formattedPrice: String): String {
        return when (alertTo.type) {
            AlertTypeEnum.REMINDER -> {
                // A period with three colon-separated parts gets a localized unit after each part.
                // For example, "01:30:00" becomes "01" + X3 text + ":30" + Z3 text + ":00" + a4
                // text. Any other shape is shown unchanged.
                val replacedPeriod = alertTo.reminderData.period.split(":")
                if (replacedPeriod.size != 3) {
                    alertTo.reminderData.period
                } else {
                    "${replacedPeriod[0]}${cosmosApplication.localizationManager.getText(R.string.X3)}:" +
                            "${replacedPeriod[1]}${cosmosApplication.localizationManager.getText(R.string.Z3)}:" +
                            "${replacedPeriod[2]}${cosmosApplication.localizationManager.getText(R.string.a4)}"
                }
            }
            // Percent-based types: the value is printed with two decimals, normalized, then
            // suffixed with "%"; for example, 1.5 gives "1.50" before normalizing.
            AlertTypeEnum.DAILY_CHANGE,
            AlertTypeEnum.HIGH_SENTIMENT_LONG,
            AlertTypeEnum.HIGH_SENTIMENT_SHORT -> "${String.format("%.2f", LongDecimal.toDouble(alertTo.value)).normalizeDecimal()}%"
            // The pattern is derived from the formatted current bid, so the target price is
            // printed in the same style as the instrument's own price.
            AlertTypeEnum.PRICE_REACH -> {
                val formatPattern = AlertPriceReachData().getFormatPattern(formattedPrice)
                String.format(formatPattern, LongDecimal.toDouble(alertTo.value)).normalizeDecimal()
            }
            else -> throw IllegalStateException("Invalid alert type")
        }
    }

    /**
     * Maps the five supported alert types to label ids; as in formatAlertValue, any other type
     * throws.
     */
    private fun getAlertTypeLabel(alertType: AlertTypeEnum): Int {
        return when {
            alertType == AlertTypeEnum.REMINDER -> R.string.i4
            alertType == AlertTypeEnum.DAILY_CHANGE -> R.string.g4
            alertType == AlertTypeEnum.HIGH_SENTIMENT_LONG -> R.string.k4
            alertType == AlertTypeEnum.HIGH_SENTIMENT_SHORT -> R.string.l4
            alertType == AlertTypeEnum.PRICE_REACH -> R.string.h4
            else -> throw IllegalStateException("Invalid alert type")
        }
    }

    /**
     * The precision read from the int Decimal is used for both precision arguments of
     * LongDecimal.compose.
     */
    private fun formatPrice(instrumentTo: InstrumentTO, price: Int): String {
        // The quote carries an int Decimal; the helper formats a LongDecimal of the same precision.
        val precision = Decimal.getPrecision(price)
        return priceTextHelper.getPriceString(
            instrumentTo, null, LongDecimal.compose(Decimal.toDouble(price), precision, precision), null
        ).toString()
    }

    override val betType: Bet.BetType
        get() = Bet.BetType.ALERTS_GRID

    /**
     * Only the expanded flag changes, so rows are rebuilt from the cached alerts and quotes with
     * no new fetch.
     */
    override fun setExpandedState(instrumentDisplayName: String, isExpanded: Boolean) {
        super.setExpandedState(instrumentDisplayName, isExpanded)

        replaceBets(buildBets())
    }

    /**
     * For each instrument, adds an aggregation row and, only when that instrument is expanded, a
     * header and its alert rows. Collapsed groups register no transport objects in this pass.
     */
    private fun buildBets(): List<Bet> {
        val newBets = arrayListOf<Bet>()

        instrumentAlerts.forEach { instrumentAlertsTo ->
            newBets.add(Bet.Aggregation(
                instrumentSymbol = instrumentAlertsTo.instrumentSymbol,
                instrumentDisplayName = instrumentAlertsTo.instrumentSymbol,
                labelKeys = null,
                values = null
            ))

            val newAlerts = arrayListOf<Bet>()
            // A symbol missing from expandedItemsMap counts as collapsed.
            val isExpanded = expandedItemsMap[instrumentAlertsTo.instrumentSymbol] == true
            if (isExpanded) {
                newBets.add(Bet.Header(
                    instrumentDisplayName = instrumentAlertsTo.instrumentSymbol,
                    labelKeys = Triple(R.string.j4, R.string.f4, R.string.b4)
                ))

                // Falls back to the first cached instrument when no quote matches the symbol;
                // first() throws if the cache is empty.
                val instr = synchronized(tradingInstruments) {
                    tradingInstruments.firstOrNull { it.quote.instrument.symbol == instrumentAlertsTo.instrumentSymbol }
                        ?: tradingInstruments.first()
                }
                val formattedPrice = formatPrice(instr.quote.instrument, instr.quote.bid)

                instrumentAlertsTo.alertsList.map { it as AlertTO }.forEachIndexed { index, alertTo ->
                    val alert = Bet.Alert(
                        instrumentDisplayName = instrumentAlertsTo.instrumentSymbol,
                        values = Triple(
                            getAlertTypeLabel(alertTo.type),
                            formatAlertValue(alertTo,
                                formattedPrice
                            ),
                            getNotificationLabels(alertTo.notificationMethods)
                        ),
                        note = if (alertTo.type == AlertTypeEnum.REMINDER) {
                            alertTo.reminderData.message
                        } else {
                            null
                        },
                        index = index
                    )

                    // Each alert row id maps to its AlertTO, so deleteAlert and getAlertToEdit can
                    // recover the transport object from a row id.
                    transportObjects[alert.id] = alertTo
                    newAlerts.add(alert)
                }

                newBets.addAll(newAlerts)
            }
        }

        return newBets
    }

    /**
     * Does nothing when the id has no stored AlertTO.
     */
    fun deleteAlert(betId: Int) {
        val alertTo = getTransportObject(betId) as AlertTO? ?: return
        val bet = bets[betId] as Bet.Alert
        // The group stays collapsed while the request runs; a null or error response expands it
        // again.
        collapseBetGroup(betId)
        viewModelScope.launch(Dispatchers.IO) {
            // Deleting goes through updateAlert with DELETE, as the portfolio alerts do; a response
            // without an error means the alert list changed.
            val response = alertsRepository.updateAlert(ActionTypeEnum.DELETE, bet.instrumentDisplayName, alertTo)
            val alertsHaveChanged = response != null && response.error == ErrorTO.EMPTY
            if (!alertsHaveChanged) {
                expandBetGroup(bet.id)
            } else {
                // Success reruns the whole load flow, so the list is refetched through the
                // repository rather than edited locally.
                betsFlowWrapper.restartListening()
            }
        }
    }

    /**
     * An id without a stored AlertTO yields AlertTO.EMPTY, but bets[betId] must still be a
     * Bet.Alert or the cast throws.
     */
    fun getAlertToEdit(betId: Int): Pair<String, AlertTO> {
        val alertTo = getTransportObject(betId) as AlertTO? ?: AlertTO.EMPTY
        val bet = bets[betId] as Bet.Alert
        postEvent()
        return Pair(bet.instrumentDisplayName, alertTo)
    }

    override val betsFlowWrapper: FlowLiveDataWrapper<List<Bet>>
        get() = alertsData

    override fun onCleared() {
        super.onCleared()
        // Covers the case where the network never connected and the listener is still registered;
        // nulling it drops the reference to the captured app.
        cosmosApplication.state?.removeStateListener(netStateListener)
        netStateListener = null
    }
}
