/*
 * Builds the main menu's item list and turns menu taps into LiveData events for the hosting
 * screen. At construction it publishes a list holding only the log-out entry, then waits for the
 * properties holder to become ready. Readiness starts collection of MenuRepository's menu flow;
 * each emission refills navigationItems from the state machine's menu actions, then rebuilds
 * menuItems in a fixed order, posts it and clears the loading flag. The deposit and verification
 * entries depend on that refill, since they appear only when a matching action id is present.
 * handleMenuItemClick maps a tag to one or more events and reports non-deposit clicks to
 * analytics.
 */
package ua.gartevan.cosmos.ui.menu

import com.fenvetro.dxmobile.markets.api.sm.StateMachineActionTO
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.fenvetro.dxmarket.api.platform.settings.timezones.TimeZoneTO
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.dxmobile.cosmos.ui.generic.navigation.StateMachineNavigationItem
import com.fenvetro.dxmobile.cosmos.ui.menu.manage.accounts.ManageAccountUtils
import com.fenvetro.dxmobile.cosmos.ui.mytrading.event.SwitchAccountRequestedEvent
import com.fenvetro.dxmobile.markets.api.sm.UserInfoResponse
import com.ralmetro.android.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import ua.ralnorex.cosmos.analytics.BaseAnalyticsManager
import ua.ralnorex.cosmos.analytics.events.OldMainMenuItemClick
import ua.ralnorex.cosmos.ui.account.isDemoAccount
import ua.ralnorex.cosmos.ui.account.isDemoLowScore
import ua.ralnorex.cosmos.ui.account.isKycCompliant
import ua.ralnorex.cosmos.ui.account.isRealAccount
import ua.ralnorex.cosmos.ui.onboarding.UserUtils
import ua.ralnorex.cosmos.utils.TimeZoneUtils
import ua.gartevan.cosmos.core.livedata.Event
import ua.gartevan.cosmos.data.repositories.MenuRepository
import ua.gartevan.cosmos.data.repositories.TradingAccountRepository
import ua.gartevan.cosmos.request.RequestParams
import ua.gartevan.cosmos.utils.DataHolderHelper
import ua.gartevan.cosmos.utils.TracePerformanceHelper

/**
 * Collaborators are passed in. The application supplies feature flags through properties,
 * brand-level hiding through brandResourceProvider, and localized links through
 * localizationManager.
 */
class MenuViewModel(
    private val application: CosmosApplication,
    private val menuRepository: MenuRepository,
    private val tradingAccountRepository: TradingAccountRepository,
    private val tracePerformanceHelper: TracePerformanceHelper,
    private val analyticsManager: BaseAnalyticsManager
) : ViewModel() {

    /**
     * Its value is the menuItems list object itself, set in init and posted again after each
     * rebuild, so observers always receive the same instance that the builders mutate in place.
     */
    private val menuItemsData: MutableLiveData<MutableList<Any>> = MutableLiveData()
    /**
     * Raised for any clicked item whose isDefaultFeature flag is true. The Bundle holds the item
     * tag under default_fragment_key.
     */
    private val defaultFragmentEvent: MutableLiveData<Event<Bundle>> = MutableLiveData()
    private val urlIntentEvent: MutableLiveData<Event<Intent>> = MutableLiveData()
    /**
     * The first element is the clicked tag and the second is a fixed key string.
     */
    private val complaintEvent: MutableLiveData<Event<Pair<String, String>>> = MutableLiveData()
    /**
     * Holds a navigation destination id and optional arguments; null means the destination gets no
     * arguments.
     */
    private val navigationEvent: MutableLiveData<Event<Pair<Int, Bundle?>>> = MutableLiveData()
    private val logOutEvent: MutableLiveData<Event<Unit>> = MutableLiveData()
    private val internalLegalDocumentsEvent: MutableLiveData<Event<Unit>> = MutableLiveData()
    private val verificationCenterEvent: MutableLiveData<Event<Unit>> = MutableLiveData()
    private val switchAccountEvent: MutableLiveData<Event<SwitchAccountRequestedEvent>> =
        MutableLiveData()
    /**
     * Carries the state machine action whose id is .deposit, so the receiver gets that action
     * rather than a tag.
     */
    private val depositEvent: MutableLiveData<Event<StateMachineNavigationItem>> = MutableLiveData()
    private val tourEvent: MutableLiveData<Event<Unit>> = MutableLiveData()

    /**
     * Refilled from the state machine's menu actions on every emission of the menu flow.
     * addDepositItem, addVerificationCenterItem and the DEPOSIT click branch read it, so before
     * the first emission they find nothing.
     */
    private val navigationItems = mutableListOf<StateMachineNavigationItem>()
    /**
     * Starts true and is set false after the first menu build. Nothing in this class sets it back
     * to true.
     */
    private val loading = ObservableBoolean(true)
    /**
     * Holds both MenuHeaderItem and MenuParentItem entries, hence the Any type. Insertion order is
     * display order, as fixed by initNavigationItems.
     */
    private val menuItems = mutableListOf<Any>()

    /**
     * Always adds a support parent. Contact us, FAQ and take-tour children are unconditional, and
     * live chat and complaint depend on flags. Exactly one of the two legal-document children is
     * added; both share a title, and only the tag decides whether a click opens an external link
     * or raises the internal event.
     */
    private fun addSupportItems() {
        val menuChildItems = mutableListOf<MenuChildItem>()
        val properties = DataHolderHelper.getOrCreatePropertiesDataHolder(application)
        menuChildItems.add(
            MenuChildItem(
                titleKey = R.string.JH,
                tag = "menu_item_contact_us"
            )
        )
        menuChildItems.add(
            MenuChildItem(
                titleKey = R.string.PH,
                tag = "menu_item_faq"
            )
        )
        // Live chat is the only child here marked defaultFeature. No branch of the click handler
        // matches LIVE_CHAT, so its click acts only through defaultFragmentEvent and analytics.
        if (properties.isFeatureEnabled("live.chat.enabled")) {
            menuChildItems.add(
                MenuChildItem(
                    titleKey = R.string.VH,
                    defaultFeature = true,
                    tag = "LIVE_CHAT"
                )
            )
        }
        if (properties.isFeatureEnabled("file.complaint.enabled")) {
            menuChildItems.add(
                MenuChildItem(
                    titleKey = R.string.RH,
                    tag = "menu_item_how_to_file_a_complaint"
                )
            )
        }
        // The external tag makes a click open localizationManager's legalDocumentsLink; the
        // internal tag raises internalLegalDocumentsEvent instead.
        if (properties.isFeatureEnabled("external.legal_documents.enabled")) {
            menuChildItems.add(
                MenuChildItem(
                    titleKey = R.string.TH,
                    tag = "external_legal_documents"
                )
            )
        } else {
            menuChildItems.add(
                MenuChildItem(
                    titleKey = R.string.TH,
                    tag = "internal_legal_documents"
                )
            )
        }
        menuChildItems.add(
            MenuChildItem(
                titleKey = R.string.UV,
                tag = "positions_take_tour"
            )
        )
        menuItems.add(
            MenuParentItem(
                titleKey = R.string.fI,
                tag = "menu_item_support",
                childItems = menuChildItems,
                icon = R.drawable.ec
            )
        )
    }

    /**
     * The title and tint depend on demo state. A demo account gets its own title and a color; a
     * real account gets the other title and a null color.
     */
    private fun addSwitchAccountItem() {
        val isDemoAccount = application.isDemoAccount()
        menuItems.add(
            MenuParentItem(
                titleKey = if (isDemoAccount) R.string.hI else R.string.gI,
                tag = "switch_account",
                childItems = listOf(),
                icon = R.drawable.hc,
                color = if (isDemoAccount) R.color.u0 else null
            )
        )
    }

    /**
     * A click on this entry opens localizationManager's linkTradingAnnouncement through an
     * ACTION_VIEW intent.
     */
    private fun addTradingAnnouncementItem() {
        if (application.properties.isFeatureEnabled("support.trading.announcement.link.enabled")) {
            menuItems.add(
                MenuParentItem(
                    titleKey = R.string.jI,
                    tag = "menu_item_trading_announcements",
                    childItems = listOf(),
                    icon = R.drawable.sc
                )
            )
        }
    }

    /**
     * The parent is added only if at least one news flag is on. For example, news on and
     * commentary off gives a parent with the single child tab_financial_news; with both off
     * nothing is added.
     */
    private fun addNewsItems() {
        val childItems = mutableListOf<MenuChildItem>()
        val properties = DataHolderHelper.getOrCreatePropertiesDataHolder(application)
        if (properties.isFeatureEnabled("news.enabled")) {
            childItems.add(
                MenuChildItem(
                    titleKey = R.string.S90,
                    tag = "tab_financial_news"
                )
            )
        }
        if (properties.isFeatureEnabled("commentary.enabled")) {
            childItems.add(
                MenuChildItem(
                    titleKey = R.string.M90,
                    tag = "tab_commentary_news"
                )
            )
        }
        if (childItems.isNotEmpty()) {
            menuItems.add(
                MenuParentItem(
                    titleKey = R.string.lI,
                    tag = "menu_item_trading_tools",
                    childItems = childItems,
                    icon = R.drawable.uc
                )
            )
        }
    }

    /**
     * Shown only when the brand does not hide it and the state machine offers an action with id
     * .upload_documents. It therefore has to run after navigationItems is refilled.
     */
    private fun addVerificationCenterItem() {
        if (application.brandResourceProvider.isMenuItemHidden("menu_item_verification_center")) {
            return
        }
        val hasMenuAction =
            navigationItems.firstOrNull { it.id == ".upload_documents" } != null
        if (hasMenuAction) {
            menuItems.add(
                MenuParentItem(
                    titleKey = R.string.mI,
                    tag = "menu_item_verification_center",
                    childItems = listOf(),
                    icon = R.drawable.Fc
                )
            )
        }
    }

    /**
     * Demo accounts get no withdrawal entry. A real account gets one of three shapes: a single
     * webview parent when the external URL flag is on; otherwise, a parent with three
     * default-feature children when automatic withdrawal is on; otherwise, a single
     * default-feature parent tagged WITHDRAWAL_CHOOSE_METHOD.
     */
    private fun addWithdrawalItems(isRealAccount: Boolean) {
        val childItems = mutableListOf<MenuChildItem>()
        val properties = DataHolderHelper.getOrCreatePropertiesDataHolder(application)
        // Brand hiding overrides all account and flag checks below.
        if (application.brandResourceProvider.isMenuItemHidden("menu_item_withdraw")) {
            return
        }
        if (isRealAccount) {
            val isWithdrawalUrlEnabled = properties.isFeatureEnabled(
                "external.withdrawal.url.enabled"
            )
            // The webview tag is handled in the click method, which fetches the URL before
            // navigating.
            if (isWithdrawalUrlEnabled) {
                menuItems.add(
                    MenuParentItem(
                        titleKey = R.string.oI,
                        tag = "menu_item_withdrawal_webview",
                        childItems = listOf(),
                        icon = R.drawable.Tc
                    )
                )
            } else {
                val isWithdrawalEnabled = properties.isFeatureEnabled(
                    "automatic.withdrawal.enabled"
                )
                if (isWithdrawalEnabled) {
                    childItems.add(
                        MenuChildItem(
                            titleKey = R.string.oI,
                            defaultFeature = true,
                            tag = "WITHDRAWAL"
                        )
                    )
                    childItems.add(
                        MenuChildItem(
                            titleKey = R.string.YH,
                            defaultFeature = true,
                            tag = "MANAGE_WITHDRAWAL"
                        )
                    )
                    childItems.add(
                        MenuChildItem(
                            titleKey = R.string.qI,
                            defaultFeature = true,
                            tag = "WITHDRAWAL_HISTORY"
                        )
                    )
                    menuItems.add(
                        MenuParentItem(
                            titleKey = R.string.pI,
                            tag = "menu_item_withdrawal",
                            childItems = childItems,
                            icon = R.drawable.Tc
                        )
                    )
                } else {
                    // No branch of handleMenuItemClick matches this tag, so a click raises only
                    // the default fragment event, and only when the flag arrives as true.
                    menuItems.add(
                        MenuParentItem(
                            titleKey = R.string.pI,
                            tag = "WITHDRAWAL_CHOOSE_METHOD",
                            defaultFeature = true,
                            childItems = listOf(),
                            icon = R.drawable.Tc
                        )
                    )
                }
            }
        }
    }

    /**
     * Called once from init. Menu data is fetched only after the properties holder signals
     * readiness, because the item builders read feature flags from it.
     */
    private fun observeProperties() {
        DataHolderHelper.getOrCreatePropertiesDataHolder(application)
            .addPropertiesReadyListener { fetchUserData() }
    }

    /**
     * Starts the main_menu performance trace, which logTimedEvent ends later. flowOn moves only
     * the upstream work to IO. Collection stays on viewModelScope's main dispatcher, where
     * navigationItems, menuItems and loading are changed.
     */
    private fun fetchUserData() {
        viewModelScope.launch {
            tracePerformanceHelper.logEvent("main_menu")
            menuRepository.observeMenu(RequestParams(this@MenuViewModel))
                .flowOn(Dispatchers.IO)
                .collect { userInfoResponse ->
                    navigationItems.clear()
                    userInfoResponse.stateMachine.menuActions.forEach {
                        // Each raw action is cast to StateMachineActionTO. An element of any other
                        // type throws ClassCastException inside the collecting coroutine.
                        navigationItems.add(StateMachineNavigationItem(it as StateMachineActionTO))
                    }
                    // This has to follow the refill, because the deposit and verification builders
                    // look up ids in navigationItems.
                    initNavigationItems(userInfoResponse)
                    // Set only after the rebuilt list has been posted.
                    loading.set(false)
                }
        }
    }

    fun getDefaultFragmentEvent(): LiveData<Event<Bundle>> {
        return defaultFragmentEvent
    }

    /**
     * Puts the tag in a Bundle under default_fragment_key and wraps it. For example, TIME_ZONE
     * gives a bundle mapping default_fragment_key to TIME_ZONE.
     */
    private fun createFragmentEvent(itemTag: String): Event<Bundle> {
        return Bundle()
            .apply { putString("default_fragment_key", itemTag) }
            .let(::Event)
    }

    fun getComplaintEvent(): LiveData<Event<Pair<String, String>>> {
        return complaintEvent
    }

    fun getUrlIntentEvent(): LiveData<Event<Intent>> {
        return urlIntentEvent
    }

    fun getInternalLegalDocumentsEvent(): LiveData<Event<Unit>> {
        return internalLegalDocumentsEvent
    }

    fun getLogOutEvent(): LiveData<Event<Unit>> {
        return logOutEvent
    }

    fun getMenuItemsData(): LiveData<MutableList<Any>> {
        return menuItemsData
    }

    fun getNavigationEvent(): LiveData<Event<Pair<Int, Bundle?>>> {
        return navigationEvent
    }

    fun getTourEvent(): LiveData<Event<Unit>> {
        return tourEvent
    }

    fun getDepositEvent(): LiveData<Event<StateMachineNavigationItem>> {
        return depositEvent
    }

    fun getSwitchAccountEvent(): LiveData<Event<SwitchAccountRequestedEvent>> {
        return switchAccountEvent
    }

    /**
     * Returns the repository's user info directly. The contact-us click branch reads user info
     * through the same repository call.
     */
    fun getUserInfo(): UserInfoResponse {
        return menuRepository.getUserInfo()
    }

    fun getVerificationCenterEvent(): LiveData<Event<Unit>> {
        return verificationCenterEvent
    }

    /**
     * Rebuilds menuItems from scratch in display order: header, manage accounts, position history,
     * deposit, withdrawal, leverage, pending bonus, switch account, account settings, support,
     * verification, announcements, news, log out. Runs on each emission of the menu flow.
     */
    private suspend fun initNavigationItems(userInfo: UserInfoResponse) {
        val isRealAccount = application.isRealAccount()
        val user = DataHolderHelper.getOrCreateTimeZonesDataHolder(application)
        // An EMPTY zone means none is known yet, so menu settings are requested first. The header
        // label below reads currentTimeZone only after that call returns.
        if (user.currentTimeZone == TimeZoneTO.EMPTY) {
            menuRepository.fetchMenuSettings()
        }
        // menuItemsData already holds this same list, so its current value changes while the
        // builders run; postValue at the end notifies observers.
        menuItems.clear()
        addHeaderItem(displayTimeZone = TimeZoneUtils.formatTimeZoneLabel(user.currentTimeZone, application))
        addManageAccountsItem(userInfo)
        addPositionHistoryItem()
        addDepositItem()
        addWithdrawalItems(isRealAccount)
        addLeverageItem(userInfo)
        addPendingBonusItem()
        addSwitchAccountItem()
        addAccountSettingsItem(userInfo, isRealAccount)
        addSupportItems()
        addVerificationCenterItem()
        addTradingAnnouncementItem()
        addNewsItems()
        addLogOutItem()
        // postValue hands delivery to the main thread, which dispatches it to observers later.
        menuItemsData.postValue(menuItems)
        // Ends the main_menu trace. This runs on every rebuild, not only the first.
        tracePerformanceHelper.logTimedEvent("main_menu")
    }

    /**
     * Real accounts only. The parent is added even when every child condition fails, in which case
     * it has an empty child list.
     */
    private fun addAccountSettingsItem(userInfo: UserInfoResponse, isRealAccount: Boolean) {
        if (isRealAccount.not()) return
        val childItems = mutableListOf<MenuChildItem>()
        val properties = application.properties

        // customer information
        if (!application.brandResourceProvider.isMenuItemHidden("menu_item_customer_information")) {
            childItems.add(
                MenuChildItem(
                    titleKey = R.string.LH,
                    defaultFeature = false,
                    tag = "menu_item_customer_information"
                )
            )
        }
        
        // account classification
        if (isAccountClassificationEnabled(userInfo, properties)) {
            childItems.add(
                MenuChildItem(
                    titleKey = R.string.HH,
                    defaultFeature = true,
                    tag = "ACCOUNT_CLASSIFICATION"
                )
            )
        }
        // spread rebate
        if (application.account.isSpreadRebateEnabled && properties.isFeatureEnabled(
                "account-settings.spread-rebate.enabled"
            )
        ) {
            childItems.add(
                MenuChildItem(
                    titleKey = R.string.eI,
                    defaultFeature = true,
                    tag = "SPREAD_REBATE"
                )
            )
        }
        // change password
        if (!application.brandResourceProvider.isMenuItemHidden("menu_item_change_password") &&
            properties.isFeatureEnabled("account-settings.password.enabled")
        ) {
            childItems.add(
                MenuChildItem(
                    titleKey = R.string.EH,
                    defaultFeature = true,
                    tag = "CHANGE_PASSWORD"
                )
            )
        }
        // notification settings
        if (!application.brandResourceProvider.isMenuItemHidden("menu_item_notification_settings") &&
            properties.isFeatureEnabled("account-settings.notifications.enabled")
        ) {
            childItems.add(
                MenuChildItem(
                    titleKey = R.string.ZH,
                    defaultFeature = true,
                    tag = "NOTIFICATION_SETTINGS"
                )
            )
        }
        // chart settings
        if (application.properties.isFeatureEnabled("old.chart.enabled").not()) {
            childItems.add(
                MenuChildItem(
                    titleKey = R.string.GH,
                    defaultFeature = false,
                    tag = "menu_item_chart_settings"
                )
            )
        }

        // time zone
        if (properties.isFeatureEnabled("user.timezone.enabled")) {
            val user = DataHolderHelper.getOrCreateTimeZonesDataHolder(application)
            val displayTimeZone = TimeZoneUtils.formatTimeZoneLabel(user.currentTimeZone, application)
            childItems.add(
                MenuChildItem(
                    titleKey = R.string.iI,
                    description = displayTimeZone,
                    defaultFeature = true,
                    tag = "TIME_ZONE"
                )
            )
        }
        // parent menu item
        menuItems.add(
            MenuParentItem(
                titleKey = R.string.BH,
                tag = "menu_item_account_settings",
                childItems = childItems,
                icon = R.drawable.o1
            )
        )
    }

    /**
     * hasPendingBonuses decides, given the repository's current trading account.
     */
    private fun addPendingBonusItem() {
        val account = tradingAccountRepository.account
        if (hasPendingBonuses(
                app = application,
                currentAccount = account
            )
        ) {
            menuItems.add(
                MenuParentItem(
                    titleKey = R.string.bI,
                    tag = "PENDING_BONUS",
                    defaultFeature = true,
                    childItems = listOf(),
                    icon = R.drawable.U1
                )
            )
        }
    }

    /**
     * Unconditional. No click branch matches POSITION_HISTORY, so it acts only through the default
     * fragment event.
     */
    private fun addPositionHistoryItem() {
        menuItems.add(
            MenuParentItem(
                titleKey = R.string.IH,
                tag = "POSITION_HISTORY",
                defaultFeature = true,
                childItems = listOf(),
                icon = R.drawable.i2
            )
        )
    }

    /**
     * Needs the .deposit action, the same id that the DEPOSIT click branch looks up.
     */
    private fun addDepositItem() {
        if (application.brandResourceProvider.isMenuItemHidden("menu_item_deposit")) {
            return
        }
        val hasMenuAction =
            navigationItems.firstOrNull { it.id == ".deposit" } != null
        if (hasMenuAction) {
            menuItems.add(
                MenuParentItem(
                    titleKey = R.string.MH,
                    tag = "DEPOSIT",
                    defaultFeature = true,
                    childItems = listOf(),
                    icon = R.drawable.A1
                )
            )
        }
    }

    /**
     * The header shows the brand name and the formatted time zone label passed in.
     */
    private fun addHeaderItem(displayTimeZone: String) {
        menuItems.add(
            MenuHeaderItem(
                title = application.brandResourceProvider.brandName,
                timeZone = displayTimeZone
            )
        )
    }

    /**
     * All three conditions are required: KYC compliance from user info, an instrument type that
     * supports leverage, and the leverage feature flag.
     */
    private fun addLeverageItem(userInfo: UserInfoResponse) {
        val properties = DataHolderHelper.getOrCreatePropertiesDataHolder(application)
        if (userInfo.isKycCompliant()
            && ManageAccountUtils.isLeverageSupportedAccountInstrumentType(
                tradingAccountRepository.instrumentType
            )
            && properties.isFeatureEnabled("account-settings.leverage.enabled")
        ) {
            menuItems.add(
                MenuParentItem(
                    titleKey = R.string.UH,
                    tag = "LEVERAGE",
                    defaultFeature = true,
                    childItems = listOf(),
                    icon = R.drawable.D8
                )
            )
        }
    }

    /**
     * Called from init before any data arrives and last in each rebuild, so a log-out entry is
     * present both before loading and after every rebuild.
     */
    private fun addLogOutItem() {
        menuItems.add(
            MenuParentItem(
                titleKey = R.string.WH,
                tag = "menu_item_log_out",
                childItems = listOf(),
                icon = R.drawable.Zb
            )
        )
    }

    /**
     * Requires all three: the brand does not hide it, the user is not demo-low-score as judged by
     * isDemoLowScore, and the manage-accounts flag is on.
     */
    private fun addManageAccountsItem(userInfo: UserInfoResponse) {
        if (
            !application.brandResourceProvider.isMenuItemHidden("menu_item_manage_accounts") &&
            !isDemoLowScore(application, userInfo) &&
            application.properties.isFeatureEnabled("manage.accounts.menu.enabled")
        ) {
            menuItems.add(
                MenuParentItem(
                    titleKey = R.string.XH,
                    tag = "MANAGE_ACCOUNTS",
                    defaultFeature = true,
                    childItems = listOf(),
                    icon = R.drawable.ja
                )
            )
        }
    }

    /**
     * Exposed as an ObservableBoolean for data binding rather than as LiveData.
     */
    fun getLoading(): ObservableBoolean {
        return loading
    }

    /**
     * DEPOSIT is handled first and returns early. It emits the .deposit action if one is present
     * and otherwise does nothing, and it skips both the default fragment event and analytics.
     */
    fun handleMenuItemClick(tag: String, isDefaultFeature: Boolean) {
        if (tag == "DEPOSIT") {
            navigationItems.firstOrNull { it.id == ".deposit" }?.let {
                depositEvent.value = Event(it)
            }
            return
        }
        // This is independent of the when below. A default-feature tag with no matching branch,
        // such as TIME_ZONE, produces only this event.
        if (isDefaultFeature) {
            defaultFragmentEvent.value = createFragmentEvent(tag)
        }
        when (tag) {
            "menu_item_faq" -> {
                val faqLink = application.localizationManager.getFAQLink()
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(faqLink))
                urlIntentEvent.value = Event(intent)
            }
            "menu_item_contact_us" -> {
                // The contact link varies with whether user info reports a first deposit.
                val userInfo = menuRepository.getUserInfo()
                val contactLink =
                    application.localizationManager.getLinkContactUs(userInfo.isFirstDeposit())
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(contactLink))
                urlIntentEvent.value = Event(intent)
            }
            "menu_item_how_to_file_a_complaint" -> {
                // Pairs the clicked tag with a fixed key.
                complaintEvent.value = Event(
                    tag to "how_to_file_a_complaint_a"
                )
            }
            "external_legal_documents" -> {
                val legalDocLink = application.localizationManager.legalDocumentsLink
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(legalDocLink))
                urlIntentEvent.value = Event(intent)
            }
            "internal_legal_documents" -> {
                internalLegalDocumentsEvent.value = Event(Unit)
            }
            "menu_item_withdrawal_webview" -> {
                // Launched on Main. The repository call runs on IO in async and is awaited, so the
                // following setValue happens on Main, where it is permitted. RequestParams
                // receives the async block's own scope here, not the view model.
                viewModelScope.launch(Dispatchers.Main) {
                    val withdrawalUrl = async(Dispatchers.IO) {
                        menuRepository.fetchMenuItems(RequestParams(this))
                    }
                    val url = withdrawalUrl.await().getUrl()
                    // Passes the fetched url, a title resource and toolbar visibility to the
                    // destination.
                    navigationEvent.setValue(
                        Event(
                            Pair(
                                R.id.eN,
                                bundleOf(
                                    "url" to url,
                                    "titleId" to R.string.pI,
                                    "toolbarVisible" to true,
                                )
                            )
                        )
                    )
                }
            }
            "menu_item_customer_information" -> {
                // Navigates without arguments.
                navigationEvent.value = Event(Pair(R.id.o7, null))
            }
            "menu_item_verification_center" -> {
                verificationCenterEvent.value = Event(Unit)
            }
            "positions_take_tour" -> {
                tourEvent.value = Event(Unit)
            }
            "switch_account" -> {
                // The event carries this view model.
                switchAccountEvent.value = Event(SwitchAccountRequestedEvent(this@MenuViewModel))
            }
            "menu_item_chart_settings" -> {
                navigationEvent.value = Event(Pair(R.id.T4, null))
            }
            "menu_item_trading_announcements" -> {
                val tradingAnnouncementLink =
                    application.localizationManager.linkTradingAnnouncement
                val intent =
                    Intent(Intent.ACTION_VIEW, Uri.parse(tradingAnnouncementLink))
                urlIntentEvent.value = Event(intent)
            }
            "tab_financial_news" -> {
                // Both news tags go to the same destination. "tab" carries the
                // clicked tag so that screen can select the matching tab.
                navigationEvent.value = Event(
                    Pair(
                        R.id.Ca,
                        bundleOf("tab" to "tab_financial_news")
                    )
                )
            }
            "tab_commentary_news" -> {
                navigationEvent.value = Event(
                    Pair(
                        R.id.Ca,
                        bundleOf("tab" to "tab_commentary_news")
                    )
                )
            }
            "menu_item_log_out" -> {
                logOutEvent.value = Event(Unit)
            }
        }
        // Reached for every tag except DEPOSIT, including tags with no branch above.
        analyticsManager.trackEvent(OldMainMenuItemClick(paramClickOn = tag))
    }

    /**
     * Ends the main_menu trace again when the view model is destroyed, whether or not a menu was
     * ever built.
     */
    override fun onCleared() {
        super.onCleared()
        tracePerformanceHelper.logTimedEvent("main_menu")
    }

    companion object {}

    /**
     * Placed after all property declarations, which Kotlin initializes in order, so menuItems and
     * menuItemsData exist here. The log-out-only list is published with setValue before properties
     * are observed, so the screen has a list even if properties never become ready.
     */
    init {
        addLogOutItem()
        menuItemsData.value = menuItems
        observeProperties()
    }
}
