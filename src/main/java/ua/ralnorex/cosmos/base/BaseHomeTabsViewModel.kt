/*
 * Turns the current trading account into home-tab UI state: the snapshot list, toolbar title and
 * secondary text, margin alert visibility and message, deposit visibility and the switch-platform
 * title. A subclass calls initAccountSubscription, which first replays the stored account if one
 * exists and then collects the repository source. Each account goes through handleData, which
 * writes every LiveData and toolbar holder on viewModelScope. The overridden interface properties
 * only expose those private holders. Opening and dismissing the snapshot are reported as toggle
 * events, and platform switching is passed to SwitchPlatformManager.
 */
package ua.ralnorex.cosmos.base

import androidx.lifecycle.viewModelScope
import com.fenvetro.dxmarket.api.account.AccountTO
import com.fenvetro.dxmarket.client.localization.LocalizationManager
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.mobtr.api.LongDecimal
import com.ralmetro.android.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.component.inject
import ua.ralnorex.cosmos.analytics.BaseAnalyticsManager
import ua.ralnorex.cosmos.analytics.events.AccountSnapshotToggleEvent
import ua.ralnorex.cosmos.core.action.navigation.SwitchPlatform
import ua.ralnorex.cosmos.core.livedata.CosmosLiveData
import ua.ralnorex.cosmos.core.viewmodel.CosmosViewModel
import ua.ralnorex.cosmos.data.asAccountTypeName
import ua.ralnorex.cosmos.data.managers.BrazeManager
import ua.ralnorex.cosmos.data.managers.common.user.SwitchPlatformManager
import ua.ralnorex.cosmos.ui.account.AccountMenuItemsEnum
import ua.ralnorex.cosmos.ui.account.isDemoAccount
import ua.ralnorex.cosmos.ui.toolbar.component.controller.state.ToolbarNotificationsStateController
import ua.ralnorex.cosmos.ui.toolbar.component.controller.state.ToolbarRichBoxViewState
import ua.ralnorex.cosmos.ui.toolbar.component.controller.state.ToolbarTextStateHolder
import ua.ralnorex.cosmos.ui.toolbar.component.controller.state.account.getAccountTypeTitle
import ua.ralnorex.cosmos.ui.toolbar.component.controller.view.state.button.ToolbarMarginCallButtonViewState
import ua.ralnorex.cosmos.ui.trade.AccountInfoResolver
import ua.ralnorex.cosmos.ui.trade.adapter.AccountSnapshotItem
import ua.ralnorex.cosmos.ui.trade.bottomsheet.AccountSnapshotStateEditor
import ua.ralnorex.cosmos.ui.trade.bottomsheet.AccountSnapshotViewState
import com.fenvetro.dxmarket.api.account.AccountsResponseTO
import ua.gartevan.cosmos.data.converter.getFirstAccountOrEmpty
import ua.gartevan.cosmos.data.repositories.AccountRepository
import ua.gartevan.cosmos.data.repositories.TradingAccountRepository
import ua.gartevan.cosmos.data.repositories.UserDataRepository

abstract class BaseHomeTabsViewModel(
    val app: CosmosApplication,
    val accountRepository: AccountRepository,
    protected val tradingAccountRepository: TradingAccountRepository,
    val userDataRepository: UserDataRepository,
    protected val localizationManager: LocalizationManager,
    protected val analyticsManager: BaseAnalyticsManager,
    private val switchPlatformManager: SwitchPlatformManager
) : CosmosViewModel(),
    AccountSnapshotViewState,
    AccountSnapshotStateEditor,
    ToolbarMarginCallButtonViewState,
    HomeTabsViewModel {

    private val accountInfoLiveData = CosmosLiveData<List<AccountSnapshotItem>>()
    private val accountTitleLiveData = CosmosLiveData<String>()
    private val depositVisibleLiveData = CosmosLiveData<Boolean>()
    private val switchTitleLiveData = CosmosLiveData<Int>()

    private val marginAlertLiveData = CosmosLiveData<Boolean>()
    private val marginLevelText = CosmosLiveData<String>()

    /**
     * Must stay declared above notificationsState, whose initializer reads it during construction;
     * the inject delegate has to exist by then.
     */
    private val brazeManager: BrazeManager by inject()

    private val toolbarAccountState = ToolbarTextStateHolder()

    private val platformTypeState = ToolbarTextStateHolder()

    private val notificationsState = ToolbarNotificationsStateController(brazeManager, trigger)

    private val richBoxState = ToolbarRichBoxViewState()

    protected val localizationManager4: LocalizationManager
        get() = localizationManager

    /**
     * Recomputed on each read, so it follows the current account: a demo account is offered the
     * switch to real, and any other account the switch to demo.
     */
    private val switchPlatformTitle get() =
        if (app.isDemoAccount()) {
            AccountMenuItemsEnum.SWITCH_TO_REAL.title
        } else {
            AccountMenuItemsEnum.SWITCH_TO_DEMO.title
        }

    override val snapshotItems: CosmosLiveData<List<AccountSnapshotItem>>
        get() = accountInfoLiveData

    override val toolbarTextState: ToolbarTextStateHolder
        get() = toolbarAccountState

    override val toolbarSecondaryTextState: ToolbarTextStateHolder
        get() = platformTypeState

    override val toolbarRichBoxState: ToolbarRichBoxViewState
        get() = richBoxState

    override val toolbarActionButtonState: ToolbarNotificationsStateController
        get() = notificationsState

    override val messageText: CosmosLiveData<String>
        get() = marginLevelText

    /**
     * The snapshot root visibility is driven by deposit availability, not by account data.
     */
    override val rootVisible: CosmosLiveData<Boolean>
        get() = depositVisibleLiveData

    /**
     * Mirrors isMarginAlert for the latest account.
     */
    override val visibility: CosmosLiveData<Boolean>
        get() = marginAlertLiveData

    /**
     * Runs on the Main dispatcher and copies the resolver's snapshot items into a new list before
     * returning it.
     */
    private suspend fun buildAccountInfoList(account: AccountTO): List<AccountSnapshotItem> =
        withContext(Dispatchers.Main) {
            val items = ArrayList<AccountSnapshotItem>()
            val accountInfoResolver = AccountInfoResolver.create(
                app,
                tradingAccountRepository,
                userDataRepository,
                account
            )

            items.addAll(accountInfoResolver.loadSnapshotItems())

            return@withContext items
        }

    /**
     * Resets the analytics session on every account update. The coroutine writes the margin state
     * before it suspends in buildAccountInfoList, so the title, deposit and secondary-text values
     * are written only after the snapshot list is ready.
     */
    private fun handleData(account: AccountTO) {
        analyticsManager.resetFirebaseSession()
        viewModelScope.launch {
            marginAlertLiveData.value =
                isMarginAlert(account)
            updateMarginText(account)
            accountInfoLiveData.value = buildAccountInfoList(account)
            val newTitle: String = getAccountTypeTitle(tradingAccountRepository.instrumentType,app)
            accountTitleLiveData.value = newTitle
            toolbarTextState.setText(newTitle)
            // Deposit is shown unless the brand resources hide the "menu_item_deposit" entry.
            depositVisibleLiveData.value =
                !app.brandResourceProvider.isMenuItemHidden("menu_item_deposit")
            switchTitleLiveData.value = switchPlatformTitle
            // Falls back to an empty string when login info, credentials or account type is null.
            toolbarSecondaryTextState.setText(app.loginInfo?.currentCredentials?.accountType
                ?.asAccountTypeName(localizationManager4).orEmpty())

        }
    }

    /**
     * Picks the message by band. With liquidation 50, alert level 100 and margin level 80, the
     * first branch shows "80%" through the VG text. At level 40 the second branch shows P. At
     * level 150 neither branch runs, and the previous message stays unchanged. A level equal to
     * liquidation falls into the first branch.
     */
    private fun updateMarginText(account: AccountTO) {
        val liquidation = account.liquidationLevelValue
        val margin = account.marginAlertLevel2Value
        val level = account.marginLevel

        if (liquidation <= level && level <= margin) {
            marginLevelText.value = localizationManager
                .getText(
                    R.string.VG,
                    LongDecimal.toString(account.marginLevel) + '%'
                )
        } else if (account.marginLevel <= account.liquidationLevelValue) {
            marginLevelText.value = localizationManager.getText(
                R.string.P
            )
        }
    }

    /**
     * Is false whenever the margin level or the second alert level is zero. Otherwise the alert
     * shows when the level is at or below that threshold; for example, level 90 against threshold
     * 100 gives true.
     */
    private fun isMarginAlert(account: AccountTO) =
        account.marginLevel != 0L &&
            account.marginAlertLevel2Value != 0L &&
            account.marginLevel <= account.marginAlertLevel2Value

    /**
     * Rebuilds only the two toolbar texts from the login info and instrument type, without needing
     * an account.
     */
    fun refreshToolbarAccount() {
        toolbarSecondaryTextState.setText(
            app.loginInfo?.currentCredentials?.accountType
                ?.asAccountTypeName(localizationManager).orEmpty())
        val newTitle: String = getAccountTypeTitle(tradingAccountRepository.instrumentType,app)
        toolbarTextState.setText(newTitle)
    }

    /**
     * Replaying the stored account first fills the UI before the source emits anything. Each later
     * emission is cast to AccountsResponseTO, and its first account, or an empty one, is handled
     * the same way.
     */
    protected fun initAccountSubscription() {
        val savedAccount = accountRepository.account
        if (savedAccount != null) {
            handleData(savedAccount)
        }
        viewModelScope.launch {
            // Sets the toolbar title before collection starts, so the title is present even if the
            // source never emits.
            toolbarTextState.setText(getAccountTypeTitle(tradingAccountRepository.instrumentType,app))
            // The source is bound to this coroutine's scope
            accountRepository.observeSource(this).collect { accountTOS ->
                handleData((accountTOS as AccountsResponseTO).getFirstAccountOrEmpty())
            }
        }
    }

    /**
     * Opening the snapshot is logged as expanded; onDismiss logs the same event with expanded
     * false.
     */
    override fun loadContent() {
        analyticsManager.trackEvent(
            AccountSnapshotToggleEvent(
                expanded = true
            )
        )
    }

    fun handleSwitchPlatform(action: SwitchPlatform){
        switchPlatformManager.switchPlatform(action)
    }

    override fun onDismiss() {
        analyticsManager.trackEvent(
            AccountSnapshotToggleEvent(false)
        )
    }
}
