/*
 * Builds the account screen's menu sections and handles switching one-click trading on and off, on
 * top of the shared home-tab view model. A section title goes through menuItemsFor, which picks
 * one private builder; each builder reads preferences, app config and feature flags, then turns
 * enum entries into AccountMenuItem rows through toMenuItem. One-click state is owned by a single
 * confirmation controller that the screen sees through two interfaces. Turning the setting off
 * saves it locally at once, then syncs with the server and restores the old value if the call
 * returns null.
 */
package ua.ralnorex.cosmos.ui.account.base

import androidx.lifecycle.viewModelScope
import com.fenvetro.dxmarket.api.ApplicationTypeEnum
import com.fenvetro.dxmarket.client.localization.LocalizationManager
import com.fenvetro.dxmarket.client.ui.generic.action.AndroidActionData
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.dxmobile.markets.api.sm.UserInfoResponse
import com.ralmetro.android.R
import kotlinx.coroutines.launch
import ua.ralnorex.cosmos.analytics.BaseAnalyticsManager
import ua.ralnorex.cosmos.analytics.events.AccountSupportMenuItemClickEvent
import ua.ralnorex.cosmos.analytics.events.OneClickTradingDisableEvent
import ua.ralnorex.cosmos.analytics.events.OneClickTradingDisableTryEvent
import ua.ralnorex.cosmos.analytics.events.OneClickTradingEnableTryEvent
import ua.ralnorex.cosmos.base.BaseHomeTabsViewModel
import ua.ralnorex.cosmos.core.action.navigation.Empty
import ua.ralnorex.cosmos.core.action.navigation.InsideAppVersion
import ua.ralnorex.cosmos.core.action.navigation.NavAction
import ua.ralnorex.cosmos.core.action.navigation.OpenAccountStatement
import ua.ralnorex.cosmos.core.action.navigation.OpenDebugLogs
import ua.ralnorex.cosmos.core.action.navigation.OpenDialogLegalDocuments
import ua.ralnorex.cosmos.core.action.navigation.OpenFaceId
import ua.ralnorex.cosmos.core.action.navigation.OpenFundsHistory
import ua.ralnorex.cosmos.core.action.navigation.OpenFunnel
import ua.ralnorex.cosmos.core.action.navigation.OpenInternalBrowser
import ua.ralnorex.cosmos.core.action.navigation.OpenLiveChat
import ua.ralnorex.cosmos.core.action.navigation.OpenLocalizationLogs
import ua.ralnorex.cosmos.core.action.navigation.OpenManagePayment
import ua.ralnorex.cosmos.core.action.navigation.OpenPin
import ua.ralnorex.cosmos.core.action.navigation.OpenWithdrawalHistory
import ua.ralnorex.cosmos.core.action.navigation.ShowMessage
import ua.ralnorex.cosmos.core.action.navigation.ShowOneClickTradingConfirmDialog
import ua.ralnorex.cosmos.core.action.navigation.ShowStartTourBottomDialog
import ua.ralnorex.cosmos.core.action.navigation.ToggleOneClickTrading
import ua.ralnorex.cosmos.core.action.navigation.UploadOtherSupportDocuments
import ua.ralnorex.cosmos.data.managers.common.user.SwitchPlatformManager
import ua.ralnorex.cosmos.data.preferences.SharedPreferencesManager
import ua.ralnorex.cosmos.manager.SecurityFeaturesManagerImpl
import ua.ralnorex.cosmos.ui.account.AccountMenuItemsEnum
import ua.ralnorex.cosmos.ui.account.adapter.entity.AccountMenuItem
import ua.ralnorex.cosmos.ui.instrument.details.details.order.isOneClickTradingAvailable
import ua.ralnorex.cosmos.ui.instrument.details.details.order.isOneClickTradingEnabled
import ua.ralnorex.cosmos.ui.security.pin.PinState
import ua.ralnorex.cosmos.ui.security.pin.biometric.BiometricState
import ua.ralnorex.cosmos.ui.trade.bottomsheet.oneclicktrading.OneClickTradingConfirmationStateController
import ua.ralnorex.cosmos.ui.trade.bottomsheet.oneclicktrading.OneClickTradingConfirmationStateEditor
import ua.ralnorex.cosmos.ui.trade.bottomsheet.oneclicktrading.OneClickTradingConfirmationViewState
import ua.ralnorex.cosmos.utils.events.enums.SupportMenu
import ua.gartevan.cosmos.data.repositories.AccountRepository
import ua.gartevan.cosmos.data.repositories.TradingAccountRepository
import ua.gartevan.cosmos.data.repositories.UserDataRepository
import ua.gartevan.cosmos.funnel.items.FunnelUrlType
import ua.gartevan.cosmos.request.rest.one_click_trading.OneClickTradingRequestParams
import ua.gartevan.cosmos.utils.getVersionName

/**
 * Subclasses supply the screen; they get preferences as a protected field, and can use
 * menuItemsFor, isFeatureEnabled and isMenuItemHidden to assemble their own menu lists.
 */
abstract class BaseAccountViewModel(
        app: CosmosApplication,
        accountRepository: AccountRepository,
        tradingAccountRepository: TradingAccountRepository,
        userDataRepository: UserDataRepository,
        localizationManager: LocalizationManager,
        analyticsManager: BaseAnalyticsManager,
        protected val preferences: SharedPreferencesManager,
        switchPlatformManager: SwitchPlatformManager
) : BaseHomeTabsViewModel(app, accountRepository, tradingAccountRepository, userDataRepository,
                          localizationManager, analyticsManager, switchPlatformManager) {

    /**
     * Built once per view model with its viewModelScope, so any coroutines it starts stop when the
     * view model is cleared.
     */
    private val oneClickController = OneClickTradingConfirmationStateController(
            preferences,
            analyticsManager,
            userDataRepository,
            viewModelScope,
            navAssistant,
            localizationManager
    )

    /**
     * The same controller instance backs both properties: the view reads state through one
     * interface and sends user edits through the other.
     */
    val oneClickViewState: OneClickTradingConfirmationViewState = oneClickController
    val oneClickEditor: OneClickTradingConfirmationStateEditor = oneClickController

    /**
     * The current preference decides the branch. When one-click trading is on, it is turned off
     * here and null is returned because the message is already sent through navAssistant. When it
     * is off, nothing changes yet and the caller gets the confirmation dialog action to show.
     */
    fun onOneClickTradingToggled(): NavAction? {
        return if (preferences.isOneClickTradingEnabled()) {
            analyticsManager.trackEvent(OneClickTradingDisableTryEvent)
            analyticsManager.trackEvent(OneClickTradingDisableEvent)
            // The local flag flips to false before the server call, so the UI shows the new state
            // at once instead of waiting for the network.
            preferences.setOneClickTradingEnabled(false)
            navAssistant.navigate(
                ShowMessage(
                message = localizationManager.getText(R.string.choose_instrument_ask_purchase_disabled_os_description)
            ))
            // Syncs the change with the server in the background; the request params pass false
            // for the setting plus this subclass's simple name, such as the concrete account view
            // model's class name.
            viewModelScope.launch {
                val response = userDataRepository.updateOneClickSettings(
                    OneClickTradingRequestParams(false, true, this@BaseAccountViewModel.javaClass.simpleName)
                )
                // The request failed: restore the previous state
                if (response == null) {
                    analyticsManager.trackEvent(OneClickTradingEnableTryEvent)
                    preferences.setOneClickTradingEnabled(true)
                    oneClickController.notifyStateChanged()
                }
            }
            // Runs right away, before the launched request finishes, so observers see the disabled
            // state while the server call is still pending.
            oneClickController.notifyStateChanged()
            return null
        } else {
            // Only the attempt is tracked here; the enabled preference is left unchanged until the
            // dialog this action opens is handled.
            analyticsManager.trackEvent(OneClickTradingEnableTryEvent)
            ShowOneClickTradingConfirmDialog
        }
    }

    /**
     * Maps a section title resource to its rows through AccountMenuItemsEnum.find; any title that
     * matches none of the six sections gives an empty list.
     */
    protected fun menuItemsFor(title: Int): List<AccountMenuItem> =
        when (AccountMenuItemsEnum.find(title)) {
            AccountMenuItemsEnum.TRADING_SETTINGS -> tradingMenuItems()
            AccountMenuItemsEnum.BIOMETRIC_ID_AND_PIN -> securityMenuItems()
            AccountMenuItemsEnum.REPORTS -> statementMenuItems()
            AccountMenuItemsEnum.SUPPORT -> supportMenuItems()
            AccountMenuItemsEnum.WITHDRAWAL_INPUT -> paymentMenuItems()
            AccountMenuItemsEnum.EXPERIMENTAL -> debugMenuItems()
            else -> emptyList()
    }

    /**
     * Always two rows in a fixed order; each navigation action carries its own enum tag.
     */
    private fun paymentMenuItems(): List<AccountMenuItem> = mutableListOf<AccountMenuItem>().apply {
        add(
            toMenuItem(AccountMenuItemsEnum.MENU_ITEM_MANAGE_PAYMENT_METHODS,
                           OpenManagePayment(AccountMenuItemsEnum.MENU_ITEM_MANAGE_PAYMENT_METHODS.tag))
        )
        add(
            toMenuItem(AccountMenuItemsEnum.MENU_ITEM_WITHDRAWAL_REQUESTS_STATUS,
                           OpenWithdrawalHistory(AccountMenuItemsEnum.MENU_ITEM_WITHDRAWAL_REQUESTS_STATUS.tag))
        )
    }

    /**
     * Two fixed rows, the localization logs screen and then the debug logs screen.
     */
    private fun debugMenuItems(): List<AccountMenuItem> = mutableListOf<AccountMenuItem>().apply {
        add(toMenuItem(AccountMenuItemsEnum.LOCALIZATION_LOGS, OpenLocalizationLogs))
        add(toMenuItem(AccountMenuItemsEnum.Debug_Log, OpenDebugLogs))
    }

    /**
     * The section stays empty unless one-click trading is enabled for the app. The switch's
     * checked state comes from whether one-click trading is currently available for the app and
     * preferences.
     */
    private fun tradingMenuItems(): List<AccountMenuItem> = mutableListOf<AccountMenuItem>().apply {
        if (app.isOneClickTradingEnabled()) {
            add(toMenuItem(
                itemEnum = AccountMenuItemsEnum.ONE_CLICK_TRADING,
                navAction = ToggleOneClickTrading,
                checked = canUseOneClickTrading())
            )
        }
    }

    private fun canUseOneClickTrading(): Boolean {
        return isOneClickTradingAvailable(app, preferences)
    }

    /**
     * Has three possible outcomes. With biometrics enabled and supported, it returns one checked
     * biometric row. Otherwise, with a PIN set, it returns a checked PIN row plus a change-PIN
     * row. Otherwise it offers biometric setup, only if the device supports it, and then PIN
     * creation.
     */
    private fun securityMenuItems(): List<AccountMenuItem> = mutableListOf<AccountMenuItem>().apply {
        val isBiometricSupported = SecurityFeaturesManagerImpl.isBiometricAvailable(app)

        if (preferences.isBiometricIdEnabled() && isBiometricSupported) {
            add(toMenuItem(AccountMenuItemsEnum.BIOMETRIC_ID, OpenFaceId(BiometricState.DISABLE), checked = true))
            // Because apply is inline, this return leaves securityMenuItems itself with the list
            // so far, so the PIN rows below are skipped.
            return this
        }
        // Also reached when biometrics is enabled in preferences but no longer supported, so a PIN
        // set as well still shows the PIN rows.
        if (preferences.isPinEnabled()) {
            add(toMenuItem(AccountMenuItemsEnum.PIN, OpenPin(PinState.DISABLE), checked = true))
            add(toMenuItem(AccountMenuItemsEnum.CHANGE_PIN, OpenPin(PinState.CHANGE_STEP_1), checked = false))
            return this
        }
        if (isBiometricSupported) {
            add(toMenuItem(AccountMenuItemsEnum.BIOMETRIC_ID, OpenFaceId(BiometricState.ENABLE), checked = false))
        }

        add(toMenuItem(AccountMenuItemsEnum.PIN, OpenPin(PinState.CREATE_STEP_1), checked = false))
    }

    private fun statementMenuItems(): List<AccountMenuItem> = mutableListOf<AccountMenuItem>().apply {
        // For COIN application types the account statement row is left out, leaving only the funds
        // statement.
        if (app.config.api.appTypeConfig.getValue() != ApplicationTypeEnum.COIN) {
            add(toMenuItem(AccountMenuItemsEnum.ACCOUNT_STATEMENT, OpenAccountStatement))
        }
        add(toMenuItem(AccountMenuItemsEnum.FUND_STATEMENT, OpenFundsHistory))
    }

    /**
     * The row order is fixed: contact us, optional live chat, support centre, one legal documents
     * row, optional forms, upload, app version, optional tour.
     */
    private fun supportMenuItems(): List<AccountMenuItem> = mutableListOf<AccountMenuItem>().apply {
        // Always added, even when contactUsAction returns Empty because user info or the link is
        // missing.
        add(toMenuItem(AccountMenuItemsEnum.CONTACT_US, contactUsAction()))
        if (isFeatureEnabled("live.chat.enabled")) {
            add(toMenuItem(AccountMenuItemsEnum.LIVE_CHAT, OpenLiveChat(AccountMenuItemsEnum.LIVE_CHAT.tag)))
        }
        add(toMenuItem(
            itemEnum = AccountMenuItemsEnum.SUPPORT_CENTRE,
            navAction = OpenInternalBrowser(
                app.localizationManager.getFAQLink(),
                true,
                R.string.account_support_support_centre,
                AccountSupportMenuItemClickEvent(SupportMenu.SUPPORT_CENTER.value)
            )))
        // Exactly one legal documents row appears: the external link when the flag is on,
        // otherwise the in-app dialog.
        if (isFeatureEnabled("external.legal_documents.enabled")) {
            add(toMenuItem(AccountMenuItemsEnum.EXTERNAL_LEGAL_DOCUMENTS, legalDocumentsAction()))
        } else {
            add(toMenuItem(AccountMenuItemsEnum.INTERNAL_LEGAL_DOCUMENTS, OpenDialogLegalDocuments))
        }

        // One flag controls both funnel rows, so the vulnerability and cooldown forms always
        // appear or disappear together.
        if (isFeatureEnabled("external_cooldown_vulnerability.call.enabled")) {
            add(toMenuItem(AccountMenuItemsEnum.VULNERABILITY_FORM, OpenFunnel(FunnelUrlType.VULNERABILITY)))
            add(toMenuItem(AccountMenuItemsEnum.COOLDOWN_FORM, OpenFunnel(FunnelUrlType.COOLDOWN)))
        }

        add(toMenuItem(AccountMenuItemsEnum.UPLOAD_OTHER_DOCUMENTS, UploadOtherSupportDocuments))
        // The version row gets a description, the app's version name, set on the built item.
        add(toMenuItem(AccountMenuItemsEnum.INSIDE_APP_VERSION, InsideAppVersion).apply {
            description = AndroidActionData.getApp(this@BaseAccountViewModel.app).getVersionName()
        })
        if (preferences.isTakeTourEnabled()) {
            add(toMenuItem(AccountMenuItemsEnum.GUIDED_TOUR, ShowStartTourBottomDialog(false, false)))
        }
    }

    /**
     * Returns Empty when user info is still the EMPTY placeholder or the localized link is null or
     * empty. Otherwise the link depends on whether the user has made a first deposit, and opens in
     * the internal browser with a contact-us analytics event.
     */
    private fun contactUsAction(): NavAction {
        val userInfo = accountRepository.userInfo
        if (userInfo == UserInfoResponse.EMPTY) {
            return Empty
        }
        val url = app.localizationManager.getLinkContactUs(userInfo.isFirstDeposit)
        if (url.isNullOrEmpty()) {
            return Empty
        }
        return OpenInternalBrowser(url, true, R.string.account_support_contact_us,
                                   AccountSupportMenuItemClickEvent(SupportMenu.CONTACT_US.value))
    }

    /**
     * Gives Empty for a null or empty link; otherwise it opens the link in the internal browser
     * with a legal-documents analytics event.
     */
    private fun legalDocumentsAction(): NavAction {
        val legalDocumentsLink = app.localizationManager.legalDocumentsLink
        return if (legalDocumentsLink.isNullOrEmpty()) {
            Empty
        } else {
            OpenInternalBrowser(legalDocumentsLink,
                                true,
                                R.string.account_support_legal_documents,
                                AccountSupportMenuItemClickEvent(SupportMenu.LEGAL_DOC.value))
        }
    }

    /**
     * Title, icon and check-button visibility come straight from the enum entry, and every row
     * uses the same icon tint attribute. A DISCLOSURE type sets the fourth argument to true and a
     * STROKED type sets hasStroke, so a single type can turn on only one of them.
     */
    fun toMenuItem(
        itemEnum: AccountMenuItemsEnum,
        navAction: NavAction = Empty,
        checked: Boolean = false
    ) = AccountMenuItem(
        itemEnum.title,
        itemEnum.icon,
        R.attr.accountMenuIconTint,
        itemEnum.menuItemType == AccountMenuItemsEnum.MenuItemType.DISCLOSURE,
        navAction = navAction,
        checked = checked,
        showCheckButton = itemEnum.showCheckButton,
        hasStroke = itemEnum.menuItemType == AccountMenuItemsEnum.MenuItemType.STROKED
    )

    /**
     * Looks up the flag by its property name in the app's properties, for example
     * "live.chat.enabled" for the live chat row.
     */
    protected fun isFeatureEnabled(featureName: String): Boolean {
        return app.properties.isFeatureEnabled(featureName)
    }

    /**
     * Asks the brand resource provider whether a menu item, identified by its string key, is
     * hidden for the current brand.
     */
    protected fun isMenuItemHidden(menuItem: String): Boolean {
        return app.brandResourceProvider.isMenuItemHidden(menuItem)
    }
}
