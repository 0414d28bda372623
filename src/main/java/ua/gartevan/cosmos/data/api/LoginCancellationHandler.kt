/*
 * Runs when the login coroutine is cancelled: it stops the login action if it is still executing
 * and detaches the auth listener so it receives no later auth events.
 */
package ua.gartevan.cosmos.data.api

class LoginCancellationHandler(private val action: TransportLoginAction,
                               private val transportApi: TransportApiServiceImpl,
                               private val authListener: LoginAuthListener) : (Throwable?) -> Unit {
    override fun invoke(throwable: Throwable?) {
        if (action.isExecuting) action.stopAction()
        transportApi.transportServiceManager.authManager?.removeAuthListener(authListener)
    }

}
