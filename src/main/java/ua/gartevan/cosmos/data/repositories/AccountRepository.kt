/*
 * Declares the account-side data contract: properties for the current account, user and customer
 * state; Flow streams for accounts, account configuration updates and account details; and suspend
 * one-shot calls for payment methods, transfers, exchange rates, account creation, bonuses and
 * trading history. The only behaviour defined here is isTransferAvailable, which reads accounts. A
 * null accounts.accounts list counts as zero entries, so a null list or one account gives false,
 * and two accounts give true.
 */
package ua.gartevan.cosmos.data.repositories

import com.fenvetro.dxmarket.api.manageaccounts.AccountsFundsTransferResponse
import com.fenvetro.dxmarket.api.account.AccountDetailsResponse
import com.fenvetro.dxmarket.api.manageaccounts.AccountConfigurationsResponse
import com.fenvetro.dxmarket.api.manageaccounts.CreateTradingAccountResponse
import ua.ralnorex.cosmos.ui.onboarding.entity.FreeFormApiResponse
import ua.ralnorex.cosmos.ui.task.coupon.presentation.request.dto.ActivityBaseInfoCall
import ua.ralnorex.cosmos.ui.task.request.TaskHistoryResponse
import ua.ralnorex.cosmos.ui.task.request.dto.AccountBonusTaskResponse
import ua.ralnorex.cosmos.ui.task.request.dto.ActivateResponse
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
import ua.gartevan.cosmos.request.subscription.account.ExchangeRate
import ua.gartevan.cosmos.request.subscription.account.ExchangeRateParams

interface AccountRepository {

    /**
     * These three flags are read without suspending, so they can be checked from non-coroutine
     * code.
     */
    val isAccountActive: Boolean

    val isAccountLoaded: Boolean

    val isTradingEnabled: Boolean

    /**
     * userInfo and accounts are non-null; account and customerInfo are null until they have been loaded.
     */
    val account: AccountTO?

    val accounts: AccountsResponseTO

    val userInfo: UserInfoResponse

    /**
     * Has the same type that fetchAccounts returns.
     */
    val customerInfo: CustomerInfoResponse?

    fun observeSource(source: Any): Flow<*>

    /**
     * Typed counterpart of observeSource, which emits Flow<*> items that a collector has to cast
     * itself.
     */
    fun accountsFlow(source: Any): Flow<AccountsResponseTO>

    /** Moving funds between accounts needs at least two accounts to move between. */
    fun isTransferAvailable(): Boolean = (accounts.accounts?.size ?: 0) > 1

    /**
     * Untyped like observeSource, while observeAccountUpdates takes the same RequestParams type
     * but emits AccountConfigurationsResponse.
     */
    fun observeAccounts(params: RequestParams): Flow<*>

    fun observeAccountUpdates(params: RequestParams): Flow<AccountConfigurationsResponse>

    /**
     * Takes the same params type that requestAccountDetails sends as a single suspend call.
     */
    fun observeAccountDetails(params: AccountDetailsSubscriptionParams): Flow<AccountDetailsResponse>

    suspend fun loadAccountSettings(): Boolean

    /**
     * This and the other Any? results carry no type, so callers cast to the response they expect
     * and must handle null.
     */
    suspend fun addPaymentMethod(params: WithdrawalAddPaymentMethodParams): Any?

    suspend fun revokePaymentMethod(params: WithdrawalRevokePaymentMethodParams): Any?

    suspend fun createAccount(params: CreateAccountParams): CreateTradingAccountResponse

    /**
     * The result is nullable, so callers handle a missing transfer response.
     */
    suspend fun editFundTransfer(params: EditFundTransferParams): AccountsFundsTransferResponse?

    suspend fun requestTransactionStatus(params: RequestTransactionStatusCallParams): Any?

    suspend fun requestExchangeRate(params: ExchangeRateParams): HashMap<String, ExchangeRate>

    suspend fun requestAccountDetails(params: AccountDetailsSubscriptionParams): AccountDetailsResponse

    suspend fun fetchAccountList(): Any?

    suspend fun fetchAccountData(): FreeFormApiResponse<ActivityBaseInfoCall>

    suspend fun fetchPaymentMethods(): Boolean

    suspend fun fetchSettings(): Boolean

    suspend fun fetchTradingHistory(): TaskHistoryResponse?

    suspend fun fetchBonusInfo(): Boolean

    suspend fun fetchTradingStatus(): Any?

    suspend fun fetchAccounts(): CustomerInfoResponse?

    suspend fun fetchAccountStatus(): Any?

    suspend fun fetchAccountInfo(params: RequestParams): Any?

    suspend fun refreshAccount(): Boolean

    suspend fun fetchAccountByType(type: String): Any?

    suspend fun requestBeginnerAccount(forBeginner: Boolean): Any?

    suspend fun updateAccountType(id:String, type: String): ActivateResponse

    /**
     * Overrides cannot redeclare default values, so every implementation receives false for
     * whichever flag a caller omits.
     */
    suspend fun getAccountBonusTask(showOtherTask: Boolean = false, showActivity: Boolean = false): AccountBonusTaskResponse?

    fun clearAccountData()
}
