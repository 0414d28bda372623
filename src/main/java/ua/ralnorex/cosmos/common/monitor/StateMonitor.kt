package ua.ralnorex.cosmos.common.monitor

import ua.ralnorex.cosmos.core.livedata.OnActiveChangeListener
import ua.ralnorex.cosmos.core.livedata.TriggerLiveData

/**
 * [StateMonitor] does not notify a client of each value
 * that is posted but works as a proxy and
 * invokes the client callback only if an actual change has been
 * detected.
 *
 * [StateMonitor] could be activated and deactivated.
 * When activated, it immediately notifies the client about the state change
 * if there is any change unprocessed.
 *
 * A client should provide the [StateMonitor] with an implementation
 * of [StateChangeListener] interface in order to be notified about changes.
 *
 * @see [StateChangeListener]
 *
 * @constructor
 * Constructs a [StateMonitor] with [listener] and
 * [notifyOnFirstChange] flag
 */
abstract class StateMonitor<S>(
    private val listener: StateChangeListener<S>,
    /**
     * If the flag is set to true, the [StateMonitor] also reports
     * the first change from an empty state, otherwise that change is ignored.
     *
     * @see [StateMonitor.setState]
     */
    private val notifyOnFirstChange: Boolean
) {

    /**
     * The current state of the [StateMonitor]
     *
     * @see [StateMonitor.activate]
     * @see [StateMonitor.deactivate]
     */
    private var isActive = false

    /**
     * Indicates that there is an unprocessed state change
     *
     * @see [setState]
     * @see [StateMonitor.activate]
     */
    private var notifyPending = false

    /**
     * Stored as Any? and cast back to S when notifying; null means no state has been received yet.
     */
    private var state: Any? = null

    /**
     * Notify the [listener] of the current state
     *
     * @see [activate]
     */
    private fun notifyListener() {
        notifyPending = false
        // The pending flag is cleared before the callback, so a setState made from inside the
        // listener can set it again.
        listener.onStateChanged(state as S)
    }

    /**
     * Deactivate the state notifications
     *
     * @see [activate]
     */
    open fun deactivate() {
        // While inactive, state is still recorded; a change seen meanwhile is delivered on the
        // next activate.
        isActive = false
    }

    /**
     * Updates the state and notifies the listener if it has actually changed
     */
    protected fun setState(newState: S?) {
        // Taken before the assignment, so it tells whether a state existed before this call; after
        // a null is stored, the next value counts as a first change again.
        val firstChange = state == null

        /*
         * Avoid unnecessary notifications
         */
        if (state == newState) {
            // Equal values, including null after null, neither notify nor mark a pending change.
            return
        }

        state = newState

        /*
         * Don't notify of the first change if required
         */
        if (firstChange && !notifyOnFirstChange) {
            // The first value is still stored, so later values are compared against it.
            return
        }

        if (isActive) {
            notifyListener()
        } else {
            // Only one flag is kept: several changes while inactive give one notification,
            // carrying the latest state.
            notifyPending = true
        }
    }

    /**
     * Performs activation. If there is a pending change
     * the listener is notified immediately.
     *
     * See equivalent [deactivate] for deactivation notes.
     *
     * @see [deactivate]
     */
    open fun activate() {
        isActive = true

        if (notifyPending) {
            // With nothing pending, activation does not notify; a pending change is delivered at
            // most once.
            notifyListener()
        }
    }

    /**
     * Observes the supplied [TriggerLiveData] and activates or deactivates
     * this monitor following its active state
     *
     * @see [ua.ralnorex.cosmos.core.livedata.OnActiveChangeListener]
     */
    fun observeTrigger(trigger: TriggerLiveData) {
        trigger.setListener(object : OnActiveChangeListener {
            override fun onActiveChanged(isActive: Boolean) {
                if (isActive) {
                    activate()
                } else {
                    deactivate()
                }
            }
        }, notifyImmediately = true)
    }
}
