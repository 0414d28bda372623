/*
 * Decides which navigation action to fire for a trade request on an instrument, as a stateless
 * singleton whose methods take every input as an argument. Each public method first calls
 * handleFullRegistration and returns a TRADE pre-registration dialog when it returns false. The
 * buy and sell resolvers then check insufficient funds, the valid flag and the enabled flag in
 * turn. They pass a permitted trade to buildTradeAction, which picks a one-click order, the
 * advanced order screen or an order bottom dialog.
 */
package ua.ralnorex.cosmos.ui.instrument.details.transformer

import androidx.compose.runtime.internal.StabilityInferred
import com.fenvetro.dxmarket.api.InstrumentTO
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.dxmobile.cosmos.util.CosmosUtils
import com.fenvetro.mobtr.api.LongDecimal
import com.ralmetro.android.R
import ua.ralnorex.cosmos.core.action.navigation.BaseActionTransformer
import ua.ralnorex.cosmos.core.action.navigation.CreateOrder
import ua.ralnorex.cosmos.core.action.navigation.Empty
import ua.ralnorex.cosmos.core.action.navigation.NavAction
import ua.ralnorex.cosmos.core.action.navigation.OpenAdvancedOrder
import ua.ralnorex.cosmos.core.action.navigation.OpenInsufficientFunds
import ua.ralnorex.cosmos.core.action.navigation.OpenOrderBottomDialog
import ua.ralnorex.cosmos.core.action.navigation.OpenPreRegistrationDialog
import ua.ralnorex.cosmos.core.action.navigation.ShowMessage
import ua.ralnorex.cosmos.deeplink.OrderType
import ua.ralnorex.cosmos.deeplink.TradeSide
import ua.ralnorex.cosmos.ui.account.handleFullRegistration
import ua.ralnorex.cosmos.ui.instrument.details.details.type.MinOrderAmountDto
import ua.ralnorex.cosmos.ui.registration.pre.PreRegistrationDialogParams
import ua.ralnorex.cosmos.ui.registration.pre.PreRegistrationPopupType
import ua.ralnorex.cosmos.ui.utils.InstrumentUtils
import ua.gartevan.cosmos.data.repositories.AccountRepository

@StabilityInferred(parameters = 1)
object InstrumentDetailsActionsTransformer: BaseActionTransformer() {

    /**
     * Returns a close-only message when InstrumentUtils.isCloseOnly accepts the trading status,
     * and otherwise opens the advanced order screen without any order type.
     */
    fun resolveInstrumentAction(app: CosmosApplication, accountRepository: AccountRepository, instrument: InstrumentTO): NavAction {
        return if (handleFullRegistration(app, accountRepository)) {
            if(InstrumentUtils.isCloseOnly(instrument.tradingStatus)) {
                // The message id embeds the symbol, so each instrument gets its own id; the buy
                // and sell resolvers reuse the same format.
                ShowMessage(strRes = R.string.VB, messageId = "ONLY_CLOSING_ID_${instrument.symbol}")
            } else {
                OpenAdvancedOrder(symbol = instrument.symbol, name = instrument.displayName)
            }
        } else {
            OpenPreRegistrationDialog(PreRegistrationDialogParams(PreRegistrationPopupType.TRADE))
        }
    }

    /**
     * Uses the same registration gate as resolveInstrumentAction but skips the close-only check
     * and forwards the given orderType.
     */
    fun resolveOrderTypeAction(app: CosmosApplication, accountRepository: AccountRepository, symbol:String, name: String, orderType: OrderType): NavAction {
         return if (handleFullRegistration(app, accountRepository)) {
                OpenAdvancedOrder(symbol = symbol, name = name, orderType = orderType)
            } else {
                OpenPreRegistrationDialog(PreRegistrationDialogParams(PreRegistrationPopupType.TRADE))
            }
    }

    /**
     * The checks run in a fixed order: registration first, then insufficient funds, which wins
     * even when selling is disabled, then the enabled and valid flags. For example,
     * isSellEnabled=true, isValid=false and isInsufficientFunds=false return null.
     */
    fun resolveSellAction(app: CosmosApplication, accountRepository: AccountRepository, isSellEnabled: Boolean, isValid: Boolean, isInsufficientFunds: Boolean, marginReq: Double, isOneClickTradingEnabled: Boolean, isSignatureRequired: Boolean, navigateDirectlyToAdvancedOrder: Boolean, showMessage: Boolean, instrument: InstrumentTO): NavAction? {
        return if (handleFullRegistration(app, accountRepository)) {
            if (isInsufficientFunds){
                OpenInsufficientFunds(reqMargin = marginReq)
            } else if (isValid || !isSellEnabled) {
                if (isSellEnabled) {
                    buildTradeAction(isOneClickTradingEnabled, isSignatureRequired, instrument.symbol, navigateDirectlyToAdvancedOrder, TradeSide.SELL, instrument)
                } else {
                    if(!isSellEnabled && InstrumentUtils.isCloseOnly(instrument.tradingStatus)) {
                        // When showMessage is false, takeIf drops the ShowMessage and Empty is
                        // returned, so the result is still non-null.
                        ShowMessage(strRes = R.string.VB, messageId = "ONLY_CLOSING_ID_${instrument.symbol}").takeIf { showMessage }
                            ?: Empty
                    } else {
                        ShowMessage(strRes = R.string.F30, messageId = "SELLING_NOT_SUPPORTED_MSG_ID_${instrument.symbol}").takeIf { showMessage }
                            ?: Empty
                    }
                }
            } else {
                null
            }
        } else {
            OpenPreRegistrationDialog(PreRegistrationDialogParams(PreRegistrationPopupType.TRADE))
        }
    }

    /**
     * Follows resolveSellAction step for step and differs only in the enabled flag, TradeSide.BUY
     * and the not-supported message resource and id.
     */
    fun resolveBuyAction(app: CosmosApplication, accountRepository: AccountRepository, isBuyEnabled: Boolean, isValid: Boolean, isInsufficientFunds: Boolean, marginReq: Double, isOneClickTradingEnabled: Boolean, isSignatureRequired: Boolean, navigateDirectlyToAdvancedOrder: Boolean, showMessage: Boolean, instrument: InstrumentTO): NavAction? {
        return if (handleFullRegistration(app, accountRepository)) {
            if (isInsufficientFunds){
                OpenInsufficientFunds(reqMargin = marginReq)
            } else if (isValid || !isBuyEnabled) {
                if (isBuyEnabled) {
                    buildTradeAction(isOneClickTradingEnabled, isSignatureRequired, instrument.symbol, navigateDirectlyToAdvancedOrder, TradeSide.BUY, instrument)
                } else {
                    if(!isBuyEnabled && InstrumentUtils.isCloseOnly(instrument.tradingStatus)) {
                        ShowMessage(strRes = R.string.VB, messageId = "ONLY_CLOSING_ID_${instrument.symbol}").takeIf { showMessage }
                            ?: Empty
                    } else {
                        ShowMessage(strRes = R.string.M8, messageId = "BUYING_NOT_SUPPORTED_MSG_ID_${instrument.symbol}").takeIf { showMessage }
                            ?: Empty
                    }
                }
            } else {
                // Reached only when buying is enabled, funds suffice and isValid is false.
                null
            }
        } else {
            OpenPreRegistrationDialog(PreRegistrationDialogParams(PreRegistrationPopupType.TRADE))
        }
    }

    /**
     * One-click trading applies only when no signature is required. Otherwise
     * navigateDirectlyToAdvancedOrder chooses between the advanced order screen with the side
     * preset and the bottom dialog.
     */
    private fun buildTradeAction(isOneClickTradingEnabled: Boolean, isSignatureRequired: Boolean, symbol: String, navigateDirectlyToAdvancedOrder: Boolean, tradeSide: TradeSide, instrument: InstrumentTO): NavAction =
        if (isOneClickTradingEnabled && !isSignatureRequired) {
            // The precision is derived from minOrderAmount by LongDecimal.getPrecision. The name
            // comes from CosmosUtils.getInstrumentDisplayName, not from the displayName field that
            // resolveInstrumentAction uses.
            CreateOrder(
                symbol = symbol,
                name = CosmosUtils.getInstrumentDisplayName(instrument),
                tradeType = tradeSide,
                oneClickEnabled = true,
                minOrderAmountDto = MinOrderAmountDto(minOrderSize = instrument.minOrderAmount, lotSize = instrument.lotSize, precision = LongDecimal.getPrecision(instrument.minOrderAmount))
            )
        } else {
            if (navigateDirectlyToAdvancedOrder) {
                OpenAdvancedOrder(
                    symbol = symbol,
                    tradeType = tradeSide,
                )
            } else {
                // The dialog receives only a Boolean, true for BUY and false for SELL; neither the
                // symbol nor the instrument is passed.
                OpenOrderBottomDialog(
                    tradeSide == TradeSide.BUY
                )
            }
        }
}
