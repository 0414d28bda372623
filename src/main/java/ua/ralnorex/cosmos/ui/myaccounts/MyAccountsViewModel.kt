/*
 * Builds the state of the accounts screen: a header with totals converted into the app account's
 * currency, deposit, transfer and withdrawal buttons, real and demo account rows that expand into
 * detail rows, a switch-account bottom-sheet list, and an equity chart per time range. Account
 * data enters through updateAccountsList. It runs at init from accounts already loaded, and again
 * whenever the trading account manager's details or configurations change. It reorders the
 * accounts, refills three maps keyed by position id, and then requests exchange rates; when they
 * arrive, buildAccountList publishes the final item list. Chart snapshots live in a process-wide
 * cache in the companion object, restored from or saved to RedisStore with an expiry at the next
 * 08:00. Deposit and withdrawal navigation goes through progress-aware handling; all other actions
 * go to the base class.
 */
package ua.ralnorex.cosmos.ui.myaccounts

import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ObjectUtils
import com.fenvetro.dxmarket.api.account.AccountTO
import com.fenvetro.dxmarket.api.manageaccounts.ManageAccountsTO
import com.fenvetro.dxmarket.api.manageaccounts.TradePlatformTypeEnum
import com.fenvetro.dxmarket.api.manageaccounts.TradingAccountInstrumentTypeEnum
import com.fenvetro.dxmarket.api.manageaccounts.TradingAccountTypeEnum
import com.fenvetro.dxmarket.client.localization.LocalizationManager
import com.fenvetro.dxmarket.client.ui.generic.activity.TransportServiceManager
import com.fenvetro.dxmarket.client.util.ValueFormatUtils
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.dxmobile.cosmos.ui.menu.manage.accounts.ManageAccountUtils
import com.fenvetro.dxmobile.cosmos.util.RedisStore
import com.fenvetro.dxmobile.markets.api.sm.UserInfoResponse
import com.fenvetro.mobtr.api.ListTO
import com.fenvetro.mobtr.api.LongDecimal
import com.google.gson.reflect.TypeToken
import java.util.Calendar
import java.util.LinkedHashMap
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ua.ralnorex.cosmos.analytics.BaseAnalyticsManager
import ua.ralnorex.cosmos.analytics.events.CreateNewAccountClickEvent
import ua.ralnorex.cosmos.analytics.events.SwitchAccountClickEvent
import ua.ralnorex.cosmos.analytics.events.SwitchAccountResultEvent
import ua.ralnorex.cosmos.analytics.events.TransferFundsClickEvent
import ua.ralnorex.cosmos.core.action.navigation.Empty
import ua.ralnorex.cosmos.core.action.navigation.NavAction
import ua.ralnorex.cosmos.core.action.navigation.NavResult
import ua.ralnorex.cosmos.core.action.navigation.OpenCreateAccount
import ua.ralnorex.cosmos.core.action.navigation.OpenDeposit
import ua.ralnorex.cosmos.core.action.navigation.OpenExternalBrowser
import ua.ralnorex.cosmos.core.action.navigation.OpenMetaTrader
import ua.ralnorex.cosmos.core.action.navigation.OpenMyAccountChart
import ua.ralnorex.cosmos.core.action.navigation.OpenWithdrawal
import ua.ralnorex.cosmos.core.action.navigation.SwitchAccount
import ua.ralnorex.cosmos.core.action.navigation.SwitchPlatform
import ua.ralnorex.cosmos.core.action.navigation.WithdrawalType
import ua.ralnorex.cosmos.core.livedata.CosmosLiveData
import ua.ralnorex.cosmos.core.livedata.ProgressLiveData
import ua.ralnorex.cosmos.core.navigation.NavStateController
import ua.ralnorex.cosmos.core.progress.MultiProgressResolver
import ua.ralnorex.cosmos.core.viewmodel.CosmosViewModel
import ua.ralnorex.cosmos.data.CosmosAccountsDataManager
import ua.ralnorex.cosmos.data.managers.TradingAccountsDataManager
import ua.ralnorex.cosmos.data.managers.common.user.SwitchPlatformManager
import ua.ralnorex.cosmos.data.preferences.SharedPreferencesManager
import ua.ralnorex.cosmos.manager.ui.UIConfigManager
import ua.ralnorex.cosmos.ui.account.BonusV2Manager
import ua.ralnorex.cosmos.ui.account.controllers.OpenDepositController
import ua.ralnorex.cosmos.ui.account.getWithdrawalType
import ua.ralnorex.cosmos.ui.account.isBonusEnabled
import ua.ralnorex.cosmos.ui.equity.data.EquitySnapshotParams
import ua.ralnorex.cosmos.ui.equity.data.EquitySnapshotResponse
import ua.ralnorex.cosmos.ui.myaccounts.adapter.MyAccountsButtonItem
import ua.ralnorex.cosmos.ui.myaccounts.adapter.MyAccountsChartItem
import ua.ralnorex.cosmos.ui.myaccounts.adapter.MyAccountsHeaderItem
import ua.ralnorex.cosmos.ui.myaccounts.adapter.MyAccountsItem
import ua.ralnorex.cosmos.ui.myaccounts.adapter.MyAccountsListItem
import ua.ralnorex.cosmos.ui.myaccounts.adapter.MyAccountsTitleItem
import ua.ralnorex.cosmos.ui.myaccounts.adapter.TimeRange
import ua.ralnorex.cosmos.ui.myaccounts.bottomsheet.SwitchAccountStateEditor
import ua.ralnorex.cosmos.ui.myaccounts.bottomsheet.SwitchAccountViewState
import ua.ralnorex.cosmos.ui.myaccounts.bottomsheet.SwitchAccountsItem
import ua.ralnorex.cosmos.ui.myaccounts.chart.CreditModel
import ua.ralnorex.cosmos.ui.onboarding.UserUtils
import ua.ralnorex.cosmos.ui.payment.data.RateRepo
import ua.ralnorex.cosmos.ui.task.coupon.presentation.request.dto.BaseResponse
import ua.ralnorex.cosmos.ui.task.model.AccountTaskModel
import ua.ralnorex.cosmos.ui.utils.formatCurrencySafely
import ua.ralnorex.cosmos.ui.utils.formatMarginLevel
import ua.ralnorex.cosmos.ui.utils.formatCurrency
import ua.ralnorex.cosmos.unauthorized.ui.registration.data.EquitySnapshotExecutor
import ua.ralnorex.cosmos.utils.events.pickDepositSource
import ua.ralnorex.cosmos.utils.events.enums.AccountType
import ua.ralnorex.cosmos.utils.events.enums.DepositSources
import ua.ralnorex.cosmos.utils.events.enums.FullStoryActionFields
import ua.ralnorex.cosmos.utils.events.enums.TradingAccountType
import ua.gartevan.cosmos.core.livedata.Event
import ua.gartevan.cosmos.data.converter.getFirstAccountOrEmpty
import ua.gartevan.cosmos.data.managers.RestResult
import ua.gartevan.cosmos.data.repositories.AccountRepository
import ua.gartevan.cosmos.data.repositories.TradingAccountRepository
import ua.gartevan.cosmos.data.repositories.UserDataRepository
import ua.gartevan.cosmos.request.http.rest.HttpRestResponse
import ua.gartevan.cosmos.request.rest.reset_demo.ResetDemoRequestExecutor
import ua.gartevan.cosmos.request.rest.reset_demo.ResetDemoRequestParams
import ua.gartevan.cosmos.request.subscription.account.ExchangeRate
import ua.gartevan.cosmos.utils.TracePerformanceHelper
import ua.gartevan.cosmos.utils.logDebug

/**
 * View model for the accounts screen and its switch-account bottom sheet; it implements the
 * sheet's state and editor interfaces, so the sheet reads and edits the same selection fields as
 * the screen.
 */
@Suppress("LongParameterList")
class MyAccountsViewModel(
    val tradingAccountsManager: TradingAccountsDataManager,
    val equitySnapshotExecutor: EquitySnapshotExecutor,
    private val app: CosmosApplication,
    private val localizationManager: LocalizationManager,
    private val transportManager: TransportServiceManager,
    val accountsDataManager: CosmosAccountsDataManager,
    private val tracePerformanceHelper: TracePerformanceHelper,
    val accountRepository: AccountRepository,
    private val baseAnalyticsManager: BaseAnalyticsManager,
    private val tradingAccountRepository: TradingAccountRepository,
    private val userDataRepository: UserDataRepository,
    private val prefs: SharedPreferencesManager,
    private val switchPlatformManager: SwitchPlatformManager,
    private val uiConfigManager: UIConfigManager,
    private val bonusV2Manager: BonusV2Manager,
    private val rateRepo: RateRepo
) : CosmosViewModel(), SwitchAccountViewState, SwitchAccountStateEditor {

    val isLoadingLiveData = CosmosLiveData<Boolean>(false)

    // Dismiss event for bottom sheet
    private val eventLiveData = CosmosLiveData<Event<Unit>>()
    override val dismissEvent: LiveData<Event<Unit>>
        get() = eventLiveData

    /**
     * Recreated empty on every updateAccountsList call, then marked by updateCredit when any real
     * account is in a margin call; buildAccountList hands it to the button row.
     */
    private var creditModel: CreditModel? = null

    // Switch account items (bottom sheet)
    private val switchAccountsLiveData = CosmosLiveData<List<SwitchAccountsItem>>()
    val switchAccountItems: LiveData<List<SwitchAccountsItem>>
        get() = switchAccountsLiveData
    override val accountItems: LiveData<List<SwitchAccountsItem>>
        get() = switchAccountItems
    /**
     * The account the user has ticked in the bottom sheet; it becomes the pending one only when
     * confirmPendingSwitch runs.
     */
    private var activeSwitchAccount: SwitchAccountsItem? = null
    /**
     * The account that was checked when the switch list was last built; applyPendingSwitch
     * restores the ticks to it, and confirmPendingSwitch replaces it with the active one.
     */
    private var pendingSwitchAccount: SwitchAccountsItem? = null

    // Expandable account list components
    private val accountItemsLiveData = CosmosLiveData<List<MyAccountsItem>>()
    val myAccountsItems: LiveData<List<MyAccountsItem>>
        get() = accountItemsLiveData
    val accountsLoadingLiveData = CosmosLiveData<Boolean>()
    val resetDemoResultLiveData = CosmosLiveData<RestResult.RestStatus?>()
    private val resetDemoExecutor = ResetDemoRequestExecutor(app)
    /**
     * The progress of the reset-demo request, taken from its executor, so the request itself
     * drives the screen's spinner.
     */
    val progressLiveData: ProgressLiveData = resetDemoExecutor.progressLiveData
    val progress: LiveData<Boolean>
        get() = progressLiveData
    /**
     * Realtime account values passed to updateAccountsList on every details change; while it is
     * null, rows and totals fall back to the values carried by ManageAccountsTO.
     */
    var realtimeAccounts: ListTO? = null
    /**
     * Feeds the progress state that navStateController checks before opening deposit or
     * withdrawal.
     */
    private val multiProgressResolver = MultiProgressResolver()
    private val navStateController = NavStateController(this)

    // Stored in memory so items can be rebuilt when exchange rates are fetched
    private val accountListItems: MutableMap<Int, MyAccountsListItem> = LinkedHashMap()
    /**
     * Keyed by the same position ids as accountListItems (1 for the first account after
     * reordering), so the three maps describe one account per key.
     */
    private val manageAccountsById: MutableMap<Int, ManageAccountsTO> = LinkedHashMap()
    /**
     * A null value means no realtime match was found for that account code; readers then use the
     * manage values.
     */
    private val realtimeAccountsById: MutableMap<Int, AccountTO?> = LinkedHashMap()
    /**
     * Keyed by buildCurrencyKey, for example "EUR/USD"; entries are only added or overwritten,
     * never cleared, so rates from an earlier fetch stay available.
     */
    private val exchangeRates = HashMap<String, ExchangeRate>()

    /**
     * Chart item rebuilt from the reordered account list on every updateAccountsList call.
     */
    var accountsListLiveData = CosmosLiveData<MyAccountsChartItem?>()

    private val openDepositController = OpenDepositController(
        navAssistant, userDataRepository, viewModelScope,
        null, app
    )

    // Task shown in the header
    internal val headerTaskLiveData = CosmosLiveData<AccountTaskModel?>()
    /**
     * True only until the first requestExchangeRate call; every later fetch passes false to
     * rateRepo.
     */
    private var needsRateRequest = true

    init {
        // The loading flag stays true until updateAccountsList finishes building the switch list.
        accountsLoadingLiveData.setValueIfChanged(true)
        progressLiveData.dispatchValue(false)
        // Starts the detail and configuration subscriptions whose LiveData the trigger sources
        // below listen to.
        updateAccountsData()
        // Show already loaded accounts right away
        if (tradingAccountsManager.getTradingAccounts().size > 0) {
            // balancesLoaded is false because these accounts come without a realtime list, so the
            // rows are built before the balances are known.
            updateAccountsList(tradingAccountsManager.getTradingAccounts(), null, false)
        }
        tracePerformanceHelper.logEvent("performance_trading_accounts")
        // Both sources call applyAccountDetails, so a change in either details or configurations
        // rebuilds the whole list from the latest details.
        trigger.addSource(tradingAccountsManager.getAccountDetailsLiveData()) { applyAccountDetails() }
        trigger.addSource(tradingAccountsManager.getAccountConfigurationsLiveData()) { applyAccountDetails() }
        viewModelScope.launch {
            // Every non-null task from the bonus manager goes to the collector, which receives
            // this view model; the header task shown in buildAccountList comes from
            // headerTaskLiveData.
            bonusV2Manager.accountTaskFlow.filterNotNull().collect(MyAccountsTaskCollector(this@MyAccountsViewModel))
        }
        // Runs last, on the IO dispatcher, so chart loading does not hold up the account list.
        restoreOrStoreChartData()
    }

    private fun applyAccountDetails() {
        // With no details yet, nothing is rebuilt; the next emission from either trigger source
        // retries.
        val details = tradingAccountsManager.getAccountDetails() ?: return
        tracePerformanceHelper.logTimedEvent("performance_trading_accounts")
        updateAccountsList(details.accounts, realtimeAccounts)
    }

    private fun updateCredit(
        item: ManageAccountsTO,
        realTimeAccountItem: AccountTO?,
        itemCredit: CreditModel?
    ) {
        // Only real accounts with realtime data can raise the margin-call state; demo accounts,
        // and accounts missing from the realtime list, leave the credit model untouched.
        if (realTimeAccountItem != null && item.tradingAccountType == TradingAccountTypeEnum.REAL && handleMC(
                realTimeAccountItem
            )
        ) {
            itemCredit?.mcState = true
            // When several real accounts are in a margin call, each one overwrites navAction, so
            // the deposit action points at the last such account in list order.
            itemCredit?.navAction = MyAccountActionsTransformer.getDepositNavigation(
                DepositSources.MY_ACCOUNTS.value,
                app,
                accountRepository,
                item.accountId,
                item.tradePlatformType
            )
        }
    }

    // Margin call state: margin level has dropped to the second alert level
    private fun handleMC(account: AccountTO): Boolean {
        // A zero margin level or a zero alert level counts as no margin call. Example: marginLevel
        // 80 with alert level 100 gives true, while 120 with 100 gives false.
        val mcState = account.marginLevel != 0L && account.marginAlertLevel2Value != 0L &&
                account.marginLevel <= account.marginAlertLevel2Value
        logDebug(
            "handleMC platformAccountId=" + account.accountCode + "  mcState=" + mcState + " marginLevel=" +
                    account.marginLevel + "  marginAlertLevel2Value=" + account.marginAlertLevel2Value +
                    "  liquidationLevelValue=" + account.liquidationLevelValue
        )
        return mcState
    }

    //region Expandable account list
    // Switches to the given trading account
    fun switchAccount(accountId: String, accountType: TradingAccountTypeEnum) {
        accountsDataManager.switchToAccount(accountId, accountType)
    }

    fun switchPlatform(action: SwitchPlatform) {
        switchPlatformManager.switchPlatform(action)
    }

    fun setChartVisible(newValue: Boolean) {
        // The flag lives in the companion object, so it also holds for later instances of this
        // view model in the same process.
        chartVisible = newValue
        republishAccountItems()
    }

    fun setTimeRange(newValue: TimeRange) {
        selectedTimeRange = newValue
        // On a cache miss the list is republished straight away so the header can show the new
        // range before its data arrives; on a hit, republishing is enough.
        if (chartDataCache[newValue] == null) {
            republishAccountItems()
            viewModelScope.launch(Dispatchers.IO) {
                // For a range without a day count both bounds are null; see calculateRangeBounds.
                val (from, to) = calculateRangeBounds(newValue, System.currentTimeMillis())
                val response = equitySnapshotExecutor.execute(
                    EquitySnapshotParams(from, to, this@MyAccountsViewModel.toString())
                )
                if (response is HttpRestResponse.SUCCESS) {
                    // The write and the serialisation happen under the same lock that
                    // restoreOrStoreChartData uses, so the JSON never shows a half-updated map.
                    val json = synchronized(chartDataCache) {
                        chartDataCache[newValue] =
                            response.response.data
                        GsonUtils.toJson(chartDataCache)
                    }
                    // The whole cache, not just the new range, is stored, and it expires at the
                    // next 08:00.
                    RedisStore.putString(
                        chartCacheKey,
                        json,
                        secondsUntilNextDay
                    )
                    // A failed response changes nothing, so the range stays uncached and the next
                    // selection of it fetches again.
                    republishAccountItems()
                }
            }
        } else {
            republishAccountItems()
        }
    }
    //endregion

    //region expandable
    fun submitActivate(id: String, type: String, callback: () -> Unit) {
        viewModelScope.launch {
            val response = accountRepository.updateAccountType(id, type)
            // The callback runs only on success, and on the main dispatcher; a failed update is
            // not reported to the caller.
            if (response.result) {
                withContext(Dispatchers.Main) {
                    callback()
                }
            }
        }
    }
    //endregion

    //region account expander
    suspend fun logFullStoryAction(
        eventName: FullStoryActionFields,
        poiNeedVerify: Boolean,
        porNeedVerify: Boolean
    ): NavAction? {
        // Returns the action chosen by the accounts manager for the user's verification status,
        // which may be null.
        return accountsDataManager.checkUserAccountStatus(eventName, poiNeedVerify, porNeedVerify)
    }
    //endregion

    //region Expandable account list
    suspend fun requestExchangeRate(list: List<*>) {
        // Each element is cast to ManageAccountsTO, so the list must hold only those; one key per
        // account, which may repeat when accounts share a currency.
        val keys = list.asSequence()
            .map { it as ManageAccountsTO }
            .map { buildCurrencyKey(it) }
            .toList()
        val rateList = rateRepo.fetchRateList(keys, needsRateRequest)
        needsRateRequest = false
        // An empty or null result keeps the rates already stored; either way the list is rebuilt
        // with whatever rates are known.
        if (ObjectUtils.isNotEmpty(rateList)) exchangeRates.putAll(rateList)
        buildAccountList()
    }

    private fun restoreOrStoreChartData() {
        viewModelScope.launch(Dispatchers.IO) {
            // An empty string means nothing is cached for this login, and it leads to a full
            // fetch.
            val cachedJson: String = RedisStore.getString(chartCacheKey)
            if (cachedJson.isNotEmpty()) {
                val restored: Map<TimeRange, EquitySnapshotResponse> = GsonUtils.fromJson(
                    cachedJson,
                    MyAccountsViewModelChartDataTypeToken().type
                )
                // Restored entries are merged into the shared cache, so ranges already fetched in
                // this process are overwritten by the stored ones.
                synchronized(chartDataCache) { chartDataCache.putAll(restored) }
                // Republishing touches LiveData, so it is switched back to the main dispatcher.
                withContext(Dispatchers.Main) { republishAccountItems() }
            } else {
                val now = System.currentTimeMillis()
                // Ranges are fetched one after another, all with the same end time, so every range
                // ends at the same moment.
                TimeRange.entries.forEach { range ->
                    val (from, to) = calculateRangeBounds(range, now)
                    val response = equitySnapshotExecutor.execute(
                        EquitySnapshotParams(from, to, this@MyAccountsViewModel.toString())
                    )
                    if (response is HttpRestResponse.SUCCESS) {
                        val json = synchronized(chartDataCache) {
                            chartDataCache[range] = response.response.data
                            // The JSON is produced only once every range is cached, so a partial
                            // failure stores nothing and the next start fetches all ranges again.
                            if (chartDataCache.size == TimeRange.entries.size) GsonUtils.toJson(chartDataCache) else null
                        }
                        if (json != null) {
                            RedisStore.putString(
                                chartCacheKey,
                                json,
                                secondsUntilNextDay
                            )
                        }
                    }
                }
            }
        }
    }

    private fun calculateRangeBounds(
        timeRange: TimeRange,
        currentTime: Long,
    ): Pair<Long?, Long?> {
        // A range with no day count returns (null, null), letting the snapshot request decide the
        // span. Example: 30 days gives from = now - 2,592,000,000 ms and to = now.
        val days = timeRange.days ?: return null to null
        val from = currentTime - TimeUnit.DAYS.toMillis(days)
        return from to currentTime
    }

    fun updateAccountsList(
        accountsList: ListTO?,
        accountsRealtime: ListTO?,
        balancesLoaded: Boolean = true,
    ) {
        var accounts: List<Any?>? = accountsList
        // The account code the app is logged into; the account whose platformAccountId matches it
        // is moved to the front of the list.
        val selectedAccount = app.account.accountCode
        val selectedIndex =
            accounts?.indexOfFirst { (it as? ManageAccountsTO)?.platformAccountId == selectedAccount }
        // Example: accounts [A, B, C] with C selected become [C, A, B]; if no account matches, the
        // order is kept.
        if (selectedIndex != null && selectedIndex > -1) {
            val mutableList = accounts?.toMutableList()
            mutableList?.let {
                val storedItem = it[selectedIndex]
                it.removeAt(selectedIndex)
                it.add(0, storedItem)
                accounts = it.toList()
            }
        }

        @Suppress("UNCHECKED_CAST")
        val transformAccounts =
            createChartItem(app, accounts as List<ManageAccountsTO>?, accountsRealtime, balancesLoaded)
        accountsListLiveData.dispatchValue(transformAccounts)

        val switchList = ArrayList<SwitchAccountsItem>()
        creditModel = CreditModel()
        // The three maps are cleared and then refilled, so an account that has gone away leaves no
        // row behind; expanded state is kept only through the published list in updateAccountItem.
        accountListItems.clear()
        manageAccountsById.clear()
        realtimeAccountsById.clear()

        accounts?.forEachIndexed { index, any ->
            val item = any
            // Ids start at 1, because -1 and -2 belong to the header and button items that
            // buildAccountList adds.
            val listItemId = index + 1
            // A realtime entry matches when its accountCode equals the account's
            // platformAccountId; with no match the value is null.
            val itemCredit = accountsRealtime
                ?.find { it is AccountTO && item.platformAccountId == it.accountCode } as? AccountTO

            updateCredit(item, itemCredit, creditModel)
            val instrumentType: TradingAccountInstrumentTypeEnum? =
                item.tradingAccountInstrumentType
            updateAccountItem(
                listItemId,
                item,
                itemCredit,
                instrumentType,
                selectedAccount,
                balancesLoaded
            )

            switchList.add(
                createSwitchAccountItem(
                    listItemId,
                    item,
                    itemCredit,
                    app,
                    selectedAccount,
                    item.tradingAccountInstrumentType,
                    balancesLoaded,
                    item.tradePlatformType.isMTAccount
                )
            )
        }
        // The checked item goes to the top of the sheet and becomes the pending selection.
        val findActiveItem = switchList.firstOrNull { it.isChecked.get() }
        if (findActiveItem != null) {
            switchList.remove(findActiveItem)
            switchList.add(0, findActiveItem)
        }
        this.pendingSwitchAccount = findActiveItem
        // The active selection is only replaced when the checked item has a non-empty account id,
        // so an unchecked list keeps the earlier active item.
        if (!TextUtils.isEmpty(findActiveItem?.accountTO?.platformAccountId)) {
            this.activeSwitchAccount = pendingSwitchAccount
        }
        // postValue is used here, while the chart item above uses dispatchValue.
        this.switchAccountsLiveData.postValue(switchList)
        accountsLoadingLiveData.setValueIfChanged(false)

        viewModelScope.launch {
            // The rate request ends in buildAccountList, which is the step that publishes the
            // expandable list items.
            accounts?.let { requestExchangeRate(it) }
        }
    }

    fun selectSwitchAccount(accountId: String) {
        // Finds the item by platformAccountId; an unknown id gives null and leaves every item
        // unchecked.
        this.activeSwitchAccount =
            switchAccountsLiveData.value?.find { it.accountTO.platformAccountId == accountId }
        switchAccountsLiveData.value?.forEach { accountItem ->
            accountItem.isChecked.set(this.activeSwitchAccount?.let { it.id == accountItem.id } == true)
        }
    }

    fun applyPendingSwitch() {
        // Dismisses the sheet, then puts the ticks back on the pending account, discarding the
        // user's unconfirmed choice.
        eventLiveData.setValueIfChanged(Event(Unit))
        pendingSwitchAccount?.let {
            selectSwitchAccount(it.accountTO.platformAccountId)
        }
    }

    /**
     * Dismisses the sheet without changing the selection.
     */
    fun emitEvent() {
        eventLiveData.setValueIfChanged(Event(Unit))
    }

    fun confirmPendingSwitch() {
        eventLiveData.setValueIfChanged(Event(Unit))
        // Order matters: the chosen account becomes pending before the refresh, so the rebuild
        // starts from the confirmed choice.
        pendingSwitchAccount = activeSwitchAccount
        updateAccountsData()
    }

    fun updateAccountsData() {
        viewModelScope.launch {
            // Both subscriptions run in one coroutine, configurations after details; their results
            // arrive through the trigger sources set up in init.
            tradingAccountsManager.observeAccountDetails()
            tradingAccountsManager.observeAccountConfigurations()
        }
    }

    fun toggleExpand(id: Int) {
        val item = accountListItems[id]
        // An unknown id changes nothing; a known row flips between collapsed and expanded, and
        // then the list is rebuilt.
        item?.isExpanded = (accountListItems[id]?.isExpanded == false)
        viewModelScope.launch {
            buildAccountList()
        }
    }

    fun fetchCustomerUserData() {
        viewModelScope.launch {
            accountRepository.fetchAccounts()
            // applyAccountDetails reads the manager's stored details, so it runs after the fetch
            // completes, on the main dispatcher.
            withContext(Dispatchers.Main) {
                applyAccountDetails()
            }
        }
    }

    internal suspend fun buildAccountList() {
        val ui = accountRepository.userInfo
        // With no user info loaded, nothing is published, and the previous list stays on screen.
        if (ui == UserInfoResponse.EMPTY) return
        val result = mutableListOf<MyAccountsItem>()

        // Totals across real accounts, converted with the current exchange rates
        val realParents =
            accountListItems.filter { it.value.accountTypeEnum == TradingAccountTypeEnum.REAL }
        // Sums across real accounts only, each converted with the rate for its currency key; demo
        // accounts never count toward the header.
        var convUrwTotal = 0.0
        var convCreditTotal = .0
        var convEquityTotal = .0
        var convCashTotal = .0

        for (parentId in realParents.keys) {
            val manageItem = manageAccountsById[parentId]
            val realtimeItem = realtimeAccountsById[parentId]
            val urw: Double
            val credit: Double
            val equity: Double
            val cash: Double
            // Realtime values win over the manage values; with neither source, the account adds
            // zero.
            if (realtimeItem != null) {
                urw = LongDecimal.toDouble(realtimeItem.fpl)
                credit = LongDecimal.toDouble(realtimeItem.credit)
                equity = LongDecimal.toDouble(realtimeItem.equity)
                cash = LongDecimal.toDouble(realtimeItem.cash)
            } else if (manageItem != null) {
                urw = LongDecimal.toDouble(manageItem.profitLoss)
                credit = LongDecimal.toDouble(manageItem.credit)
                equity = LongDecimal.toDouble(manageItem.equity)
                cash = LongDecimal.toDouble(manageItem.balance)
            } else {
                urw = 0.0
                credit = 0.0
                equity = 0.0
                cash = 0.0
            }
            // An account with no known rate is skipped entirely. Example: equity 100 at a rate of
            // 1.1 for "EUR/USD" adds 110 to the equity total, but with no "EUR/USD" rate it adds
            // nothing.
            val rate = exchangeRates[buildCurrencyKey(manageItem)] ?: continue
            convUrwTotal += urw * rate.rate
            convCreditTotal += credit * rate.rate
            convEquityTotal += equity * rate.rate
            convCashTotal += cash * rate.rate
        }
        val totalCurrency = app.account.currencyFormatPattern
        // The third argument is passed only for unrealised profit/loss.
        val totalUrw = formatCurrencySafely(convUrwTotal, totalCurrency, true)
        val totalCredit =
            formatCurrencySafely(convCreditTotal, totalCurrency)
        val totalEquity =
            formatCurrencySafely(convEquityTotal, totalCurrency)
        val totalBalance =
            formatCurrencySafely(convCashTotal, totalCurrency)
        // The header always comes first and uses id -1; it carries the current task and the chart
        // state from the companion object.
        result.add(
            MyAccountsHeaderItem(
                headerTaskLiveData.value,
                convUrwTotal,
                totalUrw,
                convEquityTotal,
                totalEquity,
                -1,
                totalCredit,
                totalBalance,
                totalCurrency,
                chartVisible,
                selectedTimeRange
            )
        )

        // The button row with id -2 appears only when the brand does not hide the deposit menu
        // item.
        if (!app.brandResourceProvider.isMenuItemHidden("menu_item_deposit")) {
            val model = creditModel
            val isBonusAvailable =
                isBonusEnabled(app) && accountRepository.fetchBonusInfo()
            val depositAction = MyAccountActionsTransformer.getDepositNavigation(
                pickDepositSource(ui.isFirstDeposit, DepositSources.MY_ACCOUNTS.value),
                app,
                accountRepository
            )
            val withdrawalAction = MyAccountActionsTransformer.getWithdrawalNavigation(app, accountRepository)
            val transferAction = MyAccountActionsTransformer.getTransferNavigation(app, accountRepository)
            result.add(
                MyAccountsButtonItem(
                    -2,
                    0,
                    model,
                    isBonusAvailable,
                    null,
                    depositAction,
                    transferAction,
                    withdrawalAction
                )
            )
        }

        // Real accounts are listed before demo accounts, each under a title row, and each group
        // keeps the insertion order of the map.
        if (realParents.isNotEmpty()) {
            val realTitle = TradingAccountTypeEnum.REAL
            val realPlatformTitle = getAccountTypeLabel(realTitle, app)
            result.add(
                MyAccountsTitleItem(
                    realPlatformTitle,
                    (convCashTotal > 0 || convEquityTotal > 0),
                    realTitle,
                    OpenMyAccountChart,
                    OpenCreateAccount(),
                    accountRepository
                )
            )
            result.addAll(buildAccountItems(realParents, ui))
        }

        val demoParents =
            accountListItems.filter { it.value.accountTypeEnum == TradingAccountTypeEnum.DEMO }
        if (demoParents.isNotEmpty()) {
            val demoTitle = TradingAccountTypeEnum.DEMO
            val demoPlatformTitle = getAccountTypeLabel(demoTitle, app)
            result.add(
                MyAccountsTitleItem(
                    demoPlatformTitle,
                    false,
                    demoTitle,
                    null,
                    null,
                    accountRepository
                )
            )
            result.addAll(buildAccountItems(demoParents, ui))
        }

        // postValue is used because this suspend function can be called from any coroutine.
        accountItemsLiveData.postValue(result)
    }

    override fun <T : NavAction> navigate(
        navAction: T,
        navActionHandler: (T) -> NavResult
    ): NavResult = if (navAction is OpenDeposit) {
        navStateController.handleNavAction(
            multiProgressResolver.resolvedProgress,
            navAction
        ) { _ ->
            @Suppress("UNCHECKED_CAST")
            openDepositController.openDeposit(navAction as OpenDeposit, navActionHandler as (NavAction) -> NavResult)
        }
    } else if (navAction is OpenWithdrawal) {
        navStateController.handleNavAction(
            multiProgressResolver.resolvedProgress,
            navAction
        ) { _ ->
            @Suppress("UNCHECKED_CAST")
            handleWithdrawalNavigation(navAction, navActionHandler as (NavAction) -> NavResult)
        }
    } else {
        super.navigate(navAction, navActionHandler)
    }

    private fun handleWithdrawalNavigation(
        navAction: OpenWithdrawal,
        navActionHandler: (NavAction) -> NavResult
    ): NavResult {
        // An undefined withdrawal type cancels the navigation.
        val withdrawType = getWithdrawalType(app)
        return when (withdrawType) {
            WithdrawalType.UNDEFINED -> navAssistant.cancelNav()
            else -> {
                val withdrawal = OpenWithdrawal(
                    withdrawType,
                    navAction.source
                )
                // If the incoming action already equals one built with the resolved type and the
                // same source, it is handed to the handler; otherwise the rebuilt action is sent
                // through navAssistant.
                if (navAction == withdrawal) {
                    navActionHandler(navAction)
                } else {
                    navAssistant.navigate(withdrawal)
                }
            }
        }
    }

    /**
     * Joins the account's currency with the app account's currency code. When the item or its
     * currency is null, the left side becomes the text "null", which yields a key with no stored
     * rate.
     */
    fun buildCurrencyKey(childItem: ManageAccountsTO?): String =
        childItem?.currency?.currencyName + "/" + app.account.currencyCode

    private fun buildAccountItems(
        parentsList: Map<Int, MyAccountsListItem>,
        userData: UserInfoResponse
    ): List<MyAccountsItem> {
        val fullList = mutableListOf<MyAccountsItem>()
        parentsList.forEach { entries ->
            val manageItem = manageAccountsById[entries.key]; val realtimeItem = realtimeAccountsById[entries.key]
            val item = entries.value
            val isSelectedAccount = item.platformAccountId == app.account.accountCode
            // The format pattern comes from the realtime account first, then from the manage
            // account, and falls back to "%priceValue%".
            val currencyPattern = realtimeItem?.currencyFormatPattern
                ?: manageItem?.currencyFormatPattern ?: "%priceValue%"

            val urwRaw: Long
            val availableRaw: Long
            val marginLevelRaw: Long
            val isUrwNan: Boolean
            // NaN or infinite equity blanks both the profit/loss and the available text, as does
            // having no data at all.
            when {
                realtimeItem != null -> {
                    urwRaw = realtimeItem.fpl
                    availableRaw = realtimeItem.equity
                    marginLevelRaw = realtimeItem.marginLevel
                    isUrwNan = LongDecimal.isInfinite(realtimeItem.equity) || LongDecimal.isNaN(realtimeItem.equity)
                }

                manageItem != null -> {
                    urwRaw = manageItem.profitLoss
                    availableRaw = manageItem.equity
                    marginLevelRaw = manageItem.marginLevel
                    isUrwNan = LongDecimal.isInfinite(manageItem.equity) || LongDecimal.isNaN(manageItem.equity)
                }

                else -> {
                    urwRaw = 0L
                    availableRaw = 0L
                    marginLevelRaw = 0L
                    isUrwNan = true
                }
            }

            val totalUrw = if (isUrwNan) "--" else formatCurrency(
                urwRaw,
                currencyPattern
            )
            val myAccountsUrw = if (isUrwNan) .0 else ValueFormatUtils.formatCurrencyNumber(urwRaw, 2)
            val totalAvailable = if (isUrwNan) "--" else formatCurrency(
                availableRaw,
                currencyPattern
            )
            val marginLevelText = formatMarginLevel(marginLevelRaw)
            // The first matching case wins: a platform whose isMTAccount is true always opens that
            // platform, even for the selected account; the selected account otherwise does
            // nothing; share-dealing accounts open their web link, or an empty link; any other
            // account switches to itself.
            val navAction = when {
                manageItem != null && manageItem.tradePlatformType != null && manageItem.tradePlatformType.isMTAccount ->
                    OpenMetaTrader(manageItem.tradeServerAddress, manageItem.tradePlatformType, false)

                isSelectedAccount -> Empty
                ManageAccountUtils.isShareDealingInstrumentType(
                    manageItem?.tradingAccountInstrumentType,
                ) -> OpenExternalBrowser(manageItem?.webLink ?: "")

                else -> SwitchAccount(
                    manageItem?.platformAccountId,
                    manageItem?.tradingAccountType,
                )
            }
            fullList.add(
                item.let {
                    // The row is rebuilt from the stored item, but selection and background are
                    // worked out again from the current account code.
                    MyAccountsListItem(
                        it.itemId,
                        it.accountTypeName,
                        it.accountType,
                        it.accountTypeEnum,
                        isSelectedAccount,
                        it.balance,
                        it.value,
                        it.badgeColor,
                        getItemBackground(
                            it.isExpanded,
                            isSelectedAccount
                        ),
                        it.isExpanded,
                        it.platformAccountId,
                        it.platformTypeName,
                        userData,
                        totalAvailable,
                        getProfitLabelRes(app),
                        totalUrw,
                        myAccountsUrw,
                        marginLevelText,
                        manageItem?.currency?.currencyName ?: "",
                        navAction
                    )
                }
            )

            // Only expanded rows with manage data get child rows: CFD accounts get detail items,
            // and every other instrument type gets balance items.
            if (item.isExpanded && manageItem != null) {
                fullList.addAll(
                    if (isCfd(manageItem.tradingAccountInstrumentType)) {
                        buildAccountDetailItems(
                            manageItem,
                            realtimeItem,
                            item.itemId,
                            app,
                            item.isSelectedAccount,
                            manageItem.tradingAccountType == TradingAccountTypeEnum.REAL,
                            accountRepository,
                            manageItem.tradePlatformType,
                            bonusV2Manager.bonusAvailable.value == true,
                            item.platformAccountId
                        )
                    } else {
                        buildBalanceItems(
                            manageItem,
                            realtimeItem,
                            item.itemId,
                            app,
                            item.isSelectedAccount,
                            manageItem.tradingAccountType == TradingAccountTypeEnum.REAL,
                            item.platformAccountId
                        )
                    }
                )
            }
        }
        return fullList
    }

    private fun updateAccountItem(
        id: Int,
        item: ManageAccountsTO,
        realTimeAccountItem: AccountTO?,
        instrumentType: TradingAccountInstrumentTypeEnum?,
        selectedAccount: String?,
        balanceLoaded: Boolean
    ) {
        val userInfo = userDataRepository.userInfo
        // The expanded state is copied from the row that had the same position id in the published
        // list; ids follow position, so if the account order changes, the state stays with the
        // position.
        val existingItem = accountItemsLiveData.value?.find { it is MyAccountsListItem && it.itemId == id } as? MyAccountsListItem
        val oldExpandedValue = existingItem?.isExpanded ?: false
        accountListItems[id] = createListItem(
            id,
            item.tradingAccountInstrumentType,
            item,
            realTimeAccountItem,
            oldExpandedValue,
            app,
            selectedAccount,
            balanceLoaded,
            userInfo
        )
        // Filling all three maps under the same id keeps the row, the manage data and the realtime
        // data aligned for buildAccountItems.
        manageAccountsById[id] = item
        realtimeAccountsById[id] = realTimeAccountItem
    }

    internal fun republishAccountItems() {
        // Re-posts the current list so observers run again, for example after a change to the
        // chart state; before a first list is published it does nothing.
        accountItemsLiveData.value?.let {
            accountItemsLiveData.postValue(it)
        }
    }
    //endregion

    fun getSelectAccountAction(selectAccount: String): NavAction =
        accountsDataManager.getTransferFundsAction(selectAccount)

    /**
     * MT5 selects the mt5 path, and every other platform type selects mt4.
     */
    fun getPlatformDownloadUrl(tradePlatformType: TradePlatformTypeEnum): String =
        "https://download.mql5.com/cdn/mobile/" +
                (if (tradePlatformType == TradePlatformTypeEnum.MT5) "mt5" else "mt4") +
                "/android?utm_campaign"

    fun canDeposit(): Boolean {
        // Deposit is allowed only when regulation configs exist and the account registration is
        // complete.
        val hasRegulation =
            tradingAccountsManager.hasRegulationConfigs()
        return hasRegulation && UserUtils.isAccountRegistrationCompleted(
            accountRepository
        )
    }

    fun isUiFeatureEnabled(): Boolean = uiConfigManager.isNewDesign()

    //region Reset Demo
    fun resetDemoAccount() {
        viewModelScope.launch {
            // The result status is posted even on failure, so observers can react to both
            // outcomes; progress is reported through progressLiveData.
            val result = resetDemoExecutor.execute(
                ResetDemoRequestParams(10000L, this@MyAccountsViewModel.javaClass.simpleName)
            )

            resetDemoResultLiveData.postValue(result.status)
        }
    }
    //endregion

    //region Analytics
    fun onCreateAccountClick() {
        baseAnalyticsManager.trackEvent(CreateNewAccountClickEvent)
    }

    fun onSwitchAccountClick() {
        val tradingAccount =
            accountRepository.accounts.getFirstAccountOrEmpty()
        baseAnalyticsManager.trackEvent(
            SwitchAccountClickEvent(
                TradingAccountType.valueForInstrumentType(
                    instrumentType
                ),
                tradingAccount.currencyCode,
                AccountType.accountTypeValueOf(
                    app.loginInfo?.currentCredentials?.accountType
                )
            )
        )
    }

    fun onSwitchAccountResult(success: Boolean) {
        val tradingAccount =
            accountRepository.accounts.getFirstAccountOrEmpty()
        // The analytics session is reset only after a successful switch, and before the result
        // event is tracked.
        if (success) {
            baseAnalyticsManager.resetFirebaseSession()
        }
        baseAnalyticsManager.trackEvent(
            SwitchAccountResultEvent(
                TradingAccountType.valueForInstrumentType(
                    instrumentType
                ),
                tradingAccount.currencyCode,
                AccountType.accountTypeValueOf(
                    app.loginInfo?.currentCredentials?.accountType
                ),
                success
            )
        )
    }

    fun onTransferFundsClick() {
        baseAnalyticsManager.trackEvent(
            TransferFundsClickEvent(
                TradingAccountType.valueForInstrumentType(
                    instrumentType
                )
            )
        )
    }
    //endregion

    companion object {
        /**
         * Companion fields are shared by every instance in the process, so the chart state and the
         * cached snapshots survive the view model being recreated.
         */
        private var chartVisible = false
        /**
         * Written under synchronized(chartDataCache) by both coroutine paths in this class.
         */
        val chartDataCache =
            HashMap<TimeRange, EquitySnapshotResponse>()
        var selectedTimeRange =
            TimeRange.THREE_MONTHS

        /**
         * Exposes the shared cache as a read-only Map type; the map is the same one, not a copy.
         */
        fun getEquitySnapshotCache(): Map<TimeRange, EquitySnapshotResponse> = chartDataCache
    }

    val chartCacheKey: String
        get() {
            // The key includes the current login, so each user's chart cache is stored separately.
            return "my_account_chart_data_cache_2026_04_28_" + app.loginInfo.currentCredentials.login
        }

    private val instrumentType: TradingAccountInstrumentTypeEnum?
        get() {
            // Read on each use, so analytics events report the repository's current instrument
            // type.
            return tradingAccountRepository.instrumentType
        }

    // Seconds left until 08:00 of the next day
    private val secondsUntilNextDay: Long
        get() {
            val now = System.currentTimeMillis()
            // Example: at 22:30 the target is 08:00 the next day, which is 34,200 seconds away; at
            // 03:00 a full day is added first, giving 29 hours, or 104,400 seconds.
            val calendar = Calendar.getInstance().apply {
                timeInMillis = now
                add(Calendar.DAY_OF_YEAR, 1)
                set(Calendar.HOUR_OF_DAY, 8)
                set(Calendar.MINUTE, 0)
                set(Calendar.SECOND, 0)
                set(Calendar.MILLISECOND, 0)
            }
            return (calendar.timeInMillis - now) / 1000
        }

    override fun onCleared() {
        super.onCleared()
        // Stops the subscriptions started by updateAccountsData, so the manager stops sending
        // updates to this view model once it is cleared.
        tradingAccountsManager.stopSubscriptions()
    }
}
