/*
 * Turns a tap on an instrument's buy, sell or details control into the NavAction the UI should
 * run. Each getter tries its checks in a fixed order and returns the first that applies:
 * availability confirmation (only when an application type is configured), then for buy and sell
 * the pre-registration prompt, trading-status messages, the funds check and finally the order
 * action. buildOrderAction chooses between one-click order creation and the advanced order screen,
 * and buildConfirmationDialog builds a bottom dialog whose positive answer maps to
 * OpenParentAppInPlayMarket.
 */
package ua.ralnorex.cosmos.ui.instruments

import com.fenvetro.dxmarket.api.ApplicationTypeEnum
import com.fenvetro.dxmarket.api.InstrumentTO
import com.fenvetro.dxmarket.api.InstrumentTradingStatusEnum
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.dxmobile.cosmos.util.CosmosUtils
import com.fenvetro.mobtr.api.LongDecimal
import com.ralmetro.android.R
import ua.ralnorex.cosmos.core.action.navigation.BaseActionTransformer
import ua.ralnorex.cosmos.core.action.navigation.CreateOrder
import ua.ralnorex.cosmos.core.action.navigation.Empty
import ua.ralnorex.cosmos.core.action.navigation.NavAction
import ua.ralnorex.cosmos.core.action.navigation.OpenAdvancedOrder
import ua.ralnorex.cosmos.core.action.navigation.OpenConfirmationBottomDialog
import ua.ralnorex.cosmos.core.action.navigation.OpenInstrumentDetails
import ua.ralnorex.cosmos.core.action.navigation.OpenInsufficientFunds
import ua.ralnorex.cosmos.core.action.navigation.OpenParentAppInPlayMarket
import ua.ralnorex.cosmos.core.action.navigation.OpenPreRegistrationDialog
import ua.ralnorex.cosmos.core.action.navigation.ShowMessage
import ua.ralnorex.cosmos.core.dialog.dto.ConfirmationDialogDto
import ua.ralnorex.cosmos.deeplink.TradeSide
import ua.ralnorex.cosmos.ui.account.handleFullRegistration
import ua.ralnorex.cosmos.ui.instrument.details.details.type.MinOrderAmountDto
import ua.ralnorex.cosmos.ui.portfolio.common.AvailabilityStatus
import ua.ralnorex.cosmos.ui.registration.pre.PreRegistrationDialogParams
import ua.ralnorex.cosmos.ui.registration.pre.PreRegistrationPopupType
import ua.ralnorex.cosmos.ui.utils.InstrumentUtils
import ua.gartevan.cosmos.data.repositories.AccountRepository

object InstrumentActionsTransformer : BaseActionTransformer() {

    /**
     * When the configured application type is UNDEFINED, the availability-based confirmation
     * dialogs are skipped entirely.
     */
    private fun isApplicationTypeDefined(app: CosmosApplication) =
        app.config.api.appTypeConfig.getValue() != ApplicationTypeEnum.UNDEFINED


    /**
     * Order decides the result: for example an UNAVAILABLE instrument with a defined app type gets
     * the confirmation dialog even for an unregistered user with no funds, and
     * handleFullRegistration is evaluated only when neither availability case matched.
     */
    fun getBuyAction(
        instrument: InstrumentTO,
        availabilityStatus: AvailabilityStatus,
        app: CosmosApplication,
        accountRepository: AccountRepository,
        oneClickTrading: Boolean
    ): NavAction {
        return when {
            isApplicationTypeDefined(app) && availabilityStatus == AvailabilityStatus.UNAVAILABLE -> buildConfirmationDialog()
            isApplicationTypeDefined(app) && availabilityStatus == AvailabilityStatus.NON_TRADABLE_CRYPTO -> buildConfirmationDialog(false)
            !handleFullRegistration(
                app,
                accountRepository
            ) -> OpenPreRegistrationDialog(PreRegistrationDialogParams(PreRegistrationPopupType.TRADE))

            // Messages appear only when the buy side cannot be traded, and the close-only case is
            // tested before SELL_ONLY; any other blocking status shows no message and falls
            // through to the funds check.
            !InstrumentUtils.canTradeSide(instrument, true) && InstrumentUtils.isCloseOnly(instrument.tradingStatus) ->
                ShowMessage(strRes = R.string.VB, messageId = "ONLY_CLOSING_ID_${instrument.symbol}")

            !InstrumentUtils.canTradeSide(instrument, true) && instrument.tradingStatus == InstrumentTradingStatusEnum.SELL_ONLY ->
                ShowMessage(strRes = R.string.M8, messageId = "BUYING_NOT_SUPPORTED_MSG_ID_${instrument.symbol}")

            // The funds check uses the whole account, not the instrument, so it gives the same
            // answer for every instrument.
            !hasSufficientFunds(app) -> OpenInsufficientFunds()
            else -> buildOrderAction(instrument, TradeSide.BUY, oneClickTrading)
        }
    }

    /**
     * Mirrors getBuyAction for the sell side, with BUY_ONLY taking the place of SELL_ONLY.
     */
    fun getSellAction(
        instrument: InstrumentTO,
        availabilityStatus: AvailabilityStatus,
        app: CosmosApplication,
        accountRepository: AccountRepository,
        oneClickTrading: Boolean
    ): NavAction {
        return when {
            isApplicationTypeDefined(app) && availabilityStatus == AvailabilityStatus.UNAVAILABLE -> buildConfirmationDialog()
            isApplicationTypeDefined(app) && availabilityStatus == AvailabilityStatus.NON_TRADABLE_CRYPTO -> buildConfirmationDialog(
                false
            )
            !handleFullRegistration(
                app,
                accountRepository
            ) -> OpenPreRegistrationDialog(PreRegistrationDialogParams(PreRegistrationPopupType.TRADE))
            !InstrumentUtils.canTradeSide(instrument, false) && InstrumentUtils.isCloseOnly(instrument.tradingStatus) ->
                ShowMessage(strRes = R.string.VB, messageId = "ONLY_CLOSING_ID_${instrument.symbol}")

            !InstrumentUtils.canTradeSide(instrument, false) && instrument.tradingStatus == InstrumentTradingStatusEnum.BUY_ONLY ->
                ShowMessage(strRes = R.string.F30, messageId = "SELLING_NOT_SUPPORTED_MSG_ID_${instrument.symbol}")
            !hasSufficientFunds(app) -> OpenInsufficientFunds()
            else -> buildOrderAction(instrument, TradeSide.SELL, oneClickTrading)
        }
    }


    /**
     * Only the availability checks apply here; registration, trading status and funds are not
     * checked before opening details.
     */
    fun getInstrumentDetailsAction(
        symbol: String,
        name: String,
        availabilityStatus: AvailabilityStatus,
        app: CosmosApplication,
        instrumentSuffix: String
    ): NavAction =
        when {
            isApplicationTypeDefined(app) && availabilityStatus == AvailabilityStatus.UNAVAILABLE -> buildConfirmationDialog()
            isApplicationTypeDefined(app) && availabilityStatus == AvailabilityStatus.NON_TRADABLE_CRYPTO -> buildConfirmationDialog(
                false
            )
            else -> OpenInstrumentDetails(symbol, name, suffix = instrumentSuffix)
        }


    /**
     * The minimum order amount's own LongDecimal precision becomes the precision passed in the
     * order action.
     */
    private fun buildOrderAction(instrument: InstrumentTO, tradeSide: TradeSide, oneClickTrading: Boolean): NavAction {
        val instrumentDisplayName = instrument.run { CosmosUtils.getInstrumentDisplayName(this) }
        val minOrderAmountDto = MinOrderAmountDto(
            minOrderSize = instrument.minOrderAmount,
            lotSize = instrument.lotSize,
            precision = LongDecimal.getPrecision(instrument.minOrderAmount)
        )
        // One-click trading creates the order directly; otherwise the advanced order screen opens
        // with the side already chosen.
        return if (oneClickTrading) {
            CreateOrder(
                instrument.symbol,
                instrumentDisplayName,
                tradeSide,
                oneClickEnabled = true,
                minOrderAmountDto = minOrderAmountDto,
            )
        } else {
            OpenAdvancedOrder(instrument.symbol, instrumentDisplayName, minOrderAmountDto, tradeType = tradeSide)
        }
    }

    /**
     * Both account equity and cash must compare strictly above 1L under LongDecimal.compare; a
     * value equal to it counts as insufficient.
     */
    fun hasSufficientFunds(app: CosmosApplication): Boolean =
        LongDecimal.compare(app.account.equity, 1L) > 0 && LongDecimal.compare(app.account.cash, 1L) > 0

    /**
     * cryptoTradable only switches the description and negative button texts; the title, positive
     * button, both result actions and the tag stay the same, and a negative answer maps to Empty.
     */
    private fun buildConfirmationDialog(cryptoTradable: Boolean = true): OpenConfirmationBottomDialog {
        val title = R.string.RB
        val positiveButton = R.string.Lc
        val text = when (cryptoTradable) {
            true -> R.string.L6
            false -> R.string.F6
        }
        val negativeButton = when (cryptoTradable) {
            true -> R.string.K6
            false -> R.string.E6
        }
        return OpenConfirmationBottomDialog(
            ConfirmationDialogDto(
                positiveResultAction = OpenParentAppInPlayMarket,
                negativeResultAction = Empty,
                positiveButtonRes = positiveButton,
                titleRes = title,
                descriptionRes = text,
                negativeButtonRes = negativeButton
            ), tag = "OpenOriginalApp"
        )
    }
}
