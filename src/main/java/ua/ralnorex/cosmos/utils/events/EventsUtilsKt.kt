/*
 * Turns app-side values such as tabs, trade flags and API enum constants into the string labels
 * used as event field values. Most functions look the label up in the enums package, and a few
 * branch on flags or nulls first. Nothing here holds state, so calls can come in any order. Inputs
 * that match no case get either a fallback label or an empty string.
 */
@file:JvmName("EventsUtilsKt")

package ua.ralnorex.cosmos.utils.events

import com.fenvetro.dxmarket.api.ChartAggregationPeriodEnum
import com.fenvetro.dxmarket.client.model.order.base.value.OrderProtectionValueType
import com.fenvetro.dxmobile.markets.api.DocumentTypeEnum
import com.fenvetro.dxmobile.markets.api.authentication.social.SocialNetworkTypeEnum
import java.util.LinkedHashMap
import ua.ralnorex.cosmos.core.navigation.Tab
import ua.ralnorex.cosmos.deeplink.OrderType
import ua.ralnorex.cosmos.deeplink.TradeSide
import ua.ralnorex.cosmos.ui.instrument.details.InstrumentDetailsTab
import ua.ralnorex.cosmos.ui.portfolio.PortfolioTab
import ua.ralnorex.cosmos.utils.events.enums.ChartPeriod
import ua.ralnorex.cosmos.utils.events.enums.DepositSources
import ua.ralnorex.cosmos.utils.events.enums.FullStoryActionFiledValues
import ua.ralnorex.cosmos.utils.events.enums.FullStoryActions
import ua.ralnorex.cosmos.utils.events.enums.InstrumentDetailsTabs
import ua.ralnorex.cosmos.utils.events.enums.LoginTypes
import ua.ralnorex.cosmos.utils.events.enums.PortfolioTabs
import ua.ralnorex.cosmos.utils.events.enums.SLTPTypes

/**
 * @see DepositSources
 */
fun pickDepositSource(
    isFirstDeposit: Boolean,
    value: String
): String {
    // A first deposit always reports the first-deposit label and ignores the caller's value;
    // otherwise that value is passed through unchanged.
    return if (isFirstDeposit) {
        DepositSources.FIRST_DEPOSIT.value
    } else {
        value
    }
}

fun instrumentDetailsTabName(instrumentDetailsTab: InstrumentDetailsTab): String {
    return when (instrumentDetailsTab) {
        InstrumentDetailsTab.TRADE -> InstrumentDetailsTabs.TRADE.value
        InstrumentDetailsTab.ANALYSIS -> InstrumentDetailsTabs.ANALYSIS.value
        InstrumentDetailsTab.INSIGHTS -> InstrumentDetailsTabs.INSIGHTS.value
        InstrumentDetailsTab.NEWS -> InstrumentDetailsTabs.NEWS.value
    }
}

fun editOrCreateValue(isEdit: Boolean) = if (isEdit) {
    FullStoryActionFiledValues.EDIT.value
} else {
    FullStoryActionFiledValues.CREATE.value
}

fun tradeSideName(isBuy: Boolean): String {
    return if (isBuy) {
        TradeSide.BUY.sideName
    } else {
        TradeSide.SELL.sideName
    }
}

/**
 * Delegates to ChartPeriod, so HOUR4 gives "4h", and a period with no ChartPeriod entry gives an
 * empty string.
 */
fun chartPeriodEventName(period: ChartAggregationPeriodEnum) =
    ChartPeriod.chartPeriodNameOf(period)

fun portfolioTabName(portfolioTab: PortfolioTab) = when (portfolioTab) {
    // The TRADES tab is reported under the positions label, not a trades label.
    PortfolioTab.TRADES -> PortfolioTabs.POSITIONS.value
    PortfolioTab.ORDERS -> PortfolioTabs.ORDERS.value
    PortfolioTab.HISTORY -> PortfolioTabs.HISTORY.value
    PortfolioTab.ALERTS -> PortfolioTabs.ALERTS.value
}

/**
 * Converts the map to a list in insertion order and reads the entry at index, so an index outside
 * 0 until size throws. DEFAULT maps to the rate label, MONEY to the money label, and every other
 * protection type to the percent label.
 */
fun slTpTypeName(type: LinkedHashMap<*, OrderProtectionValueType>, index: Int): String = when (type.toList()[index].second) {
    OrderProtectionValueType.DEFAULT -> SLTPTypes.RATE.value
    OrderProtectionValueType.MONEY -> SLTPTypes.MONEY.value
    else -> SLTPTypes.PERCENT.value
}

fun orderSideEventValue(isBuy: Boolean?, orderType: OrderType): String = when {
    // STOP is checked first, so a stop order reports the out-of-hours label whatever isBuy is. A
    // non-stop order with a null isBuy falls through to the advanced label.
    orderType == OrderType.STOP -> FullStoryActionFiledValues.PLACE_OUT_OF_HOURS.value
    isBuy == true -> TradeSide.BUY.sideName
    isBuy == false -> TradeSide.SELL.sideName
    else -> FullStoryActionFiledValues.ADVANCED.value
}

fun tradeSideEventValue(tradeType: TradeSide?) = when (tradeType) {
    // After matching BUY or SELL, tradeType is smart-cast to non-null. A null side gets the item
    // label.
    TradeSide.BUY, TradeSide.SELL -> tradeType.sideName
    else -> FullStoryActionFiledValues.ITEM.value
}

/**
 * Checks only whether the constant's name contains "FRONT", so any other document type, even one
 * unrelated to sides, is reported as "back".
 */
fun documentSideValue(type: DocumentTypeEnum) = if (type.name.contains("FRONT")) {
    "FRONT".lowercase()
} else {
    "BACK".lowercase()
}

fun loginTypeName(socialNetwork: SocialNetworkTypeEnum?) = when (socialNetwork) {
    SocialNetworkTypeEnum.FACEBOOK -> LoginTypes.FACEBOOK.type
    SocialNetworkTypeEnum.GOOGLE -> LoginTypes.GOOGLE.type
    SocialNetworkTypeEnum.APPLE -> LoginTypes.APPLE.type
    // A null network is treated as email login, and any network not listed here yields an empty
    // string.
    null -> LoginTypes.EMAIL.type
    else -> ""
}

/**
 * HOME and any other unlisted tab give an empty string here, unlike accountSnapshotAction, which
 * maps HOME.
 */
val Tab.accountSnapshotAddFundsAction: String get() = when (this) {
    Tab.TRADE -> FullStoryActions.TRADE_TAB_ACCOUNT_SNAPSHOT_ADD_FUNDS_CLICKED.actionName
    Tab.PORTFOLIO -> FullStoryActions.PORTFOLIO_TAB_ACCOUNT_SNAPSHOT_ADD_FUNDS_CLICKED.actionName
    Tab.Assert -> FullStoryActions.ACCOUNT_TAB_ACCOUNT_SNAPSHOT_ADD_FUNDS_CLICKED.actionName
    else -> ""
}

val Tab.accountSnapshotAction: String get() = when (this) {
    Tab.TRADE -> FullStoryActions.TRADE_TAB_ACCOUNT_SNAPSHOT_CLICKED.actionName
    Tab.PORTFOLIO -> FullStoryActions.PORTFOLIO_TAB_ACCOUNT_SNAPSHOT_CLICKED.actionName
    Tab.Assert -> FullStoryActions.ACCOUNT_TAB_ACCOUNT_SNAPSHOT_CLICKED.actionName
    // On HOME the snapshot click is reported as the open-snapshot event rather than a tab-specific
    // click.
    Tab.HOME -> FullStoryActions.OPEN_ACCOUNT_SNAPSHOT_EVENT.actionName
    else -> ""
}
