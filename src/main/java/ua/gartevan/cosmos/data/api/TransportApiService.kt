package ua.gartevan.cosmos.data.api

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
import com.fenvetro.dxmobile.markets.model.DocumentChunkProvider
import com.fenvetro.mobtr.api.struct.MapTO
import kotlinx.coroutines.flow.Flow
import ua.gartevan.cosmos.data.managers.RestResult
import ua.gartevan.cosmos.funnel.items.FunnelUrlType

/**
 * Extends SocketApiService, so every implementation must also provide all members declared there.
 */
interface TransportApiService : SocketApiService {
    /**
     * Most suspending calls return Any?, so callers must cast or ignore the result. The type gives
     * no compile-time check of what comes back, and null is a possible value.
     */
    suspend fun login(credentials: CredentialsTO): Any?
    fun resetSession()
    fun clearSession()

    suspend fun signUp(signUpTO: MarketsSignUpTO): Any?
    suspend fun signOut(): Any?

    suspend fun requestPasswordReset(email: String): Any?

    fun uploadDocument(
        fileName: String,
        provider: DocumentChunkProvider,
        type: DocumentTypeEnum,
        description: String,
        id: String,
        isManual: Boolean
    ): Flow<*>

    /**
     * Omitting force passes false. reloadAccounts declares no default, so each caller must choose
     * there.
     */
    fun updateUserData(force: Boolean = false)
    suspend fun refreshAccounts(): Any?
    suspend fun syncAccounts(): Any?
    suspend fun reloadAccounts(force: Boolean): Any?
    fun scheduleSync()
    fun resetState()
    fun isLoggedIn(): Boolean
    /**
     * This call is not suspending and its result may be null, so callers must handle the null
     * case.
     */
    fun loadAccounts(): AccountsResponseTO?
    val account: AccountLO?
    val currentAccount: AccountTO?
    val tradePlatformType: TradePlatformTypeEnum?
    val instrumentType: TradingAccountInstrumentTypeEnum?
    fun getUserInfo(): UserInfoResponse?
    fun getManageAccountsInfo(): ManageAccountsTO?

    suspend fun fetchLocalizations(startSync: Boolean = false): Any?
    suspend fun fetchProfile(): Any?
    suspend fun fetchBalance(): Any?
    override suspend fun fetchConfig(): Any?
    suspend fun fetchProducts(): Any?

    suspend fun fetchPositions(): Any?
    suspend fun fetchOrders(): Any?
    suspend fun fetchWatchlist(): Any?
    suspend fun fetchQuote(symbol: String): Any?
    suspend fun fetchInstruments(): Any?
    suspend fun fetchTradingHours(): Any?
    suspend fun fetchFunnelByType(type: String, params: MapTO): Any?
    suspend fun fetchDocumentById(id: String): Any?
    suspend fun fetchFunnelData(
        type: FunnelUrlType,
        params: MapTO = MapTO.EMPTY
    ): Any?

    suspend fun submitPromotion(promotion: PromotionData): Any?
    suspend fun loadSettings(): Any?
    fun searchInstruments(searchText: String)
    suspend fun deleteAlert(id: Long): Any?
    fun observePositions(): Flow<*>
    /**
     * The observe streams are star-projected Flow<*>, so collectors receive elements typed as Any?
     * and must check or cast them.
     */
    fun observeAccounts(): Flow<*>
    fun observeTransactions(): Flow<*>
    fun observeInstrument(instrumentTO: InstrumentTO): Flow<*>
    fun observeQuotes(): Flow<*>
    fun observeUpdates(): Flow<*>
    fun observeConnection(): Flow<*>
    fun observeSymbolDetails(symbolParams: SymbolDetailsParamsTO): Flow<*>

    suspend fun downloadFile(url: String): Any?
    suspend fun createAlert(symbol: String, alertTO: AlertTO): Any?
    suspend fun updateAlert(actionType: ActionTypeEnum, symbol: String, alertTO: AlertTO): Any?
    suspend fun withdrawFunds(amount: String): Any?

    fun closePositions(positions: Collection<*>)
    /**
     * Both closePositions and cancelOrders take Collection<*>, so the element type is not checked
     * at compile time.
     */
    fun cancelOrders(orders: Collection<*>)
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
     * Every handshake response from now on (PerformHandshakeListener sends them).
     */
    val handshakeFlow: Flow<HandshakeResponseTO>
}
