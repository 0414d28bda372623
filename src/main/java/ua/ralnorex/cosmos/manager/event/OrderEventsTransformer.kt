/*
 * Turns client-event messages from the server into in-app ClientNotificationEvent objects. Order
 * events become localized titles and texts. Common business events become toasts, bottom dialogs,
 * coupon dialogs or trade-share cards. toNotification routes on the old entity's order type to
 * either the execute/create/reject builders or the cancel/modify builders. Those builders cast the
 * entity they need and return null when the cast fails. getCommonNotification switches on a
 * business type string and reads string template parameters. It either returns a dedicated payload
 * at once or falls through to a shared delayed bottom dialog. Amount, price and stop-level text
 * comes from orderDetailsText, openPositionDetails and liquidationDetails, which use isValueSet to
 * leave unset values out.
 */
package ua.ralnorex.cosmos.manager.event

import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.ObjectUtils
import com.fenvetro.dxmarket.api.events.v2.ClientEventActionTypeEnum
import com.fenvetro.dxmarket.api.events.v2.ClientEventMessageTO
import com.fenvetro.dxmarket.api.events.v2.CommonEventEntityTO
import com.fenvetro.dxmarket.api.events.v2.OrderEventEntityTO
import com.fenvetro.dxmarket.api.events.v2.OrderTypeEventEnum
import com.fenvetro.dxmarket.api.order.OrderOperationEnum
import com.fenvetro.dxmarket.client.localization.LocalizationManager
import com.fenvetro.dxmarket.client.util.Utils
import com.fenvetro.dxmarket.client.util.ValueFormatUtils
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.dxmobile.markets.api.wrap.StringTO
import com.fenvetro.mobtr.api.LongDecimal
import com.google.common.reflect.TypeToken
import com.google.gson.Gson
import com.ralmetro.android.R
import ua.ralnorex.cosmos.analytics.BaseAnalyticsManager
import ua.ralnorex.cosmos.core.action.navigation.Empty
import ua.ralnorex.cosmos.core.action.navigation.NavAction
import ua.ralnorex.cosmos.core.action.navigation.OpenDeposit
import ua.ralnorex.cosmos.core.action.navigation.OpenVerificationCenter
import ua.ralnorex.cosmos.data.preferences.SharedPreferencesManager
import ua.ralnorex.cosmos.ui.account.isRealAccount
import ua.ralnorex.cosmos.ui.bonuses.awarddialog.highlightBonus
import ua.ralnorex.cosmos.ui.bonuses.awarddialog.highlightBonusWithArgs
import ua.ralnorex.cosmos.ui.instrument.details.details.order.isOneClickTradingAvailable
import ua.ralnorex.cosmos.ui.instrument.details.details.order.isShareTradeEnabled
import ua.ralnorex.cosmos.ui.internal_notification.InternalNotificationPriority
import ua.ralnorex.cosmos.ui.internal_notification.NotificationPayload
import ua.ralnorex.cosmos.ui.portfolio.history.order.domain.RejectionStatus
import ua.ralnorex.cosmos.ui.task.model.CouponNoticeResponse
import ua.ralnorex.cosmos.ui.utils.formatTimestamp
import ua.ralnorex.cosmos.ui.utils.highlightItems
import ua.gartevan.cosmos.utils.applyAppTimeZone
import ua.gartevan.cosmos.utils.logDebug
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Holds no per-event state between calls. The app supplies account formatting, the number
 * separator and colors. The localization manager resolves every string resource id, with format
 * arguments when given. The shared preferences manager is only used for the one-click trading
 * check that gates trade sharing.
 */
class OrderEventsTransformer(
    private val app: CosmosApplication,
    private val localizationManager: LocalizationManager,
    private val sharedPreferencesManager: SharedPreferencesManager,
    private val baseAnalyticsManager: BaseAnalyticsManager
) {

    /**
     * Plain fallback line for orderDetailsText when the order has no profit-loss value. The four
     * slots are amount, lot name, instrument name and price. For example, the parts "2", "Lots",
     * "Gold" and "1950.5" give "2 Lots Gold @ 1950.5". It is passed to String.format, not to the
     * localization manager.
     */
    private val orderSummaryFormat = "%s %s %s @ %s"

    /**
     * Counts a stop loss as newly set only when the old value is exactly 0L and the new one is
     * anything else. For example, old 0 and new 5 gives true, while old 3 and new 5 gives false
     * and is left to isStopLossChanged.
     */
    private fun isStopLossSet(old: OrderEventEntityTO, to: OrderEventEntityTO) =
        old.stopLoss == 0L && to.stopLoss != 0L

    /**
     * True only when both sides pass isValueSet and differ. For example, old 3 and new 5 gives
     * true, and old 5 and new 5 gives false.
     */
    private fun isStopLossChanged(old: OrderEventEntityTO, to: OrderEventEntityTO) =
        isValueSet(old.stopLoss) && isValueSet(to.stopLoss) && (old.stopLoss != to.stopLoss)

    /**
     * Same zero-to-nonzero rule as isStopLossSet, applied to the take-profit level.
     */
    private fun isTakeProfitSet(old: OrderEventEntityTO, to: OrderEventEntityTO) =
        old.takeProfit == 0L && to.takeProfit != 0L

    /**
     * Same both-set-and-different rule as isStopLossChanged, applied to the take-profit level.
     */
    private fun isTakeProfitChanged(old: OrderEventEntityTO, to: OrderEventEntityTO) =
        isValueSet(old.takeProfit) && isValueSet(to.takeProfit) && (old.takeProfit != to.takeProfit)

    /**
     * Decides whether an executed order is shown as a trade-share card instead of a text
     * notification.
     */
    private fun isTradeSharingEnabled(order: OrderEventEntityTO): Boolean {
        return isValueSet(order.profitLoss) &&
            !isOneClickTradingAvailable(app, sharedPreferencesManager) &&
            app.isRealAccount() &&
            LongDecimal.toDouble(order.profitLoss) > 0.0 &&
            !order.shareTradeLink.isNullOrEmpty() &&
            app.isShareTradeEnabled()
    }

    /**
     * A value counts as set when it is neither NaN nor the 1L placeholder.
     */
    private fun isValueSet(value: Long) = !LongDecimal.isNaN(value) && value != 1L

    /**
     * Builds a full-width notification whose title and message are null. All visible content lives
     * in the TradeShareItem payload.
     */
    private fun buildTradeShareEvent(order: OrderEventEntityTO): ClientNotificationEvent {
        // Formats profit-loss with the account's currency pattern and the app's separator, as
        // liquidationDetails and orderDetailsText do.
        val formattedProfitLoss = ValueFormatUtils.formatCurrency(
            order.profitLoss,
            app.account.currencyFormatPattern,
            ValueFormatUtils.separator(app)
        )
        // The amount is made absolute, so a negative amount is shown without its sign. The lot
        // name is appended after a single space.
        val formattedAmount = ValueFormatUtils.formatLongAsDouble(LongDecimal.abs(order.amount)) +
            " " + order.lotName
        val formattedPrice = ValueFormatUtils.formatLongAsDouble(order.price)
        // Uses the shared dateFormat with the app time zone applied. closeTime is handed to Date
        // as a millisecond value.
        val formattedCloseTime = dateFormat.applyAppTimeZone(app).format(Date(order.closeTime))
        return ClientNotificationEvent(
            message = null,
            title = null,
            fullWidth = true,
            payload = NotificationPayload.TradeShareItem(
                title = localizationManager.getText(R.string.h40),
                instrumentName = order.instrumentName,
                amount = formattedAmount,
                closingPrice = formattedPrice,
                netProfitLoss = formattedProfitLoss,
                closingDate = formattedCloseTime,
                url = order.shareTradeLink,
                isBuy = order.orderSide == OrderOperationEnum.BUY
            )
        )
    }

    /**
     * Reads only the old entity, since a cancelled order has no meaningful new state here. Returns
     * null when the old entity is not an OrderEventEntityTO.
     */
    private fun buildCancelledOrderEvent(clientEventMessageTO: ClientEventMessageTO): ClientNotificationEvent? {
        val order = clientEventMessageTO.entityOld as? OrderEventEntityTO ?: return null

        // Stop-loss and take-profit orders get a title plus a text carrying the cancelled level.
        // Every other order type gets only the generic cancelled title.
        return when (order.orderType) {
            OrderTypeEventEnum.STOP_LOSS -> {
                // The two-argument constructor form is title then message, with the stop-loss
                // level as the format argument.
                ClientNotificationEvent(
                    localizationManager.getText(R.string.DR),
                    localizationManager.getText(
                        R.string.CR,
                        ValueFormatUtils.formatLongAsDouble(order.stopLoss)
                    )
                )
            }
            OrderTypeEventEnum.TAKE_PROFIT -> {
                ClientNotificationEvent(
                    localizationManager.getText(R.string.TR),
                    localizationManager.getText(
                        R.string.SR,
                        ValueFormatUtils.formatLongAsDouble(order.takeProfit)
                    )
                )
            }
            else -> {
                // The single-argument constructor form leaves the message at its default.
                ClientNotificationEvent(
                    localizationManager.getText(cancelledOrderTitle)
                )
            }
        }
    }

    /**
     * Second routing step for orders whose old entity has a known type. Only MODIFY and CANCEL
     * produce anything; every other action type gives null.
     */
    private fun buildCancelOrModifyEvent(clientEventMessageTO: ClientEventMessageTO): ClientNotificationEvent? {
        return when (clientEventMessageTO.actionType) {
            ClientEventActionTypeEnum.MODIFY -> buildModifiedOrderEvent(clientEventMessageTO)
            ClientEventActionTypeEnum.CANCEL -> buildCancelledOrderEvent(clientEventMessageTO)
            else -> null
        }
    }

    /**
     * Needs both old and new entities, because the set/changed tests compare them. A failed cast
     * on either side returns null before any check runs.
     */
    private fun buildModifiedOrderEvent(clientEventMessageTO: ClientEventMessageTO): ClientNotificationEvent? {
        val orderOld = clientEventMessageTO.entityOld as? OrderEventEntityTO ?: return null
        val orderNew = clientEventMessageTO.entityNew as? OrderEventEntityTO ?: return null

        // Any modified non-market order gets the same pending-modify title with an empty message.
        // Stop-loss and take-profit comparisons are never made for these orders.
        if (orderNew.orderType != OrderTypeEventEnum.MARKET) {
            return ClientNotificationEvent(localizationManager.getText(pendingModifyTitle), "")
        }

        // All four comparisons are computed up front. The if chain below then picks the first
        // match, so the check order decides which single notification wins.
        val isStopLossSet = isStopLossSet(orderOld, orderNew)
        val isTakeProfitSet = isTakeProfitSet(orderOld, orderNew)
        val isStopLossSetOrChanged = isStopLossChanged(orderOld, orderNew)
        val isTakeProfitSetOrChanged = isTakeProfitChanged(orderOld, orderNew)

        // Checked first, so a modify that newly sets both levels reports only the stop loss. For
        // example, old SL 0 with new SL 5, and old TP 0 with new TP 7, gives only the
        // stop-loss-set notification.
        if (isStopLossSet) {
            return ClientNotificationEvent(
                localizationManager.getText(stopLossSetTitle),
                localizationManager.getText(
                    stopLossSetText,
                    ValueFormatUtils.formatLongAsDouble(orderNew.stopLoss)
                )
            )
        }

        // Reached only when the stop loss was not newly set in this modify.
        if (isTakeProfitSet) {
            return ClientNotificationEvent(
                localizationManager.getText(takeProfitSetTitle),
                localizationManager.getText(
                    takeProfitSetText,
                    ValueFormatUtils.formatLongAsDouble(orderNew.takeProfit)
                )
            )
        }

        // Despite its name, this flag comes from isStopLossChanged, so it is true only when both
        // old and new values are set and differ.
        if (isStopLossSetOrChanged) {
            return ClientNotificationEvent(
                localizationManager.getText(stopLossModifiedTitle),
                localizationManager.getText(
                    stopLossModifiedText,
                    ValueFormatUtils.formatLongAsDouble(orderNew.stopLoss)
                )
            )
        }

        // Lowest priority. A take-profit change is reported only when no stop-loss set or change
        // matched.
        if (isTakeProfitSetOrChanged) {
            return ClientNotificationEvent(
                localizationManager.getText(takeProfitModifiedTitle),
                localizationManager.getText(
                    takeProfitModifiedText,
                    ValueFormatUtils.formatLongAsDouble(orderNew.takeProfit)
                )
            )
        }

        // Reached when none of the four tests match, so the modify produces no notification.
        return null
    }

    /**
     * First routing step for orders whose old entity has the UNKNOWN type. Each target builder
     * reads the new entity. Other action types give null.
     */
    private fun buildExecuteCreateOrRejectEvent(clientEventMessageTO: ClientEventMessageTO): ClientNotificationEvent? {
        return when (clientEventMessageTO.actionType) {
            ClientEventActionTypeEnum.EXECUTE -> buildExecutedOrderEvent(clientEventMessageTO)
            ClientEventActionTypeEnum.CREATE -> buildCreatedOrderEvent(clientEventMessageTO)
            ClientEventActionTypeEnum.REJECT -> buildRejectedOrderEvent(clientEventMessageTO)
            else -> null
        }
    }

    /**
     * Handles three cases: trade sharing, the server's reason code (stop loss, take profit or
     * liquidation), and otherwise order type and side.
     */
    private fun buildExecutedOrderEvent(clientEventMessageTO: ClientEventMessageTO): ClientNotificationEvent? {
        val entityNew = clientEventMessageTO.entityNew as? OrderEventEntityTO

        // run scopes the work to a non-null new entity. The return statements inside exit the
        // whole function, so the trailing return null is reached only when the cast fails.
        entityNew?.run {
            // Calls isTradeSharingEnabled a second time, only to log its result. The condition on
            // the next line calls it again.
            logDebug(this@OrderEventsTransformer, "fifi proceedOpenedPosition isTradeSharingEnabled = ${isTradeSharingEnabled(entityNew)}")
            // Trade sharing is checked before the reason code, so a qualifying order shows the
            // share card even if a stop loss closed it.
            if (isTradeSharingEnabled(entityNew)) {
                return buildTradeShareEvent(entityNew)
            }
            // Declared without initial values. Kotlin requires every branch of the when below to
            // assign both before they are used.
            val title: Int
            val message: String
            when {
                // Reason codes are compared as exact strings. The first match wins, so a STOP_LOSS
                // reason on a non-market order still uses the stop-loss title.
                clientEventMessageTO.reason.code == "STOP_LOSS" -> {
                    title = stopLossReasonTitle
                    message = orderDetailsText(entityNew)
                }

                clientEventMessageTO.reason.code == "TAKE_PROFIT" -> {
                    title = takeProfitReasonTitle
                    message = orderDetailsText(entityNew)
                }
                clientEventMessageTO.reason.code == "LIQUIDATION" -> {
                    title = liquidationTitle
                    message = liquidationDetails(entityNew)
                }
                // Only reached when the reason code matched none of the three strings. A filled
                // non-market order is described with its opening details and any stop levels.
                entityNew.orderType != OrderTypeEventEnum.MARKET -> {
                    title = pendingOrderTitle
                    message = openPositionDetails(entityNew)
                }
                else -> {
                    // A market order with no special reason gets a buy or sell title from its
                    // side.
                    title = executedTitleRes(entityNew)
                    message = orderDetailsText(entityNew)
                }
            }

            return ClientNotificationEvent(
                localizationManager.getText(title),
                message
            )
        }

        return null
    }

    /**
     * Builds the rejection text from the new entity's side, absolute amount, lot name and
     * instrument name.
     */
    private fun buildRejectedOrderEvent(clientEventMessageTO: ClientEventMessageTO): ClientNotificationEvent? {
        val order = clientEventMessageTO.entityNew as? OrderEventEntityTO ?: return null

        // Any side other than BUY or SELL falls back to the buy text.
        val textRes = when (order.orderSide) {
            OrderOperationEnum.BUY -> rejectedBuyText
            OrderOperationEnum.SELL -> rejectedSellText
            else -> rejectedBuyText
        }

        var text = localizationManager.getText(
            textRes,
            ValueFormatUtils.formatLongAsDouble(LongDecimal.abs(order.amount)),
            order.lotName,
            order.instrumentName
        )

        // Extra detail is appended only when the reason asks for it.
        if (clientEventMessageTO.reason.isNeedShowDetails) {
            // An unknown code gives a null status, and no line is added.
            val status = RejectionStatus.fromName(clientEventMessageTO.reason.code)
            // The status's message string is parsed as an Int and used as the string resource id
            // passed to getText.
            val additionText = status?.message?.toInt()?.let { localizationManager.getText(it) }
            // The extra text goes on its own line after the base rejection text.
            additionText?.let { text = "$text\n$it" }
        }

        return ClientNotificationEvent(
            localizationManager.getText(rejectedTitle),
            text
        )
    }

    /**
     * Used for executed non-market orders. Gives the opening sentence plus an optional stop-level
     * line.
     */
    private fun openPositionDetails(to: OrderEventEntityTO): String {
        // Any side other than BUY or SELL falls back to the buy text, as in
        // buildRejectedOrderEvent.
        val openTextRes = when (to.orderSide) {
            OrderOperationEnum.BUY -> openBuyDetail
            OrderOperationEnum.SELL -> openSellDetail
            else -> openBuyDetail
        }

        var openDescription = localizationManager.getText(
            openTextRes,
            ValueFormatUtils.formatLongAsDouble(LongDecimal.abs(to.amount)),
            to.lotName,
            to.instrumentName,
            ValueFormatUtils.formatLongAsDouble(to.price)
        )

        // Picks one of four detail lines by which levels pass isValueSet. Levels are shown as
        // absolute values. For example, with a set stop loss and an unset take profit only the
        // stop-loss line is used, and with neither set the result is empty.
        val stopLossAndTakeProfitDetail = when {
            isValueSet(to.stopLoss) && isValueSet(to.takeProfit) -> {
                localizationManager.getText(
                    stopLossAndTakeProfitDetail,
                    ValueFormatUtils.formatLongAsDouble(LongDecimal.abs(to.stopLoss)),
                    ValueFormatUtils.formatLongAsDouble(LongDecimal.abs(to.takeProfit))
                )
            }
            isValueSet(to.stopLoss) -> {
                localizationManager.getText(
                    stopLossDetail,
                    ValueFormatUtils.formatLongAsDouble(LongDecimal.abs(to.stopLoss))
                )
            }
            isValueSet(to.takeProfit) -> {
                localizationManager.getText(
                    takeProfitDetail,
                    ValueFormatUtils.formatLongAsDouble(LongDecimal.abs(to.takeProfit))
                )
            }
            else -> ""
        }

        // An empty detail adds no newline, so an order with no stop levels is described by the
        // opening sentence alone.
        return if (stopLossAndTakeProfitDetail.isEmpty()) {
            openDescription
        } else {
            openDescription + "\n" + stopLossAndTakeProfitDetail
        }
    }

    /**
     * Both sides resolve to the same resource, because liquidationSellText is assigned from
     * liquidationBuyText. The formatted profit-loss is passed as the fifth argument.
     */
    private fun liquidationDetails(to: OrderEventEntityTO): String {
        val openTextRes = when (to.orderSide) {
            OrderOperationEnum.BUY -> liquidationBuyText
            OrderOperationEnum.SELL -> liquidationSellText
            else -> liquidationBuyText
        }

        return localizationManager.getText(
            openTextRes,
            ValueFormatUtils.formatLongAsDouble(LongDecimal.abs(to.amount)),
            to.lotName,
            to.instrumentName,
            ValueFormatUtils.formatLongAsDouble(to.price),
            ValueFormatUtils.formatCurrency(
                to.profitLoss,
                app.account.currencyFormatPattern,
                ValueFormatUtils.separator(app)))
    }

    /**
     * Only BUY maps to the buy title; SELL and any other side get the sell title.
     */
    private fun createdTitleRes(to: OrderEventEntityTO): Int {
        return if (to.orderSide == OrderOperationEnum.BUY) {
            createBuyTitle
        } else {
            createSellTitle
        }
    }

    /**
     * Same BUY-or-else split as createdTitleRes, used for plain market executions.
     */
    private fun executedTitleRes(to: OrderEventEntityTO): Int {
        return if (to.orderSide == OrderOperationEnum.BUY) {
            marketBuyTitle
        } else {
            marketSellTitle
        }
    }

    /**
     * Returns null when the new entity is not an order. Otherwise uses the side-based created
     * title and the standard order details.
     */
    private fun buildCreatedOrderEvent(clientEventMessageTO: ClientEventMessageTO): ClientNotificationEvent? {
        val order = clientEventMessageTO.entityNew as? OrderEventEntityTO ?: return null
        return ClientNotificationEvent(
            localizationManager.getText(createdTitleRes(order)),
            orderDetailsText(order)
        )
    }

    /**
     * Localized detail text used instead of orderSummaryFormat when the order carries a
     * profit-loss value.
     */
    private val orderDetailTextRes: Int = R.string.VQ

    private val stopLossDetail: Int = R.string.XQ

    private val stopLossAndTakeProfitDetail: Int = R.string.WQ

    private val takeProfitDetail: Int = R.string.YQ

    /**
     * Shared by created, executed market, stop-loss-reason and take-profit-reason notifications.
     */
    private fun orderDetailsText(to: OrderEventEntityTO): String {
        var orderDetails: String
        // This one flag picks the first line's source and also suppresses every stop-level line
        // below.
        val hasProfitLoss = isValueSet(to.profitLoss)
        if (hasProfitLoss) {
            orderDetails = localizationManager.getText(
                orderDetailTextRes,
                ValueFormatUtils.formatLongAsDouble(LongDecimal.abs(to.amount)),
                to.lotName,
                to.instrumentName,
                ValueFormatUtils.formatLongAsDouble(to.price),
                ValueFormatUtils.formatCurrency(
                    to.profitLoss,
                    app.account.currencyFormatPattern,
                    ValueFormatUtils.separator(app)
                )
            )
        } else {
            // Plain format with the amount made absolute and no profit-loss part.
            orderDetails = String.format(
                orderSummaryFormat,
                ValueFormatUtils.formatLongAsDouble(LongDecimal.abs(to.amount)),
                to.lotName,
                to.instrumentName,
                ValueFormatUtils.formatLongAsDouble(to.price)
            )
        }

        // Each branch requires no profit-loss, so only orders without profit-loss get a stop-level
        // line. Unlike openPositionDetails, the levels are formatted without taking the absolute
        // value.
        val stopLossAndTakeProfitDetail = when {
            !hasProfitLoss && isValueSet(to.stopLoss) && isValueSet(to.takeProfit) -> {
                localizationManager.getText(
                    stopLossAndTakeProfitDetail,
                    ValueFormatUtils.formatLongAsDouble(to.stopLoss),
                    ValueFormatUtils.formatLongAsDouble(to.takeProfit)
                )
            }
            !hasProfitLoss && isValueSet(to.stopLoss) -> {
                localizationManager.getText(stopLossDetail, ValueFormatUtils.formatLongAsDouble(to.stopLoss))
            }
            !hasProfitLoss && isValueSet(to.takeProfit) -> {
                localizationManager.getText(takeProfitDetail, ValueFormatUtils.formatLongAsDouble(to.takeProfit))
            }
            else -> ""
        }

        // Adds the newline only when a detail line exists, so an order with profit-loss returns
        // the first line alone.
        return if (stopLossAndTakeProfitDetail.isEmpty()) {
            orderDetails
        } else {
            orderDetails + "\n" + stopLossAndTakeProfitDetail
        }
    }

    /**
     * String resource ids resolved through the localization manager when a notification is built.
     * Fields that share a resource, such as liquidationSellText, resolve to identical text.
     */
    private val marketBuyTitle: Int = R.string.oV
    private val marketSellTitle: Int = R.string.RV
    private val createBuyTitle: Int = R.string.sP
    private val createSellTitle: Int = R.string.xR
    private val stopLossSetTitle: Int = R.string.BR
    private val stopLossModifiedTitle: Int = R.string.GR
    private val takeProfitSetTitle: Int = R.string.RR
    private val takeProfitModifiedTitle: Int = R.string.WR
    private val stopLossSetText: Int = R.string.AR
    private val stopLossModifiedText: Int = R.string.FR
    private val takeProfitSetText: Int = R.string.QR
    private val takeProfitModifiedText: Int = R.string.VR
    private val stopLossReasonTitle: Int = R.string.ER
    private val takeProfitReasonTitle: Int = R.string.UR
    private val liquidationTitle: Int = R.string.LV
    private val liquidationBuyText: Int = R.string.nV
    private val liquidationSellText: Int = liquidationBuyText
    private val rejectedTitle: Int = R.string.oR
    private val rejectedBuyText: Int = R.string.nR
    private val rejectedSellText: Int = R.string.qR
    private val fallbackTitle: Int = R.string.pR
    private val pendingOrderTitle: Int = R.string.cQ
    private val openBuyDetail: Int = R.string.tP
    private val openSellDetail: Int = R.string.yR
    private val pendingModifyTitle: Int = R.string.ZQ
    private val cancelledOrderTitle: Int = R.string.sR
    private val commonNotificationTitle: Int = R.string.zA
    /**
     * The pattern comes from an app string resource and is read once at construction with
     * Locale.ENGLISH. buildTradeShareEvent applies the app time zone each time before formatting.
     */
    private val dateFormat = SimpleDateFormat(app.getString(R.string.q3), Locale.ENGLISH)

    /**
     * Entry point for order events. The old entity decides the route, so a message whose old
     * entity is missing or not an order is dropped, even for create events that only read the new
     * entity.
     */
    fun toNotification(clientEventMessageTO: ClientEventMessageTO): ClientNotificationEvent? {
        val entityOld = clientEventMessageTO.entityOld as? OrderEventEntityTO ?: return null

        // An UNKNOWN old order type is what sends a message to the execute/create/reject builders.
        // Any other old type goes to cancel/modify.
        return if (entityOld.orderType == OrderTypeEventEnum.UNKNOWN) {
            buildExecuteCreateOrRejectEvent(clientEventMessageTO)
        } else {
            buildCancelOrModifyEvent(clientEventMessageTO)
        }
    }

    /**
     * Entry point for business events carried as a CommonEventEntityTO. A null or differently
     * typed new entity returns null.
     */
    fun getCommonNotification(clientEventMessageTO: ClientEventMessageTO): ClientNotificationEvent? {
        val entityNew = clientEventMessageTO.entityNew as? CommonEventEntityTO
        if (entityNew != null) {
            // title and message are vars because some branches change them and then fall through
            // to the shared dialog at the end.
            var title = localizationManager.getText(commonNotificationTitle)
            var message: CharSequence? = null
            // Start values for the dialog's actions. Branches that promote a deposit action move
            // Empty into the dialog slot. The branches that return a BottomDialogItem directly
            // pass these defaults unchanged.
            var candidateBottomAction: NavAction = Empty
            var candidateDialogAction: NavAction? = null
            logDebug(this@OrderEventsTransformer, "fifi CommonNotification ${entityNew.businessType}")
            // Business types are matched as exact strings. A type with no branch leaves message
            // null, so the method returns null.
            when (entityNew.businessType) {
                "deposit_pending_after_kyc_success_change_failed" -> {
                    // The bottom-dialog branches return their payload directly with shownTime
                    // 60000 and skip the shared tail. This one's positive button opens the deposit
                    // screen.
                    return ClientNotificationEvent(null, null, false,
                        NotificationPayload.CustomBottomDialogItem(
                            imageId = R.drawable.Ga,
                            title = localizationManager.getText(R.string.Ss),
                            content = localizationManager.getText(R.string.Ts),
                            positiveButtonText = localizationManager.getText(R.string.Ke0),
                            negativeButtonText = localizationManager.getText(R.string.rH),
                            positiveAction = OpenDeposit()
                        ),
                        60000,
                    )
                }
                "deposit_pending_after_kyc_failed_change_success" -> {
                    // Toast branches put the text in the title slot with a null message and
                    // shownTime 5000.
                    return ClientNotificationEvent(localizationManager.getText(R.string.gt), null, false,
                        NotificationPayload.ToastItem.instance,
                        5000,
                    )
                }
                "kyc_failed" -> {
                    // Same dialog shape as the deposit-pending case, but its positive button opens
                    // the verification center.
                    return ClientNotificationEvent(null, null, false,
                        NotificationPayload.CustomBottomDialogItem(
                            imageId = R.drawable.Ga,
                            title = localizationManager.getText(R.string.yA),
                            content = localizationManager.getText(R.string.xA),
                            positiveButtonText = localizationManager.getText(R.string.au),
                            negativeButtonText = localizationManager.getText(R.string.rH),
                            positiveAction = OpenVerificationCenter()
                        ),
                        60000,
                    )
                }
                "single_marketing_activity_completion" -> {
                    // Each parameter is read as a StringTO. A missing key or another type gives
                    // "", so the message still builds with blank parts.
                    val currency = (entityNew.templateParams["currency"] as? StringTO)?.value ?: ""
                    val rewardAmount = (entityNew.templateParams["amount"] as? StringTO)?.value ?: ""
                    val rewardType = (entityNew.templateParams["type"] as? StringTO)?.value ?: ""
                    val taskName = (entityNew.templateParams["taskName"] as? StringTO)?.value ?: ""
                    // The currency is prefixed directly to the amount with no space. For example,
                    // "$" and "10" give "$10", and two missing values give "".
                    val validAmount = "$currency$rewardAmount"
                    // rewardType "1" selects one text and any other value selects the other. Only
                    // the combined amount is highlighted.
                    message = highlightBonusWithArgs(
                        app,
                        if (rewardType == "1") R.string.V7 else R.string.U7,
                        arrayOf(taskName, validAmount), validAmount
                    )
                }
                "multi_marketing_activity_completion" -> {
                    val currency = (entityNew.templateParams["currency"] as? StringTO)?.value ?: ""
                    val bonusAmount = (entityNew.templateParams["bonusAmount"] as? StringTO)?.value ?: ""
                    val cashAmount = (entityNew.templateParams["cashAmount"] as? StringTO)?.value ?: ""
                    val validBonusAmount = "$currency$bonusAmount"
                    val validCashAmount = "$currency$cashAmount"
                    val formattedMessage = localizationManager.getText(
                        R.string.T7,
                        validBonusAmount,
                        validCashAmount
                    )
                    // Both amounts are highlighted in the same app color, while the rest of the
                    // formatted message stays plain.
                    message = highlightItems(
                        formattedMessage,
                        listOf(validBonusAmount, validCashAmount),
                        ContextCompat.getColor(app, R.color.n)
                    )
                }
                "multi_gear_marketing_activity_completion" -> {
                    val currency = (entityNew.templateParams["currency"] as? StringTO)?.value ?: ""
                    val targetAmount = (entityNew.templateParams["targetAmount"] as? StringTO)?.value ?: ""
                    val eventType = (entityNew.templateParams["eventType"] as? StringTO)?.value ?: ""
                    val rewardAmount = (entityNew.templateParams["amount"] as? StringTO)?.value ?: ""
                    val rewardType = (entityNew.templateParams["type"] as? StringTO)?.value ?: ""
                    // The consumed amount is built from the "amount" key, and the target amount
                    // from "targetAmount".
                    val validConsumedAmount = "$currency$rewardAmount"
                    val validTargetAmount = "$currency$targetAmount"
                    // eventType "1" selects one resource pair and anything else selects the other.
                    // rewardType then picks within the pair. Both receive the target amount first
                    // and the consumed amount second.
                    val formattedMessage = when (eventType) {
                        "1" -> localizationManager.getText(
                            if (rewardType == "1") R.string.X7 else R.string.W7,
                            validTargetAmount, validConsumedAmount
                        )
                        else -> localizationManager.getText(
                            if (rewardType == "1") R.string.Z7 else R.string.Y7,
                            validTargetAmount, validConsumedAmount
                        )
                    }
                    // Only the consumed amount is highlighted, even though the message also shows
                    // the target amount.
                    message = highlightItems(
                        formattedMessage,
                        listOf(validConsumedAmount),
                        ContextCompat.getColor(app, R.color.n)
                    )
                }
                "onboarding_marketing_activity_completion" -> {
                    val currency = (entityNew.templateParams["currency"] as? StringTO)?.value ?: ""
                    val amount = (entityNew.templateParams["amount"] as? StringTO)?.value ?: ""
                    val rewardType = (entityNew.templateParams["type"] as? StringTO)?.value ?: ""
                    val isMultiple = (entityNew.templateParams["isMultiple"] as? StringTO)?.value ?: ""
                    val taskType = (entityNew.templateParams["taskType"] as? StringTO)?.value ?: ""
                    val formattedAmount = "$currency$amount"
                    // isMultiple must be exactly "true". Any other value, including a missing one,
                    // takes the task-type branches.
                    message = if (isMultiple == "true") {
                        val description = highlightBonus(
                            app,
                            if (rewardType == "1") R.string.BA else R.string.AA,
                            formattedAmount
                        )
                        // Deposit becomes the main action, the default one moves to the dialog
                        candidateDialogAction = candidateBottomAction
                        // After these two assignments the dialog action is Empty and the bottom
                        // action is OpenDeposit. The shared tail passes them as positiveAction and
                        // negativeAction.
                        candidateBottomAction = OpenDeposit()
                        description
                    } else {
                        // taskType is matched as the strings "1" to "4". Any other value,
                        // including "", uses the single fallback resource.
                        when (taskType) {
                            "1" -> highlightBonus(
                                app,
                                if (rewardType == "1") R.string.K7 else R.string.J7,
                                formattedAmount
                            )
                            "2" -> {
                                // The amount is parsed with 0.0 as the default, so "0" or a
                                // missing amount gives 0.0. That replaces the shared title and
                                // uses a plain message without highlighting.
                                val description: CharSequence = if (Utils.parseDouble(amount, 0.0) == 0.0) {
                                    title = localizationManager.getText(R.string.VT)
                                    localizationManager.getText(R.string.UT)
                                } else {
                                    highlightBonus(
                                        app,
                                        if (rewardType == "1") R.string.c8 else R.string.b8,
                                        formattedAmount
                                    )
                                }
                                // Deposit becomes the main action, the default one moves to the dialog
                                candidateDialogAction = candidateBottomAction
                                // Task type "2" promotes the deposit action whether or not the
                                // amount is zero.
                                candidateBottomAction = OpenDeposit()
                                description
                            }
                            "3" -> highlightBonus(
                                app,
                                if (rewardType == "1") R.string.O7 else R.string.N7,
                                formattedAmount
                            )
                            "4" -> highlightBonus(
                                app,
                                if (rewardType == "1") R.string.R7 else R.string.Q7,
                                formattedAmount
                            )
                            else -> highlightBonus(app, R.string.L7, formattedAmount)
                        }
                    }
                }
                "referrer_pool_reward_cash" -> {
                    // The four referrer branches differ only in the key-to-resource choice. Each
                    // returns the same delayed bottom dialog as the shared tail, with the default
                    // actions Empty and null.
                    val currency = (entityNew.templateParams["currency"] as? StringTO)?.value ?: ""
                    val rewardAmount = (entityNew.templateParams["rewardAmount"] as? StringTO)?.value ?: ""
                    val formattedAmount = "$currency$rewardAmount"
                    message = highlightBonus(
                        app, R.string.t00, formattedAmount
                    )
                    return ClientNotificationEvent(
                        title,
                        message,
                        fullWidth = true,
                        payload = NotificationPayload.BottomDialogItem(
                            negativeAction = candidateBottomAction,
                            positiveAction = candidateDialogAction
                        ),
                        shownTime = 60000,
                        delayedNavigationIds = getDefaultEventIds(),
                        priority = InternalNotificationPriority.DELAYED
                    )
                }
                "referrer_pool_reward_bonus" -> {
                    val currency = (entityNew.templateParams["currency"] as? StringTO)?.value ?: ""
                    val rewardAmount = (entityNew.templateParams["rewardAmount"] as? StringTO)?.value ?: ""
                    val formattedAmount = "$currency$rewardAmount"
                    message = highlightBonus(
                        app, R.string.s00, formattedAmount
                    )
                    return ClientNotificationEvent(
                        title,
                        message,
                        fullWidth = true,
                        payload = NotificationPayload.BottomDialogItem(
                            negativeAction = candidateBottomAction,
                            positiveAction = candidateDialogAction
                        ),
                        shownTime = 60000,
                        delayedNavigationIds = getDefaultEventIds(),
                        priority = InternalNotificationPriority.DELAYED
                    )
                }
                "referrer_commission_bonus" -> {
                    val currency = (entityNew.templateParams["currency"] as? StringTO)?.value ?: ""
                    val rewardAmount = (entityNew.templateParams["rewardAmount"] as? StringTO)?.value ?: ""
                    val formattedAmount = "$currency$rewardAmount"
                    message = highlightBonus(
                        app, R.string.q00, formattedAmount
                    )
                    return ClientNotificationEvent(
                        title,
                        message,
                        fullWidth = true,
                        payload = NotificationPayload.BottomDialogItem(
                            negativeAction = candidateBottomAction,
                            positiveAction = candidateDialogAction
                        ),
                        shownTime = 60000,
                        delayedNavigationIds = getDefaultEventIds(),
                        priority = InternalNotificationPriority.DELAYED
                    )
                }
                "referrer_commission_cash" -> {
                    val currency = (entityNew.templateParams["currency"] as? StringTO)?.value ?: ""
                    val rewardAmount = (entityNew.templateParams["rewardAmount"] as? StringTO)?.value ?: ""
                    val formattedAmount = "$currency$rewardAmount"
                    message = highlightBonus(
                        app, R.string.r00, formattedAmount
                    )
                    return ClientNotificationEvent(
                        title,
                        message,
                        fullWidth = true,
                        payload = NotificationPayload.BottomDialogItem(
                            negativeAction = candidateBottomAction,
                            positiveAction = candidateDialogAction
                        ),
                        shownTime = 60000,
                        delayedNavigationIds = getDefaultEventIds(),
                        priority = InternalNotificationPriority.DELAYED
                    )
                }
                "deposit_success_after_kyc_success" -> {
                    val currency = (entityNew.templateParams["currency"] as? StringTO)?.value ?: ""
                    val depositAmount = (entityNew.templateParams["depositAmount"] as? StringTO)?.value ?: ""
                    // The currency and deposit amount are joined with no separator and passed as
                    // one format argument to the toast text.
                    return ClientNotificationEvent(localizationManager.getText(R.string.nt, "$currency$depositAmount"), null, false,
                        NotificationPayload.ToastItem.instance,
                        5000,
                    )
                }
                "coupon_send" -> {
                    // The coupons parameter holds a JSON string. A missing value becomes "", which
                    // Gson parses to null, so the branch returns null.
                    val couponInfos = (entityNew.templateParams["coupons"] as? StringTO)?.value ?: ""
                    val noticeResponse: CouponNoticeResponse? = Gson().fromJson(
                        couponInfos,
                        object : TypeToken<CouponNoticeResponse>() {}.type
                    )
                    // Both a null response and an empty coupon list end at the return null below.
                    if (noticeResponse != null && !ObjectUtils.isEmpty(noticeResponse.couponInfos)) {
                        // discountType "2" selects the percentage message and the percentage flag
                        // on the payload.
                        val isPercent = noticeResponse.discountType == "2"
                        message = localizationManager.getText(
                            if (isPercent) R.string.vo else R.string.yo,
                        )
                        // Sets itemType on the parsed coupons before they go into the payload:
                        // discountType "1" gives 0 and any other value gives 1.
                        noticeResponse.couponInfos.forEach { item ->
                            item.itemType = if (noticeResponse.discountType == "1") 0 else 1
                        }
                        // Uses shownTime 600000, ten times the 60000 of the other delayed dialogs,
                        // with the default title.
                        return ClientNotificationEvent(
                            title,
                            message,
                            fullWidth = true,
                            payload = NotificationPayload.CouponClaimOrNoticeDialogItem(
                                isPercent,
                                noticeResponse.couponInfos
                            ),
                            shownTime = 600000,
                            delayedNavigationIds = getDefaultEventIds(),
                            priority = InternalNotificationPriority.DELAYED
                        )
                    }
                    return null
                }
                "bonus_three_day_expired",
                "bonus_expired" -> {
                    val currency = (entityNew.templateParams["currency"] as? StringTO)?.value ?: ""
                    val bonusAmount = (entityNew.templateParams["bonusAmount"] as? StringTO)?.value ?: ""
                    // A missing expiry defaults to "0" so that toLong has a numeric string to
                    // parse.
                    val expiredDate = (entityNew.templateParams["expiredDate"] as? StringTO)?.value ?: "0"
                    // Both expiry variants pass currency, bonus amount and the date as separate
                    // format arguments. Only the resource differs between the three-day and final
                    // forms.
                    message = localizationManager.getText(
                        if (entityNew.businessType == "bonus_three_day_expired") R.string.xo else  R.string.wo, currency, bonusAmount, expiredDate.toLong().formatTimestamp(
                            "dd/MM/yyyy"
                        )
                    )
                    // The formatted text is placed in the title slot of the toast, as in the other
                    // toast branches.
                    return ClientNotificationEvent(message, null, false,
                        NotificationPayload.ToastItem.instance,
                        5000,
                    )
                }
            }

            // Shared tail for branches that only set a message: the single, multi, multi-gear and
            // onboarding marketing completions. They all get a full-width delayed bottom dialog
            // with the current candidate actions.
            if (message != null) { return ClientNotificationEvent(
                title,
                message,
                fullWidth = true,
                payload = NotificationPayload.BottomDialogItem(
                    negativeAction = candidateBottomAction,
                    positiveAction = candidateDialogAction
                ),
                shownTime = 60000,
                delayedNavigationIds = getDefaultEventIds(),
                priority = InternalNotificationPriority.DELAYED
            ) }
        }

        // Reached when the entity is not a CommonEventEntityTO or the business type set no
        // message.
        return null
    }

    companion object
}
