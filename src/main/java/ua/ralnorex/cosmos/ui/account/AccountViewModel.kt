/*
 * Backs the account menu screen. It keeps a flat list of mixed menu rows in menuItemsLiveData,
 * which buildMenu rebuilds from the repository's user info, the current demo or real mode and an
 * optional bonus-task payload. The list is rebuilt on every accounts emission collected in init.
 * fetchInitializerData also rebuilds it twice: once right away and once after the bonus task is
 * fetched and cached in shared preferences. init restores that cached JSON first, so the banner
 * section can appear before any request returns. Navigation requests pass through the navigate
 * override, which routes most actions through navStateController together with the progress that
 * multiProgressResolver combines from this model and the app properties. fetchPreloadData
 * separately fills shared-preference caches for the reward hub, at most once per login within the
 * cache window.
 */
package ua.ralnorex.cosmos.ui.account

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.GsonUtils
import com.fenvetro.dxmarket.client.localization.LocalizationManager
import com.fenvetro.dxmarket.client.net.address.Demo
import com.fenvetro.dxmarket.client.net.address.Live
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.dxmobile.cosmos.util.RedisStore
import com.fenvetro.dxmobile.markets.api.sm.UserInfoResponse
import com.ralmetro.android.R
import java.util.ArrayList
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.collect
import ua.ralnorex.cosmos.analytics.BaseAnalyticsManager
import ua.ralnorex.cosmos.analytics.events.AccountMenuItemClickEvent
import ua.ralnorex.cosmos.analytics.events.AccountSwitchRealDemoResultEvent
import ua.ralnorex.cosmos.core.action.navigation.NavAction
import ua.ralnorex.cosmos.core.action.navigation.NavResult
import ua.ralnorex.cosmos.core.action.navigation.OpenAccountClassification
import ua.ralnorex.cosmos.core.action.navigation.OpenAccountSettings
import ua.ralnorex.cosmos.core.action.navigation.OpenBonuses
import ua.ralnorex.cosmos.core.action.navigation.OpenAccountStatus
import ua.ralnorex.cosmos.core.action.navigation.OpenCheckTransferWithdraw
import ua.ralnorex.cosmos.core.action.navigation.OpenDeposit
import ua.ralnorex.cosmos.core.action.navigation.OpenLanguages
import ua.ralnorex.cosmos.core.action.navigation.OpenLeverageSettings
import ua.ralnorex.cosmos.core.action.navigation.OpenMarketClub
import ua.ralnorex.cosmos.core.action.navigation.OpenMyProfile
import ua.ralnorex.cosmos.core.action.navigation.OpenProAppForm
import ua.ralnorex.cosmos.core.action.navigation.OpenRateUs
import ua.ralnorex.cosmos.core.action.navigation.OpenReports
import ua.ralnorex.cosmos.core.action.navigation.OpenSupport
import ua.ralnorex.cosmos.core.action.navigation.OpenSwitchPlatformDialog
import ua.ralnorex.cosmos.core.action.navigation.OpenTradingSettings
import ua.ralnorex.cosmos.core.action.navigation.OpenVerificationCenter
import ua.ralnorex.cosmos.core.action.navigation.OpenWithdrawal
import ua.ralnorex.cosmos.core.action.navigation.WithdrawalType
import ua.ralnorex.cosmos.core.livedata.CosmosLiveData
import ua.ralnorex.cosmos.core.livedata.ProgressLiveData
import ua.ralnorex.cosmos.core.navigation.NavStateController
import ua.ralnorex.cosmos.core.progress.MultiProgressResolver
import ua.ralnorex.cosmos.data.CosmosAccountsDataManager
import ua.ralnorex.cosmos.data.managers.common.user.SwitchPlatformManager
import ua.ralnorex.cosmos.data.preferences.SharedPreferencesManager
import ua.ralnorex.cosmos.manager.ui.UIConfigManager
import ua.ralnorex.cosmos.ui.account.adapter.entity.AccountBannerSubItem
import ua.ralnorex.cosmos.ui.account.adapter.entity.AccountMenuBannerItem
import ua.ralnorex.cosmos.ui.account.adapter.entity.AccountMenuExtraItem
import ua.ralnorex.cosmos.ui.account.adapter.entity.AccountMenuItem
import ua.ralnorex.cosmos.ui.account.adapter.entity.AccountMenuRewardHubAndReferraItem
import ua.ralnorex.cosmos.ui.account.adapter.entity.AccountMenuTitleItem
import ua.ralnorex.cosmos.ui.account.adapter.entity.AccountMenuUserItem
import ua.ralnorex.cosmos.ui.account.base.BaseAccountViewModel
import ua.ralnorex.cosmos.ui.account.controllers.OpenDepositController
import ua.ralnorex.cosmos.ui.account.utils.isAccountStatusVisible
import ua.ralnorex.cosmos.ui.instrument.details.details.order.isOneClickTradingEnabled
import ua.ralnorex.cosmos.ui.onboarding.entity.FreeFormApiResponse
import ua.ralnorex.cosmos.ui.task.MyRewardsFragment
import ua.ralnorex.cosmos.ui.task.coupon.data.CouponStorage
import ua.ralnorex.cosmos.ui.task.coupon.presentation.request.dto.ActivityBaseInfoCall
import ua.ralnorex.cosmos.ui.task.coupon.presentation.request.dto.BaseResponse
import ua.ralnorex.cosmos.ui.task.coupon.presentation.request.dto.CouponResponse
import ua.ralnorex.cosmos.ui.task.model.mapper.TaskCenterMapper
import ua.ralnorex.cosmos.ui.task.request.TaskHistoryResponse
import ua.ralnorex.cosmos.ui.task.request.dto.AccountBonusTaskResponse
import ua.ralnorex.cosmos.ui.task.request.dto.ActivateResponse
import ua.ralnorex.cosmos.ui.task.request.dto.MyRewardsListResponse
import ua.ralnorex.cosmos.ui.task.request.dto.TaskCenterResponse
import ua.ralnorex.cosmos.ui.toolbar.component.controller.state.account.ToolbarAccountSnapshotStateController
import ua.ralnorex.cosmos.ui.toolbar.component.controller.view.state.dropdown.ToolbarDropdownViewState
import ua.ralnorex.cosmos.utils.events.enums.FullStoryActionFields
import ua.gartevan.cosmos.data.managers.LanguagesManager
import ua.gartevan.cosmos.data.repositories.AccountRepository
import ua.gartevan.cosmos.data.repositories.TradingAccountRepository
import ua.gartevan.cosmos.data.repositories.UserDataRepository
import ua.gartevan.cosmos.request.RequestParams
import ua.gartevan.cosmos.request.http.rest.HttpRestResponse
import ua.gartevan.cosmos.request.subscription.account.CustomerVipLevelInfoDataExecutor
import ua.gartevan.cosmos.ui.menu.isAccountClassificationEnabled
import ua.gartevan.cosmos.utils.TracePerformanceHelper
import ua.gartevan.cosmos.utils.isLoggedInUser

/**
 * Screen model for the account menu. The constructor arguments without val are either passed to
 * BaseAccountViewModel or copied into private fields below, so later members can use them.
 */
class AccountViewModel(
        app: CosmosApplication,
        accountRepository: AccountRepository,
        tracePerformanceHelper: TracePerformanceHelper,
        tradingAccountRepository: TradingAccountRepository,
        userDataRepository: UserDataRepository,
        vipLevelExecutor: CustomerVipLevelInfoDataExecutor,
        accountsDataManager: CosmosAccountsDataManager,
        localizationManager: LocalizationManager,
        baseAnalyticsManager: BaseAnalyticsManager,
        private val uiConfigManager: UIConfigManager,
        private val switchPlatformManager: SwitchPlatformManager,
        private val languagesManager: LanguagesManager,
        private val taskCenterMapper: TaskCenterMapper,
        private val bonusV2Manager: BonusV2Manager,
        private val sharedPreferencesManager: SharedPreferencesManager,
        private val couponStorage: CouponStorage
) : BaseAccountViewModel(app, accountRepository, tradingAccountRepository, userDataRepository, localizationManager, baseAnalyticsManager, sharedPreferencesManager, switchPlatformManager) {

    private val tracePerformanceHelper = tracePerformanceHelper

    private val vipLevelExecutor = vipLevelExecutor

    private val accountsDataManager = accountsDataManager

    /**
     * Starts at UserInfoResponse.EMPTY, so the classification and pro-form checks read a value
     * even before the first accounts emission replaces it.
     */
    private val userInfoLiveData = CosmosLiveData<UserInfoResponse>().apply {
        setDefaultValue(UserInfoResponse.EMPTY)
    }

    /**
     * Owns the toolbar's account dropdown state and shares this model's trigger and
     * viewModelScope, so its work stops when the view model is cleared.
     */
    private val toolbarAccountSnapshotStateController = ToolbarAccountSnapshotStateController(app, trigger, viewModelScope, tradingAccountRepository, 0, baseAnalyticsManager)

    override val toolbarDropdownState: ToolbarDropdownViewState
        get() = toolbarAccountSnapshotStateController.getDropdownStateHolder()

    /**
     * Combines the two progress sources registered in init into resolvedProgress, which every
     * gated branch of navigate hands to navStateController.
     */
    private val multiProgressResolver = MultiProgressResolver()
    /**
     * Starts as true and is set to false at the end of each buildMenu, so the "user_data" source
     * stays in progress until the first menu build finishes. It is also handed to
     * openDepositController.
     */
    private val progressLiveData = ProgressLiveData(value = true)

    /**
     * Holds the same menuItems instance on each post; buildMenu clears and refills that list
     * rather than creating a new one.
     */
    private val menuItemsLiveData = MutableLiveData<MutableList<Any>>()
    /**
     * Optional bonus-task payload. While it has no value, buildMenu leaves out the whole banner
     * and reward-hub section.
     */
    private val bonusTaskLiveData = CosmosLiveData<AccountBonusTaskResponse>()

    private val navStateController = NavStateController(this)
    private val openDepositController = OpenDepositController(navAssistant, userDataRepository, viewModelScope, progressLiveData, app)

    private val switchResultLiveData = CosmosLiveData<Boolean>()

    /**
     * Starts as false. showLoading sets it to true, and canNavigateBack reads it through the
     * read-only alias below.
     */
    private val loadingLiveData = CosmosLiveData<Boolean>(false)
    private val backNavigationLiveData: LiveData<Boolean> = loadingLiveData

    init {
        // The JSON cached by the previous fetchInitializerData is restored before any menu build,
        // so the banner can render from the last known payload. An empty or null string skips the
        // restore and leaves the live data without a value.
        val accountBonusTask = sharedPreferencesManager.getAccountBonusTaskJson()

        if (!TextUtils.isEmpty(accountBonusTask)) {
            bonusTaskLiveData.dispatchValue(GsonUtils.fromJson(
                    accountBonusTask, AccountBonusTaskResponse::class.java))
        }

        // Placed after the bonus-task restore, so that anything the subscription triggers already
        // sees the cached payload.
        initAccountSubscription()

        languagesManager.loadLanguagesIfEmpty()

        // The keys only tell the two sources apart inside the resolver; navigation waits on the
        // combined progress of this model and the app properties.
        multiProgressResolver.addSource("user_data", progressLiveData)
        multiProgressResolver.addSource("properties", app.properties.progressLiveData)

        // A language change refreshes the toolbar account only; the menu itself is rebuilt by the
        // accounts flow and by fetchInitializerData.
        trigger.addSource(localizationManager.getLanguageChangeLiveData()) {
            refreshToolbarAccount()
        }


        viewModelScope.launch {
            // Starts the "main_menu" trace once; logTimedEvent below runs again on every emission,
            // not just the first.
            tracePerformanceHelper.logEvent("main_menu")

            // Every accounts emission marks the switch result as true and rebuilds the menu, so
            // the switch row follows the current demo or real state. User info is only
            // re-dispatched when it actually changed.
            accountRepository.observeAccounts(RequestParams(this@AccountViewModel)).flowOn(Dispatchers.Default).collect {
                // flowOn only moves the upstream onto Dispatchers.Default; this block runs in
                // viewModelScope's own context, which is where buildMenu and its setValueIfChanged
                // call run.
                switchResultLiveData.dispatchValue(true)
                userInfoLiveData.setValueIfChanged(accountRepository.userInfo)
                buildMenu()
                tracePerformanceHelper.logTimedEvent("main_menu")
            }
        }
    }

    /**
     * Working list reused by every buildMenu call and posted directly to menuItemsLiveData.
     */
    private val menuItems = ArrayList<Any>()

    /**
     * Delegates to accountsDataManager. By default it requires proof-of-identity verification but
     * not proof-of-residence; callers pass the two flags to change which checks apply.
     */
    suspend fun recordFullStoryAction(eventName: FullStoryActionFields, poiNeedVerify: Boolean = true, porNeedVerify: Boolean = false) = accountsDataManager.checkUserAccountStatus(eventName, poiNeedVerify, porNeedVerify)

    /**
     * Module Classification должен быть включен
     */
    private fun navigateClassification(navAction: OpenAccountClassification,
                                       navActionHandler: (NavAction) -> NavResult): NavResult {
        // Reads the stored user info without observing it. Before the first accounts emission this
        // is the EMPTY default, so the enablement check runs against that default.
        val userInfo = userInfoLiveData.peekValue()
        return if (isAccountClassificationEnabled(userInfo, app.properties)) {
            navActionHandler(navAction)
        } else {
            navAssistant.cancelNav()
        }
    }

    private fun navigateProAppForm(navAction: OpenProAppForm,
                                   navActionHandler: (NavAction) -> NavResult): NavResult {
        // Uses the same classification-enabled check as navigateClassification, so the pro
        // application form is reachable under exactly the same conditions.
        val userInfo = userInfoLiveData.peekValue()
        return if (isAccountClassificationEnabled(userInfo, app.properties)) {
            navActionHandler(navAction)
        } else {
            navAssistant.cancelNav()
        }
    }

    /**
     * Переход на экран верификации
     * Необходимо проверить статус текущего аккаунта
     */
    private fun navigateVerificationCenter(navAction: OpenVerificationCenter,
                                           navActionHandler: (NavAction) -> NavResult): NavResult {

        // The cancel branch applies when the requested platform differs from the current mode.
        // Live is requested while the app is in demo, or Demo while it is in real. In that case
        // the pending navigation is cancelled and the action is re-issued through
        // navAssistant.navigate, whose result is returned. A matching platform goes straight to
        // the supplied handler.
        return if (navAction.platformType == Live && app.isDemoAccount() || navAction.platformType == Demo && app.isRealAccount()) {
            navAssistant.cancelNav()
            navAssistant.navigate(navAction)

        } else {
            navActionHandler(navAction)
        }
    }

    private fun navigateWithdrawal(navAction: OpenWithdrawal,
                                   navActionHandler: (NavAction) -> NavResult): NavResult {
        // The withdrawal type comes from app state and not from the incoming action. The action's
        // own type only matters in the equality check below.
        val withdrawalType = getWithdrawalType(app)

        if (withdrawalType == WithdrawalType.UNDEFINED) {
            return navAssistant.cancelNav()
        }

        // Keeps the caller's source but replaces the type. Example: an OpenWithdrawal whose type
        // differs from the resolved one is not handled here but re-issued as a new navigation
        // carrying the resolved type.
        val targetAction = OpenWithdrawal(withdrawalType, navAction.source)

        // Equality of the whole action decides the path. Only an action that already carries the
        // resolved type and the same source reaches the handler, which stops the re-issued action
        // from being redirected again.
        return if (navAction == targetAction) {
            navActionHandler(navAction)
        } else {
            navAssistant.navigate(targetAction)
        }
    }

    /**
     * Rebuilds the menu from scratch in a fixed order. The user header comes first, then the
     * banner and reward-hub rows when a bonus task is present. Next come the funds section
     * (deposit, withdrawal input, transfer, withdraw manager), then the section with the market
     * club, the conditional status, verification, rate-us and leverage rows, the trading settings,
     * reports and the demo or real switch, and finally support.
     */
    private fun buildMenu() {
        val response = accountRepository.userInfo
        // Clearing first keeps rows from piling up across rebuilds, which happen on every accounts
        // emission and on each fetchInitializerData.
        menuItems.clear()
        menuItems.add(0, AccountMenuUserItem(accountRepository,
                AccountMenuExtraItem(
                        buttonNavAction = OpenMyProfile
                        ),
                OpenMarketClub
                ))

        // Reads the current value directly. A payload dispatched just before this call may only be
        // visible here if dispatchValue updates the value synchronously, which is why
        // fetchInitializerData rebuilds again afterwards on Main.
        val taskActivity = bonusTaskLiveData.value
                if (taskActivity != null) {
                    val bannerActivityTasks = mutableListOf<AccountBannerSubItem>()

                    val accountTaskModel = taskCenterMapper.toAccountTaskModel(taskActivity)
                    // The mapped model is used only when enabled is exactly true. A null model, or
                    // enabled set to false or null, contributes no item, and the fallback path
                    // below runs.
                    var taskModel = if(accountTaskModel?.enabled == true){ accountTaskModel}else{ null}
                    taskModel?.let {
                        bannerActivityTasks.add(AccountBannerSubItem.TaskActivityItem(

                                taskId = it.id,
                                enabled =  true,
                                activated = it.activated,
                                activatedType = it.activatedType,
                                message =  it.message,
                                eventName =  it.eventName,
                                expirationTime = it.expirationTime,
                                bonusNum = it.bonusNum,
                                action = it.action,
                                imageUrl =  it.imageUrl,
                                imageRes = it.imageRes,
                                buttonText = it.buttonText,

                                ))
                    }

                    // Fallback when the primary task contributed nothing. It adds the market-club
                    // product when the payload carries one, followed by each enabled activity task
                    // from the mapper, in the mapper's order.
                    if (bannerActivityTasks.isEmpty()) {
                        taskActivity.marketsClub?.let { productSetup ->
                            bannerActivityTasks.add(AccountBannerSubItem.MarketClubItem(productSetup, OpenMarketClub))
                        }
                        // map is used only for its side effect of appending to
                        // bannerActivityTasks; the list it returns is discarded.
                        taskCenterMapper.activityTasks(taskActivity,accountRepository, bonusV2Manager).filter {
                                    it.enabled }.map{
                            bannerActivityTasks.add(AccountBannerSubItem.TaskActivityItem(
                                    taskId =  it.id,
                                    enabled =  it.enabled,
                                    activated = it.activated,
                                    activatedType = it.activatedType,
                                    message =  it.message,
                                    eventName =  it.eventName,
                                    expirationTime = it.expirationTime,
                                    bonusNum = it.bonusNum,
                                    action = it.action,
                                    imageUrl = "",
                                    imageRes = 0,
                                    buttonText = it.buttonText,
                                    activityId = it.id.toString(),
                                    null,
                                    "",
                                    ))
                        }
                    }

                    // A copy of the collected items is wrapped, so the banner row keeps its own
                    // list. The banner row is added even when no items were collected, and the
                    // reward-hub row always follows it.
                    menuItems.add(AccountMenuBannerItem(ArrayList(bannerActivityTasks)))
                    menuItems.add(AccountMenuRewardHubAndReferraItem(taskActivity))
                }

        menuItems.add(
                AccountMenuTitleItem(R.string.L)
        )
        // Like the funds rows below, its action comes from
        // AccountActionsTransformer.resolveSwitchAction, given app and a factory for the direct
        // action; the factory is only a lambda here.
        menuItems.add(
                AccountMenuItem(
                        itemTitle = R.string.es,
                        icon = R.drawable.e1,
                        showRightArrow = true,
                        navAction = AccountActionsTransformer.resolveSwitchAction(app) {
                            createDepositAction()
                        }
                )
        )

        menuItems.add(toMenuItem(AccountMenuItemsEnum.WITHDRAWAL_INPUT, AccountActionsTransformer.resolveSwitchAction(app) {
            createWithdrawalInputAction()
        }))
        menuItems.add(toMenuItem(AccountMenuItemsEnum.TRANSFER, AccountActionsTransformer.resolveSwitchAction(app) {
            createTransferAction()
        }))
        menuItems.add(toMenuItem(AccountMenuItemsEnum.WITHDRAW_MANAGER, AccountActionsTransformer.resolveSwitchAction(app) {
            createWithdrawManagerAction()
        }))

        menuItems.add(
                AccountMenuTitleItem(R.string.q8)
        )

        menuItems.add(
                AccountMenuItem(
                        itemTitle = R.string.U,
                        icon = R.drawable.R9,
                        showRightArrow = true,
                        navAction = AccountActionsTransformer.resolveSwitchAction(app) {
                            createMarketClubAction()
                        }
                )
        )

        // Shown only when isAccountStatusVisible accepts the user's compliance stage, the
        // first-deposit flag and the theme-prompt flag. The extra part adds a badge whose button
        // opens the same status screen.
        if (isAccountStatusVisible(app, response.complianceStage, response.isFirstDeposit, uiConfigManager.shouldShowThemePrompt()))
            menuItems.add(toMenuItem(AccountMenuItemsEnum.ACCOUNT_STATUS, OpenAccountStatus())
                    .apply {
                        itemAccountMenuExtra =
                                AccountMenuExtraItem(
                                        badgeIcon = R.drawable.Fa,
                                        0,
                                        buttonNavAction = OpenAccountStatus()
                                )
                    })

        // Hidden only when the menu configuration marks the verification center key as hidden;
        // otherwise it is always present.
        if (!isMenuItemHidden("menu_item_verification_center"))
            menuItems.add(toMenuItem(AccountMenuItemsEnum.VERIFICATION_CENTER, OpenVerificationCenter()))

        // All three must hold: the real mode, an active account and a loaded account. A demo user
        // never sees this row.
        if (app.isRealAccount() && accountRepository.isAccountActive && accountRepository.isAccountLoaded)
            menuItems.add(toMenuItem(AccountMenuItemsEnum.RATE_US, OpenRateUs))

        menuItems.add(toMenuItem(AccountMenuItemsEnum.TRADING_SETTINGS, OpenTradingSettings)
                .apply {
                    // The check mark needs both one-click trading turned on in the app and the
                    // enum entry allowing a check button.
                    showCheckButton = app.isOneClickTradingEnabled() && AccountMenuItemsEnum.TRADING_SETTINGS.showCheckButton
                })
        if (isLeverageEnabled(response, app.properties))
            menuItems.add(toMenuItem(AccountMenuItemsEnum.LEVERAGE_SETTINGS, OpenLeverageSettings()))
        menuItems.add(toMenuItem(AccountMenuItemsEnum.REPORTS, OpenReports(AccountMenuItemsEnum.REPORTS.title)))

        // Chooses the opposite mode. In demo the row offers SWITCH_TO_REAL, in any other mode
        // SWITCH_TO_DEMO, and both open the same switch dialog.
        menuItems.add(toMenuItem(
                if (app.isDemoAccount()) AccountMenuItemsEnum.SWITCH_TO_REAL else AccountMenuItemsEnum.SWITCH_TO_DEMO,
                OpenSwitchPlatformDialog))

        menuItems.add(
                AccountMenuTitleItem(R.string.Vp)
        )
        menuItems.add(toMenuItem(AccountMenuItemsEnum.SUPPORT, OpenSupport(AccountMenuItemsEnum.SUPPORT.title)))
        // postValue delivers the list asynchronously on the main thread. This is what allows
        // buildMenu to be reached from fetchInitializerData's Default coroutine path without
        // touching observers directly.
        menuItemsLiveData.postValue(menuItems)
        // Clears the "user_data" progress, which lets the gated navigation branches see a finished
        // state once the other source is also done.
        progressLiveData.setValueIfChanged(false)
    }

    /**
     * Transfer, withdraw manager and withdrawal input all open the same check screen and differ
     * only by the enum tag they pass.
     */
    private fun createTransferAction() = OpenCheckTransferWithdraw(AccountMenuItemsEnum.TRANSFER.tag)

    private fun createWithdrawManagerAction() = OpenCheckTransferWithdraw(AccountMenuItemsEnum.WITHDRAW_MANAGER.tag)

    private fun createMarketClubAction() = OpenMarketClub

    private fun createDepositAction() = OpenDeposit()

    private fun createWithdrawalInputAction() = OpenCheckTransferWithdraw(AccountMenuItemsEnum.WITHDRAWAL_INPUT.tag)

    /**
     * Builds the menu once from current data. Then, only for a logged-in user, it refreshes the
     * accounts and the bonus task in the background and builds again on Main so the banner
     * reflects the new payload. For a guest only the first build happens.
     */
    fun fetchInitializerData() {
        buildMenu()

        if (app.isLoggedInUser()) {
            viewModelScope.launch(Dispatchers.Default) {
                accountRepository.fetchAccounts()

                // Request user task bonus
                val accountActivity = accountRepository.getAccountBonusTask(true, true)
                sharedPreferencesManager.setAccountBonusTaskJson(GsonUtils.toJson(accountActivity))
                bonusTaskLiveData.dispatchValue(accountActivity)
                withContext(Dispatchers.Main) {
                    buildMenu()
                }
            }
        }
    }

    /**
     * Fills the shared-preference caches for the VIP level and the reward hub: header, cash and
     * bonus rewards, current and past coupons, the new-user and trading tasks, and task history.
     * The requests run one after another on Dispatchers.Default.
     */
    fun fetchPreloadData(){
            viewModelScope.launch(Dispatchers.Default) {

                // skip the preload if it already ran for this login within the last 10 minutes
                val cacheKey = "data_preload_cache_${app.loginInfo.currentCredentials.login}"
                // The flag is written before any request runs and expires after 600 seconds. A
                // second call for the same login within that window does nothing, even if the
                // first run threw partway.
                if(!RedisStore.getBool(cacheKey)) {
                    RedisStore.putBool(cacheKey, true, TimeUnit.MINUTES.toSeconds(10L))

                    // Only a SUCCESS result writes the VIP JSON; an EXCEPTION result leaves the
                    // previously stored value untouched.
                    when (val response = vipLevelExecutor.execute(RequestParams(this)) as HttpRestResponse<*>) {
                        is HttpRestResponse.SUCCESS<*> -> {
                            preferences.setVipLevelJson(GsonUtils.toJson((response.response as BaseResponse<*>).data))
                        }
                        is HttpRestResponse.EXCEPTION -> {

                        }
                    }

                    // Only the header step is wrapped in runCatching, so its failure, or a failed
                    // cast of the body, is swallowed. An exception in any later call ends the
                    // coroutine and skips the writes after it.
                    runCatching {
                        (accountRepository.fetchAccountData() as FreeFormApiResponse<*>).body.let { body ->
                            body as ActivityBaseInfoCall
                            sharedPreferencesManager.setRewardHubHeadJson(GsonUtils.toJson(body))
                        }
                    }

                    (accountRepository.fetchAccountByType(MyRewardsFragment.RewardType.CASH.id) as MyRewardsListResponse).let { sharedPreferencesManager.setRewardHubCashListJson(GsonUtils.toJson(it)) }
                    (accountRepository.fetchAccountByType(MyRewardsFragment.RewardType.BONUS.id) as MyRewardsListResponse).let { sharedPreferencesManager.setRewardHubBonusListJson(GsonUtils.toJson(it)) }

                    (couponStorage.fetchCoupons(true, 1) as CouponResponse).let { sharedPreferencesManager.setRewardHubCouponListJson(GsonUtils.toJson(it)) }
                    (couponStorage.fetchCoupons(false, 1) as CouponResponse).let { sharedPreferencesManager.setRewardHubCouponHistoryJson(GsonUtils.toJson(it)) }

                    (accountRepository.requestBeginnerAccount(true) as TaskCenterResponse?)?.let { sharedPreferencesManager.setRewardHubNewUserTaskJson(GsonUtils.toJson(it)) }
                    (accountRepository.requestBeginnerAccount(false) as TaskCenterResponse?)?.let{ sharedPreferencesManager.setRewardHubTradingTaskJson(GsonUtils.toJson(it)) }
                    accountRepository.fetchTradingHistory()?.let { sharedPreferencesManager.setRewardHubTaskHistoryJson(GsonUtils.toJson(it)) }
                }
            }
    }

    /**
     * Exposed as read-only LiveData so that only buildMenu publishes rows.
     */
    fun getMenuItemsLiveData(): LiveData<MutableList<Any>> = menuItemsLiveData

    fun getBonusTaskLiveData() = bonusTaskLiveData

    fun getAccountsDataManager() = accountsDataManager

    /**
     * The menu counts as enabled exactly when the UI config reports the new design.
     */
    fun isMenuEnabled(): Boolean = uiConfigManager.isNewDesign()

    fun getSelectAccountAction(selectAccount: String) = accountsDataManager.getTransferFundsAction(selectAccount)

    fun getSwitchResultLiveData() = switchResultLiveData

    fun getVipLevelExecutor() = vipLevelExecutor

    /**
     * Once this sets the value to true, canNavigateBack returns false for every target.
     */
    fun showLoading(){
        loadingLiveData.value = true
    }

    fun trackMenuItemClick(menuItem: String) {
        analyticsManager.trackEvent(AccountMenuItemClickEvent(menuItem))
    }

    /**
     * The instrument type name may be null and is passed on as is, together with the switch
     * outcome.
     */
    fun trackSwitchRealDemoResult(success: Boolean) {
        analyticsManager.trackEvent(
                AccountSwitchRealDemoResultEvent(
                        tradingAccountRepository.instrumentType?.name, success
                ))
    }

    /**
     * True only when the loading value is non-null and false and the target is not Root. Example:
     * before showLoading and with a non-Root target the result is true; with TargetPage.Root it is
     * always false.
     */
    fun canNavigateBack(targetPage: TargetPage): Boolean {
        val isAnotherOperationInProgress = backNavigationLiveData.value
        return isAnotherOperationInProgress != null && !isAnotherOperationInProgress && targetPage != TargetPage.Root
    }

    /**
     * The callback runs on Main and only when the response reports a true result. A false result
     * produces no callback and no other signal to the caller.
     */
    fun submitActivation(id: String, type: String, callback: () -> Unit ) {
        viewModelScope.launch {
            val response = accountRepository.updateAccountType(id, type)
            if (response.result) {
                withContext(Dispatchers.Main) {
                    callback()
                }
            }
        }
    }

    /**
     * Central routing for this screen's navigation. The generic handler is cast to accept any
     * NavAction so the type-specific helpers can call it. Gated actions go through
     * navStateController with the combined progress, and anything not listed here falls through to
     * the base class.
     */
    override fun <T : NavAction> navigate(navAction: T, navActionHandler: (T) -> NavResult): NavResult {
        val action: NavAction = navAction
        @Suppress("UNCHECKED_CAST")
        val actionHandler = navActionHandler as (NavAction) -> NavResult
        return when (action) {
            is OpenDeposit -> {
                // Deposit opening is handed to openDepositController, which was built with this
                // model's progressLiveData and navAssistant.
                navStateController.handleNavAction(multiProgressResolver.resolvedProgress, action) {
                    openDepositController.openDeposit(action, actionHandler)
                }
            }
            is OpenWithdrawal -> {
                navStateController.handleNavAction(multiProgressResolver.resolvedProgress, action) {
                    navigateWithdrawal(action, actionHandler)
                }
            }
            is OpenAccountSettings -> {
                // Account settings and bonuses have no extra checks: after the state controller
                // they go straight to the caller's handler.
                navStateController.handleNavAction(multiProgressResolver.resolvedProgress, action,
                        actionHandler)
            }
            is OpenBonuses -> {
                navStateController.handleNavAction(multiProgressResolver.resolvedProgress, action,
                        actionHandler)
            }
            is OpenAccountClassification -> {
                navStateController.handleNavAction(multiProgressResolver.resolvedProgress, action) {
                    // The lambda receives the action from the state controller, which is cast back
                    // to its concrete type before the enablement check.
                    navigateClassification(it as OpenAccountClassification, actionHandler)
                }
            }
            is OpenProAppForm -> {
                navStateController.handleNavAction(multiProgressResolver.resolvedProgress, action) {
                    navigateProAppForm(it as OpenProAppForm, actionHandler)
                }
            }
            is OpenVerificationCenter -> {
                navStateController.handleNavAction(multiProgressResolver.resolvedProgress, action) {
                    // Uses the outer action rather than the lambda argument, so the platform check
                    // always sees the action originally passed to navigate.
                    navigateVerificationCenter(action, actionHandler)
                }
            }
            //Language should be opened without check
            is OpenLanguages -> {
                navStateController.handleNavAction(multiProgressResolver.resolvedProgress, action, actionHandler)
            }
            else -> {
                // Everything not matched above, such as the switch dialog or reports, is handled
                // by BaseAccountViewModel without the progress gate applied here.
                super.navigate(action, actionHandler)
            }
        }
    }

    companion object
}
