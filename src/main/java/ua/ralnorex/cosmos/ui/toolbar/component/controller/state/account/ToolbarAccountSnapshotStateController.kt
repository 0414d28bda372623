/*
 * Turns the repository's account stream into toolbar state. Each account yields a type title in
 * the text holder. In the dropdown holder it yields a signed P/L subtitle colored by its sign, a
 * balance line and a margin warning, and these values are also mirrored to the optional home bonus
 * provider. The repository's progress LiveData separately drives the dropdown's progress flag.
 * Both sources are added to the shared trigger MediatorLiveData, so their callbacks run only while
 * that trigger has active observers.
 */
package ua.ralnorex.cosmos.ui.toolbar.component.controller.state.account

import android.text.BidiFormatter
import android.text.TextDirectionHeuristics
import androidx.core.content.ContextCompat
import com.fenvetro.dxmarket.api.account.AccountTO
import com.fenvetro.dxmarket.api.manageaccounts.TradingAccountInstrumentTypeEnum
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.mobtr.api.LongDecimal
import com.ralmetro.android.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import ua.ralnorex.cosmos.analytics.BaseAnalyticsManager
import ua.ralnorex.cosmos.analytics.events.FinishAccountObserveEvent
import ua.ralnorex.cosmos.analytics.events.StartAccountObserveEvent
import ua.ralnorex.cosmos.core.controller.StateController
import androidx.lifecycle.MediatorLiveData
import ua.ralnorex.cosmos.core.livedata.SourceFlowLiveData
import ua.ralnorex.cosmos.ui.home.providers.HomeBonusHomeItemProvider
import ua.ralnorex.cosmos.ui.instruments.PriceChangeDirection
import ua.ralnorex.cosmos.ui.toolbar.component.controller.state.ToolbarDropdownStateHolder
import ua.ralnorex.cosmos.ui.toolbar.component.controller.state.ToolbarTextStateHolder
import ua.ralnorex.cosmos.ui.utils.formatBalance
import ua.ralnorex.cosmos.ui.utils.formatSignedCurrency
import ua.ralnorex.cosmos.ui.utils.toRoundedAmount
import ua.gartevan.cosmos.data.converter.getFirstAccountOrEmpty
import ua.gartevan.cosmos.data.repositories.TradingAccountRepository
import ua.gartevan.cosmos.request.RequestParams
import ua.gartevan.cosmos.utils.logDebug

/**
 * truncationLimit is only forwarded to formatBalance for the balance line, and a null
 * homeBonusProvider just skips the mirroring calls.
 */
class ToolbarAccountSnapshotStateController(
    app: CosmosApplication,
    trigger: MediatorLiveData<*>,
    scope: CoroutineScope,
    private val tradingAccountRepository: TradingAccountRepository,
    private val truncationLimit: Long = LongDecimal.compose(1_000_000.0),
    baseAnalyticsManager: BaseAnalyticsManager,
    private val homeBonusProvider: HomeBonusHomeItemProvider? = null,
) : StateController(trigger) {

    private val application: CosmosApplication = app
    /**
     * Each emission is reduced to the first account or an empty one; a start event is tracked when
     * collection begins and a finish event when the first account arrives.
     */
    private val accountLiveData: SourceFlowLiveData<AccountTO> = SourceFlowLiveData(
        tradingAccountRepository
            .observeChanges(RequestParams(this))
            .onStart { baseAnalyticsManager.trackEvent(StartAccountObserveEvent) }
            .map {
                it.getFirstAccountOrEmpty()
            },
        scope,
        doOnFirstResult = { _: AccountTO -> baseAnalyticsManager.trackEvent(FinishAccountObserveEvent) },
    )
    private val textStateHolder: ToolbarTextStateHolder = ToolbarTextStateHolder()
    private val dropdownStateHolder: ToolbarDropdownStateHolder = ToolbarDropdownStateHolder()

    /**
     * Runs after all property initializers above, since Kotlin initializes in declaration order,
     * so both holders and accountLiveData exist when doOnAccountChanged is called here.
     */
    init {
        controllerTrigger.addSource(tradingAccountRepository.progressLiveData) { updateDropdownState(it) }
        controllerTrigger.addSource(accountLiveData) { doOnAccountChanged(it) }
        // An account the repository already holds is applied right away so the holders are filled
        // before any emission; each later emission from accountLiveData overwrites the same
        // holders.
        tradingAccountRepository.account?.let { doOnAccountChanged(it) }
    }

    private fun doOnAccountChanged(accountTO: AccountTO) {
        // The instrument type comes from the repository, not from the account object, and picks
        // both the title and which balance field is shown below.
        val instrumentType = tradingAccountRepository.instrumentType
        textStateHolder.setText(getAccountTypeTitle(instrumentType, application))

        val formattedPLValue = formatSignedCurrency(accountTO.fpl, accountTO.currencyFormatPattern)
        // Wrapping with an LTR heuristic keeps the signed amount, e.g. a leading minus, in its
        // order when the surrounding layout is right-to-left.
        val unwrappedFormattedPLValue = BidiFormatter.getInstance()
            .unicodeWrap(formattedPLValue, TextDirectionHeuristics.LTR)
        val roundedPL = toRoundedAmount(accountTO.fpl)
        // Direction uses the rounded P/L, so a small nonzero value that rounds to 0.0 gets NONE
        // and the neutral color rather than UP or DOWN.
        val direction = when {
            roundedPL > 0.0 -> PriceChangeDirection.UP
            roundedPL < 0.0 -> PriceChangeDirection.DOWN
            else -> PriceChangeDirection.NONE
        }
        val isNeedToForceClose = isMarginAlertLevel2Reached(accountTO)
        val marginMessage = buildMarginStatusText(accountTO)
        dropdownStateHolder.setSubtitle(unwrappedFormattedPLValue)
        dropdownStateHolder.setColor(
            ContextCompat.getColor(application, when (direction) {
                PriceChangeDirection.UP -> R.color.J0
                PriceChangeDirection.DOWN -> R.color.C1
                else -> R.color.N1
            })
        )

        // Both branches set the same warning and mirror the same values; they differ only in
        // whether equity or cash is formatted as the main amount.
        if (instrumentType == TradingAccountInstrumentTypeEnum.CFD) {
            // нужно отображать Total Equity
            val formattedTotalEquity = formatBalance(accountTO.equity, accountTO, truncationLimit)
            logDebug("doOnAccountChanged equity = $formattedTotalEquity pl = $unwrappedFormattedPLValue")

            dropdownStateHolder.setText(formattedTotalEquity)
            dropdownStateHolder.setWarning(isNeedToForceClose, marginMessage)
            homeBonusProvider?.updateHomeBonus(
                amount = formattedTotalEquity,
                diff = unwrappedFormattedPLValue,
                direction = direction,
                isNeedToForceClose = isNeedToForceClose,
                marginMessage = marginMessage
            )
        } else {
            val formattedTotalEquity = formatBalance(accountTO.cash, accountTO, truncationLimit)
            dropdownStateHolder.setText(formattedTotalEquity)
            dropdownStateHolder.setWarning(isNeedToForceClose, marginMessage)
            homeBonusProvider?.updateHomeBonus(
                amount = formattedTotalEquity,
                diff = unwrappedFormattedPLValue,
                direction = direction,
                isNeedToForceClose = isNeedToForceClose,
                marginMessage = marginMessage
            )
        }
    }

    /**
     * A level of 0 on either side disables the alert; otherwise, with an alert level of 80, a
     * marginLevel of 50 gives true and a marginLevel of 90 gives false.
     */
    private fun isMarginAlertLevel2Reached(account: AccountTO) =
        account.marginLevel != 0L &&
            account.marginAlertLevel2Value != 0L &&
            account.marginLevel <= account.marginAlertLevel2Value

    private fun buildMarginStatusText(account: AccountTO): String {
        return when {
            // Branch order matters: with liquidation 30 and alert level 80, a marginLevel of 30
            // lands here because the boundary belongs to this branch, 20 goes to the next branch,
            // and 90 gives an empty string.
            account.liquidationLevelValue <= account.marginLevel && account.marginLevel <= account.marginAlertLevel2Value -> {
                application.localizationManager.getText(
                    R.string.VG,
                    "${LongDecimal.toString(account.marginLevel)}%"
                )
            }

            account.marginLevel <= account.liquidationLevelValue -> {
                application.localizationManager.getText(R.string.P)
            }

            else -> ""
        }
    }

    /**
     * The repository's loading flag drives the dropdown's progress state.
     */
    private fun updateDropdownState(isLoading: Boolean) {
        dropdownStateHolder.setProgress(isLoading)
    }

    /**
     * Only the dropdown holder is exposed; the text holder set in doOnAccountChanged has no
     * accessor in this class.
     */
    fun getDropdownStateHolder() = dropdownStateHolder

    companion object
}
