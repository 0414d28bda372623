/*
 * A cancellation handler that stops the restore-password action, but only while it is still
 * executing.
 */
package ua.gartevan.cosmos.data.api

class RestorePasswordCancellationHandler(private val action: RestorePasswordAction) : (Throwable?) -> Unit {

    override fun invoke(cause: Throwable?) {
        if (action.isExecuting) {
            action.stopAction()
        }
    }
}
