/*
 * Turns a stream of account responses into toolbar rows and a formatted equity string. At
 * construction it collects the repository's accounts flow in viewModelScope. Each emission takes
 * the first account, or AccountTO.EMPTY when there is none, and passes it to handleData.
 * handleData builds the rows through AccountInfoResolver on the main dispatcher, posts them to
 * accountsLiveData, sets equityText and sets visibility to GONE. Subclasses may override
 * handleData and the two observable fields.
 */
package ua.gartevan.cosmos.ui.custom.expandabletoolbar

import android.view.View
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.fenvetro.dxmarket.api.account.AccountTO
import com.fenvetro.dxmarket.api.account.AccountsResponseTO
import com.fenvetro.dxmarket.client.util.ValueFormatUtils
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ua.ralnorex.cosmos.analytics.BaseAnalyticsManager
import ua.ralnorex.cosmos.analytics.events.GAAccountPromptDialogEvent
import ua.gartevan.cosmos.data.repositories.AccountRepository
import ua.gartevan.cosmos.data.repositories.BaseDataRepository
import ua.gartevan.cosmos.data.repositories.TradingAccountRepository
import ua.gartevan.cosmos.ui.custom.expandabletoolbar.adapter.AccountInfoItem

open class ExpandableToolbarViewModel(
    val application: CosmosApplication,
    private val accountRepository: AccountRepository,
    private val tradingAccountRepository: TradingAccountRepository,
    private val baseDataRepository: BaseDataRepository,
    private val analyticsManager: BaseAnalyticsManager
) : ViewModel() {

    private val _accountsLiveData = MutableLiveData<List<AccountInfoItem>>()
    val accountsLiveData: LiveData<List<AccountInfoItem>>
        get() = _accountsLiveData
    open val equityText = ObservableField<String>("")
    open val visibility = ObservableInt(View.VISIBLE)

    init {
        // Collection lasts until the ViewModel is cleared, because viewModelScope is cancelled
        // then; every emission runs handleData again.
        viewModelScope.launch {
            accountRepository.accountsFlow(this@ExpandableToolbarViewModel).collect { accountsResponse ->
                val account = when {
                    // An empty response still produces an update, so the rows and equity show
                    // EMPTY's values rather than the previous account's.
                    hasNoAccounts(accountsResponse) -> AccountTO.EMPTY
                    else -> accountsResponse.accounts.first() as AccountTO
                }
                handleData(account)
            }
        }
    }

    /**
     * A new resolver is created for each emission, so the items come only from the account passed
     * in.
     */
    private suspend fun buildAccountInfoList(account: AccountTO): List<AccountInfoItem> =
        withContext(Dispatchers.Main) {
            val items = mutableListOf<AccountInfoItem>()
            val accountInfoResolver = AccountInfoResolver.create(
                app = application,
                baseDataRepository = baseDataRepository,
                tradingAccountRepository = tradingAccountRepository,
                account = account
            )
            items.addAll(accountInfoResolver.resolveItems())
            items
        }

    /**
     * postValue delivers the list to observers later, on the main thread, while equityText and
     * visibility are set right away; observers can see the new equity before the new rows.
     */
    protected open suspend fun handleData(account: AccountTO) {
        val newItems = buildAccountInfoList(account)
        _accountsLiveData.postValue(newItems)
        equityText.set(ValueFormatUtils.formatCurrency(account.equity, account.currencyFormatPattern, ','))
        visibility.set(View.GONE)
    }

    private fun hasNoAccounts(accountsResponse: AccountsResponseTO): Boolean {
        return accountsResponse.accounts.isEmpty() || accountsResponse.accounts.firstOrNull() == null
    }

    fun trackPromptEvent(analyticsLabelId: Int) {
        analyticsManager.trackEvent(GAAccountPromptDialogEvent(analyticsLabelId))
    }
}
