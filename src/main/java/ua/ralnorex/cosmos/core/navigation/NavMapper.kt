/*
 * Keeps, for each tab in the latest list emitted by the supplied LiveData, the set of navigation
 * action classes filed under that tab. A fixed set of common classes is shared by every tab, and
 * each per-tab builder copies it and then adds that tab's own classes. Each emission throws away
 * the old contents of tabActions and builds them again. tabActions is therefore empty until the
 * first emission, and afterwards it holds entries only for the tabs in the most recent list.
 */
package ua.ralnorex.cosmos.core.navigation

import androidx.lifecycle.LiveData
import ua.ralnorex.cosmos.core.action.navigation.CheckVerifyAccount
import ua.ralnorex.cosmos.core.action.navigation.ClosePin
import ua.ralnorex.cosmos.core.action.navigation.NavBack
import ua.ralnorex.cosmos.core.action.navigation.NavLogout
import ua.ralnorex.cosmos.core.action.navigation.NavRoot
import ua.ralnorex.cosmos.core.action.navigation.OpenAccountClassification
import ua.ralnorex.cosmos.core.action.navigation.OpenAccountSettings
import ua.ralnorex.cosmos.core.action.navigation.OpenAccountSnapshot
import ua.ralnorex.cosmos.core.action.navigation.OpenAccountStatus
import ua.ralnorex.cosmos.core.action.navigation.OpenAdvancedOrder
import ua.ralnorex.cosmos.core.action.navigation.OpenAlertDialog
import ua.ralnorex.cosmos.core.action.navigation.OpenAlerts
import ua.ralnorex.cosmos.core.action.navigation.OpenAssert
import ua.ralnorex.cosmos.core.action.navigation.OpenBonuses
import ua.ralnorex.cosmos.core.action.navigation.OpenCategory
import ua.ralnorex.cosmos.core.action.navigation.OpenCategoryPopular
import ua.ralnorex.cosmos.core.action.navigation.OpenCategorySearch
import ua.ralnorex.cosmos.core.action.navigation.OpenClosedPositions
import ua.ralnorex.cosmos.core.action.navigation.OpenConfirmationBottomDialog
import ua.ralnorex.cosmos.core.action.navigation.OpenCreateAccount
import ua.ralnorex.cosmos.core.action.navigation.OpenCreateAccountChooseAccountType
import ua.ralnorex.cosmos.core.action.navigation.OpenCreditCardVerification
import ua.ralnorex.cosmos.core.action.navigation.OpenDeposit
import ua.ralnorex.cosmos.core.action.navigation.OpenDepositAndRegistration
import ua.ralnorex.cosmos.core.action.navigation.OpenDepositFailResult
import ua.ralnorex.cosmos.core.action.navigation.OpenDepositPendingResult
import ua.ralnorex.cosmos.core.action.navigation.OpenDepositSuccessResult
import ua.ralnorex.cosmos.core.action.navigation.OpenExternalBrowser
import ua.ralnorex.cosmos.core.action.navigation.OpenExternalDeepLink
import ua.ralnorex.cosmos.core.action.navigation.OpenFavorites
import ua.ralnorex.cosmos.core.action.navigation.OpenGuestSheet
import ua.ralnorex.cosmos.core.action.navigation.OpenHomeCrypto
import ua.ralnorex.cosmos.core.action.navigation.OpenHomepage
import ua.ralnorex.cosmos.core.action.navigation.OpenInAppBrowserAction
import ua.ralnorex.cosmos.core.action.navigation.OpenInSightWebAction
import ua.ralnorex.cosmos.core.action.navigation.OpenInsightsAnalysis
import ua.ralnorex.cosmos.core.action.navigation.OpenInsightsCalendar
import ua.ralnorex.cosmos.core.action.navigation.OpenInsightsNews
import ua.ralnorex.cosmos.core.action.navigation.OpenInstrumentDetails
import ua.ralnorex.cosmos.core.action.navigation.OpenInternalBrowser
import ua.ralnorex.cosmos.core.action.navigation.OpenLanguages
import ua.ralnorex.cosmos.core.action.navigation.OpenLeverageSettings
import ua.ralnorex.cosmos.core.action.navigation.OpenLiveChat
import ua.ralnorex.cosmos.core.action.navigation.OpenLocalizationLogs
import ua.ralnorex.cosmos.core.action.navigation.OpenLogin
import ua.ralnorex.cosmos.core.action.navigation.OpenMessageCenter
import ua.ralnorex.cosmos.core.action.navigation.OpenMyAccounts
import ua.ralnorex.cosmos.core.action.navigation.OpenNativeReferral
import ua.ralnorex.cosmos.core.action.navigation.OpenNoDepositDialog
import ua.ralnorex.cosmos.core.action.navigation.OpenNotificationList
import ua.ralnorex.cosmos.core.action.navigation.OpenNotificationsInbox
import ua.ralnorex.cosmos.core.action.navigation.OpenNotificationsNotify
import ua.ralnorex.cosmos.core.action.navigation.OpenOrders
import ua.ralnorex.cosmos.core.action.navigation.OpenParentAppInPlayMarket
import ua.ralnorex.cosmos.core.action.navigation.OpenPin
import ua.ralnorex.cosmos.core.action.navigation.OpenPoiLoading
import ua.ralnorex.cosmos.core.action.navigation.OpenPositions
import ua.ralnorex.cosmos.core.action.navigation.OpenPreRegistrationDialog
import ua.ralnorex.cosmos.core.action.navigation.OpenProAppForm
import ua.ralnorex.cosmos.core.action.navigation.OpenQuestionnaire
import ua.ralnorex.cosmos.core.action.navigation.OpenQuiz
import ua.ralnorex.cosmos.core.action.navigation.OpenRegistration
import ua.ralnorex.cosmos.core.action.navigation.OpenRewardHubExtend
import ua.ralnorex.cosmos.core.action.navigation.OpenRewardsHubBonus
import ua.ralnorex.cosmos.core.action.navigation.OpenRewardsHubCash
import ua.ralnorex.cosmos.core.action.navigation.OpenRewardsHubCoupons
import ua.ralnorex.cosmos.core.action.navigation.OpenRewardsHubTaskHistory
import ua.ralnorex.cosmos.core.action.navigation.OpenRewardsHubTradingEvents
import ua.ralnorex.cosmos.core.action.navigation.OpenSafechargeResult
import ua.ralnorex.cosmos.core.action.navigation.OpenSearch
import ua.ralnorex.cosmos.core.action.navigation.OpenSearchCategory
import ua.ralnorex.cosmos.core.action.navigation.OpenSignUp
import ua.ralnorex.cosmos.core.action.navigation.OpenSmsVerification
import ua.ralnorex.cosmos.core.action.navigation.OpenSupport
import ua.ralnorex.cosmos.core.action.navigation.OpenSupportCenter
import ua.ralnorex.cosmos.core.action.navigation.OpenSystemNotificationSettings
import ua.ralnorex.cosmos.core.action.navigation.OpenTaskCenter
import ua.ralnorex.cosmos.core.action.navigation.OpenTaskCenterExtend
import ua.ralnorex.cosmos.core.action.navigation.OpenTrade
import ua.ralnorex.cosmos.core.action.navigation.OpenTrades
import ua.ralnorex.cosmos.core.action.navigation.OpenTransferFunds
import ua.ralnorex.cosmos.core.action.navigation.OpenVerificationCenter
import ua.ralnorex.cosmos.core.action.navigation.OpenVerificationOverview
import ua.ralnorex.cosmos.core.action.navigation.OpenWithdrawal
import ua.ralnorex.cosmos.core.action.navigation.ShowMessage
import ua.ralnorex.cosmos.core.action.navigation.SwitchPlatform
import ua.ralnorex.cosmos.core.action.navigation.TaskWrapAction

/**
 * The tabs LiveData is used only to subscribe in init and is not stored as a field. The mapper
 * therefore cannot re-read the list on its own and depends entirely on emissions to update
 * tabActions.
 */
class NavMapper(
    tabsLiveData: LiveData<List<Tab>>
) {

    /**
     * Holds the action classes that go into every tab's set: 52 distinct class literals. Only the
     * builders read it, through addAll. Each tab gets its own copy, so later changes to one tab's
     * set never reach this set or the other tabs.
     */
    private val commonActions = hashSetOf<Class<*>>().apply {
        add(NavRoot::class.java)
        add(NavBack::class.java)
        add(OpenInternalBrowser::class.java)
        add(OpenExternalBrowser::class.java)
        add(SwitchPlatform::class.java)
        add(OpenRegistration::class.java)
        add(OpenDeposit::class.java)
        add(OpenAccountSnapshot::class.java)
        add(OpenConfirmationBottomDialog::class.java)
        add(OpenAlertDialog::class.java)
        add(OpenParentAppInPlayMarket::class.java)
        add(NavLogout::class.java)
        add(OpenSafechargeResult::class.java)
        add(OpenPin::class.java)
        add(ClosePin::class.java)
        add(ShowMessage::class.java)
        add(OpenLogin::class.java)
        add(OpenSignUp::class.java)
        add(OpenNoDepositDialog::class.java)
        add(OpenExternalDeepLink::class.java)
        add(OpenNotificationList::class.java)
        add(OpenNotificationsNotify::class.java)
        add(OpenNotificationsInbox::class.java)
        add(OpenDepositSuccessResult::class.java)
        add(OpenDepositFailResult::class.java)
        add(OpenDepositPendingResult::class.java)
        add(OpenDepositAndRegistration::class.java)
        add(TaskWrapAction::class.java)
        add(OpenTaskCenterExtend::class.java)
        add(OpenRewardHubExtend::class.java)
        add(OpenInAppBrowserAction::class.java)
        add(OpenPoiLoading::class.java)
        add(OpenTaskCenter::class.java)
        add(OpenLiveChat::class.java)
        add(OpenSupportCenter::class.java)
        add(OpenAccountSettings::class.java)
        add(OpenLeverageSettings::class.java)
        add(OpenCreditCardVerification::class.java)
        add(OpenTransferFunds::class.java)
        add(OpenCreateAccount::class.java)
        add(OpenCreateAccountChooseAccountType::class.java)
        add(OpenLanguages::class.java)
        add(OpenRewardsHubTaskHistory::class.java)
        add(OpenRewardsHubCash::class.java)
        add(OpenRewardsHubBonus::class.java)
        add(OpenRewardsHubCoupons::class.java)
        add(OpenRewardsHubTradingEvents::class.java)
        add(OpenAssert::class.java)
        add(OpenVerificationCenter::class.java)
        add(OpenNativeReferral::class.java)
        add(OpenVerificationOverview::class.java)
        add(OpenMessageCenter::class.java)
    }

    /**
     * Maps each tab in the latest emitted list to its action classes. rebuildTabActions clears and
     * refills this same public HashMap in place, so a reader that keeps the reference sees the
     * rebuilt contents rather than a snapshot. Looking up a tab that is not in the list returns
     * null. The sets hold exact Class objects, so a check such as contains(action.javaClass)
     * matches only the listed classes themselves, not their subclasses.
     */
    val tabActions: HashMap<Tab, HashSet<Class<*>>> = HashMap()

    /**
     * observeForever has no lifecycle owner, so the observer stays active regardless of any
     * screen's lifecycle, and LiveData requires this call to be made on the main thread. If the
     * LiveData already holds a value, LiveData delivers it during this call, so tabActions is
     * filled before construction returns.
     */
    init {
        tabsLiveData.observeForever {
            rebuildTabActions(it)
        }
    }

    /**
     * Clearing first drops tabs that are no longer listed; then each known tab found in the list
     * gets a freshly built set. Only contains is checked, so the order of the list and any
     * duplicates make no difference, and an empty list leaves the map empty. Example: an emission
     * of [TRADE, HOME] yields two entries, with HOME holding the 52 common classes plus
     * OpenHomepage and OpenHomeCrypto, 54 in all.
     */
    private fun rebuildTabActions(tabs: List<Tab>) {
        tabActions.clear()
        if (tabs.contains(Tab.HOME)) {
            tabActions[Tab.HOME] = buildHomeTabActions()
        }
        if (tabs.contains(Tab.TRADE)) {
            tabActions[Tab.TRADE] = buildTradeTabActions()
        }
        if (tabs.contains(Tab.PORTFOLIO)) {
            tabActions[Tab.PORTFOLIO] = buildPortfolioTabActions()
        }
        if (tabs.contains(Tab.Messages)) {
            tabActions[Tab.Messages] = buildMessagesTabActions()
        }
        // There is no branch for UNDEFINED, so it never receives an entry even if it appears in
        // the list.
        if (tabs.contains(Tab.Assert)) {
            tabActions[Tab.Assert] = buildAssetTabActions()
        }
    }

    /**
     * OpenSearch and OpenTrade are also in the portfolio set, and OpenPreRegistrationDialog is
     * also in the asset set. One action class can therefore map to several tabs, and looking up a
     * class alone does not identify a single tab.
     */
    private fun buildTradeTabActions() = hashSetOf<Class<*>>().apply {
        addAll(commonActions)
        add(OpenFavorites::class.java)
        add(OpenInstrumentDetails::class.java)
        add(OpenCategory::class.java)
        add(OpenCategoryPopular::class.java)
        add(OpenCategorySearch::class.java)
        add(OpenSearchCategory::class.java)
        add(OpenAdvancedOrder::class.java)
        add(OpenPreRegistrationDialog::class.java)
        add(OpenQuestionnaire::class.java)
        add(OpenQuiz::class.java)
        add(OpenSmsVerification::class.java)
        add(OpenTrade::class.java)
        add(OpenTrades::class.java)
        add(OpenGuestSheet::class.java)
        add(OpenSearch::class.java)
    }

    /**
     * Adds five classes to the common ones. Each builder call returns a new HashSet, so the sets
     * from one rebuild never share an instance even where their contents overlap.
     */
    private fun buildPortfolioTabActions() = hashSetOf<Class<*>>().apply {
        addAll(commonActions)
        add(OpenOrders::class.java)
        add(OpenPositions::class.java)
        add(OpenAlerts::class.java)
        add(OpenSearch::class.java)
        add(OpenTrade::class.java)
    }

    /**
     * Adds only two classes, which makes the home set the smallest of the five at 54 entries.
     */
    private fun buildHomeTabActions() = hashSetOf<Class<*>>().apply {
        addAll(commonActions)
        add(OpenHomepage::class.java)
        add(OpenHomeCrypto::class.java)
    }

    /**
     * The four insight actions added here appear in no other tab's set.
     */
    private fun buildMessagesTabActions() = hashSetOf<Class<*>>().apply {
        addAll(commonActions)
        add(OpenInsightsAnalysis::class.java)
        add(OpenInsightsNews::class.java)
        add(OpenInsightsCalendar::class.java)
        add(OpenInSightWebAction::class.java)
    }

    /**
     * Stored under Tab.Assert, this set adds twelve classes. CheckVerifyAccount appears only here,
     * while OpenPreRegistrationDialog is shared with the trade set.
     */
    private fun buildAssetTabActions() = hashSetOf<Class<*>>().apply {
        addAll(commonActions)
        add(OpenMyAccounts::class.java)
        add(OpenClosedPositions::class.java)
        add(OpenWithdrawal::class.java)
        add(OpenSupport::class.java)
        add(OpenAccountClassification::class.java)
        add(OpenPreRegistrationDialog::class.java)
        add(CheckVerifyAccount::class.java)
        add(OpenBonuses::class.java)
        add(OpenLocalizationLogs::class.java)
        add(OpenSystemNotificationSettings::class.java)
        add(OpenProAppForm::class.java)
        add(OpenAccountStatus::class.java)
    }
}
