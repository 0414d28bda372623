/*
 * Helpers for the order screens: one builds the analytics event sent when a position is submitted,
 * and the rest are feature checks read from the application's properties. One-click trading is
 * available only when its feature flag is on and the stored user preference is on as well. The
 * position risk warning requires a real account, its feature flag and a signature requirement in
 * the user data. Each check is offered both as an extension and as a plain function renamed with
 * @JvmName, so the JVM names do not clash.
 */
package ua.ralnorex.cosmos.ui.instrument.details.details.order

import com.fenvetro.dxmarket.client.model.order.base.ProtectedOrder
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.dxmobile.markets.api.sm.UserInfoResponse

import ua.ralnorex.cosmos.analytics.events.PositionSubmitClickEvent
import ua.ralnorex.cosmos.data.preferences.SharedPreferencesManager
import ua.ralnorex.cosmos.ui.account.isRealAccount
import ua.ralnorex.cosmos.utils.events.slTpTypeName
import ua.ralnorex.cosmos.utils.events.tradeSideName

/**
 * Reads the symbol, side, SL/TP flags and trading-session state from the order. The unit names
 * come from the preview state's field values, looked up at its stop-loss and take-profit indexes.
 */
internal fun buildPositionSubmitClickEvent(
    data: ProtectedOrder,
    orderPreviewViewState: OrderCreationPreviewViewState,
    source: String,
    oneClickTradingEnabled: Boolean
) = PositionSubmitClickEvent(
    symbol = data.model.instrument.symbol,
    stopLoss = data.isStopLossEnabled,
    stopLossUnit = slTpTypeName(orderPreviewViewState.getFieldValues(), orderPreviewViewState.getStopLossIndex()),
    takeProfit = data.isTakeProfitEnabled,
    takeProfitUnit = slTpTypeName(orderPreviewViewState.getFieldValues(), orderPreviewViewState.getTakeProfitIndex()),
    direction = tradeSideName(data.isBuy),
    tradingSessionOpened = data.model.instrument.isTradingOpened,
    source = source,
    oneClick = oneClickTradingEnabled
)

internal fun CosmosApplication.isOneClickTradingEnabled() = properties.isFeatureEnabled("one.click.trading.enabled")

internal fun CosmosApplication.isOneClickTradingAvailable(sharedPreferencesManager: SharedPreferencesManager) =
    isOneClickTradingEnabled() && sharedPreferencesManager.isOneClickTradingEnabled()

@JvmName("isOneClickTradingEnabledFor")
internal fun isOneClickTradingEnabled(app: CosmosApplication) = app.isOneClickTradingEnabled()

@JvmName("isOneClickTradingAvailableFor")
internal fun isOneClickTradingAvailable(app: CosmosApplication, sharedPreferencesManager: SharedPreferencesManager) =
    app.isOneClickTradingAvailable(sharedPreferencesManager)

internal fun CosmosApplication.isShareTradeEnabled() = properties.isFeatureEnabled("share.trade.enabled")

/**
 * The && chain stops at the first false check, so isSignatureRequired is read only when the
 * account is real and the flag is on.
 */
@JvmName("isPositionRiskWarningEnabledFor")
internal fun isPositionRiskWarningEnabled(app: CosmosApplication, userData: UserInfoResponse) =
    app.isRealAccount() &&
        app.properties.isFeatureEnabled("trading.position_risk_warning.enabled") &&
        userData.isSignatureRequired

internal fun CosmosApplication.isPositionRiskWarningEnabled(userData: UserInfoResponse) =
    isPositionRiskWarningEnabled(this, userData)
