/*
 * Receives auth manager callbacks for a login in flight and hands each performed action to a new
 * LoginAuthResultVisitor, which resumes the caller's continuation.
 */
package ua.gartevan.cosmos.data.api

import com.fenvetro.dxmarket.client.application.auth.AuthActionWithResult
import com.fenvetro.dxmarket.client.application.auth.AuthListener
import kotlinx.coroutines.CancellableContinuation

class LoginAuthListener(private val transportApi: TransportApiServiceImpl,
                        private val continuation: CancellableContinuation<Any?>) : AuthListener {

    /**
     * Logout callbacks are ignored.
     */
    override fun logout() {

    }

    override fun onActionPerformed(actionWithResult: AuthActionWithResult) {
        actionWithResult.visit(LoginAuthResultVisitor(transportApi, this, continuation))
    }
}
