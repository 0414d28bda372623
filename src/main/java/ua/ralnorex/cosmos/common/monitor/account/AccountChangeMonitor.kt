package ua.ralnorex.cosmos.common.monitor.account

import androidx.lifecycle.Observer
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import ua.ralnorex.cosmos.common.monitor.StateChangeListener
import ua.ralnorex.cosmos.common.monitor.StateMonitor
import ua.gartevan.cosmos.data.repositories.TradingAccountRepository

/**
 * Registers the [AccountChangeMonitor] instance to the
 * [TradingAccountRepository] and notifies the client of
 * [ua.ralnorex.cosmos.common.monitor.StateChangeListener]
 * about account changes.
 *
 * @see [TradingAccountRepository]
 * @see [ua.ralnorex.cosmos.common.monitor.StateMonitor]
 * @see [StateChangeListener]
 */
class AccountChangeMonitor constructor(
    private val listener: StateChangeListener<String>,
    notifyOnFirstChange: Boolean = false
) : StateMonitor<String>(listener, notifyOnFirstChange), KoinComponent, Observer<String?> {

    private val repository: TradingAccountRepository by inject()

    init {
        // Registered with observeForever at construction, so values arrive regardless of any
        // lifecycle until stopObserving is called.
        repository.accountsLiveData.observeForever(this)
    }

    /**
     * The owner must call this to detach from the repository; deactivate only holds back
     * notifications.
     */
    fun stopObserving() {
        repository.accountsLiveData.removeObserver(this)
    }

    override fun onChanged(t: String?) {
        setState(t)
    }
}
