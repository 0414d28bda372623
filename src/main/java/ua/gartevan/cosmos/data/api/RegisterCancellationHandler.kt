/*
 * A cancellation handler that stops a sign-up action, but only while it is still executing.
 */
package ua.gartevan.cosmos.data.api

class RegisterCancellationHandler(private val action: RegisterSignUpAction) : (Throwable?) -> Unit {

    override fun invoke(cause: Throwable?) {
        if (action.isExecuting) {
            action.stopAction()
        }
    }
}
