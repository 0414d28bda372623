/*
 * Runs a screen that moves funds between the user's REAL trading accounts. Account details from
 * the data manager are filtered, cached by platform id and pushed into two chooser controllers.
 * Picking an origin removes it from the target list, and when there are exactly two accounts the
 * other one is picked as target automatically. Typed amounts are checked against the origin's
 * cached balance to enable the transfer, and edited amounts are converted into the target currency
 * through a cashier rate lookup. transfer checks bonuses first and either raises a warning event
 * or calls startTransfer, which reports analytics and posts a result event.
 */
package ua.ralnorex.cosmos.ui.myaccounts.fundtransfer

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.ObjectUtils
import com.fenvetro.dxmarket.api.account.AccountDetailsResponse
import com.fenvetro.dxmarket.api.manageaccounts.ManageAccountsTO
import com.fenvetro.dxmarket.api.manageaccounts.TradingAccountTypeEnum
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.mobtr.api.LongDecimal
import java.math.RoundingMode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ua.ralnorex.cosmos.analytics.BaseAnalyticsManager
import ua.ralnorex.cosmos.analytics.events.TransferFundsResultEvent
import ua.ralnorex.cosmos.core.dialog.chooser.ItemChooserStateEditor
import ua.ralnorex.cosmos.core.dialog.chooser.ItemChooserViewState
import ua.ralnorex.cosmos.core.livedata.CosmosLiveData
import ua.ralnorex.cosmos.core.viewmodel.CosmosViewModel
import ua.ralnorex.cosmos.data.bonus.BonusRepository
import ua.ralnorex.cosmos.data.managers.TradingAccountsDataManager
import ua.ralnorex.cosmos.ui.myaccounts.common.AccountChooserStateController
import ua.ralnorex.cosmos.ui.myaccounts.common.adapter.AccountItem
import ua.ralnorex.cosmos.ui.myaccounts.createAccountItem
import ua.ralnorex.cosmos.ui.payment.CashierCalculateUtils
import ua.ralnorex.cosmos.ui.payment.data.CashierRepository
import ua.ralnorex.cosmos.ui.result.Result
import ua.ralnorex.cosmos.utils.events.enums.TradingAccountType
import ua.ralnorex.cosmos.utils.isNumeric
import ua.gartevan.cosmos.core.livedata.Event
import ua.gartevan.cosmos.data.repositories.AccountRepository
import ua.gartevan.cosmos.utils.logDebug

class FundTransferViewModel(
    val tradingAccountsDataManager: TradingAccountsDataManager,
    val app: CosmosApplication,
    val bonusRepository: BonusRepository,
    private val accountRepository: AccountRepository,
    val analyticsManager: BaseAnalyticsManager,
    private val cashierRepository: CashierRepository
) : CosmosViewModel() {

    /**
     * Account to preselect on the next refreshAccounts; an empty string means none, and it is
     * cleared after one use.
     */
    private var pendingAccountId: String = ""

    private val transferEnabled = MutableLiveData(false)
    private val amountValid = MutableLiveData(true)
    private val currencySymbol = MutableLiveData("\$")
    private val convertedAmount = MutableLiveData<String>()
    private val availableBalance = MutableLiveData<String>()

    private val accountsLoaded = MutableLiveData(false)
    /**
     * Starts true, so before accounts load a new origin clears the target instead of picking one;
     * it is also true when there are fewer than two accounts.
     */
    private val notExactlyTwoAccounts = CosmosLiveData(true)
    private val transferResult = MutableLiveData<Event<Result>>()
    private val bonusWarning = MutableLiveData<Event<String>>()

    private val loading = MutableLiveData<Event<Boolean>>()

    private val originAccountChooser = AccountChooserStateController()
    val originAccountChooserState: ItemChooserStateEditor<AccountItem> = originAccountChooser
    val originChooserState: ItemChooserViewState<AccountItem> = originAccountChooser
    private val targetAccountChooser = AccountChooserStateController()
    val targetAccountChooserState: ItemChooserStateEditor<AccountItem> = targetAccountChooser
    val targetChooserState: ItemChooserViewState<AccountItem> = targetAccountChooser

    private val accountLimit = 2
    private var selectedAccountItem: AccountItem? = null
    /**
     * Keyed by platformAccountId; storeRealAccounts only adds or replaces entries, and this map is
     * the source for both chooser lists and balance lookups.
     */
    private val accountsById = mutableMapOf<String?, AccountItem>()
    /**
     * Bumped for each rate request so only the latest response may write convertedAmount and a
     * slower earlier reply is dropped.
     */
    private var rateRequestId = 0

    val currencySymbolLiveData: LiveData<String> get() = currencySymbol
    val amountValidLiveData: LiveData<Boolean> get() = amountValid
    val availableBalanceLiveData: LiveData<String> get() = availableBalance
    val bonusWarningLiveData: LiveData<Event<String>> get() = bonusWarning
    val loadingLiveData: LiveData<Event<Boolean>> get() = loading
    val convertedAmountLiveData: LiveData<String> get() = convertedAmount
    val transferResultLiveData: LiveData<Event<Result>> get() = transferResult
    val accountsLoadedLiveData: LiveData<Boolean> get() = accountsLoaded
    val transferEnabledLiveData: LiveData<Boolean> get() = transferEnabled
    val notExactlyTwoAccountsLiveData: LiveData<Boolean> get() = notExactlyTwoAccounts

    /**
     * Origin selection changes and account detail updates both feed trigger, so
     * onOriginAccountChanged and onAccountsLoaded run on their emissions.
     */
    init {
        trigger.addSource(originAccountChooser.selectedLiveData) { onOriginAccountChanged(it) }
        trigger.addSource(tradingAccountsDataManager.getAccountDetailsLiveData()) {
            onAccountsLoaded(
                it
            )
        }
    }

    private fun storeRealAccounts(accountsTo: AccountDetailsResponse?) {
        // A null response changes nothing; entries that are not ManageAccountsTO, or whose type is
        // not REAL, are skipped.
        accountsTo?.accounts?.filterIsInstance<ManageAccountsTO>()?.forEach { tradingAccountTo ->
            val type = tradingAccountTo.tradingAccountInstrumentType
            if (tradingAccountTo.tradingAccountType == TradingAccountTypeEnum.REAL) {
                accountsById[tradingAccountTo.platformAccountId] =
                        createAccountItem(tradingAccountTo, type, app, accountRepository)
            }
        }
    }

    private fun checkTransferAmountNew(amount: String) {
        val originAccount = originAccountChooser.selectionState.value
        val targetAccountItem = targetAccountChooser.selectionState.value

        // No rate is requested until both sides are chosen, so convertedAmount keeps its previous
        // value.
        if (originAccount == null || targetAccountItem == null) {
            return
        }

        val sourceCurrency = originAccount.currencyName
        val targetCurrency = targetAccountItem.currencyName
        logDebug(
            this,
            "kiko refreshRate originSelect=$originAccount  targetSelect=${targetAccountItem}"
        )
        // Captured before launching so the result can be matched against the counter later.
        val requestId = ++rateRequestId
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val rate = cashierRepository.getRate(sourceCurrency, targetCurrency)
                // A missing rate ends the request silently and leaves the previous converted text.
                val rateValue = rate?.rate ?: return@launch
                val amountBd = CashierCalculateUtils.parseDecimalOrZero(amount)
                val rateBd = CashierCalculateUtils.parseDecimalOrZero(rateValue)
                // Example: amount "10" at rate "1.23456" gives 12.3456; amount "2" at rate "0.5"
                // gives 1.0000, shown as "1" after stripTrailingZeros.
                val result = amountBd.multiply(rateBd)
                    .setScale(4, RoundingMode.HALF_UP)
                withContext(Dispatchers.Main.immediate) {
                    // A newer request has bumped the counter, so this stale result is discarded.
                    if (requestId != rateRequestId) return@withContext
                    val formatted = result.stripTrailingZeros().toPlainString()
                    convertedAmount.value = "${targetAccountItem.currencySign}$formatted"
                }
            } catch (throwable: Throwable) {
                logDebug(
                    this,
                    "kiko checkTransferAmountNew getRate error=${throwable.message}"
                )
            }
        }
    }

    /**
     * Blank or non-numeric input parses as 0.0, which is also the amount sent by startTransfer.
     */
    private fun parseAmount(amount: String): Double = amount.trim().toDoubleOrNull() ?: 0.0

    private fun validateAmount(amount: String): Boolean {
        val value = parseAmount(amount)
        // Elvis binds before <=, so the limit is the origin's cached balance or 0.0 when there is
        // no origin or it is not in the map; with balance 100, "150" fails and "100" passes.
        val amountValueCheck = value <= accountsById[originAccountChooser.selectionState.value?.id]?.balanceInDouble ?: 0.0
        amountValid.postValue(amountValueCheck)
        return amount.isNotEmpty() && amountValueCheck && amount.isNumeric() && amount.toDouble() != 0.0
    }

    private fun selectRealAccount(accounts: List<AccountItem>) {
        val realAccountId = accountRepository.accounts.getRealTradingPlatformAccountId()
        // find yields null when the real account id is not in the list, and that null is passed to
        // selectItem.
        originAccountChooserState.selectItem(
            accounts.find { item ->
                item.id == realAccountId
            }
        )
    }

    private fun selectAccountById(accounts: List<AccountItem>, selectAccount: String?) {
        originAccountChooserState.selectItem(
            accounts.find { item ->
                item.id == selectAccount
            }
        )
    }

    private fun updateCurrencySymbol() {
        val symbol = selectedAccountItem?.currencySign ?: "\$"
        currencySymbol.postValue(symbol)
    }

    private fun onOriginAccountChanged(selectedItem: AccountItem?) {
        selectedAccountItem = selectedItem
        // The target list must drop the new origin before a target is chosen, so the same account
        // cannot be picked on both sides.
        targetAccountChooser.setExcludedItem(selectedItem)
        val isMoreThanTwo = notExactlyTwoAccounts.peekValue()
        if (isMoreThanTwo) {
            // With any count other than two, the target is reset so the user must pick it again.
            targetAccountChooserState.selectItem(null)
        } else {
            // With exactly two accounts the target is the one not chosen as origin
            val excluded = originAccountChooser.selectedLiveData.peekValue()
            // Reads the origin chooser's full list, because the target list already excludes the
            // origin.
            val newTarget = originAccountChooser.viewItems.value
                ?.firstOrNull { it.id != excluded?.id }
            targetAccountChooserState.selectItem(newTarget)
        }
        updateCurrencySymbol()
    }

    private fun onAccountsLoaded(tradingAccountsTO: AccountDetailsResponse?) {
        // The cache is filled before balance and list refresh, because both read accountsById.
        storeRealAccounts(tradingAccountsTO)
        val selectedAccountId = originAccountChooser.selectedLiveData.value?.id
        updateBalance(selectedAccountId)
        refreshAccounts()
    }

    fun refreshAccounts() {
        val accounts = accountsById.values.toList()
        // Example: 3 accounts give true, 1 gives true, and only 2 give false.
        val isMoreThanTwo = accounts.size != accountLimit
        notExactlyTwoAccounts.setValueIfChanged(isMoreThanTwo)
        accountsLoaded.postValue(true)
        originAccountChooser.setItems(accounts)
        // Excludes the origin selected before this refresh; a pending or default selection made
        // below updates the exclusion through onOriginAccountChanged.
        targetAccountChooser.setItemsExcluding(accounts, originAccountChooser.selectedLiveData.value)
        // A pending id takes priority over the default; an existing origin selection is kept when
        // there is none.
        if (ObjectUtils.isNotEmpty(pendingAccountId)) {
            selectAccountById(accounts, pendingAccountId)
            pendingAccountId = ""
        } else if (originAccountChooser.selectedLiveData.value == null) {
            selectRealAccount(accounts)
        }
    }

    fun onAmountChanged(
        amount: String
    ) {
        // Short-circuiting means validateAmount, which posts amountValid, runs only when both
        // accounts are chosen.
        val enabled = originAccountChooser.selectionState.value != null
                && targetAccountChooser.selectionState.value != null
                && validateAmount(amount)
        transferEnabled.postValue(enabled)
    }

    fun onAmountEdited(amount: String) {
        checkTransferAmountNew(amount)
    }


    fun updateBalance(accountId: String?) {
        // A null id is ignored, but an id missing from the cache posts a null balance.
        if (accountId == null) return
        availableBalance.postValue(accountsById[accountId]?.balance)
    }

    fun reloadAccounts() {
        // Selecting first means the null-selection branch in refreshAccounts only applies when the
        // real account is not found.
        selectRealAccount(accountsById.values.toList())
        refreshAccounts()
    }

    fun setPendingAccountId(accountId: String) {
        this.pendingAccountId = accountId
    }

    fun startTransfer(
        amount: String,
        loseBonuses: Boolean
    ) {
        viewModelScope.launch {
            // Disabled before the request so the button cannot resend while the call is pending;
            // it is re-enabled only by a later onAmountChanged.
            transferEnabled.postValue(false)
            val originAccount = originAccountChooser.selectionState.value
            val targetAccount = targetAccountChooser.selectionState.value

            logDebug(
                this,
                "tracer7 startTransfer  originAccount?.id=${originAccount?.id}" +
                    "-> targetAccount?.id=${targetAccount?.id}"
            )

            // Missing accounts are sent as empty ids, and the amount goes through parseAmount, so
            // blank text is sent as 0.
            val result = tradingAccountsDataManager.transferFunds(
                originAccount?.id ?: "",
                targetAccount?.id ?: "",
                LongDecimal.compose(parseAmount(amount)),
                loseBonuses
            )

            // Success is counted as an empty error string, the same test used for the posted
            // result.
            analyticsManager.trackEvent(
                TransferFundsResultEvent(
                    TradingAccountType.valueForInstrumentType(originAccount?.instrumentType),
                    TradingAccountType.valueForInstrumentType(targetAccount?.instrumentType),
                    result.error.isEmpty()
                )
            )

            // Bonuses are refreshed after every attempt, whatever the outcome.
            bonusRepository.checkBonuses(true)
            transferResult.postValue(
                Event(
                    if (result.error.isEmpty()) Result.SUCCESS
                    else Result.ERROR
                )
            )
        }
    }

    fun transfer(
        amount: String
    ) {
        viewModelScope.launch {
            val originAccount = originAccountChooser.selectionState.value
            logDebug(this, "tracer7 transfer  originAccount?.id=${originAccount?.id}")
            // Without an origin nothing happens and no loading event is posted.
            val originId = originAccount?.id ?: return@launch
            loading.postValue(Event(true))
            val hasAnyBonuses = tradingAccountsDataManager.hasAnyBonusesAmount(originId)
            logDebug(this, "tracer7 transfer  hasAnyBonusesAmount=$hasAnyBonuses")
            loading.postValue(Event(false))
            // The warning event carries the amount; startTransfer is not called on this branch, so
            // the transfer waits for a later call.
            if (hasAnyBonuses) {
                bonusWarning.postValue(Event(amount))
            } else {
                startTransfer(amount, false)
            }
        }
    }

}
