/*
 * Holds the signed-in user's trading-account state: an account-details stream, an
 * account-configurations stream and a loading flag, each exposed as live data and fed from the
 * account repository. The observe methods attach repository flows to the live data, and the
 * getters and lookup helpers read whatever value the last emission left. Account creation and fund
 * transfer post loading true before calling the repository and false after it returns. Creation
 * also stores the returned configuration, which regulation lookups prefer over the subscribed one.
 * Logout clears both values, restores the empty configuration, attaches an OUT details request and
 * stops the configurations stream.
 */
package ua.ralnorex.cosmos.data.managers

import androidx.lifecycle.LiveData

import com.fenvetro.dxmarket.api.account.AccountDetailsActionEnum
import com.fenvetro.dxmarket.api.account.AccountDetailsResponse
import com.fenvetro.dxmarket.api.manageaccounts.AccountConfigurationsResponse
import com.fenvetro.dxmarket.api.manageaccounts.AccountsFundsTransferResponse
import com.fenvetro.dxmarket.api.manageaccounts.CreateTradingAccountResponse
import com.fenvetro.dxmarket.api.manageaccounts.ManageAccountsConfigurationTO
import com.fenvetro.dxmarket.api.manageaccounts.ManageAccountsTO
import com.fenvetro.dxmarket.api.manageaccounts.RegulationConfigTO
import com.fenvetro.dxmarket.api.withdrawal.automatic.CurrencyTO
import com.fenvetro.dxmarket.api.manageaccounts.TradePlatformTypeEnum
import com.fenvetro.dxmarket.api.manageaccounts.TradingAccountInstrumentTypeEnum
import com.fenvetro.dxmarket.api.manageaccounts.TradingAccountTypeEnum
import com.fenvetro.dxmarket.client.localization.LogoutAware
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.mobtr.api.ListTO
import com.fullstory.FS

import kotlinx.coroutines.flow.onEach

import ua.ralnorex.cosmos.core.livedata.CosmosLiveData
import ua.ralnorex.cosmos.core.livedata.SourceFlowLiveData
import ua.ralnorex.cosmos.request.EditFundTransferParams
import ua.ralnorex.cosmos.request.createaccount.CreateAccountParams
import ua.gartevan.cosmos.data.repositories.AccountRepository
import ua.gartevan.cosmos.request.RequestParams
import ua.gartevan.cosmos.request.subscription.account.AccountDetailsSubscriptionParams

class TradingAccountsDataManager(
    private val application: CosmosApplication,
    private val accountRepository: AccountRepository
) : LogoutAware {

    /**
     * Holds the EMPTY instance until an account is created; findRegulationConfigs tests it by
     * identity, so only that exact instance counts as unset.
     */
    private var configuration: ManageAccountsConfigurationTO? =
        ManageAccountsConfigurationTO.EMPTY

    private val accountDetails = SourceFlowLiveData<AccountDetailsResponse>()
    private val accountConfigurations = SourceFlowLiveData<AccountConfigurationsResponse>()
    /**
     * Starts true, so observers see loading until the first account-details emission, a completed
     * create or transfer call, or hideLoading.
     */
    private val loading = CosmosLiveData(true)

    // Uses the configuration stored after account creation, falling back to the subscribed one while none is stored
    private fun findRegulationConfigs() =
        getAccountConfigurations()?.configuration?.let { newConfig ->
            if (configuration === ManageAccountsConfigurationTO.EMPTY) {
                newConfig
            } else {
                // Reached only when a subscribed configuration is non-null, so a stored
                // configuration is ignored until a configurations emission has arrived.
                configuration
            }
        }?.regulationConfigs

    /**
     * The as? cast yields null for entries that are not ManageAccountsTO, which lets mapNotNull
     * drop them.
     */
    private fun Any?.asAccountTO() = this as? ManageAccountsTO

    private fun warnIfMultipleConfigs(configsSize: Int) {
        if (configsSize > 1) {
            // Only logs; lookups such as findCurrency still take the first matching config when
            // several arrive.
            FS.log_i(
                "__request",
                "There is more than 1 regulation config"
            )
        }
    }

    private suspend fun subscribeAccountDetails() {
        // Sends the same SUBSCRIBE request as fetchAccountDetails but with the boolean flag set to
        // true, and the response is discarded.
        accountRepository.requestAccountDetails(
            AccountDetailsSubscriptionParams(
                AccountDetailsActionEnum.SUBSCRIBE,
                true,
                this
            )
        )
    }

    /**
     * Leaves the loading flag as it is; only the configuration and the two streams are reset.
     */
    fun reset() {
        configuration = ManageAccountsConfigurationTO.EMPTY
        accountDetails.setValueIfChanged(null)
        accountConfigurations.setValueIfChanged(null)
        stopSubscriptions()
    }

    suspend fun createTradingAccount(
        tradingAccountInstrumentType: TradingAccountInstrumentTypeEnum,
        tradePlatformType: TradePlatformTypeEnum?,
        accountType: TradingAccountTypeEnum?,
        currencyName: String,
        leverage: Long
    ): CreateTradingAccountResponse {
        // findCurrency must find a regulation config for the instrument type, or the !! below
        // throws NullPointerException before any request is sent; a currency name that matches
        // nothing also throws there.
        loading.postValue(true)
        return CreateAccountParams(
            tradingAccountInstrumentType,
            findCurrency(tradingAccountInstrumentType, currencyName)!!,
            leverage,
            tradePlatformType,
            accountType,
            this
        ).let { params ->
            accountRepository.createAccount(params)
        }.also {
            loading.postValue(false)
            // Storing this configuration makes findRegulationConfigs prefer the creation response
            // over later subscribed configurations.
            configuration = it.configuration
        }
    }

    /**
     * Null before observeAccountConfigurations has produced a value, and after reset.
     */
    fun getAccountConfigurations() = accountConfigurations.value

    fun observeAccountConfigurations() {
        accountConfigurations.setFlow(
            accountRepository.observeAccountUpdates(
                RequestParams(this)
            ).onEach {
                // A missing configuration or list counts as zero, so nothing is logged.
                warnIfMultipleConfigs(
                    it.configuration?.regulationConfigs?.size ?: 0
                )
            }
        )
    }

    suspend fun fetchAccountDetails() =
        accountRepository.requestAccountDetails(
            AccountDetailsSubscriptionParams(
                AccountDetailsActionEnum.SUBSCRIBE,
                false,
                this
            )
        )

    fun getAccountDetails(): AccountDetailsResponse? {
        return accountDetails.value
    }

    fun observeAccountDetails() {
        accountDetails.setFlow(
            accountRepository.observeAccountDetails(
                AccountDetailsSubscriptionParams(
                    AccountDetailsActionEnum.SUBSCRIBE,
                    false,
                    this
                )
            ).onEach {
                // Each details emission clears the loading flag, which is how the initial true
                // value is lowered.
                loading.postValue(false)
            }
        )
    }

    fun getAccountDetailsLiveData() = accountDetails

    fun getAccountConfigurationsLiveData() = accountConfigurations

    /**
     * Reads only the subscribed configuration, not the stored one. It throws when no
     * configurations value is present or no regulation config matches the instrument type. It
     * returns null when the currency list is missing or no name matches exactly, case included.
     */
    fun findCurrency(accountTypeEnum: TradingAccountInstrumentTypeEnum, currencyName: String) =
        getAccountConfigurations()
            ?.configuration
            ?.regulationConfigs
            ?.filterIsInstance<RegulationConfigTO>()
            ?.firstOrNull {
                it.instrumentType == accountTypeEnum
            }!!.currencies?.filterIsInstance<CurrencyTO>()?.firstOrNull {
                it.currencyName == currencyName
            }

    fun getLoadingLiveData(): LiveData<Boolean> = loading

    override fun onLogout() {
        reset()
    }

    fun getTradingAccounts(): ListTO = accountRepository.accounts.geTradingAccounts()

    /**
     * False both when no regulation list is found and when the list is empty.
     */
    fun hasRegulationConfigs() = findRegulationConfigs()?.isNotEmpty() ?: false

    fun hideLoading() {
        loading.postValue(false)
    }

    suspend fun hasAnyBonusesAmount(queryAccountId: String?): Boolean {
        // Requests fresh details instead of reading the live data; when no account matches, the
        // result is false.
        val response = fetchAccountDetails()
        return response.accounts
            .asSequence()
            .mapNotNull { it.asAccountTO() }
            .firstOrNull {
                // Comparison ignores case; a null query id matches only an account whose
                // platformAccountId is also null.
                it.platformAccountId.equals(
                    queryAccountId,
                    ignoreCase = true
                )
            }
            ?.isHasAnyBonusesAmount ?: false
    }

    fun stopSubscriptions() {
        // Rather than clearing the details source, a flow built from an OUT request is attached,
        // while the configurations stream simply stops listening.
        accountDetails.setFlow(
            accountRepository.observeAccountDetails(
                AccountDetailsSubscriptionParams(
                    AccountDetailsActionEnum.OUT,
                    false,
                    this
                )
            )
        )
        accountConfigurations.stopListening()
    }

    suspend fun transferFunds(
        originAccountId: String?,
        destinationAccountId: String?,
        amountToTransfer: Long,
        loseBonuses: Boolean
    ): AccountsFundsTransferResponse {
        loading.postValue(true)
        return EditFundTransferParams(
            originAccountId.orEmpty(),
            destinationAccountId.orEmpty(),
            amountToTransfer,
            loseBonuses
        ).let { params ->
            // Null only if the executor gave no response; callers read result.error directly.
            accountRepository.editFundTransfer(params)!!
        }.also {
            // Runs only after a response is returned, and loading stays true until this request
            // completes.
            subscribeAccountDetails()
            loading.postValue(false)
        }
    }
}
