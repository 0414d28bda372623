/*
 * Holds the pending navigation action as observable state and works out which tab and platform
 * should handle it. Actions come in from direct calls or from deeplinks parsed out of intents and
 * URIs, and finishNav and cancelNav set the state back to Empty. An account change monitor,
 * started at construction, refreshes the cached platform type from the login credentials and
 * re-emits the current action so observers can check it again. findTab reads the
 * tab-to-action-class map that NavMapper builds from the configured navigation stacks, and
 * switchPlatform asks the accounts data manager to switch accounts when an action targets another
 * platform.
 */
package ua.ralnorex.cosmos.core.navigation

import android.content.Intent
import android.net.Uri
import androidx.lifecycle.LiveData
import com.fenvetro.dxmarket.client.net.address.PlatformType
import com.fenvetro.dxmarket.client.net.address.Undefined
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import ua.ralnorex.cosmos.common.logger.ErrorLogger
import ua.ralnorex.cosmos.common.monitor.StateChangeListener
import ua.ralnorex.cosmos.common.monitor.account.AccountChangeMonitor
import ua.ralnorex.cosmos.core.action.navigation.Empty
import ua.ralnorex.cosmos.core.action.navigation.NavAction
import ua.ralnorex.cosmos.core.action.navigation.NavResult
import ua.ralnorex.cosmos.core.action.navigation.NavSource
import ua.ralnorex.cosmos.core.action.navigation.SwitchPlatform
import ua.ralnorex.cosmos.core.livedata.CosmosLiveData
import ua.ralnorex.cosmos.core.livedata.TriggerLiveData
import ua.ralnorex.cosmos.data.CosmosAccountsDataManager
import ua.ralnorex.cosmos.data.asPlatformType
import ua.ralnorex.cosmos.data.asTadingAccountType
import ua.ralnorex.cosmos.deeplink.DeeplinkParser
import ua.gartevan.cosmos.utils.logDebug

class NavAssistant(
        private val app: CosmosApplication,
        private val accountsDataManager: CosmosAccountsDataManager,
        private val deeplinkParser: DeeplinkParser
) {
    /**
     * The Lazy is kept as its own property so the factory can be handed this instance, and the
     * init block below forces creation.
     */
    private val accountChangeMonitorLazy = lazy { createAccountChangeMonitor(this) }
    private val accountChangeMonitor: AccountChangeMonitor by accountChangeMonitorLazy
    /**
     * Stays Undefined until the monitor's listener fires; switchPlatform reads Undefined as
     * "platform not yet known".
     */
    private var platformType: PlatformType = Undefined
    val triggerLiveData = TriggerLiveData()

    /**
     * The cast is unchecked, so the configured stacks value must really be a list of Tab.
     */
    @Suppress("UNCHECKED_CAST")
    private val navMapper: NavMapper =
        NavMapper(app.config.ui.platform.navigation.stacksConfig.getLiveData() as LiveData<List<Tab>>)

    /**
     * Empty is the same value finishNav restores, and it means no action is pending.
     */
    private val navActionLiveData: CosmosLiveData<NavAction> = CosmosLiveData<NavAction>().apply {
        setDefaultValue(Empty)
    }

    /**
     * Placed after the property initializers, so navMapper and navActionLiveData already exist if
     * the monitor calls back into this instance.
     */
    init {
        accountChangeMonitor.activate()
    }

    // Keeps the current platform in step with the logged-in account and re-emits the pending action
    private fun createAccountChangeMonitor(navAssistant: NavAssistant)
            : AccountChangeMonitor = AccountChangeMonitor(object : StateChangeListener<String> {

        override fun onStateChanged(state: String?) {
            // Missing login info, credentials or account type all fall back to Undefined.
            navAssistant.platformType = navAssistant.app.loginInfo?.currentCredentials?.accountType?.asPlatformType() ?: Undefined
            // Re-emits the unchanged action so observers can check it against the new platform.
            navAssistant.navActionLiveData.repost()
        }

    }, true)

    private fun tabAccepts(navAction: NavAction, tab: Tab): Boolean {
        // Compares exact runtime classes, so a subclass of a listed action class is not accepted.
        // A tab with no map entry yields false.
        return navMapper.tabActions[tab]?.contains(navAction::class.java) ?: false
    }

    fun isDeeplinkNav(): Boolean = navActionLiveData.peekValue().navSource == NavSource.DEEPLINK

    fun isDeeplinkNonAnimated(): Boolean = navActionLiveData.peekValue().let { navAction ->
        navAction.navSource == NavSource.DEEPLINK && !navAction.isAnimatedSwitch
    }

    fun getCurrentNavAction(): NavAction = navActionLiveData.peekValue()

    val navActionState: LiveData<NavAction>
        get() = navActionLiveData

    fun putPendingNavAction(navAction: NavAction) {
        logDebug("fifi NavAssistant putPendingNavAction navAction=" + navAction)
        navActionLiveData.updateValue(navAction)
    }

    /**
     * Stores the action in the same way as putPendingNavAction, and also returns CONTINUE to the
     * caller.
     */
    fun navigate(navAction: NavAction): NavResult {
        logDebug("fifi NavAssistant  navigate=" + navAction)
        navActionLiveData.updateValue(navAction)
        return NavResult.CONTINUE
    }

    fun cancelNav(): NavResult {
        // Clears the state through finishNav but reports CANCEL instead of FINISH.
        finishNav()
        ErrorLogger.logInfo("NavAction -> action canceled", "__navigation")
        return NavResult.CANCEL
    }

    fun finishNav(): NavResult {
        logDebug("fifi NavAssistant finishNav put Empty")
        navActionLiveData.setValueIfChanged(Empty)
        ErrorLogger.logInfo("NavAction -> action finished", "__navigation")
        return NavResult.FINISH
    }

    fun resolveIntent(intent: Intent): Boolean {
        val navAction = deeplinkParser.parseIntent(intent)
        logDebug("fifi NavAssistant resolve intent::" + intent.hashCode() + " navAction=" + navAction)
        // An Empty parse leaves any pending action untouched and returns false.
        if (navAction != Empty) {
            logDebug("fifi NavAssistant resolve intent::" + intent.hashCode() + " update!!! navAction=" + navAction)
            navActionLiveData.setValueIfChanged(navAction)
            return true
        }
        return false
    }

    fun resolveUri(uri: Uri): Boolean {
        return resolveUriWithOptions(uri, NavLaunchOptions())
    }

    fun resolveUriWithOptions(uri: Uri, launchOptions: NavLaunchOptions): Boolean {
        val navAction = deeplinkParser.parse(uri, launchOptions)
        logDebug("fifi NavAssistant  resolve  navAction=" + navAction + " uri=" + uri)
        // Unlike resolveIntent, this stores the result even when it is Empty, which clears a
        // pending action. It returns true only for a non-Empty action.
        navActionLiveData.setValueIfChanged(navAction)
        return navAction != Empty
    }

    fun findTab(navAction: NavAction, tabAware: TabAware): Tab {
        // The current tab wins when it accepts the action. Otherwise the first map entry listing
        // the action's class is used, in the map's iteration order, and UNDEFINED is returned if
        // no entry lists it.
        if (tabAccepts(navAction, tabAware.getCurrentTab())) return tabAware.getCurrentTab()

        for (entry in navMapper.tabActions.entries) {
            if (entry.value.contains(navAction::class.java)) {
                return entry.key
            }
        }
        return Tab.UNDEFINED
    }

    // Switches the account to the action's platform when it differs from the current one
    fun switchPlatform(navAction: NavAction): Boolean {
        // Returns true when a switch is requested or the current platform is still unknown.
        // Example: current platform X, action platform Y, action not SwitchPlatform, so a switch
        // is requested and the result is true. If both are X, the result is false.
        val navPlatformType = navAction.platformType
        if (navPlatformType == Undefined) return false
        if (platformType == Undefined) return true
        if (navPlatformType == platformType) return false
        if (navAction is SwitchPlatform) return false

        val accountType = navPlatformType.asTadingAccountType()
        // Deeplink actions switch by account type, while other actions go through switchToAccount.
        if (isDeeplinkNav()) {
            accountsDataManager.switchAccountType(accountType, navAction.isAnimatedSwitch)
        } else {
            accountsDataManager.switchToAccount(targetTradingAccountTypeEnum = accountType, isAnimatedSwitch = navAction.isAnimatedSwitch)
        }
        return true
    }

}
