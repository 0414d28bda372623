/*
 * Drives the work that follows sign-in for an authorized session. The init block marks app sync as
 * not loaded, observes the sync status and starts collecting the user info stream. The first user
 * info sets analytics and Crashlytics identity, tracking events and the time zone. A one-time
 * fetch of localizations, deposit bonuses, deposit amounts and one-click trading runs once that
 * user info is stored and sync status is true. Later user info is only republished to LiveData.
 * Public methods switch localization, check the deposit lock, reset the demo account, log account
 * switches and pass logout and language changes to injected listeners.
 */
package ua.ralnorex.cosmos.ui.login.authorized

import com.fenvetro.dxmobile.cosmos.common.util.Languages
import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import com.fenvetro.dxmarket.api.authentication.AuthResultTO
import com.fenvetro.dxmarket.client.localization.LanguageChangeAware
import com.fenvetro.dxmarket.client.localization.LocalizationManager
import com.fenvetro.dxmarket.client.localization.LogoutAware
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.dxmobile.cosmos.dialogs.rateus.RateUsDialogType
import com.fenvetro.dxmobile.cosmos.events.RateUsEvent
import com.fenvetro.dxmobile.cosmos.rest.localizations.actions.GetLocalizationsAction
import com.fenvetro.dxmobile.cosmos.ui.bonus.PendingBonusRequestEvent
import com.fenvetro.dxmobile.cosmos.ui.menu.manage.accounts.ManageAccountUtils
import com.fenvetro.dxmobile.cosmos.util.CosmosEventsHub
import com.fenvetro.dxmobile.cosmos.util.NotificationUtils
import com.fenvetro.dxmobile.cosmos.util.ShortcutHelper
import com.fenvetro.dxmobile.markets.api.PropertiesResponse
import com.fenvetro.dxmobile.markets.api.deposit.DepositAmountsResponse
import com.fenvetro.dxmobile.markets.api.deposit.DepositUrlResponseTO
import com.fenvetro.dxmobile.markets.api.signup.MarketsLanguageEnum
import com.fenvetro.dxmobile.markets.api.sm.FirstDepositBonusTO
import com.fenvetro.dxmobile.markets.api.sm.FirstDepositTypeEnum
import com.fenvetro.dxmobile.markets.api.sm.StateMachineActionEnum
import com.fenvetro.dxmobile.markets.api.sm.StateMachineActionTO
import com.fenvetro.dxmobile.markets.api.sm.UserInfoResponse
import com.fenvetro.mobtr.api.ListTO
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.ralmetro.android.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.flow.first
import ua.ralnorex.cosmos.analytics.BaseAnalyticsManager
import ua.ralnorex.cosmos.analytics.events.OldCustomerFullyCompliant
import ua.ralnorex.cosmos.analytics.events.OldOpenPlatformEvent
import ua.ralnorex.cosmos.analytics.events.OldPerformanceEvent
import ua.ralnorex.cosmos.analytics.events.OldSwitchAccountEvent
import ua.ralnorex.cosmos.analytics.utils.createCategoryEvent
import ua.ralnorex.cosmos.core.livedata.CosmosLiveData
import ua.ralnorex.cosmos.data.managers.AppSyncManager
import ua.ralnorex.cosmos.data.managers.BrazeManager
import ua.ralnorex.cosmos.data.managers.common.user.BonusDataManager
import ua.ralnorex.cosmos.data.preferences.SharedPreferencesManager
import ua.ralnorex.cosmos.manager.SecurityFeaturesManager
import ua.ralnorex.cosmos.manager.event.ClientEventsManager
import ua.ralnorex.cosmos.manager.ui.UIConfigManager
import ua.ralnorex.cosmos.ui.account.BonusV2Manager
import ua.ralnorex.cosmos.ui.account.isDemoAccount
import ua.ralnorex.cosmos.ui.account.isRealAccount
import ua.ralnorex.cosmos.ui.account.status.CompliantState
import ua.ralnorex.cosmos.ui.account.utils.isAccountStatusVisible
import ua.ralnorex.cosmos.ui.bonuses.awarddialog.AwardDialogStateController
import ua.ralnorex.cosmos.ui.feedback.bottomsheet.RateUsDialogStateController
import ua.ralnorex.cosmos.ui.margin_call.warning.LowMarginBottomDialogStateController
import ua.ralnorex.cosmos.ui.security.bottomdialog.ActivateSecurityFeaturesStateController
import ua.ralnorex.cosmos.ui.tour.bottomsheet.skip_tour.SkipTourStateController
import ua.ralnorex.cosmos.ui.tour.bottomsheet.start_tour.StartTourDialogStateController
import ua.gartevan.cosmos.base.CosmosOldFeaturesPerformer
import ua.gartevan.cosmos.base.viewmodel.CosmosViewModel
import ua.gartevan.cosmos.core.livedata.Event
import ua.gartevan.cosmos.data.managers.AppTimeZoneManager
import ua.gartevan.cosmos.data.managers.CosmosBannerDataManager
import ua.gartevan.cosmos.data.managers.LanguagesManager
import ua.gartevan.cosmos.data.repositories.AccountRepository
import ua.gartevan.cosmos.data.repositories.AuthorizedUserRepository
import ua.gartevan.cosmos.data.repositories.UserDataRepository
import ua.gartevan.cosmos.data.usecase.IsDepositLockedUseCase
import ua.gartevan.cosmos.request.RequestParams
import ua.gartevan.cosmos.request.rest.one_click_trading.OneClickTradingRequestParams
import ua.gartevan.cosmos.request.rest.one_click_trading.OneClickTradingResponseModel
import ua.gartevan.cosmos.request.rest.reset_demo.ResetDemoRequestExecutor
import ua.gartevan.cosmos.request.rest.reset_demo.ResetDemoRequestParams
import ua.gartevan.cosmos.utils.DataHolderHelper
import ua.gartevan.cosmos.utils.TracePerformanceHelper
import ua.gartevan.cosmos.utils.isGuestLogin
import ua.gartevan.cosmos.utils.logDebug

/**
 * Collects every iso code of every record in Languages.LANGUAGES and checks for an exact match;
 * the list is rebuilt on each call.
 */
fun isSupportedLanguage(languageCode: String): Boolean {
    val supportedLanguageCodes = Languages.LANGUAGES.values.flatMap { languageRecord ->
        languageRecord.iso.toList()
    }
    return supportedLanguageCodes.contains(languageCode)
}

class AuthorizedUserViewModel(
    private val application: CosmosApplication,
    private val authorizedUserRepository: AuthorizedUserRepository,
    bonusDataManager: BonusDataManager,
    private val accountRepository: AccountRepository,
    private val localizationManager: LocalizationManager,
    private val baseAnalyticsManager: BaseAnalyticsManager,
    val oldFeaturesPerformer: CosmosOldFeaturesPerformer,
    private val bannerDataManager: CosmosBannerDataManager,
    private val prefs: SharedPreferencesManager,
    private val performanceHelper: TracePerformanceHelper,
    private val userDataRepository: UserDataRepository,
    private val uiConfigManager: UIConfigManager,
    private val languagesManager: LanguagesManager,
    private val brazeManager: BrazeManager,
    val securityFeaturesManager: SecurityFeaturesManager,
    private val appTimeZoneManager: AppTimeZoneManager,
    private val appSyncManager: AppSyncManager,
    private val clientEventsManager: ClientEventsManager,
    private val isDepositLockedUseCase: IsDepositLockedUseCase,
    private val logoutAwareList: List<@JvmSuppressWildcards LogoutAware>,
    private val languageChangeAwareList: List<@JvmSuppressWildcards LanguageChangeAware>,
    private val bonusV2Manager: BonusV2Manager,
) : CosmosViewModel(), AuthorizedUserController {

    /**
     * Guards the one-time additional data fetch. It is set before the first suspension in
     * fetchAdditionalDataIfNeeded, so a second trigger arriving while that fetch is suspended
     * returns early.
     */
    private var additionalDataFetched: Boolean = false

    /**
     * Kept as a field so the same instance can be removed in onCleared; it is registered with
     * observeForever only after addPropertiesListener's ready callback runs.
     */
    private val propertiesObserver = Observer<PropertiesResponse> {
        onPropertiesReceived(it)
    }

    val resetDemoResultLiveData = CosmosLiveData<Any?>()
    private val resetDemoExecutor = ResetDemoRequestExecutor(application)
    /**
     * The response itself is not read. Each properties update refreshes account status visibility,
     * then starts a Braze session for guest logins or ends it otherwise.
     */
    private fun onPropertiesReceived(response: PropertiesResponse) {
        updateAccountStatus()
        if (application.isGuestLogin()) {
            brazeManager.startSession()
        } else {
            brazeManager.endSession()
        }
    }

    /** Latest user info received for the session */
    private val userInfoLiveData = CosmosLiveData<Event<UserInfoResponse>>()
    private val eventLiveData = CosmosLiveData<Any>()

    val awardDialogStateController = AwardDialogStateController(
        app = application,
        localizationManager = localizationManager,
        bonusDataManager = bonusDataManager,
        userRepository = authorizedUserRepository,
        scope = viewModelScope
    )
    val lowMarginDialogStateController = LowMarginBottomDialogStateController(
        application,
        accountRepository,
        viewModelScope,
        baseAnalyticsManager
    )
    val rateUsDialogStateController = RateUsDialogStateController(
        application,
        baseAnalyticsManager
    )
    val startTourDialogStateController = StartTourDialogStateController(prefs, baseAnalyticsManager)
    val skipTourStateController = SkipTourStateController()
    val activateSecurityFeaturesStateController = ActivateSecurityFeaturesStateController(prefs)

    /** True until the first user info has been handled */
    private var isFirstUserInfoFetch: Boolean = true
    private val localizationChangedEvent = CosmosLiveData<Event<Unit>>()
    /**
     * True while updateLocalization runs; starts false.
     */
    private val localizationLoadingLiveData = CosmosLiveData<Boolean>(false)
    val languageUpdatedEvent = CosmosLiveData<Event<Unit>>()

    private val flagLiveData = CosmosLiveData(false)

    /**
     * Kotlin runs property initializers and init blocks in textual order, so while this block
     * runs, properties declared below it (customerIdLiveData, accountStatusLiveData,
     * userInfoReadySignal) are not yet assigned.
     */
    init {
        appSyncManager.setLoaded(false)
        trigger.addSource(appSyncManager.syncStatus) {
            // onInstrumentsLoaded ignores the emitted value; fetchAdditionalDataIfNeeded re-reads
            // syncStatus.value and proceeds only when it is true.
            onInstrumentsLoaded(it)
        }
        fetchUserData()
        // Started again after the first user info is handled, and stopped in onCleared.
        clientEventsManager.start()

        // These two collectors forward rate-us and trade-share events to the old features
        // listener; an event emitted while eventListener is null is dropped.
        viewModelScope.launch {
            clientEventsManager.getRateUsSharedFlow().collect {
                oldFeaturesPerformer.eventListener?.onEvent(it)
            }
        }

        viewModelScope.launch {
            clientEventsManager.getTradeShareSharedFlow().collect {
                oldFeaturesPerformer.eventListener?.onEvent(it)
            }
        }
    }

    private val customerIdLiveData = CosmosLiveData<Event<String>>()

    /**
     * Account status visibility, recomputed by updateAccountStatus on each properties update and
     * after each user info.
     */
    private val accountStatusLiveData = CosmosLiveData<Boolean>(false)

    /**
     * Fires only for user info after the first; the first onUserInfoReady call never sets it.
     */
    private val userInfoReadySignal = MutableLiveData<Event<Unit>>()

    /**
     * Chooses the banner action. A real account with a pending bonus gets UNDEFINED; otherwise an
     * active first deposit bonus gets DEPOSIT_BONUS; otherwise UNDEFINED. For example, a demo
     * account holding both a pending bonus and a first deposit bonus gets DEPOSIT_BONUS, while a
     * real account with both gets UNDEFINED.
     */
    private fun updateBonusState() {
        val isRealAccount = application.isRealAccount()
        val hasActivePendingBonus = bannerDataManager.pendingBonus != null
        val hasActiveBonusDeposit = bannerDataManager.firstDepositBonus != null
        val currentAction = StateMachineActionTO()

        if (isRealAccount && hasActivePendingBonus) {
            currentAction.action = StateMachineActionEnum.UNDEFINED
        } else if (hasActiveBonusDeposit) {
            currentAction.action = StateMachineActionEnum.DEPOSIT_BONUS
        } else {
            currentAction.action = StateMachineActionEnum.UNDEFINED
        }

        bannerDataManager.currentAction = currentAction
        // The repository session is cleared after every recomputation.
        authorizedUserRepository.clearSession()
    }

    /**
     * Called from onInstrumentsLoaded and from the first onUserInfoReady. Whichever comes second,
     * sync completion or the first user info, does the work.
     */
    private suspend fun fetchAdditionalDataIfNeeded() {
        logDebug(this, "fifi fetchAdditionalDataIfNeeded 00 additionalDataFetched=$additionalDataFetched instrumentsLoadedLiveData=${appSyncManager.syncStatus.value}")
        if (additionalDataFetched || appSyncManager.syncStatus.value != true) {
            return
        }

        // Without stored user info it returns before setting the flag, leaving the fetch available
        // to a later call.
        val userInfoResponse = userInfoLiveData.value?.peekContent() ?: return
        // fetch additional data only once
        additionalDataFetched = true

        fetchLocalizations()
        languagesManager.clearLanguages()

        // When the brand disables deposits, the bonus and amount fetches, the user refresh, the
        // pending bonus event and the customer id publication are all skipped.
        if (!application.brandResourceProvider.isDepositDisabled()) {
            logDebug(this, "fifi fetchAdditionalDataIfNeeded 11")
            // Both fetches launch their own coroutines and return at once, so they run alongside
            // the rest of this method.
            fetchDepositBonuses(userInfoResponse)
            fetchDepositAmounts(userInfoResponse)
            authorizedUserRepository.refreshUser()

            val eventListener = oldFeaturesPerformer.eventListener
            eventListener?.onEvent(PendingBonusRequestEvent(this))

            customerIdLiveData.dispatchValue(Event(userInfoResponse.customerId))
        }

        // Login performance events are sent whether or not deposits are disabled.
        sendLoginPerformanceEvents()

        authorizedUserRepository.resetState()

        logDebug(this, "fifi update BB userInfoResponse =$userInfoResponse")
        awardDialogStateController.setUserInfo(userInfoResponse)
        // The same user info is published again in a new Event after the work above.
        userInfoLiveData.dispatchValue(Event(userInfoResponse))

        val params = OneClickTradingRequestParams(
            oneClickEnabled = false,
            updateSettings = false,
            source = AuthorizedUserViewModel::class.java.simpleName
        )

        // A null response is stored as one-click trading disabled.
        val oneClickTradingResponseModel = userDataRepository.requestOneClickTrading(params)

        prefs.setOneClickTradingEnabled(oneClickTradingResponseModel?.oneClickEnabled ?: false)
    }

    /**
     * Logs a start event, then ends it with perform=false when the user has deposits disabled.
     * Otherwise the holder is marked stale and filled from the response. A null response returns
     * without the timed event; a response with a non-empty error leaves the holder stale while
     * still logging perform=true.
     */
    private fun fetchDepositAmounts(userInfoResponse: UserInfoResponse) {
        performanceHelper.logEvent("performance_login_deposit_amounts_fetch")

        if (!userInfoResponse.isDepositEnabled) {
            performanceHelper.logTimedEvent(
                "performance_login_deposit_amounts_fetch",
                "perform" to false.toString()
            )
            return
        }

        val dataHolder = DataHolderHelper.getOrCreateDepositAmountsDataHolder(application)
        dataHolder.isUpToDate = false

        viewModelScope.launch(Dispatchers.Main) {
            val depositAmountsResponse =
                authorizedUserRepository.getDepositAmounts() ?: return@launch

            if (depositAmountsResponse.error.isEmpty()) {
                dataHolder.setDepositAmounts(depositAmountsResponse.atmOptions)
                dataHolder.setDefaultAmount(depositAmountsResponse.defaultAmount)
                dataHolder.setMinAmount(depositAmountsResponse.minAmount)
                dataHolder.setMaxAmount(depositAmountsResponse.maxAmount)
                dataHolder.isUpToDate = true
            }

            performanceHelper.logTimedEvent(
                "performance_login_deposit_amounts_fetch",
                "perform" to true.toString()
            )
        }
    }

    /**
     * Follows the same timing pattern for bonuses. Users who are not eligible end the timed event
     * with perform=false. Everyone else gets perform=true after the settings call, even when the
     * list is empty and nothing is stored.
     */
    private fun fetchDepositBonuses(userInfoResponse: UserInfoResponse) {
        performanceHelper.logEvent("performance_login_deposit_bonuses_fetch")

        if (!userInfoResponse.isEligableForBonus) {
            performanceHelper.logTimedEvent(
                "performance_login_deposit_bonuses_fetch",
                "perform" to false.toString()
            )
            return
        }

        viewModelScope.launch(Dispatchers.Main) {
            val userSettings = authorizedUserRepository.fetchUserSettings()

            if (userSettings.depositBonusesList.isNotEmpty()) {
                // The NO_BONUS entry is added to the cloned list, which is what the data holder
                // receives; the banner search below reads userSettings.depositBonusesList.
                val depositBonusesList: ListTO =
                    userSettings.depositBonusesList.clone() as ListTO
                val noBonus = FirstDepositBonusTO().apply {
                    firstDepositType = FirstDepositTypeEnum.NO_BONUS
                }

                depositBonusesList.add(
                    noBonus
                )
                DataHolderHelper.getOrCreateDepositBonusDataHolder(application)
                    .setDepositBonusesList(
                        depositBonusesList
                    )

                // The first bonus flagged isBannerActive becomes the banner bonus and the bonus
                // state is recomputed; with none, bannerDataManager keeps its previous first
                // deposit bonus.
                val fdbt = userSettings.depositBonusesList.filterIsInstance<FirstDepositBonusTO>().firstOrNull { it.isBannerActive }

                if (fdbt != null) {
                    bannerDataManager.firstDepositBonus = fdbt
                    updateBonusState()
                }
            }

            performanceHelper.logTimedEvent(
                "performance_login_deposit_bonuses_fetch",
                "perform" to true.toString()
            )
        }
    }

    /**
     * Asks the localization manager whether a fetch is required and, if so, calls
     * authorizedUserRepository.logout(). The timed event records that answer, and the language is
     * then set up without forcing listeners.
     */
    private suspend fun fetchLocalizations() {
        performanceHelper.logEvent("performance_login_localizations_fetch")

        val needFetch = localizationManager.isFetchRequired().also { isFetchRequired ->
            if (isFetchRequired) {
                authorizedUserRepository.logout()
            }
        }

        performanceHelper.logTimedEvent(
            "performance_login_localizations_fetch",
            "perform" to needFetch.toString()
        )
        updateLanguage(false)
    }

    /** Observes the user info, stores the first name and handles each update */
    private fun fetchUserData() {
        // Collects user info for the lifetime of the scope. The stored first name is written only
        // when it differs. Emissions with a null or empty customer id are skipped unless the brand
        // handles empty ids. Emissions are handled one at a time, so onUserInfoReady calls from
        // here never overlap.
        viewModelScope.launch {
            performanceHelper.logEvent("performance_login_user_data_fetch")
            authorizedUserRepository.observeUser(RequestParams(this))
                .collect {
                    if (prefs.getFirstName() != it.userData.firstName) {
                        prefs.setFirstName(it.userData.firstName)
                    }
                    logDebug(this, "fifi ----> fetchUserData addUserDataStream response")
                    if (
                        it.customerId.isNullOrEmpty() &&
                        !application.brandResourceProvider.shouldHandleEmptyUserId()
                    ) {
                        return@collect
                    }
                    onUserInfoReady(it)
                }
            // Runs only if the user flow completes.
            authorizedUserRepository.clearSession()
        }
    }

    /**
     * Turns GetLocalizationsAction's parse-finished callback into a suspend call; on cancellation
     * the listener is detached and the action stopped.
     */
    private suspend fun handleLocalizationSync(app: CosmosApplication) {
        suspendCancellableCoroutine { continuation ->
            val getLocalizationsAction = GetLocalizationsAction(app).apply {
                withParseFinishListener {
                    continuation.resumeWith(Result.success(Unit))
                }
            }
            getLocalizationsAction.execute()
            continuation.invokeOnCancellation {
                getLocalizationsAction.withParseFinishListener(null)
                getLocalizationsAction.stop()
            }
        }
    }

    /**
     * The Crashlytics user id is the account code, not the customer id; the customer id and
     * whether the app targets the production server are set as custom keys.
     */
    private fun setCrashlyticsUser(customerId: String) {
        val crashlytics = FirebaseCrashlytics.getInstance()
        crashlytics.setUserId(application.account.accountCode)

        crashlytics.setCustomKey(
            /* key = */ "customer_id",
            /* value = */ customerId
        )

        crashlytics.setCustomKey(
            /* key = */ "prod_server",
            /* value = */ application.isProdServer()
        )
    }

    /**
     * observeForever is not tied to a lifecycle, so this registration lasts until onCleared
     * removes it.
     */
    private fun observePropertiesLiveData() {
        application.properties.propertiesLiveData.observeForever(propertiesObserver)
    }

    private fun restoreDynamicShortcuts() {
        ShortcutHelper(application).restoreDynamicShortcuts()
    }

    private fun onInstrumentsLoaded(loaded: Boolean?) {
        viewModelScope.launch {
            fetchAdditionalDataIfNeeded()
        }
    }

    /**
     * The first call sets up analytics identity in several places, Crashlytics, the open-platform
     * and compliance events, shortcuts, the rate-us prompt once properties are ready, and the time
     * zone, then tries the one-time fetch. Later calls only republish the user info on the main
     * thread and fire userInfoReadySignal. Both paths then refresh account status.
     */
    private suspend fun onUserInfoReady(userInfoResponse: UserInfoResponse) {
        logDebug(this, "fifi ----> onUserInfoReady isFirstUserInfoFetch=$isFirstUserInfoFetch")
        if (!isFirstUserInfoFetch) {
            viewModelScope.launch(Dispatchers.Main) {
                awardDialogStateController.setUserInfo(userInfoResponse)
                userInfoLiveData.dispatchValue(Event(userInfoResponse))
                userInfoReadySignal.value = Event(Unit)
            }
        } else {
            // set event tracking
            performanceHelper.logTimedEvent("performance_login_user_data_fetch")
            baseAnalyticsManager.setUserIdentity(userInfoResponse.customerId)
            CosmosEventsHub.getInstance().setCustomerId(userInfoResponse.customerId)
            application.vendorFactory.analyticsManager.setCustomerId(userInfoResponse.customerId)
            baseAnalyticsManager.setCustomerId(userInfoResponse.customerId)
            setCrashlyticsUser(userInfoResponse.customerId)

            baseAnalyticsManager.trackEvent(
                OldOpenPlatformEvent(
                    /* onLine = */ true,
                    /* remoteConfigFetchSuccessful = */ prefs.isRemoteConfigFetchSuccessful()
                )
            )
            trackFullyCompliantEvent(userInfoResponse)
            restoreDynamicShortcuts()
            authorizedUserRepository.resetState()

            application.properties.addPropertiesReadyListener {
                showRateUsAfterPropertiesReady()
            }

            awardDialogStateController.setUserInfo(userInfoResponse)
            // fetchAdditionalDataIfNeeded reads userInfoLiveData.value, so the user info is
            // published before that call.
            userInfoLiveData.dispatchValue(Event(userInfoResponse))
            syncTimeZone(userInfoResponse)
            fetchAdditionalDataIfNeeded()
            clientEventsManager.start()
            // Cleared last. Because the collector handles emissions in sequence, the next user
            // info waits until this call finishes, even though the fetch above suspends.
            isFirstUserInfoFetch = false
        }
        updateAccountStatus()
    }

    private fun showRateUsAfterPropertiesReady() {
        oldFeaturesPerformer.eventListener?.onEvent(
            RateUsEvent(
                this@AuthorizedUserViewModel,
                RateUsDialogType.AFTER_LOGIN
            )
        )
    }

    private fun trackFullyCompliantEvent(userInfoResponse: UserInfoResponse) {
        // Only the COMPLIANT stage sends anything. The key embeds the customer id, so customer 42
        // uses customer_42_compliant_event_sent_key; any other stage sends nothing and sets no
        // flag.
        if (CompliantState.COMPLIANT.id == userInfoResponse.complianceStage) {

            /**
             * The fully compliant event is sent only once per customer.
             */
            val key = "customer_${userInfoResponse.customerId}_compliant_event_sent_key"

            if (!prefs.getBoolean(key, false)) {
                baseAnalyticsManager.trackEvent(OldCustomerFullyCompliant)
                prefs.setBoolean(key, true)
            }
        }
    }

    /**
     * Builds four formatted entries and sends the same list twice, as a category event and as a
     * performance event.
     */
    private fun sendLoginPerformanceEvents() {
        val sharedPref =
            application
                .getDefaultSharedPreferences()
        val events = mutableListOf<String>()

        // First open is true when secure preferences hold a non-empty first_open_email_login
        // value.
        val isFirstOpen =
            !TextUtils.isEmpty(
                application
                    .getSecureSharedPreferences()
                    .getString("first_open_email_login", "")
            )
        events.add(application.getString(R.string.hP, isFirstOpen))

        val isPushEnabled = NotificationUtils.isNotificationEnabled(application)
        events.add(application.getString(R.string.jP, isPushEnabled))

        val loginMethod =
            sharedPref.getString(
                ".authMethod",
                application.getString(R.string.w5)
            )

        // Login time in milliseconds since the stored start. An auth start stored 1500 ms earlier
        // gives 1500; a missing value defaults to now, giving about 0.
        val loginTime =
            System.currentTimeMillis() -
                sharedPref.getLong(
                    ".authStartTime",
                    System.currentTimeMillis()
                )
        events.add(application.getString(R.string.q5, loginMethod))
        events.add(application.getString(R.string.p5, loginTime))

        application
            .vendorFactory
            .baseAnalyticsManager
            .trackEvent(
                createCategoryEvent(
                    R.string.JN,
                    R.string.CF,
                    R.string.x1,
                    events
                )
            )

        application
            .vendorFactory
            .baseAnalyticsManager
            .trackEvent(
                OldPerformanceEvent(
                    application.applicationContext.getString(R.string.CF),
                    false,
                    events
                )
            )
    }

    /**
     * Visibility comes from the repository's current user info, not from the emission just
     * handled, together with the theme prompt flag.
     */
    private fun updateAccountStatus() {
        val userInfo = userDataRepository.getUserInfo()
        val isVisible = isAccountStatusVisible(
            application,
            userInfo.complianceStage,
            userInfo.isFirstDeposit,
            uiConfigManager.shouldShowThemePrompt
        )
        accountStatusLiveData.setValueIfChanged(isVisible)
    }

    private fun syncTimeZone(userInfo: UserInfoResponse) {
        appTimeZoneManager.applyUserTimeZone(userInfo)
    }

    /**
     * Runs on IO; any failure is only logged, and nothing is retried or reported to the UI.
     */
    private fun syncLanguageInBackground(languageForServer: MarketsLanguageEnum) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                logDebug(this, "fifi syncLanguageInBackground=$languageForServer")
                userDataRepository.syncLanguage(languageForServer, true)
            } catch (t: Throwable) {
                logDebug(this, "fifi Sync failed: ${t.message}")
            }
        }
    }

    /**
     * Picks the language in order: the argument if supported, then the desired language if
     * supported, then the current configuration language. For example, an unsupported argument
     * with no desired language falls through to the configuration. A language without an internal
     * cache is changed on the server before the UI updates; an internal one updates the UI first
     * and syncs to the server in the background. The loading flag is true for the run and cleared
     * before onUpdated.
     */
    fun updateLocalization(
        force: Boolean = false,
        language: String? = null,
        onUpdated: () -> Unit = {}
    ) {
        logDebug(this@AuthorizedUserViewModel, "fifi updateLocalization start language=$language")
        viewModelScope.launch(Dispatchers.Main) {
            localizationLoadingLiveData.setValueIfChanged(true)

            val candidate = language?.takeIf { isSupportedLanguage(it) }
            val currentLang = candidate
                ?: localizationManager.getDesiredLanguage()?.takeIf { isSupportedLanguage(it) }
                ?: localizationManager.getCurrentConfigLanguage { it.isO3Language }

            val isInternalLanguage = localizationManager.loadLocalizationCache(currentLang)

            if (!isInternalLanguage) {
                val currentLanguageForServer = localizationManager.getLanguageForServer(currentLang)
                userDataRepository.changeLanguage(currentLanguageForServer)
            }

            // languageChange runs once either way: inside updateLanguage when it reports a change
            // or force, otherwise here.
            if (!updateLanguage(force)) {
                localizationManager.languageChange()
            }

            localizationLoadingLiveData.setValueIfChanged(false)
            onUpdated()

            if (isInternalLanguage) {
                val languageForServer = localizationManager.getLanguageForServer(currentLang)
                syncLanguageInBackground(languageForServer)
            }

            logDebug(this, "fifi updateLocalization end language=$currentLang")
        }
    }

    /**
     * Returns true when setupLanguage reports a change or force is set. Only then are all
     * language-aware listeners, both events, languageChange and the Firebase session reset
     * triggered.
     */
    private fun updateLanguage(force: Boolean): Boolean {
        val languageChanged = localizationManager.setupLanguage()
        if (languageChanged || force) {
            languageChangeAwareList.forEach { it.onLanguageChange() }
            localizationChangedEvent.dispatchValue(Event(Unit))
            languageUpdatedEvent.dispatchValue(Event(Unit))
            localizationManager.languageChange()
            baseAnalyticsManager.resetFirebaseSession()
        }

        return languageChanged || force
    }

    /**
     * A failed lock check is stored as not locked.
     */
    fun fetchDepositStatus() {
        viewModelScope.launch {
            val holder = DataHolderHelper.getOrCreateDepositStateDataHolder(application)
            val result = isDepositLockedUseCase.isDepositLocked()
                .getOrElse { false }
            holder.depositLocked = result
        }
    }

    fun addPropertiesListener() = application.properties.addPropertiesReadyListener {
        observePropertiesLiveData()
    }

    override fun onCleared() {
        application.properties.propertiesLiveData.removeObserver(propertiesObserver)
        clientEventsManager.stop()
        super.onCleared()
    }

    /**
     * Waits for the next user emission; first with a predicate that returns true stops collection
     * after one item. The trading account name is split on " - ": "Real - 100200" gives name Real
     * and number 100200, and a name without the separator is used for both.
     */
    override fun handleAuthResult(
        tracePerformanceHelper: TracePerformanceHelper,
        authResult: AuthResultTO
    ) {
        viewModelScope.launch {
            authorizedUserRepository.observeUser(RequestParams(this@AuthorizedUserViewModel))
                .first {
                    tracePerformanceHelper.logTimedEvent(
                        "performance_account_switch",
                        "Success" to authResult.isSuccessful.toString(),
                        "Account" to ManageAccountUtils.getTradingAccountName(application)
                    )

                    val dataHolder =
                        DataHolderHelper.getOrCreateDepositAmountsDataHolder(application)

                    val accountNameNumber =
                        ManageAccountUtils.getTradingAccountName(
                            application
                        ).split(" - ")
                    val accountName = accountNameNumber[0]
                    val accountNumber =
                        if (accountNameNumber.size > 1) accountNameNumber[1] else accountNameNumber[0]
                    baseAnalyticsManager.trackEvent(
                        OldSwitchAccountEvent(
                            accountName,
                            ManageAccountUtils.getMarketsCurrencyEnum(
                                application,
                                dataHolder.getTradingAccountId()
                            ).getName(),
                            accountNumber
                        )
                    )
                    true
                }
        }
    }

    /**
     * Waits two seconds on IO, runs the localization action until it finishes parsing, then
     * applies the language without forcing; cancelling the scope during either wait skips the
     * update.
     */
    fun startLocalizationSync() {
        viewModelScope.launch(Dispatchers.IO) {
            delay(2_000L)
            handleLocalizationSync(application)
            updateLanguage(false)
        }
    }

    /**
     * Notifies every injected logout listener in list order.
     */
    fun notifyLogout() {
        logoutAwareList.forEach { it.onLogout() }
    }

    /**
     * tabPage is only logged. For accounts that are neither demo nor guest, bonuses and then
     * accounts are refreshed in sequence on IO.
     */
    fun onTabPageStart(tabPage: String) {
        logDebug(this, "fifi onTabPageStart =$tabPage")
        viewModelScope.launch(Dispatchers.IO) {
            if (!application.isDemoAccount() && !application.isGuestLogin()) {
                logDebug(this, "fifi onTabPageStart send---> updateUserData")
                bonusV2Manager.refreshBonuses()
                accountRepository.fetchAccounts()
            }
        }
    }

    /**
     * Resets the demo account to a fixed amount of 10000 and posts only the result status.
     */
    fun resetDemoAccount() {
        viewModelScope.launch {
            val result = resetDemoExecutor.execute(
                ResetDemoRequestParams(
                    amount = 10000,
                    source = this@AuthorizedUserViewModel::class.java.simpleName
                )
            )
            resetDemoResultLiveData.postValue(result.status)
        }
    }

    /**
     * These getters expose the private CosmosLiveData fields as read-only LiveData.
     */
    fun getAccountStatusLiveDataValue(): LiveData<Boolean> = accountStatusLiveData
    fun getLocalizationLoadingLiveDataValue(): LiveData<Boolean> = localizationLoadingLiveData
    fun getLocalizationChangedEventValue(): LiveData<Event<Unit>> = localizationChangedEvent
    fun getUserInfoLiveDataValue(): LiveData<Event<UserInfoResponse>> = userInfoLiveData
    fun getIsDepositLockedUseCaseValue(): IsDepositLockedUseCase = isDepositLockedUseCase
}
