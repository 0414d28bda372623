/*
 * View model for the account settings sub-menus. It holds the list of menu items shown for a title
 * and routes support-center navigation to a FAQ link when no URL is given. It asks the server for
 * the in-app version and publishes the result through a rendezvous channel exposed as a flow. It
 * also forwards menu clicks to analytics as typed events.
 */
package ua.ralnorex.cosmos.ui.account.settings

import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.fenvetro.dxmarket.client.localization.LocalizationManager
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.dxmobile.cosmos.ui.menu.account.settings.version.InsideAppVersionRequestParams
import com.fenvetro.dxmobile.cosmos.ui.menu.account.settings.version.dto.InAppVersionResponse
import com.fenvetro.dxmobile.cosmos.util.CosmosUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import ua.ralnorex.cosmos.analytics.BaseAnalyticsManager
import ua.ralnorex.cosmos.analytics.events.AccountReportsMenuItemClickEvent
import ua.ralnorex.cosmos.analytics.events.AccountSettingsMenuItemClickEvent
import ua.ralnorex.cosmos.analytics.events.AccountSupportMenuItemClickEvent
import ua.ralnorex.cosmos.analytics.events.AccountWithdrawalMenuItemClickEvent
import ua.ralnorex.cosmos.core.action.navigation.NavAction
import ua.ralnorex.cosmos.core.action.navigation.NavResult
import ua.ralnorex.cosmos.core.action.navigation.OpenSupportCenter
import ua.ralnorex.cosmos.core.livedata.CosmosLiveData
import ua.ralnorex.cosmos.data.managers.common.user.SwitchPlatformManager
import ua.ralnorex.cosmos.data.preferences.SharedPreferencesManager
import ua.ralnorex.cosmos.manager.SecurityFeaturesManager
import ua.ralnorex.cosmos.manager.ui.UIConfigManager
import ua.ralnorex.cosmos.ui.account.base.BaseAccountViewModel
import ua.ralnorex.cosmos.ui.toolbar.component.controller.state.ToolbarDropdownStateHolder
import ua.ralnorex.cosmos.ui.toolbar.component.controller.view.state.dropdown.ToolbarDropdownViewState
import ua.gartevan.cosmos.data.repositories.AccountRepository
import ua.gartevan.cosmos.data.repositories.TradingAccountRepository
import ua.gartevan.cosmos.data.repositories.UnauthorizedUserRepository
import ua.gartevan.cosmos.data.repositories.UserDataRepository
import ua.gartevan.cosmos.utils.getVersionCode

class SubItemsViewModel constructor(
    app: CosmosApplication,
    accountRepository: AccountRepository,
    tradingAccountRepository: TradingAccountRepository,
    userDataRepository: UserDataRepository,
    localizationManager: LocalizationManager,
    baseAnalyticsManager: BaseAnalyticsManager,
    sharedPreferencesManager: SharedPreferencesManager,
    switchPlatformManager: SwitchPlatformManager,
    private val securityFeaturesManager: SecurityFeaturesManager,
    private val uiConfigManager: UIConfigManager,
    private val unauthorizedUserRepository: UnauthorizedUserRepository
) : BaseAccountViewModel(
    app,
    accountRepository,
    tradingAccountRepository,
    userDataRepository,
    localizationManager,
    baseAnalyticsManager,
    sharedPreferencesManager,
    switchPlatformManager
) {

    override val toolbarDropdownState: ToolbarDropdownViewState = ToolbarDropdownStateHolder()

    /**
     * Starts with an empty list as its default, so observers have a value before postTitle is
     * first called.
     */
    private val subItems = CosmosLiveData<List<Any>>().apply {
        setDefaultValue(listOf())
    }

    /**
     * Capacity 0 makes this a rendezvous channel: each send suspends until a collector takes the
     * value, and receiveAsFlow hands each value to only one collector when several are collecting.
     */
    private val inAppVersionChannel = Channel<InAppVersionResponse?>(0)

    private val inAppVersionFlow = inAppVersionChannel.receiveAsFlow()

    /**
     * Only OpenSupportCenter is handled here; every other action goes to the base class unchanged.
     */
    override fun <T : NavAction> navigate(
        navAction: T,
        navActionHandler: (T) -> NavResult
    ): NavResult {
        return if (navAction is OpenSupportCenter) {
            // Without a URL the support center falls back to the FAQ link
            if (TextUtils.isEmpty(navAction.url)) {
                // TextUtils.isEmpty is true for both null and "", so either case rebuilds the
                // action with the FAQ link while keeping the original source. The rebuilt action
                // goes to navAssistant, not to the caller's navActionHandler, and its result is
                // returned directly.
                return navAssistant.navigate(
                    OpenSupportCenter(
                        app.localizationManager.getFAQLink(),
                        navAction.source
                    )
                )
            }
            navActionHandler(navAction)
        } else {
            super.navigate(navAction, navActionHandler)
        }
    }

    fun fetchInsideAppVersion() {
        viewModelScope.launch(Dispatchers.Main) {
            // The network request runs on the IO dispatcher, and the outer Main coroutine suspends
            // on await, so the version check below runs on the main thread.
            val deferred = async(Dispatchers.IO) {
                // The third argument is the CoroutineScope of this async block.
                unauthorizedUserRepository.getInsideAppVersion(
                    InsideAppVersionRequestParams(
                        false,
                        app.getVersionCode(),
                        this
                    )
                )
            }
            val insideAppVersionResponse = deferred.await()
            // A null response or a null version becomes an empty string, and that is what
            // shouldUpdateApp receives.
            val serverVersion = insideAppVersionResponse?.version ?: ""
            // The send happens in a separate child coroutine because a rendezvous send suspends
            // until someone collects. If no collector ever arrives, the coroutine stays suspended
            // until viewModelScope is cancelled.
            viewModelScope.launch {
                // Collectors get the full response when an update is needed and null otherwise, so
                // null means there is nothing to show.
                if (CosmosUtils.shouldUpdateApp(app, serverVersion))
                    inAppVersionChannel.send(insideAppVersionResponse)
                else
                    inAppVersionChannel.send(null)
            }
        }
    }

    fun getSubItems(): LiveData<List<Any>> = subItems

    fun getInAppVersionFlow(): Flow<InAppVersionResponse?> = inAppVersionFlow

    fun getSecurityFeaturesManager() = securityFeaturesManager

    /**
     * Builds the items for the given title resource with menuItemsFor and hands them to
     * setValueIfChanged, returning whatever that call returns.
     */
    fun postTitle(title: Int) = subItems.setValueIfChanged(menuItemsFor(title))

    fun getUnauthorizedUserRepository() = unauthorizedUserRepository

    fun isUiConfigEnabled() = uiConfigManager.isNewDesign()

    /**
     * Each of these trackers wraps the menu item name in its own event type for its menu (reports,
     * settings, support or withdrawal) and passes it to the shared analyticsManager.
     */
    fun trackReportsMenuItemClick(menuItem: String) {
        analyticsManager.trackEvent(AccountReportsMenuItemClickEvent(menuItem))
    }

    fun trackSettingsMenuItemClick(menuItem: String) {
        analyticsManager.trackEvent(AccountSettingsMenuItemClickEvent(menuItem))
    }

    fun trackSupportMenuItemClick(menuItem: String) {
        analyticsManager.trackEvent(AccountSupportMenuItemClickEvent(menuItem))
    }

    fun trackWithdrawalMenuItemClick(menuItem: String) {
        analyticsManager.trackEvent(AccountWithdrawalMenuItemClickEvent(menuItem))
    }

}
