/*
 * Implements the app's transport service on top of SocketApiServiceImpl. One-shot calls wrap a
 * live-object action, or an executor, in suspendCancellableCoroutine and are resumed by a listener
 * built for that call. Streams are callbackFlow wrappers that attach a listener to a registry live
 * object and detach it in awaitClose. Most action-based calls first switch to Dispatchers.Main
 * before the action is built. Two fields carry state between calls: manageAccounts, written by
 * syncAccounts, read by reloadAccounts and getManageAccountsInfo, and cleared by resetState; and
 * lastHandshake, written by applyHandshakeResponse and read by fetchSession.
 */
package ua.gartevan.cosmos.data.api

import com.fenvetro.dxmobile.markets.api.company.SignUpCompanyResponse
import com.fenvetro.dxmobile.markets.api.sm.SignUpCurrencyResponseTO
import ua.gartevan.cosmos.ui.feeds.FeedItemModel
import com.fenvetro.dxmarket.client.model.lo.OrderEditorLO
import com.fenvetro.dxmarket.api.editor.OrderEditorResponse
import com.fenvetro.dxmobile.markets.model.CreditCardVerificationAction
import com.fenvetro.dxmobile.markets.model.lo.UserCreditCardsLO
import com.fenvetro.dxmarket.api.withdrawal.card.CreditCardTO
import com.fenvetro.dxmarket.api.position.PositionsResponseTO
import ua.ralnorex.cosmos.unauthorized.ui.registration.data.GetSmsProviderResponse
import ua.ralnorex.cosmos.ui.task.request.dto.MyRewardsListResponse
import ua.ralnorex.cosmos.ui.search.data.CategoriesRankingResponse
import ua.ralnorex.cosmos.ui.search.data.RecommendedResponse
import ua.gartevan.cosmos.request.rest.one_click_trading.OneClickTradingResponseModel
import com.fenvetro.dxmobile.cosmos.ui.menu.account.settings.version.dto.InAppVersionResponse
import com.fenvetro.dxmobile.markets.api.deposit.DepositUrlResponseTO
import ua.gartevan.cosmos.request.fetch.deposit.DepositUrlRequestParams
import ua.gartevan.cosmos.request.fetch.deposit.FetchDepositUrlExecutor
import com.fenvetro.dxmobile.markets.api.deposit.DepositAmountsResponse
import com.fenvetro.dxmobile.markets.model.DepositAmountsAction
import com.fenvetro.dxmarket.api.pricealerts.InstrumentAlertsTO
import com.fenvetro.dxmarket.api.pricealerts.SetAlertResponse
import com.fenvetro.dxmobile.markets.model.actions.alerts.InstrumentAlertsAction
import com.fenvetro.dxmobile.cosmos.api.response.CategoriesTreeV2Response
import com.fenvetro.dxmobile.markets.api.documents.DocumentStatusResponseTO
import com.fenvetro.dxmarket.api.order.OrdersResponseTO
import ua.ralnorex.cosmos.ui.home.crypto.TradingDayResponse
import ua.gartevan.cosmos.request.rest.withdrawal.WithdrawalUrlModel
import com.fenvetro.dxmarket.api.HandshakeResponseTO
import com.fenvetro.dxmarket.api.InstrumentTO
import com.fenvetro.dxmarket.api.order.OrderTO
import com.fenvetro.dxmarket.api.position.PositionTO
import com.fenvetro.dxmarket.api.QuoteTO
import com.fenvetro.dxmarket.api.account.AccountTO
import com.fenvetro.dxmarket.api.account.AccountsResponseTO
import com.fenvetro.dxmarket.api.authentication.AuthResultTO
import com.fenvetro.dxmarket.api.authentication.CredentialsTO
import com.fenvetro.dxmarket.api.manageaccounts.ManageAccountsResponse
import com.fenvetro.dxmarket.api.manageaccounts.ManageAccountsTO
import com.fenvetro.dxmarket.api.manageaccounts.TradePlatformTypeEnum
import com.fenvetro.dxmarket.api.manageaccounts.TradingAccountInstrumentTypeEnum
import com.fenvetro.dxmarket.api.pricealerts.ActionTypeEnum
import com.fenvetro.dxmarket.api.pricealerts.AlertTO
import com.fenvetro.dxmarket.api.quote.SymbolDetailsParamsTO
import com.fenvetro.dxmarket.api.quote.SymbolDetailsResultTO
import com.fenvetro.dxmarket.client.auth.LogoutAction
import com.fenvetro.dxmarket.client.localization.LocalizationManager
import com.fenvetro.dxmarket.client.model.atomic.CancelOrderAction
import com.fenvetro.dxmarket.client.model.lo.AccountLO
import com.fenvetro.dxmarket.client.model.lo.EventLO
import com.fenvetro.dxmarket.client.model.lo.HandshakeLO
import com.fenvetro.dxmarket.api.events.EventsResponseTO
import com.fenvetro.dxmarket.client.ui.generic.action.AndroidActionData
import com.fenvetro.dxmarket.client.ui.generic.event.FifoUIEventPerformer
import com.fenvetro.dxmobile.cosmos.api.response.TradingInstrumentsResponse
import com.fenvetro.dxmobile.cosmos.ui.mytrading.MyTradingUtils
import com.fenvetro.dxmarket.client.model.lo.InstrumentsLO
import com.fenvetro.dxmarket.client.model.lo.MultiQuoteDetailsLO
import com.fenvetro.dxmarket.client.model.lo.QuotesLO
import com.fenvetro.dxmarket.client.model.position.PositionCloseAction
import com.fenvetro.dxmarket.client.net.address.Demo
import com.fenvetro.dxmarket.client.application.ApplicationStateListener
import com.fenvetro.dxmarket.client.ui.generic.activity.TransportServiceManager
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.dxmobile.cosmos.api.TradingInstrumentItemTO
import com.fenvetro.dxmobile.cosmos.api.TradingInstrumentsTypeEnum
import com.fenvetro.dxmobile.cosmos.api.authentication.AccountTypeEnum
import com.fenvetro.dxmobile.cosmos.api.authentication.CosmosCredentialsTO
import com.fenvetro.dxmobile.cosmos.firebase.PromotionData
import com.fenvetro.dxmobile.cosmos.freeform.action.FreeFormAction
import com.fenvetro.dxmobile.cosmos.model.lo.PendingBonusesLO
import com.fenvetro.dxmobile.cosmos.rest.localizations.actions.GetLocalizationsAction
import com.fenvetro.dxmobile.cosmos.ui.auth.standalone.model.ServersListDataModel
import com.fenvetro.dxmobile.cosmos.ui.menu.account.settings.version.InsideAppVersionRequestParams
import com.fenvetro.dxmobile.markets.api.DocumentTypeEnum
import com.fenvetro.dxmobile.markets.api.MarketsSignUpActionResponseTO
import com.fenvetro.dxmobile.markets.api.MarketsSignUpTO
import com.fenvetro.dxmobile.markets.api.SendEmailToClientActionResponseTO
import com.fenvetro.dxmobile.markets.api.rest.FreeFormResponse
import com.fenvetro.dxmobile.markets.api.sm.UserInfoResponse
import com.fenvetro.dxmobile.markets.model.DocumentChunkProvider
import com.fenvetro.dxmobile.markets.model.DocumentStatusAction
import com.fenvetro.dxmobile.markets.model.UploadDocumentAction
import com.fenvetro.dxmobile.markets.model.actions.alerts.AlertChangeAction
import com.fenvetro.dxmobile.markets.model.lo.UserInfoLO
import com.fenvetro.mobtr.api.ListTO
import com.fenvetro.mobtr.api.struct.MapTO
import com.fenvetro.mobtr.model.LiveObject
import com.fenvetro.dxmobile.cosmos.util.ListUtil
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import com.fenvetro.dxmarket.client.util.SimpleLiveObjectListener
import com.fenvetro.dxmobile.markets.api.UploadDocumentActionResponseTO
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref
import ua.gartevan.cosmos.data.managers.OrderDataManager
import ua.gartevan.cosmos.data.managers.RestResult
import ua.gartevan.cosmos.data.managers.ServerChangeManager
import ua.gartevan.cosmos.funnel.items.FunnelRegistrationModel
import ua.gartevan.cosmos.funnel.items.FunnelUrlType
import ua.gartevan.cosmos.request.RequestParams
import ua.gartevan.cosmos.request.fetch.category.CategoriesRequestParams
import ua.gartevan.cosmos.request.fetch.category.FetchCategoriesV2Executor
import ua.gartevan.cosmos.request.subscription.account.AccountActionExecutor
import ua.gartevan.cosmos.request.subscription.account.AccountSubscriptionExecutor
import ua.gartevan.cosmos.request.subscription.account.ListAccountsSubscriptionExecutor
import ua.gartevan.cosmos.request.subscription.instrument.FavoriteInstrumentsSubscriptionExecutor
import ua.gartevan.cosmos.request.subscription.instrument.FavoriteInstrumentsSubscriptionParams
import ua.gartevan.cosmos.request.subscription.instrument.InstrumentsSubscriptionExecutor
import ua.gartevan.cosmos.request.subscription.instrument.InstrumentsSubscriptionParams
import ua.gartevan.cosmos.request.subscription.order.OrdersSubscriptionExecutor
import ua.gartevan.cosmos.request.subscription.position.PositionsSubscriptionExecutor
import ua.gartevan.cosmos.request.subscription.userdata.UserDataSubscriptionExecutor
import ua.gartevan.cosmos.ui.documents.DocumentUploadState
import ua.gartevan.cosmos.utils.TracePerformanceHelper
import ua.gartevan.cosmos.utils.offerSafely
import ua.ralnorex.cosmos.api.socket.action.properties.PropertiesActionExecutor
import ua.ralnorex.cosmos.data.managers.common.properties.PropertiesParams
import ua.ralnorex.cosmos.api.socket.action.properties.PropertiesRequestParams
import ua.ralnorex.cosmos.ui.home.crypto.TradingDayExecutor
import ua.ralnorex.cosmos.ui.payment.data.RequestTransactionStatusCallExecutor
import ua.ralnorex.cosmos.ui.payment.data.RequestTransactionStatusCallParams
import ua.ralnorex.cosmos.ui.search.data.CategoriesRankingParams
import ua.ralnorex.cosmos.ui.search.data.RecommendedParams
import ua.ralnorex.cosmos.ui.withdraw.manage.data.WithdrawalAddPaymentMethodExecutor
import ua.ralnorex.cosmos.ui.withdraw.manage.data.WithdrawalAddPaymentMethodParams
import ua.ralnorex.cosmos.ui.withdraw.manage.data.WithdrawalRevokePaymentMethodExecutor
import ua.ralnorex.cosmos.ui.withdraw.manage.data.WithdrawalRevokePaymentMethodParams
import ua.ralnorex.cosmos.unauthorized.ui.registration.data.GetSmsProviderParams
import ua.ralnorex.cosmos.request.base.RestRequestParams
import ua.gartevan.cosmos.request.rest.one_click_trading.OneClickTradingRequestParams
import ua.gartevan.cosmos.request.subscription.instrument.InstrumentsActionExecutor
import java.net.HttpURLConnection

/**
 * The app's calls over the trading connection. Each call builds its live-object action or
 * subscription against the application's registry; one-shot requests suspend until the first
 * reply, streams stay subscribed while collected.
 */
@ExperimentalCoroutinesApi
class TransportApiServiceImpl(
    val application: CosmosApplication,
    val transportServiceManager: TransportServiceManager,
    val localizationManager: LocalizationManager,
    private val orderDataManager: OrderDataManager,
    private val serverChangeManager: ServerChangeManager,
    val tracePerformanceHelper: TracePerformanceHelper
) : SocketApiServiceImpl(application), TransportApiService {

    /**
     * Used only by scheduleSync. SupervisorJob keeps one failed launch from cancelling the scope
     * and later launches, and nothing in this class cancels the scope.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    /**
     * The manage-accounts reply of the last accounts sync; null until one arrived or after reset.
     */
    private var manageAccounts: ManageAccountsResponse? = null

    /**
     * Written only by applyHandshakeResponse. While it is null, fetchSession falls back to the
     * handshake response held by HandshakeLO.
     */
    private var lastHandshake: HandshakeResponseTO? = null

    /**
     * Builds a new AndroidActionData with a fresh FifoUIEventPerformer on each call, so actions do
     * not share a performer unless one context is reused, as uploadDocument, closePositions and
     * cancelOrders do.
     */
    private fun requestContext() = AndroidActionData(application, FifoUIEventPerformer())

    // ---------- session ----------

    /**
     * Switches to the demo or live server when the credentials are for the other platform, waits
     * for the connection, then logs in. The result is a RestResult<AuthResultTO>.
     */
    override suspend fun login(credentials: CredentialsTO): Any? {
        // Starts false and is passed by reference, so changeServerIfNeeded and awaitServerChange
        // work on the same flag.
        val serverChanged = Ref.BooleanRef()
        // The first argument is true only for CosmosCredentialsTO with DEMO_ACCOUNT; any other
        // credentials compare null with DEMO_ACCOUNT and give false. The second argument reports
        // whether the resolved platform is Demo.
        changeServerIfNeeded(
            (credentials as? CosmosCredentialsTO)?.accountType == AccountTypeEnum.DEMO_ACCOUNT,
            application.serverDescriptorManager.resolvePlatformType() == Demo,
            serverChanged
        )
        // Suspends here, before the login action exists, so the credentials are sent only after
        // any server switch has been waited out.
        awaitServerChange(serverChanged)
        // The continuation is typed Any?, while the handler is typed for AuthResultTO, so success
        // and error results share this one continuation.
        return suspendCancellableCoroutine<Any?> { continuation ->
            val handler = ResponseErrorHandler<AuthResultTO>(application, continuation)
            // The auth listener is registered before execute, so an auth event that arrives during
            // execute cannot be missed.
            val authListener = LoginAuthListener(this, continuation)
            transportServiceManager.authManager.addAuthListener(authListener)
            // The handler serves as both the source of the request context and the error handler.
            // The push notification data goes out with the login.
            val action = TransportLoginAction(
                handler.createRequestContext(),
                credentials,
                handler,
                this,
                transportServiceManager.authManager,
                application.pushNotificationData
            )
            // Registered before execute, so a cancellation that happens during execute still
            // reaches the action and the auth listener.
            continuation.invokeOnCancellation(LoginCancellationHandler(action, this, authListener))
            action.execute()
        }
    }

    /**
     * Resets only the auth manager. The cached manageAccounts and the order data are cleared by
     * resetState, not here.
     */
    override fun resetSession() {
        transportServiceManager.authManager.resetAuthState()
    }

    /**
     * Removes the stored account from loginInfo and leaves the auth state untouched; resetSession
     * covers that.
     */
    override fun clearSession() {
        application.loginInfo.removeAccount()
    }

    /**
     * RegisterListener resumes with the server reply, and the handler takes care of errors; both
     * hold the same continuation.
     */
    override suspend fun signUp(signUpTO: MarketsSignUpTO): RestResult<MarketsSignUpActionResponseTO> =
        suspendCancellableCoroutine<RestResult<MarketsSignUpActionResponseTO>> { continuation ->
            val handler = ResponseErrorHandler(application, continuation)
            // The listener comes first and the request context last here, an order that differs
            // from the other actions in this class.
            val action = RegisterSignUpAction(
                RegisterListener(continuation),
                signUpTO,
                handler,
                this,
                handler.createRequestContext()
            )
            // Cancelling the coroutine hands the pending action to RegisterCancellationHandler.
            continuation.invokeOnCancellation(RegisterCancellationHandler(action))
            action.execute()
        }

    /**
     * Sends the logout action; the result is whether it could be sent.
     */
    override suspend fun signOut(): Any? = withContext(Dispatchers.Main) {
        // Runs on the main thread, where the LogoutAction is built and executed.
        val authManager = transportServiceManager.authManager
        // The return value of execute becomes the result. No reply is awaited, so a true value
        // only means the action was sent.
        LogoutAction(requestContext(), authManager)
            .execute()
    }

    /**
     * The handler goes both to the action and to RestorePasswordListener, so the listener can pass
     * failures on to it.
     */
    override suspend fun requestPasswordReset(email: String): RestResult<SendEmailToClientActionResponseTO> =
        suspendCancellableCoroutine<RestResult<SendEmailToClientActionResponseTO>> { continuation ->
            val handler = ResponseErrorHandler(application, continuation)
            val action = RestorePasswordAction(
                handler.createRequestContext(),
                RestorePasswordListener(continuation, handler),
                email,
                handler,
                this
            )
            // As in signUp, the cancellation handler is attached before execute.
            continuation.invokeOnCancellation(RestorePasswordCancellationHandler(action))
            action.execute()
        }

    /**
     * No cancellation handler is attached here. Cancelling only stops the wait, and the action is
     * never told.
     */
    override suspend fun fetchCompanies(): Any? =
        suspendCancellableCoroutine<Any?> { continuation ->
            val handler = ResponseErrorHandler<SignUpCompanyResponse>(application, continuation)
            // FetchCompaniesListener resumes the continuation with the companies reply.
            FetchCompaniesAction(
                handler.createRequestContext(),
                FetchCompaniesListener(continuation),
                handler,
                this
            ).execute()
        }

    /**
     * The success value is nullable, so a success can carry no currencies.
     */
    override suspend fun fetchCurrencies(): RestResult<SignUpCurrencyResponseTO?> =
        suspendCancellableCoroutine<RestResult<SignUpCurrencyResponseTO?>> { continuation ->
            val handler = ResponseErrorHandler(application, continuation)
            // Like fetchCompanies, this call has no cancellation hook.
            CurrenciesRequestAction(
                handler.createRequestContext(),
                CurrenciesListener(continuation),
                handler,
                this
            ).execute()
        }

    /**
     * Uploads the document chunk by chunk; each chunk is sent after the reply to the previous
     * one. Emits the DocumentUploadState steps and closes after the last chunk.
     */
    override fun uploadDocument(
        fileName: String,
        provider: DocumentChunkProvider,
        type: DocumentTypeEnum,
        description: String?,
        id: String,
        isManual: Boolean
    ): Flow<DocumentUploadState> = callbackFlow<DocumentUploadState> {
        // Created once per upload, so every chunk of one file goes out with the same request
        // context.
        val context = requestContext()
        // Holds the result of the latest execute, which the listener reads.
        val uploading = Ref.BooleanRef()
        // Post-incremented on each sent chunk, so the first chunk is sent as index 0, the second
        // as 1, and so on.
        val uploadedIndex = Ref.IntRef()
        // Shared by all chunks of this upload. For example, file "scan.pdf" started at millisecond
        // 1000 gets "scan.pdf1000".
        val uniqueId = fileName + System.currentTimeMillis()
        // A reference cell, because the listener is constructed before the send lambda exists and
        // needs a way to call it once it is assigned below.
        val sendNext = Ref.ObjectRef<() -> Boolean>()
        // The two callbacks emit ChunkSendFailed and UploadError(null). The listener also gets the
        // producer scope, so it can emit and close the flow.
        val listener = UploadDocumentLiveObjectListener(
            uploading,
            uploadedIndex,
            provider,
            this,
            sendNext,
            { offerSafely(DocumentUploadState.ChunkSendFailed) },
            { offerSafely(DocumentUploadState.UploadError(null)) }
        )
        // When the provider has no next chunk, the && short-circuits to false without executing.
        // Otherwise the chunk is sent and the execute result is stored in uploading and returned.
        sendNext.element = {
            val chunk = provider.nextChunk()
            chunk != null && UploadDocumentAction(
                context, listener, chunk, uniqueId, description.orEmpty(), fileName, type, id,
                uploadedIndex.element++, provider.chunksAmount, isManual, null
            ).execute().also { uploading.element = it }
        }
        // Emitted before the first chunk, so collectors always see StartedUploading first.
        offerSafely(DocumentUploadState.StartedUploading)
        // A false result for the first chunk, whether there is no chunk at all or execute failed,
        // is reported as ChunkSendFailed. The flow still stays open until the listener or the
        // collector closes it.
        if (!sendNext.element()) offerSafely(DocumentUploadState.ChunkSendFailed)
        // Runs however the flow ends, by the listener closing it or the collector cancelling, and
        // clears the provider.
        awaitClose { provider.clear() }
    }.flowOn(Dispatchers.Main)

    // ---------- user and accounts ----------

    override fun updateUserData(force: Boolean) {
        // Passes force straight through. Unlike fetchProfile, this method neither attaches a
        // listener nor waits.
        UserInfoLO.getInstance(application.registry).requestStateMachineUpdate(force)
    }

    /**
     * Builds a new executor per call. The result is the accounts reply itself and is not cached
     * here.
     */
    override suspend fun refreshAccounts(): AccountsResponseTO =
        AccountActionExecutor(application).execute(RequestParams(this))

    /**
     * Replaces the cached manageAccounts with each sync result, including a null one.
     */
    override suspend fun syncAccounts(): Any? =
        ListAccountsSubscriptionExecutor(application).execute(RequestParams(this))
            .also { manageAccounts = it }

    /**
     * force syncs the manage-accounts list even when one is already known.
     */
    override suspend fun reloadAccounts(force: Boolean): AccountsResponseTO {
        // For example, force=false with a cached reply skips the sync, while force=true, or no
        // cached reply, syncs first.
        if (force || manageAccounts == null) syncAccounts()
        // The accounts refresh runs on every call, whether or not a sync came before it.
        return refreshAccounts()
    }

    override fun scheduleSync() {
        // Fire and forget: the caller does not wait, and manageAccounts changes only once the sync
        // completes.
        scope.launch { syncAccounts() }
    }

    override fun resetState() {
        // After this, the next reloadAccounts(false) syncs again, and getManageAccountsInfo
        // returns null until it does.
        manageAccounts = null
        orderDataManager.reset()
    }

    /**
     * Reads the current value of loggedState and does not wait for a change.
     */
    override fun isLoggedIn(): Boolean = transportServiceManager.authManager.loggedState.value

    /**
     * Reads the accounts AccountLO currently holds, without a request.
     */
    override fun loadAccounts(): AccountsResponseTO = account.accounts

    /**
     * Looked up from the registry on every access, not cached.
     */
    override val account: AccountLO
        get() = AccountLO.getInstance(application.registry)

    /**
     * Read from the application on each access.
     */
    override val currentAccount: AccountTO?
        get() = application.account

    /**
     * Null when AccountLO has no accounts reply yet.
     */
    override val tradePlatformType: TradePlatformTypeEnum?
        get() = loadAccounts()?.tradePlatformType

    /**
     * Same source as tradePlatformType, so both reflect the same accounts reply.
     */
    override val instrumentType: TradingAccountInstrumentTypeEnum?
        get() = loadAccounts()?.tradingAccountInstrumentType

    /**
     * Reads the user info already held by the live object, with no request.
     */
    override fun getUserInfo(): UserInfoResponse = UserInfoLO.getInstance(application.registry).userInfo

    /**
     * The manage-accounts entry of the current trading account.
     */
    override fun getManageAccountsInfo(): ManageAccountsTO? {
        // Null when there is no current account. An entry whose platformAccountId is also null
        // would then match, since Kotlin == treats null == null as true.
        val accountCode = currentAccount?.accountCode
        // filterIsInstance keeps only ManageAccountsTO elements, and the first matching entry
        // wins.
        return manageAccounts?.accounts?.filterIsInstance<ManageAccountsTO>()
            ?.firstOrNull { it.platformAccountId == accountCode }
    }

    // ---------- data ----------

    override suspend fun fetchLocalizations(startSync: Boolean): Any? =
        withContext(Dispatchers.Main) {
            // Resumes with Unit, so the caller learns only that the parse finished, not what was
            // loaded.
            suspendCancellableCoroutine<Unit> { continuation ->
                val action = GetLocalizationsAction(application)
                // The parse-finish listener resumes the continuation, so the call returns after
                // the parse finishes.
                action.withParseFinishListener(LocalizationsFinishListener(continuation))
                // Must be set before execute, because the action reads it when it runs.
                action.startSync(startSync)
                // Attached before execute, so a cancellation during execute still reaches the
                // action.
                continuation.invokeOnCancellation(LocalizationsCancellation(action))
                action.execute()
            }
        }

    /**
     * Asks for fresh user info and returns it once the user info live object is up to date.
     */
    override suspend fun fetchProfile(): Any? = withContext(Dispatchers.Main) {
        // Runs on Main, where the listener is added and the update requested.
        suspendCancellableCoroutine<UserInfoResponse> { continuation ->
            val lo = UserInfoLO.getInstance(application.registry)
            // The listener is given the live object, so it can check it is up to date and read the
            // user info from it.
            val listener = UserInfoListener(lo, continuation)
            // Added before the update request, so the reply cannot arrive while no one is
            // listening.
            lo.addLiveObjectListener(listener)
            // Detaches the listener when the caller is cancelled, so it does not stay on the
            // shared live object.
            continuation.invokeOnCancellation { lo.removeLiveObjectListener(listener) }
            // Asked unforced, as the app's other askers ask: a forced ask made while an unforced one is out is a new
            // version, and an unforced ask after its answer goes back to the one sent, whose answer was then dropped.
            lo.requestStateMachineUpdate()
        }
    }

    /**
     * Balances are part of the accounts reply.
     */
    override suspend fun fetchBalance(): AccountsResponseTO = refreshAccounts()

    /**
     * The server properties of the current customer and account; they are also applied to the
     * application's properties, on the main thread, where their listeners observe LiveData.
     */
    override suspend fun fetchConfig(): Any? {
        // Missing customer id, account code or company name are sent as empty strings, not
        // skipped.
        val userInfo = getUserInfo()
        val params = PropertiesParams(
            customerId = userInfo?.customerId ?: "",
            accountCode = currentAccount?.accountCode ?: "",
            companyName = userInfo?.partnerCompanyName ?: ""
        )
        // Applies the result on Main inside also, then returns that same result to the caller.
        return PropertiesActionExecutor(application).execute(PropertiesRequestParams(params, this))
            .also { withContext(Dispatchers.Main) { application.properties.update(it) } }
    }

    /**
     * An empty account code is sent when there is no current account.
     */
    override suspend fun fetchProducts(): CategoriesTreeV2Response =
        FetchCategoriesV2Executor(application).execute(CategoriesRequestParams(currentAccount?.accountCode ?: "", null, this))

    /**
     * first() takes the first emission and then stops collecting, which ends the subscription
     * flow.
     */
    override suspend fun fetchPositions(): Any? =
        PositionsSubscriptionExecutor(application).subscribe(RequestParams(this)).first()

    /**
     * A one-shot read of the orders subscription, the same way as fetchPositions.
     */
    override suspend fun fetchOrders(): OrdersResponseTO =
        OrdersSubscriptionExecutor(application).subscribe(RequestParams(this)).first()

    /**
     * Subscribes with an empty instrument list and returns only the first emission.
     */
    override suspend fun fetchWatchlist(): Any? =
        FavoriteInstrumentsSubscriptionExecutor(application)
            .subscribe(FavoriteInstrumentsSubscriptionParams(currentAccount?.accountCode ?: "", emptyList(), source = this))
            .first()

    /**
     * The last quote of the symbol in the quotes subscription, or null when it is not subscribed.
     */
    override suspend fun fetchQuote(symbol: String): QuoteTO? =
        QuotesLO.getInstance(application.registry).quotes.quotes
            .filterIsInstance<QuoteTO>()
            .firstOrNull { it.instrument.symbol == symbol }

    /**
     * Uses the POPULAR instrument type, and the subscription is dropped after its first emission.
     */
    override suspend fun fetchInstruments(): Any? =
        InstrumentsSubscriptionExecutor(application)
            .subscribe(InstrumentsSubscriptionParams(TradingInstrumentsTypeEnum.POPULAR, null, description = this))
            .first()

    /**
     * A new executor per call, and the result comes back as the executor returns it.
     */
    override suspend fun fetchTradingHours(): RestResult<TradingDayResponse> =
        TradingDayExecutor(application).execute(RequestParams(this))

    /**
     * A FreeForm call at the path type; the reply body is read as the company configuration.
     */
    override suspend fun fetchFunnelByType(type: String, params: MapTO): Any? =
        withContext(Dispatchers.Main) {
            // The listener gets the service and the continuation. No cancellation handler is
            // attached.
            suspendCancellableCoroutine { continuation ->
                FreeFormAction(requestContext(), CompanyGraceConfigurationListener(this@TransportApiServiceImpl, continuation))
                    .setRequestPath(type)
                    .setParams(params)
                    .execute()
            }
        }

    /**
     * The verification documents status; the id names the request source.
     */
    override suspend fun fetchDocumentById(id: String): DocumentStatusResponseTO = fetchStatus()

    /**
     * The request path is the enum's value. The listener also receives the type, so it can read
     * the reply as that kind of funnel.
     */
    override suspend fun fetchFunnelData(type: FunnelUrlType, params: MapTO): FunnelRegistrationModel =
        withContext(Dispatchers.Main) {
            // Resumed by FunnelDataListener. Cancelling leaves the FreeForm action unaware.
            suspendCancellableCoroutine<FunnelRegistrationModel> { continuation ->
                FreeFormAction(requestContext(), FunnelDataListener(this@TransportApiServiceImpl, type, continuation))
                    .setRequestPath(type.value)
                    .setParams(params)
                    .execute()
            }
        }

    /**
     * The body is the promotion serialized by Gson and is posted to PROMOTION_PATH.
     */
    override suspend fun submitPromotion(promotion: PromotionData): RestResult<String> =
        withContext(Dispatchers.Main) {
            // The anonymous listener below resumes this continuation.
            suspendCancellableCoroutine<RestResult<String>> { continuation ->
                FreeFormAction(requestContext(), object : SimpleLiveObjectListener() {
                    // The listener may be called more than once; only the first call while the
                    // coroutine is active takes effect.
                    override fun dataChanged(liveObject: LiveObject) {
                        // A reply that is not a FreeFormResponse fails this cast with
                        // ClassCastException.
                        val response = liveObject.current as FreeFormResponse
                        // The isActive check drops replies that come after the first resume or
                        // after cancellation. Status 200 gives success with the raw body; any
                        // other code gives an error with the errorTO message.
                        if (continuation.isActive) continuation.resume(
                            if (response.responseCode == HttpURLConnection.HTTP_OK) RestResult.success(response.body)
                            else RestResult.error(response.errorTO.message)
                        )
                    }
                }).setRequestPath(PROMOTION_PATH)
                    .setBody(Gson().toJson(promotion))
                    .execute()
            }
        }

    /**
     * Shares fetchConfig, so loading settings also updates application.properties.
     */
    override suspend fun loadSettings(): Any? = fetchConfig()

    /**
     * Returns nothing. The results arrive on InstrumentsLO for its listeners.
     */
    override fun searchInstruments(searchText: String) {
        val lo = InstrumentsLO.getInstance(application.registry)
        // A new request each call, so the previous substring is not carried over.
        val request = lo.newInstrumentsRequest()
        request.substring = searchText
        // Sending the changed request starts the search.
        lo.requestChange(request)
    }

    // ---------- alerts ----------

    override suspend fun fetchCreditCards(creditCardId: Long): List<CreditCardTO> =
        withContext(Dispatchers.Main) {
            // Both branches resume this same continuation.
            suspendCancellableCoroutine<List<CreditCardTO>> { continuation ->
                if (creditCardId == 0L) {
                    // A creditCardId of 0 asks for the user's whole card list through the shared
                    // live object.
                    val lo = UserCreditCardsLO.getInstance(application.registry)
                    // The listener is given the live object, so it can read the cards when they
                    // arrive.
                    val listener = CreditCardsListener(continuation, lo)
                    // Added before the update request, so the reply cannot be missed.
                    lo.addLiveObjectListener(listener)
                    // On cancellation, both the live object and the listener are handed to
                    // CreditCardsCancellation.
                    continuation.invokeOnCancellation(CreditCardsCancellation(lo, listener))
                    // Issued last, once listening and cancellation handling are in place.
                    lo.requestUserCreditCardsUpdate()
                } else {
                    // Any non-zero id runs a verification action for that card. Its listener
                    // resumes once with the cards of the first response, or an empty list.
                    CreditCardVerificationAction(
                        requestContext(),
                        CreditCardVerificationListener(continuation),
                        creditCardId
                    ).execute()
                }
            }
        }

    /**
     * The Boolean comes from DeleteAlertListener.
     */
    override suspend fun deleteAlert(id: Long): Boolean = withContext(Dispatchers.Main) {
        // The alert is identified only by its uniqueId, and no symbol is added.
        suspendCancellableCoroutine<Boolean> { continuation ->
            AlertChangeAction(requestContext(), DeleteAlertListener(continuation))
                .addAction(ActionTypeEnum.DELETE)
                .addAlert(AlertTO().apply { uniqueId = id })
                .execute()
        }
    }

    /**
     * The price alerts of the account, one entry per instrument.
     */
    override suspend fun fetchSymbols(): List<InstrumentAlertsTO> = withContext(Dispatchers.Main) {
        // Resumed by AlertInstrumentsListener with the per-instrument alert list.
        suspendCancellableCoroutine { continuation ->
            InstrumentAlertsAction(requestContext(), AlertInstrumentsListener(continuation)).execute()
        }
    }

    /**
     * The deposit amounts (ATM options, default, min and max) of the current account.
     */
    override suspend fun fetchDepositAmounts(): DepositAmountsResponse? = withContext(Dispatchers.Main) {
        // The result is nullable, so the listener can resume with no amounts.
        suspendCancellableCoroutine { continuation ->
            DepositAmountsAction(requestContext(), DepositAmountsMultiListener(continuation)).execute()
        }
    }

    /**
     * Goes through the executor, not a FreeForm action, so it needs no switch to Main.
     */
    override suspend fun fetchDepositUrl(): DepositUrlResponseTO =
        FetchDepositUrlExecutor(application).execute(DepositUrlRequestParams(this))

    /**
     * The latest news of the "news" service.
     */
    override suspend fun fetchNews(): RestResult<List<FeedItemModel>> = withContext(Dispatchers.Main) {
        // The type token tells FeedsListener's Gson how to read the 200 body, here as a list of
        // news items. A 204 reply gives RestResult.empty, not an error.
        suspendCancellableCoroutine { continuation ->
            FreeFormAction(requestContext(), FeedsListener(NewsListTypeToken().type, continuation))
                .setServiceName("news")
                .setRequestPath("/latest")
                .execute()
        }
    }

    /**
     * All commentaries of the "forexlive" service.
     */
    override suspend fun fetchCommentaries(): RestResult<List<FeedItemModel>> = withContext(Dispatchers.Main) {
        // Same service and listener handling as fetchNews, with the commentary list type.
        suspendCancellableCoroutine { continuation ->
            FreeFormAction(requestContext(), FeedsListener(CommentaryListTypeToken().type, continuation))
                .setServiceName("forexlive")
                .setRequestPath("/all")
                .execute()
        }
    }

    /**
     * One commentary of the "forexlive" service; the id is the request path.
     */
    override suspend fun fetchCommentary(id: String): RestResult<FeedItemModel> = withContext(Dispatchers.Main) {
        // Reads the reply as one item, not a list.
        suspendCancellableCoroutine { continuation ->
            FreeFormAction(requestContext(), FeedsListener(CommentaryDetailsTypeToken().type, continuation))
                .setServiceName("forexlive")
                .setRequestPath(id)
                .execute()
        }
    }

    /**
     * Delegates to updateAlert with CREATE as the action.
     */
    override suspend fun createAlert(symbol: String, alertTO: AlertTO): SetAlertResponse? =
        updateAlert(ActionTypeEnum.CREATE, symbol, alertTO)

    /**
     * Sends the action type, the symbol and the alert together in one AlertChangeAction.
     */
    override suspend fun updateAlert(actionType: ActionTypeEnum, symbol: String, alertTO: AlertTO): SetAlertResponse? =
        withContext(Dispatchers.Main) {
            // Resumed by SetAlertChangesListener; the result may be null.
            suspendCancellableCoroutine { continuation ->
                AlertChangeAction(requestContext(), SetAlertChangesListener(continuation))
                    .addAction(actionType)
                    .addSymbol(symbol)
                    .addAlert(alertTO)
                    .execute()
            }
        }

    // ---------- streams ----------

    override fun observePositions(): Flow<List<PositionTO>> =
        PositionsDataStreamMap(PositionsSubscriptionExecutor(application).subscribe(RequestParams(this)))

    /**
     * Not moved to Main with flowOn, unlike observeQuotes, so the listener is attached on the
     * collector's dispatcher.
     */
    override fun observeOrderEditor(): Flow<OrderEditorResponse> = callbackFlow<OrderEditorResponse> {
        // Nothing is sent at start, so values arrive only on later changes to the live object.
        val lo = OrderEditorLO.getInstance(application.registry)
        val listener = OrderEditorLiveObjectListener(this)
        lo.addLiveObjectListener(listener)
        // Detaches the listener when collection ends.
        awaitClose { lo.removeLiveObjectListener(listener) }
    }

    /**
     * A raw positions subscription, without the list mapping of observePositions.
     */
    override fun observePositionsResponse(): Flow<PositionsResponseTO> =
        PositionsSubscriptionExecutor(application).subscribe(RequestParams(this))

    /**
     * The accounts on each change, and again on each change of the user info, which their readers
     * take with them (the banner's action among it).
     */
    override fun observeAccounts(): Flow<AccountsResponseTO> = merge(
        AccountSubscriptionExecutor(application).subscribe(RequestParams(this)),
        observeUpdates().filter { account.isUpToDate }.map { loadAccounts() }
    )

    /**
     * The pending orders of the account.
     */
    override fun observeTransactions(): Flow<List<OrderTO>> =
        OrdersDataStreamMap(OrdersSubscriptionExecutor(application).subscribe(RequestParams(this)))

    /**
     * Quotes of the one instrument, from a quotes live object of its own.
     */
    override fun observeInstrument(instrumentTO: InstrumentTO): Flow<ListTO> = callbackFlow<ListTO> {
        // Each symbol gets its own named live object; for example, "EURUSD" gives "QuotesEURUSD".
        // So this stream does not change the instruments of the shared quotes object.
        val lo = QuotesLO.getInstance(application.registry, "Quotes" + instrumentTO.symbol)
        val listener = QuotesListener(this)
        // Added before setInstruments, so the first quotes for the instrument are caught.
        lo.addLiveObjectListener(listener)
        // Limits the live object to this one instrument.
        lo.setInstruments(ListUtil.createListOf(instrumentTO))
        // On close, only the listener is removed; the instrument set on the live object stays.
        awaitClose { lo.removeLiveObjectListener(listener) }
    }.flowOn(Dispatchers.Main)

    /**
     * Uses the shared QuotesLO, not a per-instrument one.
     */
    override fun observeQuotes(): Flow<*> = callbackFlow<ListTO> {
        val lo = QuotesLO.getInstance(application.registry)
        val listener = QuotesListener(this)
        lo.addLiveObjectListener(listener)
        // If data is already there, it is sent right away, because a listener added late would
        // otherwise wait for the next change.
        if (lo.isUpToDate) listener.dataChanged(lo)
        // Detaching ends delivery to this flow only; the shared live object keeps running.
        awaitClose { lo.removeLiveObjectListener(listener) }
    }.flowOn(Dispatchers.Main)

    /**
     * User info updates.
     */
    override fun observeUpdates(): Flow<UserInfoResponse> =
        UserDataSubscriptionExecutor(application).subscribe(RequestParams(this))

    /**
     * The net state (ApplicationStateHolder net states, 2 = connected) on every change.
     */
    override fun observeConnection(): Flow<*> = callbackFlow<Int> {
        // Ignores from and to, and sends the state held at the time of the call.
        val listener = object : ApplicationStateListener {
            override fun stateChanged(from: Int, to: Int) {
                offerSafely(application.state.currentNetState)
            }
        }
        // The current state is sent before the listener is attached, so collectors get a value at
        // once.
        offerSafely(application.state.currentNetState)
        application.state.addStateListener(listener)
        // Removes the listener when collection stops.
        awaitClose { application.state.removeStateListener(listener) }
    }

    /**
     * Each collection adds its own params to the shared MultiQuoteDetailsLO.
     */
    override fun observeSymbolDetails(symbolParams: SymbolDetailsParamsTO): Flow<SymbolDetailsResultTO> =
        callbackFlow<SymbolDetailsResultTO> {
            val lo = MultiQuoteDetailsLO.getInstance(application.registry)
            // The listener gets the params, so it can pick the result for this request.
            val listener = MultiQuoteDetailsListener(symbolParams, this)
            lo.addLiveObjectListener(listener)
            // Added after the listener, so the first result for these params reaches it.
            lo.addParams(symbolParams)
            awaitClose {
                // The params are removed by their id before the listener is detached, so the live
                // object stops fetching for this collector.
                lo.removeParams(symbolParams.id)
                lo.removeLiveObjectListener(listener)
            }
        }.flowOn(Dispatchers.Main)

    /**
     * Each access of the getter builds a new flow, so every collector attaches its own listener.
     */
    override val handshakeFlow: Flow<HandshakeResponseTO>
        get() = callbackFlow {
            val lo = HandshakeLO.getInstance(application.registry)
            // The listener gets the service as well as the channel, not just the channel.
            val listener = PerformHandshakeListener(this@TransportApiServiceImpl, this)
            lo.addLiveObjectListener(listener)
            awaitClose { lo.removeLiveObjectListener(listener) }
        }

    /**
     * Keeps the session id of the latest handshake, which fetchSession returns.
     */
    fun applyHandshakeResponse(response: HandshakeResponseTO) {
        // Replaces any earlier value, so fetchSession returns the session of the most recent call.
        lastHandshake = response
    }

    // ---------- misc ----------

    override suspend fun downloadFile(url: String): Any? = withContext(Dispatchers.IO) {
        // Builds a new OkHttpClient per call, and the blocking execute runs on IO. use closes the
        // response. A non-2xx reply or a missing body gives null, while network exceptions
        // propagate.
        OkHttpClient().newCall(Request.Builder().url(url).build()).execute().use { if (it.isSuccessful) it.body?.bytes() else null }
    }

    /**
     * Asks for a withdrawal of amount through the withdrawal URL call.
     */
    override suspend fun withdrawFunds(amount: String): WithdrawalUrlModel =
        getWithdrawalUrl(RequestParams(amount))

    /**
     * Elements that are not PositionTO are skipped without notice.
     */
    override fun closePositions(positions: Collection<*>) {
        val context = requestContext()
        positions.filterIsInstance<PositionTO>().forEach {
            // Each position is closed by its own action with a new listener. All of them share one
            // request context.
            PositionCloseAction(context, CloseMultiplePositionsListener(), it).execute()
        }
        // Runs right after the actions are sent, without waiting for the close replies.
        orderDataManager.clearIfCurrent()
    }

    /**
     * Elements that are not OrderTO are skipped.
     */
    override fun cancelOrders(orders: Collection<*>) {
        val context = requestContext()
        orders.filterIsInstance<OrderTO>().forEach {
            // The application's account at call time is passed to every cancel action.
            CancelOrderAction(context, CloseMultipleOrdersListener(), application.account, it).execute()
        }
        // As in closePositions, this runs right after sending, not after the replies.
        orderDataManager.clearIfCurrent()
    }

    /**
     * The instrument of the symbol in the trading instruments of the given type and suffix.
     */
    override fun findInstrument(
        symbol: String,
        instrumentsType: TradingInstrumentsTypeEnum,
        suffix: String
    ): TradingInstrumentItemTO? =
        (MyTradingUtils.getTradingLO(application.registry, instrumentsType, suffix).current as? TradingInstrumentsResponse)
            ?.instruments
            ?.filterIsInstance<TradingInstrumentItemTO>()
            ?.firstOrNull { it.quote.instrument.symbol == symbol }

    /**
     * Resolves through an OkHttp callback, with no trading connection involved.
     */
    override suspend fun fetchServersList(url: String): RestResult<ServersListDataModel?> =
        withContext(Dispatchers.IO) {
            // The continuation is nullable, and a null result is mapped to RestResult.empty after
            // the elvis.
            suspendCancellableCoroutine<RestResult<ServersListDataModel?>?> { continuation ->
                val call = OkHttpClient().newCall(Request.Builder().url(url).build())
                // Cancelling the coroutine cancels the HTTP call as well.
                continuation.invokeOnCancellation { call.cancel() }
                // enqueue runs the call on OkHttp's own threads, and the callback resumes the
                // continuation.
                call.enqueue(StandaloneBrokersCallback(continuation))
            } ?: RestResult.empty("")
        }

    // ---------- SocketApiService ----------

    override suspend fun requestAccountData(params: RequestParams): AccountsResponseTO =
        AccountActionExecutor(application).execute(params)

    /**
     * The flag is passed on to the task center list request.
     */
    override suspend fun requestBeginnerMode(forBeginner: Boolean): Any? = getTaskCenterList(forBeginner)

    /**
     * A new executor per call; the params come from the caller.
     */
    override suspend fun addPaymentMethod(params: WithdrawalAddPaymentMethodParams): Any? =
        WithdrawalAddPaymentMethodExecutor(application).execute(params)

    /**
     * Built the same way as addPaymentMethod.
     */
    override suspend fun revokePaymentMethod(params: WithdrawalRevokePaymentMethodParams): Any? =
        WithdrawalRevokePaymentMethodExecutor(application).execute(params)

    /**
     * Both flags go to the account bonus task call.
     */
    override suspend fun setActivityVisibility(showOtherTask: Boolean, showActivity: Boolean): Any? =
        getAccountBonusTask(showOtherTask, showActivity)

    /**
     * Delegates to the inherited getSmsProvider.
     */
    override suspend fun fetchSmsProvider(params: GetSmsProviderParams): GetSmsProviderResponse? = getSmsProvider(params)

    /**
     * The type selects the rewards list.
     */
    override suspend fun fetchContentByType(type: String): MyRewardsListResponse? = getMyRewardsList(type)

    /**
     * Goes to the V3 recommended call, while fetchRecommended goes to the other one.
     */
    override suspend fun fetchRecommendedList(params: RecommendedParams): Any? = getRecommendedV3(params)

    /**
     * Delegates to the inherited ranking call.
     */
    override suspend fun fetchCategoriesRanking(params: CategoriesRankingParams): CategoriesRankingResponse? = getCategoriesRanking(params)

    /**
     * A new executor per call.
     */
    override suspend fun fetchTransactionStatus(params: RequestTransactionStatusCallParams): Any? =
        RequestTransactionStatusCallExecutor(application).execute(params)

    /**
     * Uses getRecommended, not getRecommendedV3.
     */
    override suspend fun fetchRecommended(params: RecommendedParams): RecommendedResponse? = getRecommended(params)

    /**
     * Returns the raw subscription with the caller's params, not only its first value.
     */
    override fun subscribeInstruments(params: InstrumentsSubscriptionParams): Flow<Any?> =
        InstrumentsSubscriptionExecutor(application).subscribe(params)

    /**
     * Delegates to the same sendRequest as sendRequestWithRetry.
     */
    override suspend fun executeRequest(params: RequestParams): Any? = sendRequest(params)

    /**
     * Delegates to the same sendRequest as executeRequest.
     */
    override suspend fun sendRequestWithRetry(params: RequestParams): Any? = sendRequest(params)

    /**
     * The service itself is the request source.
     */
    override suspend fun fetchLimits(): MapTO? = getWithdrawalMinLimits(RequestParams(this))

    /**
     * The server time of the last events reply.
     */
    override suspend fun fetchServerTime(): Long? =
        (EventLO.getInstance(application.registry).current as? EventsResponseTO)?.currentServerTime

    /**
     * Same as fetchProfile, so it too requests fresh user info.
     */
    override suspend fun fetchSettings(): Any? = fetchProfile()

    /**
     * One call both updates and requests the one-click status, depending on the params.
     */
    override suspend fun oneClickTrading(params: OneClickTradingRequestParams): OneClickTradingResponseModel? =
        updateOrRequestOneClickStatus(params)

    /**
     * Prefers the handshake stored by applyHandshakeResponse, and only falls back to the live
     * object's response while none is stored.
     */
    override suspend fun fetchSession(): Any? =
        (lastHandshake ?: HandshakeLO.getInstance(application.registry).handshakeResponse).sessionId

    /**
     * Returns the string result of the REST call at path.
     */
    override suspend fun sendRestRequest(path: String, params: RestRequestParams): Any? =
        fetchStringRestCall(path, params)

    /**
     * Same as sendRestRequest, but returns a Boolean result.
     */
    override suspend fun sendRestRequestAtPath(path: String, params: RestRequestParams): Boolean =
        fetchBooleanRestCall(path, params)

    /**
     * Another entry point to fetchProfile.
     */
    override suspend fun fetchUserProfile(): Any? = fetchProfile()

    /**
     * Resumed by DocumentStatusListener. fetchDocumentById also lands here.
     */
    override suspend fun fetchStatus(): DocumentStatusResponseTO = withContext(Dispatchers.Main) {
        // No cancellation handler is attached to this action.
        suspendCancellableCoroutine { continuation ->
            DocumentStatusAction(requestContext(), DocumentStatusListener(continuation)).execute()
        }
    }

    /**
     * The params go to the withdrawal URL call, the same one withdrawFunds uses.
     */
    override suspend fun fetchPaymentData(params: RequestParams): Any? = getWithdrawalUrl(params)

    /**
     * Delegates to the inherited version call.
     */
    override suspend fun fetchAppVersion(params: InsideAppVersionRequestParams): InAppVersionResponse? =
        fetchInsideAppVersion(params)

    /**
     * Private to this class and holds the FreeForm path constant.
     */
    private companion object {
        // The request path used by submitPromotion.
        const val PROMOTION_PATH = "/dxmobile/promotionCall"
    }
}
