/*
 * From construction on, it collects the account stream in the given scope and keeps the latest
 * margin level for the message. It also tracks whether the alert level is crossed, so showEvent
 * fires only when the level is first reached. An analytics event is sent when the sheet is asked
 * for and for each of the two choices.
 */
package ua.ralnorex.cosmos.ui.margin_call.warning

import com.fenvetro.dxmarket.api.account.AccountTO
import com.fenvetro.dxmarket.api.account.AccountsResponseTO
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.mobtr.api.LongDecimal
import com.ralmetro.android.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ua.gartevan.cosmos.core.livedata.Event
import ua.gartevan.cosmos.data.converter.getFirstAccountOrEmpty
import ua.gartevan.cosmos.data.repositories.AccountRepository
import ua.gartevan.cosmos.request.RequestParams
import ua.gartevan.cosmos.utils.logError
import ua.ralnorex.cosmos.analytics.BaseAnalyticsManager
import ua.ralnorex.cosmos.analytics.events.PreventMarginCallClosePositions
import ua.ralnorex.cosmos.analytics.events.PreventMarginCallDepositEvent
import ua.ralnorex.cosmos.analytics.events.PreventMarginCallMessageEvent
import ua.ralnorex.cosmos.core.livedata.CosmosLiveData

/**
 * Watches the account and asks for the low-margin sheet (showEvent) each time the margin level
 * falls to the account's second alert level, the level the toolbar warns at. The sheet leads to a
 * deposit (depositEvent) or to the open positions (positionsEvent).
 */
class LowMarginBottomDialogStateController(
    private val app: CosmosApplication,
    accountRepository: AccountRepository,
    scope: CoroutineScope,
    private val analyticsManager: BaseAnalyticsManager
) : LowMarginDialogViewState, LowMarginDialogStateEditor {

    val showEvent = CosmosLiveData<Event<Unit>>()
    val depositEvent = CosmosLiveData<Event<Unit>>()
    val positionsEvent = CosmosLiveData<Event<Unit>>()

    /**
     * True while the last account seen was at or below the alert level; it detects the moment the
     * level is first reached.
     */
    private var lowMargin = false
    /**
     * Stays 0 until the first account arrives, and the message uses the latest value.
     */
    private var marginLevel = 0L

    init {
        scope.launch {
            // Any exception is logged and ends the collection, and nothing restarts it for this
            // controller.
            try {
                accountRepository.observeAccounts(RequestParams(this@LowMarginBottomDialogStateController))
                    .collect { response ->
                        (response as? AccountsResponseTO)?.let { onAccountChanged(it.getFirstAccountOrEmpty()) }
                    }
            } catch (e: Exception) {
                logError("low margin account observer", e)
            }
        }
    }

    private fun onAccountChanged(account: AccountTO) {
        marginLevel = account.marginLevel
        // A margin level of 0 never counts as reached. With alert level 50, the levels 60, 50, 40,
        // 70, 45 show the sheet at 50 and at 45 only.
        val reached = account.marginLevel != 0L && account.marginLevel <= account.marginAlertLevel2Value
        // Shown once per fall below the level; it may show again after the level recovers.
        if (reached && !lowMargin) {
            analyticsManager.trackEvent(PreventMarginCallMessageEvent)
            showEvent.postValue(Event(Unit))
        }
        lowMargin = reached
    }

    override val message: String
        get() = app.localizationManager.getText(R.string.low_margin_message, "${LongDecimal.toString(marginLevel)}%")

    override fun requestDeposit() {
        analyticsManager.trackEvent(PreventMarginCallDepositEvent)
        depositEvent.postValue(Event(Unit))
    }

    override fun requestPositions() {
        analyticsManager.trackEvent(PreventMarginCallClosePositions)
        positionsEvent.postValue(Event(Unit))
    }
}
