/*
 * Turns server-pushed client events into in-app UI signals. After start registers this listener on
 * the shared client-event live object and sends a request, each dataChanged delivery is walked
 * message by message. Every message is re-emitted on a public shared flow. Order and common
 * messages are then converted by OrderEventsTransformer into in-app notifications. A trade-share
 * order result instead builds a colored summary and a reward line and emits them on the
 * trade-share flow, at most once per 24 hours, tracked by a timestamp in static shared
 * preferences. Rate-us events are emitted whenever callers ask, and stop detaches the listener.
 */
package ua.ralnorex.cosmos.manager.event

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan

import androidx.core.content.ContextCompat

import com.blankj.utilcode.util.SPStaticUtils
import com.fenvetro.dxmarket.api.events.v2.ClientEventEntityTypeEnum
import com.fenvetro.dxmarket.api.events.v2.ClientEventMessageTO
import com.fenvetro.dxmarket.api.events.v2.ClientEventResponseTO
import com.fenvetro.dxmarket.client.localization.LocalizationManager
import com.fenvetro.dxmarket.client.model.lo.ClientEventLO
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.dxmobile.cosmos.dialogs.rateus.RateUsDialogType
import com.fenvetro.dxmobile.cosmos.events.RateUsEvent
import com.fenvetro.dxmobile.cosmos.events.TradeShareEvent
import com.fenvetro.mobtr.model.LiveObject
import com.fenvetro.mobtr.model.LiveObjectListener
import com.ralmetro.android.R

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

import ua.ralnorex.cosmos.analytics.BaseAnalyticsManager
import ua.ralnorex.cosmos.data.preferences.SharedPreferencesManager
import ua.ralnorex.cosmos.main.UserDataStorage
import ua.ralnorex.cosmos.ui.internal_notification.InternalNotificationHelper
import ua.ralnorex.cosmos.ui.internal_notification.NotificationPayload
import ua.gartevan.cosmos.data.repositories.AccountRepository
import ua.gartevan.cosmos.utils.logDebug
import ua.gartevan.cosmos.utils.ui.colorSubstring

class ClientEventsManager(
    private val app: CosmosApplication,
    private val localizationManager: LocalizationManager,
    private val notificationHelper: InternalNotificationHelper,
    private val preferencesManager: SharedPreferencesManager,
    private val analyticsManager: BaseAnalyticsManager,
    private val accountRepository: AccountRepository
) : LiveObjectListener {

    /**
     * A single live object taken from the application registry; start and stop attach and detach
     * this manager on it, and dataChanged reads its current response.
     */
    private val clientEventLO: ClientEventLO = ClientEventLO.getInstance(app.registry)
    private val orderEventsTransformer =
        OrderEventsTransformer(app, localizationManager, preferencesManager, analyticsManager)

    /**
     * Created with default MutableSharedFlow settings, so there is no replay or buffer: messages
     * emitted while nobody collects are dropped, and emit suspends until current collectors take
     * each value.
     */
    private val messageFlow = MutableSharedFlow<ClientEventMessageTO>()
    private val messageSharedFlow = messageFlow.asSharedFlow()

    private val rateUsFlow = MutableSharedFlow<RateUsEvent>()
    private val rateUsSharedFlow = rateUsFlow.asSharedFlow()

    /**
     * Preference key holding the epoch millis of the last trade-share prompt; isTradeShareExpired
     * reads it and the trade-share coroutine writes it.
     */
    private val lastTradeShareKey = "last_trade_share_show"
    private val tradeShareFlow = MutableSharedFlow<TradeShareEvent>()
    private val tradeShareSharedFlow = tradeShareFlow.asSharedFlow()

    /**
     * Every call emits; a coroutine is launched because emit is suspending and may wait for
     * collectors.
     */
    fun sendRateUsEventIfNeeded(dialogType: RateUsDialogType) {
        CoroutineScope(Dispatchers.Main).launch {
            rateUsFlow.emit(RateUsEvent(this@ClientEventsManager, dialogType))
        }
    }

    val publicMessageFlow get() = messageSharedFlow

    fun getRateUsSharedFlow() = rateUsSharedFlow

    fun getTradeShareSharedFlow() = tradeShareSharedFlow

    /**
     * After this, dataChanged stops receiving updates until start is called again.
     */
    fun stop() {
        clientEventLO.removeLiveObjectListener(this)
    }

    fun start() {
        // Removing before adding means a second start call does not stack another registration of
        // this listener.
        clientEventLO.removeLiveObjectListener(this)
        clientEventLO.addLiveObjectListener(this)

        // The request is sent only after the listener is attached, so a response that arrives at
        // once still reaches dataChanged.
        clientEventLO.setLastTimestampAndSendRequest(System.currentTimeMillis())
    }

    // The trade share prompt is offered at most once per day
    private fun isTradeShareExpired(): Boolean {
        // The 0 default makes the first check always pass: for example, current 1,700,000,000,000
        // minus 0 is far above 86,400,000 ms.
        val lastTime = SPStaticUtils.getLong(lastTradeShareKey, 0L)
        val current = System.currentTimeMillis()
        return current - lastTime > 24 * 60 * 60 * 1000
    }

    /**
     * Only data changes are acted on; activity and up-to-date transitions are ignored.
     */
    override fun becomeInactive(liveObject: LiveObject?) = Unit
    override fun becomeNotUpToDate(liveObject: LiveObject?) = Unit
    override fun becomeUpToDate(liveObject: LiveObject?) = Unit

    override fun dataChanged(liveObject: LiveObject?) {
        // Returns silently if the live object is not a ClientEventLO, its current value is not a
        // response, or messages is null.
        val messages = ((liveObject as? ClientEventLO)?.current as? ClientEventResponseTO)?.messages ?: return

        for (message in messages) {
            val clientEventMessage = message as? ClientEventMessageTO ?: continue

            // Each message goes to the public flow whatever its entity type. The emit is posted to
            // the main thread in its own coroutine rather than run inline.
            CoroutineScope(Dispatchers.Main).launch {
                messageFlow.emit(clientEventMessage)
            }

            when (clientEventMessage.entityType) {
                ClientEventEntityTypeEnum.ORDER -> {
                    // A null result skips to the next message; the raw emit above has already been
                    // queued.
                    val event = orderEventsTransformer.toNotification(clientEventMessage) ?: continue
                    val payloadClass = event.payload
                    val title = event.title
                    logDebug(this, "fifi order payload = $payloadClass title = $title ")

                    if (event.payload is NotificationPayload.TradeShareItem) {
                        // Within the 24-hour window the trade-share item is not dropped; it falls
                        // through to an ordinary notification below.
                        if (isTradeShareExpired()) {
                            CoroutineScope(Dispatchers.Main).launch {
                                val tradeInfo = event.payload

                                // Both templates take the same three arguments; isBuy only chooses
                                // the wording.
                                val message = if (tradeInfo.isBuy)
                                    localizationManager.getText(
                                        R.string.nd0,
                                        *arrayOf(
                                            tradeInfo.instrumentName,
                                            tradeInfo.closingPrice,
                                            tradeInfo.netProfitLoss
                                        )
                                    )
                                else
                                    localizationManager.getText(
                                        R.string.od0,
                                        *arrayOf(
                                            tradeInfo.instrumentName,
                                            tradeInfo.closingPrice,
                                            tradeInfo.netProfitLoss
                                        )
                                    )

                                val spannable = SpannableString(message)

                                val netProfitLoss = tradeInfo.netProfitLoss
                                // Colors only the first occurrence of the profit/loss text. If the
                                // localized message does not contain it verbatim, the text stays
                                // uncolored.
                                val startIndex = message.indexOf(netProfitLoss)
                                if (startIndex != -1) {
                                    val color = ContextCompat.getColor(app, R.color.J0)
                                    spannable.setSpan(
                                        ForegroundColorSpan(color),
                                        startIndex,
                                        startIndex + netProfitLoss.length,
                                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                                    )
                                }

                                val referrerMaxReward = (UserDataStorage.maxReward?.referrerMaxReward ?: "")
                                val currency = (UserDataStorage.maxReward?.rewardCurrency ?: "")

                                // The reward line needs both parts. With currency "USD" and reward
                                // "50", the template receives "USD50" and that substring is
                                // colored. If either part is empty, the generic VZ text is used.
                                val rewardText: CharSequence = if (referrerMaxReward.isNotEmpty() && currency.isNotEmpty()) {

                                    val formattedText = localizationManager.getText(
                                        R.string.UZ,
                                        currency + referrerMaxReward
                                    )

                                    val color = ContextCompat.getColor(app, R.color.n)
                                    colorSubstring(formattedText, currency + referrerMaxReward, color)
                                } else {
                                    localizationManager.getText(R.string.VZ)
                                }

                                // The timestamp below is written only after this emit returns, so
                                // the 24-hour window starts once collectors have been handed the
                                // event.
                                tradeShareFlow.emit(TradeShareEvent(this@ClientEventsManager, spannable, rewardText))

                                SPStaticUtils.put(lastTradeShareKey, System.currentTimeMillis())
                            }
                        } else {
                            // messageId is title and message joined, so two events with identical
                            // text produce the same id.
                            notificationHelper.enqueueMessage(
                                title = event.title,
                                msg = event.message,
                                messageId = event.title + event.message,
                                fullWidth = event.fullWidth,
                                payload = event.payload
                            )
                        }
                    } else {
                        notificationHelper.enqueueMessage(
                            title = event.title,
                            msg = event.message,
                            messageId = event.title + event.message,
                            fullWidth = event.fullWidth,
                            payload = event.payload
                        )
                    }
                }

                // Unlike the order path, this also forwards priority, shownTime and
                // delayedNavigationIds from the transformed event.
                ClientEventEntityTypeEnum.COMMON -> {
                    val event = orderEventsTransformer.getCommonNotification(clientEventMessage) ?: continue
                    notificationHelper.enqueueMessage(
                        title = event.title,
                        msg = event.message,
                        priority = event.priority,
                        shownTime = event.shownTime,
                        messageId = event.title + event.message,
                        fullWidth = event.fullWidth,
                        payload = event.payload,
                        delayedNavigationIds = event.delayedNavigationIds
                    )
                }

                else -> Unit
            }
        }
    }
}
