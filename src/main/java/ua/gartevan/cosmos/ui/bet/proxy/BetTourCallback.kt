/*
 * Lets the tour screen report that it has finished; BetProxyFragment implements it.
 */
package ua.gartevan.cosmos.ui.bet.proxy

interface BetTourCallback {
    fun onTourComplete()
}
