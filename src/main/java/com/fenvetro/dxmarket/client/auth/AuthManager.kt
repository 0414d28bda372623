/*
 * Tracks whether the client is logged in by reacting to session events and to updates of the auth
 * live object. When a session becomes active it requests a handshake, marks the network connected
 * and tries auto-login if the login info is filled. Each auth response first passes through the
 * login-info visitor and a fresh state-modifier visitor. Listeners then get the result and a
 * progress event, the login flag is recomputed from the application state holder, and the result
 * is emitted on a shared flow. Coroutines waiting for login suspend on a conflated channel that is
 * signalled on login and drained on logout.
 */
package com.fenvetro.dxmarket.client.auth

import com.fenvetro.dxmarket.api.KeyValuesTO
import com.fenvetro.dxmarket.api.authentication.AuthActionRequestTO
import com.fenvetro.dxmarket.api.authentication.AuthActionResponseTO
import com.fenvetro.dxmarket.api.authentication.AuthActionTO
import com.fenvetro.dxmarket.api.authentication.AuthResultTO
import com.fenvetro.dxmarket.client.application.ApplicationStateHolder
import com.fenvetro.dxmarket.client.application.auth.AuthActionWithResult
import com.fenvetro.dxmarket.client.application.auth.AuthListener
import com.fenvetro.dxmarket.client.application.auth.LogoutEvent
import com.fenvetro.dxmarket.client.application.auth.StateModifierVisitor
import com.fenvetro.dxmarket.client.model.lo.AuthLO
import com.fenvetro.dxmarket.client.net.ConnectionStateListener
import com.fenvetro.dxmarket.client.session.HandshakeManager
import com.fenvetro.dxmarket.client.session.UnsupportedHandshakeAuthStateHandler
import com.fenvetro.dxmarket.client.ui.auth.DefaultAutoLoginPerformer
import com.fenvetro.dxmarket.client.ui.generic.activity.TransportServiceManager
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.mobtr.model.Listeners
import com.fenvetro.mobtr.model.LiveObject
import com.fenvetro.mobtr.model.LiveObjectListener
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import ua.ralnorex.cosmos.data.preferences.SharedPreferencesManager
import ua.gartevan.cosmos.utils.TracePerformanceHelper
import ua.gartevan.cosmos.utils.logDebug

class AuthManager(
    app: CosmosApplication,
    tracePerformanceHelper: TracePerformanceHelper,
    transportService: TransportServiceManager,
    private val handshakeManager: HandshakeManager,
    private val preferencesManager: SharedPreferencesManager,
) : ConnectionStateListener, LiveObjectListener, UnsupportedHandshakeAuthStateHandler {

    private val stateHolder: ApplicationStateHolder = app.state
    private val authListeners = Listeners()
    /**
     * Called with this manager as its argument, and only from onSessionActive.
     */
    private val autoLoginPerformer: AutoLoginPerformer =
        DefaultAutoLoginPerformer(app, tracePerformanceHelper, transportService)

    /**
     * Has no replay and no buffer, so a result emitted while nobody collects is dropped rather
     * than kept for later collectors.
     */
    private val _authActionWithResultFlow = MutableSharedFlow<AuthActionWithResult>()
    val authActionWithResultFlow: SharedFlow<AuthActionWithResult> = _authActionWithResultFlow.asSharedFlow()

    /**
     * A conflated channel holds at most one pending value, so repeated login signals overwrite
     * each other and a send never blocks.
     */
    private val loginChannel = Channel<Boolean>(Channel.CONFLATED)
    private val _loggedState = MutableStateFlow(false)
    val loggedState: StateFlow<Boolean> = _loggedState.asStateFlow()

    init {
        // Hands this manager to the handshake manager as the handler for an unsupported auth
        // state.
        handshakeManager.setUnsupportedAuthStateHandler(this)
    }

    /**
     * A new visitor bound to the state holder is built for every response instead of being shared.
     */
    private fun constructAuthActionVisitor(): StateModifierVisitor {
        return StateModifierVisitor(stateHolder)
    }

    private fun dataChangedImpl(result: AuthActionTO, actionResult: AuthResultTO?) {
        // The customer id is stored before any listener hears about the result.
        handleAuthResultKeyValues(actionResult?.data?.permissions)

        AuthActionWithResult(result, actionResult).run {
            authListeners.fireEvent(this)
            // Fires the same progress code 1 that becomeInactive uses, after the result event
            // itself.
            authListeners.fireEvent(ProgressEvent(1, result))
            // Runs after dataChanged has applied both visitors, so it reads the auth state they
            // just updated.
            updateLoginState()
            // Emission is launched in GlobalScope because this method cannot suspend, so the emit
            // may finish after the listeners and the login update above.
            GlobalScope.launch { _authActionWithResultFlow.emit(this@run) }
        }
    }

    private fun handleAuthResultKeyValues(keyValues: KeyValuesTO?) {
        keyValues?.lookup(CUSTOMER_ID)?.let { customerIdString ->
            val customerId = customerIdString.toLongOrNull() ?: 0L
            preferencesManager.setLastCustomerId(customerId)
            logDebug(this, "fifi handleAuth customerId=$customerId")
        }
    }

    private fun onLoginSuccess() {
        logDebug(this, "fifi onLoginSuccess !!!")
        _loggedState.value = true
        // On a conflated, open channel trySend succeeds without suspending and wakes one
        // awaitLogin caller.
        loginChannel.trySend(true)
    }

    private fun tryPerformAutoLogin(): Boolean {
        return autoLoginPerformer.performAutoLogin(this)
    }

    /**
     * Any state other than AUTH_LOGGED_IN, including a transitional one, is handled as a logout.
     */
    private fun updateLoginState() {
        val authState = stateHolder.currentAuthState
        if (authState == ApplicationStateHolder.AUTH_LOGGED_IN) {
            onLoginSuccess()
        } else {
            onLogout()
        }
    }

    fun addAuthListener(listener: AuthListener?) {
        if (listener == null) {
            return
        }
        // removeAuthListener wraps the listener again, so finding this entry depends on how
        // AuthListenerWrapper defines equality.
        authListeners.add(AuthListenerWrapper(listener))
    }

    /**
     * Returns at once when already logged in. Otherwise it suspends until onLoginSuccess sends, or
     * returns at once if a signal is already pending.
     */
    suspend fun awaitLogin() {
        if (!_loggedState.value) loginChannel.receive()
    }

    override fun becomeInactive(liveObject: LiveObject) {
        if (liveObject is AuthLO) {
            // The cast requires the live object's last request to be an AuthActionRequestTO and
            // throws otherwise.
            val request = liveObject.lastRequest as AuthActionRequestTO
            authListeners
                .fireEvent(ProgressEvent(1, request.action))
        }
    }

    override fun becomeNotUpToDate(liveObject: LiveObject) {
        if (liveObject is AuthLO) {
            val request = liveObject.lastRequest as AuthActionRequestTO
            authListeners
                .fireEvent(ProgressEvent(2, request.action))
        }
    }

    override fun becomeUpToDate(liveObject: LiveObject) = Unit

    override fun dataChanged(liveObject: LiveObject) {
        // Unlike the other callbacks, there is no AuthLO check here. Any live object whose current
        // value is not an AuthActionResponseTO makes this cast throw.
        val response = liveObject.current as AuthActionResponseTO
        val action: AuthActionTO = response.request.action
        val actionResult: AuthResultTO? = response.actionResult
        // The login-info visitor runs before the state-modifier visitor, and both run before
        // dataChangedImpl reads the resulting auth state.
        action.visitWithResultBy(stateHolder.loginInfo.actionVisitor, actionResult)
        action.visitWithResultBy(constructAuthActionVisitor(), actionResult)
        dataChangedImpl(action, actionResult)
    }

    fun onLogout() {
        logDebug(this, "fifi onLogout !!!")
        _loggedState.value = false
        // Drains a pending login signal, so a later awaitLogin suspends instead of returning on a
        // stale login.
        loginChannel.tryReceive()
    }

    override fun onSessionActive() {
        logDebug(this, "fifi AuthManager onSessionActive")
        // The handshake is requested before the net state becomes connected and before auto-login
        // is attempted.
        handshakeManager.requestHandshake()
        logDebug(this, "fifi AuthManager requestHandshake end")
        stateHolder.changeNetStateTo(ApplicationStateHolder.NET_CONNECTED)
        if (stateHolder.loginInfo.isFilled) {
            // The result of the auto-login attempt is ignored.
            tryPerformAutoLogin()
        }
    }

    override fun onSessionInactive() {
        logDebug(this, "fifi AuthManager onSessionInactive")
        // Only the net state changes here. The login flag and the login channel are left as they
        // are.
        stateHolder.changeNetStateTo(ApplicationStateHolder.NET_DISCONNECTED)
    }

    override fun onSessionReset() {
        logDebug(this, "fifi AuthManager onSessionReset")
        stateHolder.changeNetStateTo(ApplicationStateHolder.NET_DISCONNECTED)
    }

    override fun processUnsupportedState() {
        // Notifies listeners only. loggedState is not changed here.
        authListeners.fireEvent(LogoutEvent())
    }

    fun removeAuthListener(listener: AuthListener?) {
        if (listener != null) authListeners.remove(AuthListenerWrapper(listener))
    }

    fun resetAuthState() {
        // Resets only the handshake state. loggedState and pending login signals are untouched.
        handshakeManager.resetHandshakeState()
    }
}
