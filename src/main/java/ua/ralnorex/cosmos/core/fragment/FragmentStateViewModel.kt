package ua.ralnorex.cosmos.core.fragment

import androidx.annotation.StringRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.ralmetro.android.R
import ua.ralnorex.cosmos.common.monitor.StateChangeListener
import ua.ralnorex.cosmos.common.monitor.account.AccountChangeMonitor
import ua.ralnorex.cosmos.core.livedata.CosmosLiveData
import ua.ralnorex.cosmos.data.CosmosAccountsDataManager
import ua.gartevan.cosmos.core.livedata.Event

/**
 * State a NavigationFragment follows while its view exists: account changes, reported through
 * messageEvents between start and stop, and the account switch in progress.
 */
class FragmentStateViewModel(
    accountsDataManager: CosmosAccountsDataManager,
) : ViewModel() {

    private val messageEventsLiveData = CosmosLiveData<Event<Unit>>()
    val messageEvents: LiveData<Event<Unit>> = messageEventsLiveData

    val funnelStateHolder = FunnelStateHolder(accountsDataManager.pendingSwitching)

    /**
     * Only a change away from the account seen first is reported.
     */
    private val accountChangeMonitor = AccountChangeMonitor(object : StateChangeListener<String> {
        override fun onStateChanged(state: String?) {
            messageEventsLiveData.dispatchValue(Event(Unit))
        }
    })

    fun start() {
        accountChangeMonitor.activate()
    }

    fun stop() {
        accountChangeMonitor.deactivate()
    }

    /**
     * Message for the end of an account switch: none when it succeeded, the error text otherwise.
     */
    @StringRes
    fun resolveFunnelResult(result: Boolean, selectAccountId: String?): Int? =
        if (result) null else R.string.error_text

    override fun onCleared() {
        accountChangeMonitor.stopObserving()
        super.onCleared()
    }

    /**
     * funnelState is true while an account switch is pending.
     */
    class FunnelStateHolder(val funnelState: LiveData<Boolean>)
}
