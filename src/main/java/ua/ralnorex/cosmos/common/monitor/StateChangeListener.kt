package ua.ralnorex.cosmos.common.monitor

/**
 * A client could register an instance of this interface
 * to the [StateMonitor] in order to be notified about state
 * changes.
 *
 * @see [StateMonitor]
 * @see [ua.ralnorex.cosmos.common.monitor.account.AccountChangeMonitor]
 * @see [ua.ralnorex.cosmos.common.monitor.language.LangChangeMonitor]
 */
interface StateChangeListener<S> {

    /**
     * Receives the latest state; it may be null when the observed source posts null.
     */
    fun onStateChanged(state: S?)
}
