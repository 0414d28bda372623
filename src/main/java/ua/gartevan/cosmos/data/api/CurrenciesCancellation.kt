/*
 * Cancellation handler that stops the currencies request action, but only while it is still
 * executing.
 */
package ua.gartevan.cosmos.data.api

internal class CurrenciesCancellation(private val action: CurrenciesRequestAction) : (Throwable?) -> Unit {

    override operator fun invoke(e: Throwable?) {
        if (action.isExecuting) {
            action.stopAction()
        }
    }
}
