package ua.gartevan.cosmos.data.repositories

import com.fenvetro.dxmarket.api.account.AccountTO
import com.fenvetro.dxmarket.api.account.AccountsResponseTO
import com.fenvetro.dxmobile.markets.api.sm.UserInfoResponse
import kotlinx.coroutines.flow.Flow
import ua.ralnorex.cosmos.api.http.data.response.CustomerInfoResponse
import ua.ralnorex.cosmos.request.EditFundTransferParams
import ua.ralnorex.cosmos.request.createaccount.CreateAccountParams
import ua.ralnorex.cosmos.ui.payment.data.RequestTransactionStatusCallParams
import ua.ralnorex.cosmos.ui.withdraw.manage.data.WithdrawalAddPaymentMethodParams
import ua.ralnorex.cosmos.ui.withdraw.manage.data.WithdrawalRevokePaymentMethodParams
import ua.gartevan.cosmos.request.RequestParams
import ua.gartevan.cosmos.request.subscription.account.AccountDetailsSubscriptionParams
import ua.gartevan.cosmos.request.subscription.account.ExchangeRateParams

/**
 * Account data access. Results come back untyped (Flow<*> or Any?), so callers must know which
 * concrete type each call yields.
 */
interface AccountRepository {

    val isAccountActive: Boolean

    val isAccountLoaded: Boolean

    val isTradingEnabled: Boolean

    /**
     * These properties are non-null, so an implementation must return a value on every read.
     */
    val account: AccountTO

    val accounts: AccountsResponseTO

    val userInfo: UserInfoResponse

    val customerInfo: CustomerInfoResponse

    /**
     * The source is typed Any, so the compiler cannot check which sources an implementation
     * accepts.
     */
    fun observeSource(source: Any): Flow<*>

    fun observeAccounts(params: RequestParams): Flow<*>

    fun observeAccountUpdates(params: RequestParams): Flow<*>

    fun observeAccountDetails(params: AccountDetailsSubscriptionParams): Flow<*>

    /**
     * Every suspend call here returns Any?, so null and result casts are left to the caller.
     */
    suspend fun loadAccountSettings(): Any?

    suspend fun addPaymentMethod(params: WithdrawalAddPaymentMethodParams): Any?

    suspend fun revokePaymentMethod(params: WithdrawalRevokePaymentMethodParams): Any?

    suspend fun createAccount(params: CreateAccountParams): Any?

    suspend fun editFundTransfer(params: EditFundTransferParams): Any?

    suspend fun requestTransactionStatus(params: RequestTransactionStatusCallParams): Any?

    suspend fun requestExchangeRate(params: ExchangeRateParams): Any?

    suspend fun requestAccountDetails(params: AccountDetailsSubscriptionParams): Any?

    suspend fun fetchAccountList(): Any?

    suspend fun fetchAccountData(): Any?

    suspend fun fetchPaymentMethods(): Any?

    suspend fun fetchSettings(): Any?

    suspend fun fetchTradingHistory(): Any?

    suspend fun fetchBonusInfo(): Any?

    suspend fun fetchTradingStatus(): Any?

    suspend fun fetchAccounts(): Any?

    suspend fun fetchAccountStatus(): Any?

    suspend fun fetchAccountInfo(params: RequestParams): Any?

    suspend fun refreshAccount(): Any?

    suspend fun fetchAccountByType(type: String): Any?

    suspend fun requestBeginnerAccount(forBeginner: Boolean): Any?

    suspend fun updateAccountType(id:String, type: String): Any?

    suspend fun getAccountBonusTask(showOtherTask: Boolean = false, showActivity: Boolean = false): Any?

    fun clearAccountData()
}
