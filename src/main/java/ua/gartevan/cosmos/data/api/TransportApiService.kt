/*
 * Declares the transport contract of the data layer: session and account handling, one-shot
 * requests, document upload and live streams, on top of the operations of SocketApiService.
 * One-shot requests are suspend functions that return a typed response, a RestResult wrapper, or
 * Any? where the interface fixes no result type. Continuous data comes as Flow values that callers
 * collect. Some members are plain, non-suspending calls, so the interface leaves open whether they
 * return results directly or only start work.
 */
package ua.gartevan.cosmos.data.api

import ua.gartevan.cosmos.funnel.items.FunnelRegistrationModel
import com.fenvetro.dxmarket.api.editor.OrderEditorResponse
import com.fenvetro.dxmarket.api.withdrawal.card.CreditCardTO
import com.fenvetro.dxmarket.api.position.PositionsResponseTO
import ua.gartevan.cosmos.ui.documents.DocumentUploadState
import ua.gartevan.cosmos.ui.feeds.FeedItemModel
import com.fenvetro.dxmobile.markets.api.deposit.DepositUrlResponseTO
import com.fenvetro.dxmobile.markets.api.deposit.DepositAmountsResponse
import com.fenvetro.dxmarket.api.pricealerts.InstrumentAlertsTO
import com.fenvetro.dxmarket.api.pricealerts.SetAlertResponse
import com.fenvetro.dxmobile.cosmos.api.response.CategoriesTreeV2Response
import com.fenvetro.dxmobile.markets.api.documents.DocumentStatusResponseTO
import com.fenvetro.dxmarket.api.order.OrdersResponseTO
import ua.ralnorex.cosmos.ui.home.crypto.TradingDayResponse
import com.fenvetro.dxmarket.api.QuoteTO
import com.fenvetro.dxmarket.api.quote.SymbolDetailsResultTO
import com.fenvetro.dxmobile.markets.api.MarketsSignUpActionResponseTO
import com.fenvetro.dxmobile.markets.api.SendEmailToClientActionResponseTO
import com.fenvetro.mobtr.api.ListTO
import ua.gartevan.cosmos.request.rest.withdrawal.WithdrawalUrlModel
import com.fenvetro.dxmarket.api.order.OrderTO
import com.fenvetro.dxmarket.api.position.PositionTO
import com.fenvetro.dxmarket.api.HandshakeResponseTO
import com.fenvetro.dxmarket.api.InstrumentTO
import com.fenvetro.dxmarket.api.account.AccountTO
import com.fenvetro.dxmarket.api.account.AccountsResponseTO
import com.fenvetro.dxmarket.api.authentication.CredentialsTO
import com.fenvetro.dxmarket.api.manageaccounts.ManageAccountsTO
import com.fenvetro.dxmarket.api.manageaccounts.TradePlatformTypeEnum
import com.fenvetro.dxmarket.api.manageaccounts.TradingAccountInstrumentTypeEnum
import com.fenvetro.dxmarket.api.pricealerts.ActionTypeEnum
import com.fenvetro.dxmarket.api.pricealerts.AlertTO
import com.fenvetro.dxmarket.api.quote.SymbolDetailsParamsTO
import com.fenvetro.dxmarket.client.model.lo.AccountLO
import com.fenvetro.dxmobile.cosmos.api.TradingInstrumentItemTO
import com.fenvetro.dxmobile.cosmos.api.TradingInstrumentsTypeEnum
import com.fenvetro.dxmobile.cosmos.firebase.PromotionData
import com.fenvetro.dxmobile.cosmos.ui.auth.standalone.model.ServersListDataModel
import com.fenvetro.dxmobile.markets.api.DocumentTypeEnum
import com.fenvetro.dxmobile.markets.api.MarketsSignUpTO
import com.fenvetro.dxmobile.markets.api.sm.UserInfoResponse
import com.fenvetro.dxmobile.markets.api.sm.SignUpCurrencyResponseTO
import com.fenvetro.dxmobile.markets.model.DocumentChunkProvider
import com.fenvetro.mobtr.api.struct.MapTO
import kotlinx.coroutines.flow.Flow
import ua.gartevan.cosmos.data.managers.RestResult
import ua.gartevan.cosmos.funnel.items.FunnelUrlType

/**
 * Extends SocketApiService, which declares fetchConfig; that member is overridden below, so its
 * signature must stay compatible with the parent declaration.
 */
interface TransportApiService : SocketApiService {
    /**
     * login returns Any?, so callers have to check or cast the result themselves.
     */
    suspend fun login(credentials: CredentialsTO): Any?
    fun resetSession()
    fun clearSession()

    /**
     * signUp wraps its response in RestResult, as requestPasswordReset does, while login and
     * signOut return Any?.
     */
    suspend fun signUp(signUpTO: MarketsSignUpTO): RestResult<MarketsSignUpActionResponseTO>
    suspend fun signOut(): Any?

    suspend fun requestPasswordReset(email: String): RestResult<SendEmailToClientActionResponseTO>

    /**
     * Not a suspend function: upload progress and outcome reach the caller only by collecting the
     * returned Flow. File content comes through the DocumentChunkProvider rather than as one
     * value.
     */
    fun uploadDocument(
        fileName: String,
        provider: DocumentChunkProvider,
        type: DocumentTypeEnum,
        description: String?,
        id: String,
        isManual: Boolean
    ): Flow<DocumentUploadState>

    /**
     * force defaults to false, so a bare updateUserData() call is the same as passing false.
     */
    fun updateUserData(force: Boolean = false)
    /**
     * refreshAccounts, reloadAccounts, fetchBalance and loadAccounts all yield AccountsResponseTO.
     * reloadAccounts has no default for force, so every caller must choose it.
     */
    suspend fun refreshAccounts(): AccountsResponseTO
    suspend fun syncAccounts(): Any?
    suspend fun reloadAccounts(force: Boolean): AccountsResponseTO
    fun scheduleSync()
    fun resetState()
    fun isLoggedIn(): Boolean
    /**
     * Unlike the other account loaders, this one is not a suspend function, so it hands back
     * AccountsResponseTO directly.
     */
    fun loadAccounts(): AccountsResponseTO
    /**
     * account, currentAccount, tradePlatformType and instrumentType are nullable, so callers must
     * handle the case where no value is present.
     */
    val account: AccountLO?
    val currentAccount: AccountTO?
    val tradePlatformType: TradePlatformTypeEnum?
    val instrumentType: TradingAccountInstrumentTypeEnum?
    fun getUserInfo(): UserInfoResponse
    /**
     * Unlike getUserInfo, this returns a nullable ManageAccountsTO.
     */
    fun getManageAccountsInfo(): ManageAccountsTO?

    suspend fun fetchLocalizations(startSync: Boolean = false): Any?
    suspend fun fetchProfile(): Any?
    suspend fun fetchBalance(): AccountsResponseTO
    /**
     * Redeclared with override from SocketApiService, keeping the Any? result of the parent.
     */
    override suspend fun fetchConfig(): Any?
    suspend fun fetchProducts(): CategoriesTreeV2Response

    suspend fun fetchPositions(): Any?
    suspend fun fetchOrders(): OrdersResponseTO
    suspend fun fetchWatchlist(): Any?
    suspend fun fetchQuote(symbol: String): QuoteTO?
    suspend fun fetchInstruments(): Any?
    suspend fun fetchTradingHours(): RestResult<TradingDayResponse>
    /**
     * Takes the funnel type as a raw String and returns Any?, whereas fetchFunnelData takes a
     * FunnelUrlType and returns a typed FunnelRegistrationModel.
     */
    suspend fun fetchFunnelByType(type: String, params: MapTO): Any?
    suspend fun fetchDocumentById(id: String): DocumentStatusResponseTO
    /**
     * params defaults to MapTO.EMPTY, so fetchFunnelData(type) is the same as passing MapTO.EMPTY
     * explicitly.
     */
    suspend fun fetchFunnelData(
        type: FunnelUrlType,
        params: MapTO = MapTO.EMPTY
    ): FunnelRegistrationModel

    /**
     * The promotion result comes back as a RestResult holding a String.
     */
    suspend fun submitPromotion(promotion: PromotionData): RestResult<String>
    suspend fun loadSettings(): Any?
    fun searchInstruments(searchText: String)
    /**
     * The outcome of the deletion is reported as a Boolean.
     */
    suspend fun deleteAlert(id: Long): Boolean

    /**
     * The user's credit cards. creditCardId 0 asks for the whole list; a card id sends a
     * verification request for that card and returns the cards of its response.
     */
    suspend fun fetchCreditCards(creditCardId: Long = 0): List<CreditCardTO>
    suspend fun fetchSymbols(): List<InstrumentAlertsTO>
    /**
     * Nullable, so callers must handle a missing amounts response.
     */
    suspend fun fetchDepositAmounts(): DepositAmountsResponse?
    suspend fun fetchDepositUrl(): DepositUrlResponseTO
    /**
     * News, commentaries and a single commentary by id all come wrapped in RestResult, so callers
     * check the wrapper before using the feed items.
     */
    suspend fun fetchNews(): RestResult<List<FeedItemModel>>
    suspend fun fetchCommentaries(): RestResult<List<FeedItemModel>>
    suspend fun fetchCommentary(id: String): RestResult<FeedItemModel>
    fun observePositions(): Flow<List<PositionTO>>

    /** Responses of the order editor live object (validation details with quote and instrument). */
    fun observeOrderEditor(): Flow<OrderEditorResponse>

    /** The raw positions snapshots that observePositions flattens into lists. */
    fun observePositionsResponse(): Flow<PositionsResponseTO>
    fun observeAccounts(): Flow<AccountsResponseTO>
    fun observeTransactions(): Flow<List<OrderTO>>
    /**
     * Takes the instrument to watch and emits ListTO values for it.
     */
    fun observeInstrument(instrumentTO: InstrumentTO): Flow<ListTO>
    /**
     * Flow<*> leaves the element type open, so collectors must cast what they receive. The same
     * holds for observeConnection.
     */
    fun observeQuotes(): Flow<*>
    fun observeUpdates(): Flow<UserInfoResponse>
    fun observeConnection(): Flow<*>
    /**
     * The parameters object selects the symbol whose details are streamed as SymbolDetailsResultTO
     * values.
     */
    fun observeSymbolDetails(symbolParams: SymbolDetailsParamsTO): Flow<SymbolDetailsResultTO>

    suspend fun downloadFile(url: String): Any?
    suspend fun createAlert(symbol: String, alertTO: AlertTO): SetAlertResponse?
    suspend fun updateAlert(actionType: ActionTypeEnum, symbol: String, alertTO: AlertTO): SetAlertResponse?
    suspend fun withdrawFunds(amount: String): WithdrawalUrlModel

    /**
     * closePositions and cancelOrders take Collection<*> and return Unit, so element types are not
     * checked at compile time and no result comes back to the caller.
     */
    fun closePositions(positions: Collection<*>)
    fun cancelOrders(orders: Collection<*>)
    /**
     * The result is nullable, so a lookup by symbol, instruments type and suffix can yield no
     * item.
     */
    fun findInstrument(
        symbol: String,
        instrumentsType: TradingInstrumentsTypeEnum,
        suffix: String
    ): TradingInstrumentItemTO?

    /**
     * The standalone brokers list from the given address (StandaloneBrokersCallback parses it).
     */
    suspend fun fetchServersList(url: String): RestResult<ServersListDataModel?>

    /**
     * The companies offered at sign-up; the result is a RestResult<SignUpCompanyResponse>.
     */
    suspend fun fetchCompanies(): Any?

    suspend fun fetchCurrencies(): RestResult<SignUpCurrencyResponseTO?>

    /**
     * Every handshake response from now on (PerformHandshakeListener sends them).
     */
    val handshakeFlow: Flow<HandshakeResponseTO>
}
