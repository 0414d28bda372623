/*
 * Coordinates the account lifecycle: switching between demo and live servers or account types,
 * handling the auth result that follows a reconnect, logging out, and choosing the verification
 * step a user must complete. Switch requests go from switchAccountType or switchToAccount into
 * switchAccount, then into switchServer. switchServer prepares an optional post-switch event,
 * clears sessions and runs ChangeServerAction, whose completion raises switchSuccess. onAuthResult
 * reads that flag and, after the next accounts update from AccountLO, either forwards the prepared
 * event or signals finished. The UI sees this state through LiveData flags, one-shot Event
 * wrappers and a replaying shared flow.
 */
package ua.ralnorex.cosmos.data

import android.text.TextUtils

import androidx.lifecycle.LiveData

import com.fenvetro.dxmarket.api.ErrorTO
import com.fenvetro.dxmarket.api.account.AccountsResponseTO
import com.fenvetro.dxmarket.api.authentication.AuthResultTO
import com.fenvetro.dxmarket.api.manageaccounts.TradingAccountTypeEnum
import com.fenvetro.dxmarket.client.model.lo.AccountLO
import com.fenvetro.dxmarket.client.net.address.Demo
import com.fenvetro.dxmarket.client.net.address.Live
import com.fenvetro.dxmarket.client.session.SessionCacheManager
import com.fenvetro.dxmarket.client.ui.dashboard.drawer.action.ChangeServerAction
import com.fenvetro.dxmarket.client.ui.generic.activity.TransportServiceManager
import com.fenvetro.dxmarket.client.util.SimpleLiveObjectListener
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.dxmobile.cosmos.common.deposit.DepositRequestedEvent
import com.fenvetro.dxmobile.cosmos.common.util.BonusUtils
import com.fenvetro.dxmobile.cosmos.dataholders.SwitchAccountDataHolder
import com.fenvetro.dxmobile.cosmos.ui.menu.manage.accounts.ManageAccountUtils
import com.fenvetro.dxmobile.cosmos.ui.mytrading.event.ShowPreRegistrationPopupEvent
import com.fenvetro.dxmobile.cosmos.ui.mytrading.event.SwitchAccountRequestedEvent
import com.fenvetro.dxmobile.cosmos.util.AccountUtils
import com.fenvetro.dxmobile.cosmos.util.CosmosEventsHub
import com.fenvetro.dxmobile.cosmos.util.SwitchServerDataHolder
import com.fenvetro.dxmobile.markets.model.lo.UserInfoLO
import com.fenvetro.mobtr.model.LiveObject
import com.ralmetro.android.R

import kotlin.Unit

import kotlinx.coroutines.flow.MutableSharedFlow

import org.koin.java.KoinJavaComponent

import ua.ralnorex.cosmos.analytics.BaseAnalyticsManager
import ua.ralnorex.cosmos.analytics.events.GASwitchAccountEvent
import ua.ralnorex.cosmos.analytics.events.SumsubEvent
import ua.ralnorex.cosmos.analytics.utils.createNamedEvent
import ua.ralnorex.cosmos.core.action.navigation.Empty
import ua.ralnorex.cosmos.core.action.navigation.NavAction
import ua.ralnorex.cosmos.core.action.navigation.OpenConfirmationBottomDialog
import ua.ralnorex.cosmos.core.action.navigation.OpenPreRegistrationDialog
import ua.ralnorex.cosmos.core.action.navigation.OpenRegistration
import ua.ralnorex.cosmos.core.action.navigation.OpenTransferFunds
import ua.ralnorex.cosmos.core.action.navigation.OpenVerifyCheckDialog
import ua.ralnorex.cosmos.core.action.navigation.ShowMessage
import ua.ralnorex.cosmos.core.action.navigation.SwitchPlatform
import ua.ralnorex.cosmos.core.dialog.dto.ConfirmationDialogDto
import ua.ralnorex.cosmos.core.livedata.CosmosLiveData
import ua.ralnorex.cosmos.data.managers.TradingAccountsDataManager
import ua.ralnorex.cosmos.data.managers.common.user.BonusDataManager
import ua.ralnorex.cosmos.manager.ui.UIConfigManager
import ua.ralnorex.cosmos.ui.account.isAccountBlocked
import ua.ralnorex.cosmos.ui.account.isDemoAccount
import ua.ralnorex.cosmos.ui.account.isRealAccount
import ua.ralnorex.cosmos.ui.account.status.CompliantState
import ua.ralnorex.cosmos.ui.message.repository.MessageRepository
import ua.ralnorex.cosmos.ui.onboarding.UserUtils
import ua.ralnorex.cosmos.ui.pagedlist.stringKeyMapper
import ua.ralnorex.cosmos.ui.registration.pre.PreRegistrationDialogParams
import ua.ralnorex.cosmos.ui.registration.pre.PreRegistrationPopupType
import ua.ralnorex.cosmos.utils.events.enums.FullStoryActionFields
import ua.gartevan.cosmos.core.livedata.Event
import ua.gartevan.cosmos.data.managers.CosmosBannerDataManager
import ua.gartevan.cosmos.data.managers.FavoritesDataManager
import ua.gartevan.cosmos.data.managers.ServerChangeManager
import ua.gartevan.cosmos.data.managers.TradingViewFileManager
import ua.gartevan.cosmos.data.repositories.AccountRepository
import ua.gartevan.cosmos.data.repositories.BaseDataRepository
import ua.gartevan.cosmos.data.repositories.MenuRepository
import ua.gartevan.cosmos.data.transport.ActivityConnectionManager
import ua.gartevan.cosmos.events.CosmosUIEventListener
import ua.gartevan.cosmos.utils.DataHolderHelper
import ua.gartevan.cosmos.utils.TracePerformanceHelper
import ua.gartevan.cosmos.utils.isGuestLogin

class CosmosAccountsDataManager(
    private val app: CosmosApplication,
    private val accountRepository: AccountRepository,
    private val menuRepository: MenuRepository,
    private val baseDataRepository: BaseDataRepository,
    private val tracePerformanceHelper: TracePerformanceHelper,
    val tradingAccountsDataManager: TradingAccountsDataManager,
    private val serverChangeManager: ServerChangeManager,
    private val sessionCacheManager: SessionCacheManager,
    private val favoritesDataManager: FavoritesDataManager,
    private val transportServiceManager: TransportServiceManager,
    private val bannerDataManager: CosmosBannerDataManager,
    private val bonusDataManager: BonusDataManager,
    private val analyticsManager: BaseAnalyticsManager,
    private val messageRepository: MessageRepository
) {

    /**
     * Loading flag read by isLoading and set only by startLoading and stopLoading; it starts as
     * false, so observers get a value before any load begins.
     */
    private val loadLD = CosmosLiveData<Boolean>().apply {
        setDefaultValue(false)
    }

    val loading: LiveData<Boolean> = loadLD
    /**
     * Target account id for the running switch, set only when switchToAccount receives a non-null
     * id. addAccountListener compares incoming account ids against it, so while it stays empty a
     * non-empty id never matches and the error path is taken.
     */
    private var accountId: String = ""

    /**
     * True while a non-animated type switch is running; switchAccountType sets it and onAuthResult
     * clears it on both success and failure.
     */
    private val switchLD = CosmosLiveData<Boolean>().apply {
        setDefaultValue(false)
    }

    val switching: LiveData<Boolean> = switchLD

    /**
     * Set to true by onSwitchCompleted once the server change finishes, and cleared by
     * switchServer, onAuthResult and the accounts listener.
     */
    private val pendingSwitchLD = CosmosLiveData<Boolean>().apply {
        setDefaultValue(false)
    }

    val pendingSwitching: LiveData<Boolean> = pendingSwitchLD

    /**
     * Starts as Event(false) so onAuthResult can read its content before any switch. switchServer
     * resets it to false, onSwitchCompleted sets it to true, and the accounts listener resets it
     * after the post-switch step.
     */
    private val switchSuccessLD = CosmosLiveData<Event<Boolean>>(Event(false))

    val switchSuccess: LiveData<Event<Boolean>>
        get() = switchSuccessLD

    private val authFailedLD = CosmosLiveData<Event<Unit>>()

    val authFailed: LiveData<Event<Unit>>
        get() = authFailedLD

    private val finishedLD = CosmosLiveData<Event<Unit>>()

    val finished: LiveData<Event<Unit>>
        get() = finishedLD

    private val errorDataLD = CosmosLiveData<Event<ErrorTO>>()

    val errorData: LiveData<Event<ErrorTO>>
        get() = errorDataLD

    private val animatedSwitchLD = CosmosLiveData<Event<Boolean>>()

    val animatedSwitch: LiveData<Event<Boolean>>
        get() = animatedSwitchLD

    private val forceSwitchLD = CosmosLiveData<Event<Unit>>()

    val forceSwitch: LiveData<Event<Unit>>
        get() = forceSwitchLD

    /**
     * Carries the post-switch Runnable when the updated accounts contain accountId; the Runnable
     * is not run here, so observers must run it.
     */
    private val accountMatchLD = CosmosLiveData<Event<Runnable>>()

    val accountMatch: LiveData<Event<Runnable>>
        get() = accountMatchLD

    /**
     * Receives the same Runnable after every accounts update, whether or not the account matched,
     * posted with postValue rather than dispatchValue.
     */
    private val resultLD = CosmosLiveData<Event<Runnable>>()

    val result: LiveData<Event<Runnable>>
        get() = resultLD

    /**
     * replay = 1 keeps the last completion signal, so a collector that subscribes after the
     * accounts listener fired still receives it.
     */
    val completionFlowData = MutableSharedFlow<Unit>(replay = 1)

    fun getTransferFundsAction(selectAccount: String): NavAction {
        // Exactly one real account leaves nothing to transfer between, so a message is shown
        // instead. A count of 1 gives ShowMessage, while 0 or 2 gives OpenTransferFunds.
        val value = if (ManageAccountUtils.getAccountRealCount(app) == 1) {
            ShowMessage(strRes = R.string.te0, messageId = stringKeyMapper().toKey(R.string.te0))
        } else OpenTransferFunds(selectAccount = selectAccount)
        return value
    }

    fun onAuthResult(authResult: AuthResultTO, uiEventListener: CosmosUIEventListener?) {
        // On failure the switch flags are cleared here, but the cleanup below still runs, and the
        // finished or post-switch branches are skipped because both require success.
        if (!authResult.isSuccessful) {
            authFailedLD.dispatchValue(Event(Unit))
            switchLD.setValueIfChanged(false)
            pendingSwitchLD.setValueIfChanged(false)
        }

        // With no account code the cached account data is cleared; otherwise the code is passed to
        // the events hub.
        if (TextUtils.isEmpty(app.account.accountCode)) {
            accountRepository.clearAccountData()
        } else {
            CosmosEventsHub.getInstance().setTpId(app.account.accountCode)
        }

        favoritesDataManager.resetSyncState()

        DataHolderHelper.getOrCreatePropertiesDataHolder(app).initProperties()

        // The switch data holder is cleared on every auth result, successful or not.
        app.getSharedDataHolder(SwitchAccountDataHolder::class.java).clear()
        // switchSuccess holds true only if onSwitchCompleted ran after the last switchServer. In
        // that case the post-switch event waits for fresh account data; a plain successful login
        // signals finished at once.
        if (switchSuccessLD.peekValue().peekContent() && authResult.isSuccessful) {
            dispatchPostSwitchEvent(uiEventListener)
        } else if (authResult.isSuccessful) {
            finishedLD.dispatchValue(Event(Unit))
        }

        // Cleared again after success; on failure these calls repeat the reset done above.
        switchLD.setValueIfChanged(false)
        pendingSwitchLD.setValueIfChanged(false)
    }

    private fun dispatchPostSwitchEvent(uiEventListener: CosmosUIEventListener?) {
        // Delivery is deferred until AccountLO reports new accounts, so the post-switch event
        // works with the switched account's data.
        addAccountListener {
            deliverPostSwitchEvent(uiEventListener)
        }
    }

    private fun deliverPostSwitchEvent(uiEventListener: CosmosUIEventListener?) {
        // The event is placed by preparePostSwitchEvent. With none present, finished is signalled.
        // With an event but a null listener, nothing is delivered and finished is not raised.
        val event = app.postSwitchAccountEvent
        if (event == null) {
            finishedLD.dispatchValue(Event(Unit))
        } else {
            uiEventListener?.onEvent(event)
        }
    }

    fun isLoading() = loadLD.peekValue()

    fun isSwitching() = switchLD.peekValue()

    fun isPendingSwitch() = pendingSwitchLD.peekValue()

    fun stopLoading() {
        loadLD.dispatchValue(false)
    }

    fun startLoading() {
        loadLD.dispatchValue(true)
    }

    fun logout(
        tradingViewFileManager: TradingViewFileManager,
        transportManager: TransportServiceManager
    ) {
        analyticsManager.trackEvent(
            createNamedEvent(
                app.resources.getString(R.string.JN),
                ActivityConnectionManager::class.simpleName,
                app.resources.getString(R.string.xe0),
                null
            )
        )
        app.localizationManager.onLogout()

        // The auth manager is taken before the logout action runs, because the same instance is
        // passed to the action and then told about the logout.
        val authManager = transportManager.authManager
        tradingAccountsDataManager.reset()
        messageRepository.clearSession()
        val logoutAction = app.getVendorFactory().newLogoutAction(null, authManager)
        logoutAction.execute()
        authManager.onLogout()
        bannerDataManager.refreshLiveData()
        // The document id and the deposit data holders are reset so the next session does not see
        // values from this user.
        DataHolderHelper.getOrCreateDocumentsDataHolder(app).documentId = ""
        DataHolderHelper.getOrCreateDepositBonusDataHolder(app).clear()
        DataHolderHelper.getOrCreateDepositAmountsDataHolder(app).clearTradingAccount()
        app.clearEventListeners()
        baseDataRepository.resetData()
        tradingViewFileManager.clearCache()
        app.loginInfo.clearTradingAccountId()
        app.brandResourceProvider.onLogout()
        favoritesDataManager.onLogout()
        bonusDataManager.reset()
    }

    fun switchAccount(
        forceSwitchAction: SwitchAccountRequestedEvent.ForceSwitchAction,
        forceConnectRequired: Boolean,
        isAnimatedSwitch: Boolean?,
        shouldInvertDMA: Boolean
    ): Boolean {
        // A demo user whose medium-score caution was rejected stops here, and true is returned
        // without tracking or switching.
        if (!app.isRealAccount()
            && AccountUtils.isMediumScoreCautionRejected(app)) {
            return true
        }
        val realAccount = app.isRealAccount()
        analyticsManager.trackEvent(GASwitchAccountEvent(realAccount))
        // Without a stored trading account id, the opposite platform's id is chosen. A real user
        // gets the demo id and a demo user gets the real id, since the switch moves to the other
        // platform.
        if (app.loginInfo.tradingAccountId.isNullOrEmpty()) {
            val account = baseDataRepository.account
            val accounts = account.accounts
            app.loginInfo.tradingAccountId = if (realAccount) {
                accounts?.demoTradingPlatformAccountId
            } else {
                accounts?.realTradingPlatformAccountId
            }
        }
        tracePerformanceHelper.logEvent(
            "performance_account_switch",
            "Account" to ManageAccountUtils.getTradingAccountName(app)
        )
        // The animated path always calls switchServer, then returns whatever setValueIfChanged
        // reports for the animatedSwitch event; forceSwitchAction only sets the demo flag here.
        if (isAnimatedSwitch == true) {
            switchServer(
                SwitchServerDataHolder(
                    forceSwitchAction == SwitchAccountRequestedEvent.ForceSwitchAction.DEMO,
                    forceConnectRequired,
                    shouldInvertDMA
                )
            )
            return animatedSwitchLD.setValueIfChanged(Event(true))
        }

        // A forced action changes server right away and returns true. With NONE, only the
        // forceSwitch event is dispatched, leaving the switch to its observers.
        if (forceSwitchAction != SwitchAccountRequestedEvent.ForceSwitchAction.NONE) {
            switchServer(
                SwitchServerDataHolder(
                    forceSwitchAction == SwitchAccountRequestedEvent.ForceSwitchAction.DEMO,
                    forceConnectRequired,
                    shouldInvertDMA
                )
            )
            return true
        }
        return forceSwitchLD.dispatchValue(Event(Unit))
    }

    fun switchToAccount(
        accountId: String? = null,
        targetTradingAccountTypeEnum: TradingAccountTypeEnum? = null,
        isAnimatedSwitch: Boolean? = null,
        isTargetTradingAccountDMA : Boolean? = null
    ) {
        // A null id keeps both the stored field and the login info unchanged.
        accountId?.let {
            this.accountId = it
            app.loginInfo.tradingAccountId = it
        }
        // Maps the target type to a forced action: null gives NONE, REAL gives REAL, and DEMO or
        // any other value gives DEMO.
        val action = when (targetTradingAccountTypeEnum) {
            null -> SwitchAccountRequestedEvent.ForceSwitchAction.NONE
            TradingAccountTypeEnum.REAL -> SwitchAccountRequestedEvent.ForceSwitchAction.REAL
            else -> SwitchAccountRequestedEvent.ForceSwitchAction.DEMO
        }
        // Passed on as forceConnectRequired and true only when the target type equals the current
        // one. For example, a real user targeting REAL gives true, a demo user targeting REAL
        // gives false, and a null target gives false.
        val forceFlush = targetTradingAccountTypeEnum != null
                && (app.isRealAccount() && targetTradingAccountTypeEnum == TradingAccountTypeEnum.REAL
                || app.isDemoAccount() && targetTradingAccountTypeEnum == TradingAccountTypeEnum.DEMO)

        val isCurrentAccountNonMargin = ManageAccountUtils.isCurrentAccountNonMargin(app)
        // Set when the target's DMA flag differs from the current non-margin flag. A target DMA of
        // true with a current non-margin of false gives true, and a null target DMA always gives
        // false.
        val invertDMA = isTargetTradingAccountDMA != null && isTargetTradingAccountDMA != isCurrentAccountNonMargin

        switchAccount(
            action,
            forceFlush,
            isAnimatedSwitch,
            shouldInvertDMA = invertDMA
        )
    }

    /**
     * Requests the trading account type switch from real to demo and vice versa
     */
    fun switchAccountType(
        targetTradingAccountTypeEnum: TradingAccountTypeEnum?,
        isAnimatedSwitch: Boolean
    ) {
        // An animated switch is shown through the animatedSwitch event instead, so the switching
        // flag is raised only for non-animated requests.
        if (!isAnimatedSwitch) {
            switchLD.setValueIfChanged(true)
        }
        // No account id is passed, so the stored accountId is kept for the accounts listener.
        switchToAccount(
            targetTradingAccountTypeEnum = targetTradingAccountTypeEnum,
            isAnimatedSwitch = isAnimatedSwitch
        )
    }

    fun switchServer(switchServerDataHolder: SwitchServerDataHolder) {
        // Resetting success first means onAuthResult sees true only when this server change
        // completes.
        switchSuccessLD.setValueIfChanged(Event(false))
        pendingSwitchLD.setValueIfChanged(false)
        app.loginInfo?.isLastLoginDemo = switchServerDataHolder.isSwitchToDemo
        // The post-switch event is chosen before the server changes, so its checks such as
        // isRealAccount see the account being left.
        preparePostSwitchEvent(switchServerDataHolder)
        // resolveSwitchResult may rewrite loginInfo.tradingAccountId to the other platform's id.
        // Sessions are cleared unless it reports SAME_PLATFORM_TYPE_ANOTHER_ACCOUNT_TYPE.
        if (resolveSwitchResult() != SwitchAccountResult.SAME_PLATFORM_TYPE_ANOTHER_ACCOUNT_TYPE) {
            sessionCacheManager.clearCurrentSessions()
        }
        val key = serverChangeManager.resolveServerKey(switchServerDataHolder.isShouldInvertDMA)
        // For this server key the connection is always forced, overriding the caller's
        // forceConnectRequired.
        if (key == "MarketsUAT") {
            switchServerDataHolder.isForceConnectRequired = true
        }
        // The target is Demo or Live according to the holder's flag, and onSwitchCompleted runs
        // from the action's completion callback.
        ChangeServerAction(
            transportServiceManager,
            key,
            if (switchServerDataHolder.isSwitchToDemo) Demo else Live,
            switchServerDataHolder.isForceConnectRequired
        ).execute { onSwitchCompleted() }
    }

    private fun onSwitchCompleted() {
        switchSuccessLD.setValueIfChanged(Event(true))
        pendingSwitchLD.setValueIfChanged(true)
    }

    /**
     * Detects a stored id that still points at the current platform's counterpart and swaps it for
     * the id on the other side. A demo user holding the real id gets the demo id and
     * OPPOSITE_PLATFORM_TYPE_SAME_ACCOUNT_TYPE, and the reverse holds for a real user. An empty or
     * unrelated id gives UNDEFINED.
     */
    private fun resolveSwitchResult(): SwitchAccountResult {
        val loginInfo = app.loginInfo
        val tradingAccountId = loginInfo.tradingAccountId
        if (!TextUtils.isEmpty(tradingAccountId)) {
            val realAccount = app.isRealAccount()
            val accounts = accountRepository.accounts
            return if (!realAccount && tradingAccountId == accounts.realTradingPlatformAccountId) {
                loginInfo.tradingAccountId = accounts.demoTradingPlatformAccountId
                SwitchAccountResult.OPPOSITE_PLATFORM_TYPE_SAME_ACCOUNT_TYPE
            } else if (realAccount && tradingAccountId == accounts.demoTradingPlatformAccountId) {
                loginInfo.tradingAccountId = accounts.realTradingPlatformAccountId
                SwitchAccountResult.OPPOSITE_PLATFORM_TYPE_SAME_ACCOUNT_TYPE
            } else {
                SwitchAccountResult.UNDEFINED
            }
        }
        return SwitchAccountResult.UNDEFINED
    }

    private fun preparePostSwitchEvent(switchServerDataHolder: SwitchServerDataHolder) {
        val userInfoResponse = menuRepository.getUserInfo()
        // The injection is lazy, so UIConfigManager is resolved only when the second branch
        // reaches its isNewDesign check.
        val uiConfigManager : UIConfigManager by KoinJavaComponent.inject(UIConfigManager::class.java)
        // The deposit prompt wins over the pre-registration popup. Its bonus flag is true when the
        // user's bonus map is not empty. When neither branch matches, any earlier
        // postSwitchAccountEvent is left in place.
        if (app.properties.isFeatureEnabled("deposit.before.registration.enabled")
            && !userInfoResponse.isFirstDeposit
            && app.isRealAccount()
        ) {
            app.postSwitchAccountEvent =
                DepositRequestedEvent(this, !BonusUtils.isBonusMapEmpty(userInfoResponse))
        } else if (!switchServerDataHolder.isSwitchToDemo
            && !UserUtils.isAccountRegistrationCompleted(accountRepository)
            && !uiConfigManager.isNewDesign
        ) {
            app.postSwitchAccountEvent =
                ShowPreRegistrationPopupEvent(this, PreRegistrationPopupType.SWITCH_FROM_DEMO)
        }
    }

    /**
     * Returns the navigation action the user needs to complete verification,
     * or null when nothing has to be shown.
     */
    suspend fun checkUserAccountStatus(
        eventName: FullStoryActionFields,
        poiNeedVerify: Boolean,
        porNeedVerify: Boolean
    ): NavAction? {
        // Guests are always sent to registration before any compliance or verification check.
        if (app.isGuestLogin()) {
            return OpenRegistration(false, true)
        }
        val isPorEnabled = app.properties.isFeatureEnabled("verification.document.por.enabled")
        val userInfoResponse = accountRepository.userInfo
        // A compliant user returns null before the analytics event, so no Sumsub event is tracked
        // for them.
        if (userInfoResponse.complianceStage == CompliantState.COMPLIANT.id) {
            return null
        }
        val isPoiVerified = accountRepository.customerInfo?.isPOIVerified == true
        val isPorVerified = accountRepository.customerInfo?.isPORVerified == true
        // An unverified POI outranks the POR state; POR verified or unverified is reported only
        // once POI is verified.
        val fieldName = (if (isPoiVerified) {
            if (isPorVerified) FullStoryActionFields.FIELD_SUMSUB_POR_VERIFIED
            else FullStoryActionFields.FIELD_SUMSUB_POR_UNVERIFED
        } else FullStoryActionFields.FIELD_SUMSUB_POI_UNVERIFED).fieldName
        val country = UserInfoLO.getInstance(app.registry).userInfo.userData.country
        analyticsManager.trackEvent(SumsubEvent(eventName, country = country, accountStatus = fieldName))
        // The checks below run in a fixed priority: incomplete registration, blocked account, demo
        // account, missing POI, then missing POR. The first match is returned.
        if (!UserUtils.isAccountRegistrationCompleted(accountRepository)) {
            return OpenPreRegistrationDialog(
                PreRegistrationDialogParams(PreRegistrationPopupType.SHORT_REGISTRATION_LOGIN)
            )
        }
        if (isAccountBlocked(app, userInfoResponse)) {
            return OpenConfirmationBottomDialog(
                ConfirmationDialogDto(
                    R.string.LF,
                    positiveButtonRes = R.string.J5,
                    positiveResultAction = Empty
                )
            )
        }
        // Demo users are offered a platform switch, except for fund transfer requests, which fall
        // through to the verification checks.
        if (app.isDemoAccount() && eventName != FullStoryActionFields.FIELD_SUMSUB_ACCOUNT_FUND_TRANSFER) {
            return OpenConfirmationBottomDialog(
                ConfirmationDialogDto(
                    R.string.q,
                    descriptionRes = R.string.Os,
                    positiveButtonRes = R.string.Qc,
                    negativeButtonRes = R.string.rH,
                    positiveResultAction = SwitchPlatform(),
                    negativeResultAction = Empty
                )
            )
        }
        if (!isPoiVerified && poiNeedVerify) {
            return OpenVerifyCheckDialog(eventName, "POI")
        }
        // A missing POR is reported only when the caller requests it and the POR feature flag is
        // enabled.
        if (!isPorVerified && porNeedVerify && isPorEnabled) {
            return OpenVerifyCheckDialog(eventName, "POR")
        }
        return null
    }

    // Waits for the next accounts update, publishes the outcome and unsubscribes.
    private fun addAccountListener(callback: Runnable) {
        // The listener removes itself after its first call, so each addAccountListener call
        // handles exactly one accounts update.
        AccountLO.getInstance(app.registry).addLiveObjectListener(object :
            SimpleLiveObjectListener() {
            override fun dataChanged(lo: LiveObject) {
                val accounts = lo.current as AccountsResponseTO
                // Resetting these flags first marks the switch as handled, so a later onAuthResult
                // without a new server change takes the finished path.
                switchSuccessLD.setValueIfChanged(Event(false))
                animatedSwitchLD.setValueIfChanged(Event(false))
                pendingSwitchLD.setValueIfChanged(false)
                // The update counts as a match when either the demo or the real platform id equals
                // the stored accountId. A match publishes the Runnable on accountMatch; otherwise
                // an empty ErrorTO is published on errorData.
                if (!(accounts.demoTradingPlatformAccountId == accountId
                            || accounts.realTradingPlatformAccountId == accountId)
                ) {
                    errorDataLD.dispatchValue(Event(ErrorTO()))
                } else {
                    accountMatchLD.dispatchValue(Event(callback))
                }
                resultLD.postValue(Event(callback))
                AccountLO.getInstance(app.registry).removeLiveObjectListener(this)
                completionFlowData.tryEmit(Unit);
            }
        })
    }
}
