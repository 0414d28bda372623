/*
 * On coroutine cancellation, stops the companies request if it is still executing.
 */
package ua.gartevan.cosmos.data.api

class FetchCompaniesCancellationHandler(private val action: FetchCompaniesAction) : (Throwable?) -> Unit {
    override fun invoke(throwable: Throwable?) {
        if (action.isExecuting) action.stopAction()
    }

}
