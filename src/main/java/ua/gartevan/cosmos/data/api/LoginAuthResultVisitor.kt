/*
 * Finishes a login. When a login result arrives, the visitor detaches the listener and resumes the
 * waiting coroutine with a RestResult, which is a success or an error depending on the
 * AuthResultTO.
 */
package ua.gartevan.cosmos.data.api

import com.fenvetro.dxmarket.api.authentication.AuthActionVisitorAdapter
import com.fenvetro.dxmarket.api.authentication.AuthResultTO
import com.fenvetro.dxmarket.api.authentication.CredentialsTO
import kotlinx.coroutines.CancellableContinuation
import kotlin.Result
import ua.gartevan.cosmos.data.managers.RestResult
import ua.gartevan.cosmos.utils.logDebug

class LoginAuthResultVisitor(private val transportApi: TransportApiServiceImpl,
                             private val listener: LoginAuthListener,
                             private val continuation: CancellableContinuation<Any?>) : AuthActionVisitorAdapter() {
    override fun processLoginWithResult(credentials: CredentialsTO?, result: AuthResultTO?) {
        // The listener is removed first, even when the coroutine is no longer active, so no later
        // auth events reach it.
        transportApi.transportServiceManager.authManager.removeAuthListener(listener)
        // Resuming is skipped if the continuation was already cancelled or completed. The error
        // path passes the server's error message together with the whole result.
        if (continuation.isActive)
            if (result!!.isSuccessful) {
                logDebug(this@LoginAuthResultVisitor, "fifi doLoginAction [success]")
                continuation.resumeWith(Result.success(RestResult.success(result)))
            } else {
                continuation.resumeWith(Result.success(RestResult.error(result.data.error.message, result)))
            }
    }
}
