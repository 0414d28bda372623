/*
 * Drives the handshake with the server through the HandshakeLO live object. requestHandshake and
 * requestHandshakeSync store the session id, build and fill a request and hand it to HandshakeLO,
 * and replies come back through dataChanged. A non-empty auth state is visited by an
 * AuthStateVisitorImpl that is given this manager as its handler, and the response data is then
 * copied into the full sign-up data holder. Errors go both to one optional listener and to
 * errorFlow. A counter allows one re-handshake while logged in; the next not-authenticated reply
 * resets the state and calls logoutHandler.
 */
package com.fenvetro.dxmarket.client.session

import com.fenvetro.dxmarket.api.ApplicationTypeEnum
import com.fenvetro.dxmarket.api.ErrorTO
import com.fenvetro.dxmarket.api.HandshakeRequestTO
import com.fenvetro.dxmarket.api.HandshakeResponseTO
import com.fenvetro.dxmarket.api.authentication.AuthResultTO
import com.fenvetro.dxmarket.api.authentication.state.AuthStateTO
import com.fenvetro.dxmarket.client.application.ApplicationStateHolder
import com.fenvetro.dxmarket.client.application.auth.HandshakeErrorListener
import com.fenvetro.dxmarket.client.auth.AuthStateVisitorImpl
import com.fenvetro.dxmarket.client.model.lo.HandshakeLO
import com.fenvetro.dxmarket.client.session.SessionCacheManager.Companion.DEFAULT_SESSION_ID
import com.fenvetro.dxmarket.client.util.SimpleLiveObjectListener
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.dxmobile.markets.api.signup.MarketsLanguageEnum
import com.fenvetro.mobtr.model.LiveObject
import com.fenvetro.mobtr.model.LiveObjectListener
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import ua.ralnorex.cosmos.core.coroutine.resumeIfActive
import ua.gartevan.cosmos.utils.DataHolderHelper
import ua.gartevan.cosmos.utils.logDebug

/**
 * With a limit of 1, the first not-authenticated reply while logged in moves the counter from 0 to
 * 1 and sends a retry, and the second finds 1 == 1 and triggers reset and logout.
 */
private const val MAX_HANDSHAKE_NOT_AUTHENTICATED_VALUE: Int = 1

/**
 * Sends handshake requests and processes handshake responses.
 */
class HandshakeManager(
	private val app: CosmosApplication,
	private val sessionCacheManager: SessionCacheManager,
) : LiveObjectListener, HandshakeAuthStateHandler {

	/**
	 * Invoked after resetHandshakeState once the retry limit is reached; while null, no further
	 * logout action runs.
	 */
	var logoutHandler: (() -> Unit)? = null
	/**
	 * Single listener slot: assigning replaces any earlier listener, and
	 * removeHandshakeErrorListener clears it only for a matching one.
	 */
	var handshakeErrorListener: HandshakeErrorListener? = null
	private val handshakeLO: HandshakeLO = HandshakeLO.getInstance(app.registry)
	/**
	 * Set through setUnsupportedAuthStateHandler; while it is null, unsupported states are
	 * ignored.
	 */
	private var unsupportedAuthStateHandler: UnsupportedHandshakeAuthStateHandler? = null
	private val appStateHolder: ApplicationStateHolder = app.state
	/**
	 * Adds login details to each outgoing request before it is sent.
	 */
	private val handshakeFiller: CosmosApplication.CosmosLoginInfo = app.loginInfo
	/**
	 * Counts not-authenticated replies seen while logged in since the last success or reset.
	 */
	private var unauthorizedErrorCount = 0

	/**
	 * With no replay and no buffer, emit waits until every current subscriber takes the error, and
	 * an error emitted with no subscribers is dropped.
	 */
	private val _errorFlow = MutableSharedFlow<ErrorTO>()
	val errorFlow: SharedFlow<ErrorTO> = _errorFlow.asSharedFlow()

	init {
		// Registers from construction on, so dataChanged sees each handshake response.
		handshakeLO.addLiveObjectListener(this)
	}

	/**
	 * Copies optional keys from the response data into the full sign-up data holder; absent keys
	 * leave earlier values in place, and the risk-warning flag is only ever set to true here.
	 */
	private fun handleData(response: HandshakeResponseTO) {
		val isEsmaRegulated = response.data.lookup("isEsmaRegulatedCountry")
		// Only the exact string "true" counts; "TRUE" or "1" leave the flag as it is.
		if (isEsmaRegulated != null && isEsmaRegulated == "true") {
			DataHolderHelper.getOrCreateFullSignUpDataHolder(app).isRiskWarningAllowed = true
		}

		val countryCode = response.data.lookup("country_code")
		if (countryCode != null) {
			DataHolderHelper.getOrCreateFullSignUpDataHolder(app).countryCode = countryCode
		}

		val accountCurrency = response.data.lookup("account_currency")
		if (accountCurrency != null) {
			DataHolderHelper.getOrCreateFullSignUpDataHolder(app).accountCurrency = accountCurrency
		}
		val accountCurrencySign = response.data.lookup("account_currency_sign")
		if (accountCurrencySign != null) {
			DataHolderHelper.getOrCreateFullSignUpDataHolder(app).accountCurrencySign = accountCurrencySign
		}
	}

	/**
	 * Processes a handshake response: visits its auth state, stores the response data and publishes errors.
	 */
	override fun dataChanged(liveObject: LiveObject) {
		// Changes from any other live object are ignored.
		if (liveObject is HandshakeLO) {
			val response = liveObject.handshakeResponse
			logDebug(this, "fifi HandshakeManager ---> response=$response")
			val authState = response.authState
			// An EMPTY auth state skips both the visitor and handleData, but errors below are
			// still published.
			if (authState != AuthStateTO.EMPTY) {
				try {
					logDebug(this, "fifi 【handshakeResponse.sessionId】=${response.sessionId}")
					// An IllegalStateException thrown while visiting is treated as an unsupported
					// state.
					authState.visitBy(AuthStateVisitorImpl(this, response))
				} catch (e: IllegalStateException) {
					logDebug(this, "fifi processUnsupportedState ex=${e.message}")
					unsupportedAuthStateHandler?.processUnsupportedState()
				}

				// Runs after the visitor, even when it threw, so response data is stored whatever
				// the auth outcome.
				handleData(response)
			}
			val errorTO = response.error
			// The listener is called synchronously first; the flow emission runs later on a
			// GlobalScope coroutine.
			if (!errorTO.isEmpty) {
				handshakeErrorListener?.onError(errorTO)
				GlobalScope.launch {
					_errorFlow.emit(errorTO)
				}
			}
		}
	}

	override fun becomeUpToDate(liveObject: LiveObject) = Unit

	override fun becomeNotUpToDate(liveObject: LiveObject) = Unit

	override fun becomeInactive(liveObject: LiveObject) = Unit

	/**
	 * A success clears the retry counter and stores the id, which also renews its cache timestamp.
	 */
	override fun processAuthenticated(sessionId: Int) {
		HandshakeLogger.logHandshakeAuthenticated(sessionId)
		unauthorizedErrorCount = 0
		sessionCacheManager.saveSessionId(sessionId)
	}

	override fun processNotAuthenticated() {
		logDebug(this, "fifi processNotAuthenticated 11 appStateHolder.currentAuthState=${appStateHolder.currentAuthState}")
		// Replies arriving while not logged in are ignored and leave the counter unchanged.
		if (appStateHolder.currentAuthState == ApplicationStateHolder.AUTH_LOGGED_IN) {
			logDebug(this, "fifi processNotAuthenticated 22")
			if (
				unauthorizedErrorCount == MAX_HANDSHAKE_NOT_AUTHENTICATED_VALUE
			) {
				logDebug(this, "fifi processNotAuthenticated 33")
				resetHandshakeState()
				logoutHandler?.invoke()
			} else {
				logDebug(this, "fifi processNotAuthenticated 44")
				// resetHandshakeState and processAuthenticated set the counter back to zero.
				unauthorizedErrorCount++
				requestHandshake()
			}
		}
	}

	/**
	 * Forwards to the handler set by setUnsupportedAuthStateHandler.
	 */
	override fun processUnsupportedState() {
		unsupportedAuthStateHandler?.processUnsupportedState()
	}

	fun removeHandshakeErrorListener(handshakeErrorListener: HandshakeErrorListener?): Boolean {
		// Compares with ==, so an equal listener also clears the slot, and passing null returns
		// true when no listener is set.
		if (this.handshakeErrorListener == handshakeErrorListener) {
			this.handshakeErrorListener = null
			return true
		}
		return false
	}

	/**
	 * Sends a handshake request without waiting for the response.
	 */
	fun requestHandshake(sessionId: Int = sessionCacheManager.loadSessionId()) {
		// The default argument is the cached id, which is DEFAULT_SESSION_ID once the cache entry
		// has expired; saving it again renews its timestamp.
		HandshakeLogger.logRequestHandshake(sessionId)
		sessionCacheManager.saveSessionId(sessionId)
		val request: HandshakeRequestTO = handshakeLO.newHandshakeRequest()
		// The cast throws ClassCastException if the configured value is not an
		// ApplicationTypeEnum.
		request.setAppCloneType(app.config.api.appTypeConfig.getValue() as ApplicationTypeEnum)
		request.sessionId = sessionId
		logDebug(this, "fifi requestHandshake 【request.sessionId】=$sessionId")

		handshakeFiller.fillHandshakeRequest(request)

		logDebug(this, "fifi [requestHandshake]=$request")
		// Returns without waiting; the reply arrives later through dataChanged.
		handshakeLO.requestChange(request)
	}

	/**
	 * Suspending variant of [requestHandshake]; resumes once the handshake data changes
	 * or right away when the request equals the last one.
	 */
	suspend fun requestHandshakeSync(
		sessionId: Int = sessionCacheManager.loadSessionId(),
		language: MarketsLanguageEnum? = null,
	) =
		suspendCancellableCoroutine<Unit> { continuation ->
			HandshakeLogger.logRequestHandshakeSync(sessionId, language)

			sessionCacheManager.saveSessionId(sessionId)

			val handshakeLO = HandshakeLO.getInstance(app.registry)
			// One-shot listener: it resumes on the first data change of any kind, not only on the
			// reply to this request, and then unregisters itself.
			val listener: LiveObjectListener = object : SimpleLiveObjectListener() {
				override fun dataChanged(liveObject: LiveObject?) {
					continuation.resumeIfActive(Unit)
					handshakeLO.removeLiveObjectListener(this)
				}
			}
			// Registered before requestChange, so a change delivered during that call still
			// resumes the coroutine.
			handshakeLO.addLiveObjectListener(listener)

			val request: HandshakeRequestTO = handshakeLO.newHandshakeRequest()
			request.setAppCloneType(app.config.api.appTypeConfig.getValue() as ApplicationTypeEnum)
			request.sessionId = sessionId
			logDebug(this, "fifi requestHandshakeSync 【request.sessionId】=$sessionId")

			handshakeFiller.fillHandshakeRequest(request)

			// Only this suspending variant can set a markets language on the request.
			language?.let { request.setMarketsLanguage(language) }

			logDebug(this, "fifi [requestHandshakeSync]=$request")
			// An unchanged request is not sent again, so no data change would follow; resuming
			// here avoids waiting for one.
			if (request == handshakeLO.lastRequest) {
				continuation.resumeIfActive(Unit)
				handshakeLO.removeLiveObjectListener(listener)
			} else {
				handshakeLO.requestChange(request)
			}

			// A cancelled call removes its listener, so no registration is left behind.
			continuation.invokeOnCancellation {
				handshakeLO.removeLiveObjectListener(listener)
			}
		}

	/**
	 * The counter is cleared and a handshake with DEFAULT_SESSION_ID is sent, which also
	 * overwrites the cached id; only then is logout processed and the auth state switched to
	 * logged out.
	 */
	fun resetHandshakeState() {
		unauthorizedErrorCount = 0
		HandshakeLogger.logResetHandshake()
		requestHandshake(DEFAULT_SESSION_ID)
		appStateHolder.loginInfo.actionVisitor.processLogoutWithResult(AuthResultTO.EMPTY)
		appStateHolder.changeAuthStateTo(ApplicationStateHolder.AUTH_LOGGED_OUT)
	}

	fun setUnsupportedAuthStateHandler(unsupportedHandshakeStateHandler: UnsupportedHandshakeAuthStateHandler) {
		unsupportedAuthStateHandler = unsupportedHandshakeStateHandler
	}
}
