package ua.gartevan.cosmos.base

/**
 * Listener that is notified when the account data changes.
 */
interface AccountDataChangedListener {

    /**
     * Takes no arguments; listeners must re-read whatever account data they need.
     */
    fun onAccountDataChanged()
}
