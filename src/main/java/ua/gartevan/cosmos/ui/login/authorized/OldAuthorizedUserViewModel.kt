/*
 * Holds the signed-in user's data for the screens above it and runs the one-time setup that
 * follows a login. On creation it starts collecting the repository's user stream. The first
 * accepted emission goes through onUserInfoReady, which passes the user's identity to analytics
 * and crash reporting, starts the deposit and time zone requests, and finally publishes the user
 * through userInfoEvent. Later emissions go to showInfoPopup, which picks one route: manage
 * accounts, partial registration, an account switch or a plain navigation event. Separately,
 * handleAuthResult reads a single user emission to report an account switch.
 */
package ua.gartevan.cosmos.ui.login.authorized

import android.os.Bundle
import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.fenvetro.dxmarket.api.authentication.AuthResultTO
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.dxmobile.cosmos.common.util.Countries
import com.fenvetro.dxmobile.cosmos.dialogs.rateus.RateUsDialogType
import com.fenvetro.dxmobile.cosmos.events.RateUsEvent
import com.fenvetro.dxmobile.cosmos.ui.bonus.PendingBonusRequestEvent
import com.fenvetro.dxmobile.cosmos.ui.menu.manage.accounts.ManageAccountUtils
import com.fenvetro.dxmobile.cosmos.ui.mytrading.event.SwitchAccountRequestedEvent
import com.fenvetro.dxmobile.cosmos.util.CosmosEventsHub
import com.fenvetro.dxmobile.cosmos.util.NotificationUtils
import com.fenvetro.dxmobile.cosmos.util.ShortcutHelper
import com.fenvetro.dxmobile.markets.api.MarketsSignUpTO
import com.fenvetro.dxmobile.markets.api.sm.FirstDepositBonusTO
import com.fenvetro.dxmobile.markets.api.sm.FirstDepositTypeEnum
import com.fenvetro.dxmobile.markets.api.sm.StateMachineActionEnum
import com.fenvetro.dxmobile.markets.api.sm.StateMachineActionTO
import com.fenvetro.dxmobile.markets.api.sm.UserInfoResponse
import com.fenvetro.mobtr.api.ListTO
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.ralmetro.android.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.first
import ua.ralnorex.cosmos.analytics.BaseAnalyticsManager
import ua.ralnorex.cosmos.analytics.events.OldOpenPlatformEvent
import ua.ralnorex.cosmos.analytics.events.OldPerformanceEvent
import ua.ralnorex.cosmos.analytics.events.OldSwitchAccountEvent
import ua.ralnorex.cosmos.analytics.utils.createCategoryEvent
import ua.ralnorex.cosmos.core.livedata.CosmosLiveData
import ua.ralnorex.cosmos.data.preferences.SharedPreferencesManager
import ua.ralnorex.cosmos.ui.account.isRealAccount
import ua.ralnorex.cosmos.ui.account.isRealLowScore
import ua.ralnorex.cosmos.ui.login.authorized.AuthorizedUserController
import ua.gartevan.cosmos.base.CosmosOldFeaturesPerformer
import ua.gartevan.cosmos.core.livedata.Event
import ua.gartevan.cosmos.data.managers.CosmosBannerDataManager
import ua.gartevan.cosmos.data.managers.UserSettingsDataManager
import ua.gartevan.cosmos.data.repositories.AuthorizedUserRepository
import ua.gartevan.cosmos.data.repositories.TimeZoneRepository
import ua.gartevan.cosmos.dialog.DialogsController
import ua.gartevan.cosmos.request.RequestParams
import ua.gartevan.cosmos.request.fetch.timezones.TimeZoneRequestParams
import ua.gartevan.cosmos.utils.DataHolderHelper
import ua.gartevan.cosmos.utils.TracePerformanceHelper

/**
 * A ViewModel dedicated to request and hold logged user's related data
 */
class OldAuthorizedUserViewModel(
    private val app: CosmosApplication,
    private val authorizedUserRepository: AuthorizedUserRepository,
    private val timeZoneRepository: TimeZoneRepository,
    private val analyticsManager: BaseAnalyticsManager,
    private var dialogsController: DialogsController,
    private var oldFeaturesPerformer: CosmosOldFeaturesPerformer,
    private val bannerDataManager: CosmosBannerDataManager,
    private val userSettingsDataManager: UserSettingsDataManager,
    private val sharedPreferencesManager: SharedPreferencesManager
) : ViewModel(), AuthorizedUserController {
    /**
     * Carries the user info once the post-login setup in onUserInfoReady has run; it is dispatched
     * as that method's last step.
     */
    private val userInfoEvent = CosmosLiveData<Event<UserInfoResponse>>()

    /**
     * Set to false after the first accepted emission has finished onUserInfoReady, which sends
     * every later emission to showInfoPopup instead.
     */
    private var initialFetch = true

    /**
     * Starts observing the user as soon as the ViewModel is built, so no caller has to trigger the
     * first load.
     */
    init {
        this.fetchUserData()
    }

    /**
     * Only dispatched when deposits are not disabled for the brand, so observers may never receive
     * a value.
     */
    private val customerIdEvent = CosmosLiveData<Event<String>>()
    /**
     * Set from showInfoPopup when none of the special routes apply; LiveData.value must be set on
     * the main thread, which is why showInfoPopup is called from a Main launch.
     */
    private val navigationEvent = MutableLiveData<Event<Unit>>()

    /**
     * Skips the request for users without deposits; otherwise it marks the shared holder stale
     * before the call, so readers do not rely on old amounts while the request runs.
     */
    private fun fetchDepositAmounts(userInfo: UserInfoResponse) {
        if (!userInfo.isDepositEnabled)
            return

        val depositAmountDataHolder = DataHolderHelper.getOrCreateDepositAmountsDataHolder(app)
        depositAmountDataHolder.isUpToDate = false

        this.viewModelScope.launch(Dispatchers.Main) {
            // A null response ends the launch with the holder still marked stale.
            val response = authorizedUserRepository.getDepositAmounts() ?: return@launch

            // An empty error means success; on failure the holder keeps its previous values
            // and isUpToDate stays false.
            if (response.error.isEmpty()) {
                depositAmountDataHolder.setDepositAmounts(response.atmOptions)
                depositAmountDataHolder.setDefaultAmount(response.defaultAmount)
                depositAmountDataHolder.setMinAmount(response.minAmount)
                depositAmountDataHolder.setMaxAmount(response.maxAmount)
                depositAmountDataHolder.isUpToDate = true
            }
        }
    }

    /**
     * For bonus-eligible users, loads the deposit bonuses from the user settings, stores them with
     * an added NO_BONUS choice, and sets the first bonus with an active banner as the banner's
     * first-deposit bonus.
     */
    private fun fetchDepositBonus(userInfo: UserInfoResponse) {
        if (userInfo.isEligableForBonus) {
            this.viewModelScope.launch(Dispatchers.Main) {
                val userSettingsResponse = authorizedUserRepository.fetchUserSettings()
                // With no bonuses nothing is stored, so the holder keeps whatever list it had.
                if (userSettingsResponse.depositBonusesList.isEmpty()) {
                    return@launch
                }

                // The stored list also offers a "no bonus" choice
                val depositBonuses =
                    userSettingsResponse.depositBonusesList.clone() as ListTO
                depositBonuses.add(
                    FirstDepositBonusTO().also {
                        it.firstDepositType = FirstDepositTypeEnum.NO_BONUS
                    }
                )
                DataHolderHelper.getOrCreateDepositBonusDataHolder(app).depositBonusesList = depositBonuses
                (userSettingsResponse.depositBonusesList as Iterable<*>).filterIsInstance<FirstDepositBonusTO>().forEach {
                    if (it.isBannerActive) {
                        bannerDataManager.firstDepositBonus = it
                        resolveStateMachineAction()
                        return@launch
                    }
                }
            }
        }
    }

    /**
     * Emissions without a customer id are dropped unless the brand opts in to handling empty ids.
     */
    private fun fetchUserData() {
        this.viewModelScope.launch {
            authorizedUserRepository.observeUser(RequestParams(this))
                .collect {
                    if (!TextUtils.isEmpty(it.customerId)
                        || app.brandResourceProvider.shouldHandleEmptyUserId()) {
                        // Settings receive the user info on every accepted emission, before either
                        // branch runs.
                        userSettingsDataManager.applyUserInfo(it)

                        // Only the first emission runs the full login setup, later ones just route the user
                        if (!initialFetch) {
                            viewModelScope.launch(Dispatchers.Main) {
                                showInfoPopup(it)
                            }
                        } else {
                            onUserInfoReady(it)
                            initialFetch = false
                        }
                    }
                }

            // collect only returns once the user stream completes, so the session is cleared after
            // the stream ends, not after each emission.
            authorizedUserRepository.clearSession()
        }
    }

    /**
     * The Crashlytics user id is the account code, while the customer id and server type go into
     * separate custom keys.
     */
    private fun reportCrashlyticsUser(customerId: String) {
        val instance = FirebaseCrashlytics.getInstance()

        instance.setUserId(app.account.accountCode)
        instance.setCustomKey("customer_id", customerId)
        instance.setCustomKey("prod_server", app.isProdServer)
    }

    private fun restoreShortcuts() {
        ShortcutHelper(app).restoreDynamicShortcuts()
    }

    /**
     * When localization needs fetching the user is logged out, but the rest of the setup still
     * runs afterwards.
     */
    private suspend fun onUserInfoReady(userInfo: UserInfoResponse) {
        if (app.localizationManager.isFetchRequired()) {
            authorizedUserRepository.logout()
        }

        // The customer id is pushed to the events hub, both analytics managers and Crashlytics
        // before the login analytics are sent.
        analyticsManager.setUserIdentity(userInfo.customerId)

        CosmosEventsHub.getInstance().setCustomerId(userInfo.customerId)
        app.vendorFactory.analyticsManager.setCustomerId(userInfo.customerId)
        analyticsManager.setCustomerId(userInfo.customerId)
        reportCrashlyticsUser(userInfo.customerId)
        sendLoginAnalytics()
        analyticsManager.trackEvent(OldOpenPlatformEvent(false, sharedPreferencesManager.isRemoteConfigFetchSuccessful()))
        restoreShortcuts()

        // Deposit bonuses, deposit amounts, the user refresh, the pending bonus request and the
        // customer id event are all skipped for brands that disable deposits.
        if (!app.brandResourceProvider.isDepositDisabled) {
            fetchDepositBonus(userInfo)
            fetchDepositAmounts(userInfo)

            authorizedUserRepository.refreshUser()
            oldFeaturesPerformer.eventListener
                ?.onEvent(PendingBonusRequestEvent(this))

            customerIdEvent.dispatchValue(Event(userInfo.customerId))
        }

        // The time zone sync runs on IO and is not awaited, so it may finish after userInfoEvent
        // fires.
        this.viewModelScope.launch(Dispatchers.IO) {
            timeZoneRepository.sync(TimeZoneRequestParams(userInfo.customerId, this))
        }

        authorizedUserRepository.resetState()

        this.viewModelScope.launch(Dispatchers.Main) {
            oldFeaturesPerformer.eventListener
                ?.onEvent(RateUsEvent(this, RateUsDialogType.AFTER_LOGIN))
        }

        // Dispatched last, so observers see the user only after identity, analytics and the
        // deposit requests have been started.
        userInfoEvent.dispatchValue(Event(userInfo))
    }

    /**
     * Builds four formatted strings and sends the same list to both analytics managers, once as a
     * category event and once as a performance event.
     */
    private fun sendLoginAnalytics() {
        val events = ArrayList<String>().apply {
            val cosmosPreferences = app.defaultSharedPreferences
            // True when the secure preference holds any non-empty value, and false when it is
            // missing or empty.
            val isFirstOpen = !TextUtils.isEmpty(
                app.secureSharedPreferences
                    .getString("first_open_email_login", "")
            )

            add(app.getString(R.string.hP, isFirstOpen))
            add(
                app.getString(
                    R.string.jP, NotificationUtils.isNotificationEnabled(
                        app
                    )
                )
            )
            // Falls back to a resource default when no auth method has been stored.
            add(
                app.getString(
                    R.string.q5,
                    cosmosPreferences.getString(
                        ".authMethod",
                        app.getString(R.string.w5)
                    )
                )
            )
            // Gives the time elapsed since the stored auth start; for example, a start stored 1500
            // ms before now gives 1500. With nothing stored the default is the current time, so
            // the result is about zero.
            add(
                app.getString(
                    R.string.p5,
                    System.currentTimeMillis() -
                            cosmosPreferences.getLong(
                                ".authStartTime",
                                System.currentTimeMillis()
                            )
                )
            )
        }

        analyticsManager.trackEvent(
            createCategoryEvent(
                R.string.JN,
                R.string.CF,
                R.string.x1, events
            )
        )

        app.vendorFactory.baseAnalyticsManager.trackEvent(
            OldPerformanceEvent(
                app.applicationContext.getString(R.string.CF),
                false,
                events
            )
        )
    }

    /**
     * Picks exactly one route, checked in this order: Saxo share dealing account, partial
     * registration, real low-score account, then plain navigation.
     */
    private fun showInfoPopup(userInfo: UserInfoResponse) {
        if (ManageAccountUtils.isShareDealingSaxoTradingAccount(
                authorizedUserRepository.getInstrumentType(),
                authorizedUserRepository.getPlatformType()
            )
        ) {
            // Saxo share dealing accounts are sent to the manage accounts screen
            oldFeaturesPerformer.performLegacyAction(Bundle().apply {
                this.putString(
                    "default_fragment_key",
                    "MANAGE_ACCOUNTS"
                )
            })
            return
        }

        if (userInfo.isPartialRegistrationRequired) {
            this.viewModelScope.launch(Dispatchers.Main) {
                // The sign-up data travels in the user info itself.
                val userData = userInfo
                Countries.updateAllowedCountriesList(
                    app,
                    userData.marketsSignUpTO.allowedCountries
                )

                // Countries and sign-up data are stored before the dialog opens; if no
                // registration handler is set, the data is still stored but no dialog appears.
                DataHolderHelper.getOrCreatePartialSignUpDataHolder(app).signUpTO = userData.marketsSignUpTO.change() as MarketsSignUpTO

                val registrationHandler = dialogsController.registrationHandler
                registrationHandler?.showPartialRegistrationDialog()
            }
        } else if (isRealLowScore(app, userInfo)) {
            oldFeaturesPerformer.eventListener
                ?.onEvent(SwitchAccountRequestedEvent(app))
        } else {
            navigationEvent.value = Event(Unit)
        }
    }

    /**
     * A real account with a pending bonus gets UNDEFINED even when a first-deposit bonus exists.
     * For example, a real account with both bonuses gives UNDEFINED, while a non-real account with
     * a first-deposit bonus gives DEPOSIT_BONUS.
     */
    private fun resolveStateMachineAction() {
        val isRealAcc = app.isRealAccount()
        val hasPendingBonus = bannerDataManager.pendingBonus != null
        val hasFirstDepositBonus = bannerDataManager.firstDepositBonus != null

        val action = StateMachineActionTO()
        if (isRealAcc && hasPendingBonus) {
            action.action = StateMachineActionEnum.UNDEFINED
        } else if (hasFirstDepositBonus) {
            action.action = StateMachineActionEnum.DEPOSIT_BONUS
        } else {
            action.action = StateMachineActionEnum.UNDEFINED
        }

        // The chosen action is stored on the banner manager, and then the session is cleared.
        bannerDataManager.currentAction = action
        authorizedUserRepository.clearSession()
    }

    /**
     * Exposes the mutable events as read-only LiveData, so only this ViewModel can dispatch them.
     */
    fun getNavigationEvent(): LiveData<Event<Unit>> {
        return navigationEvent
    }

    fun getCustomerIdEvent(): LiveData<Event<String>> = customerIdEvent
    fun getUserInfoEvent(): LiveData<Event<UserInfoResponse>> = userInfoEvent

    /**
     * Waits for a user emission, then logs the switch timing and the switch analytics once.
     */
    override fun handleAuthResult(
        tracePerformanceHelper: TracePerformanceHelper,
        authResult: AuthResultTO
    ) {
        this.viewModelScope.launch {
            authorizedUserRepository.observeUser(RequestParams(this@OldAuthorizedUserViewModel))
                .first {
                    tracePerformanceHelper.logTimedEvent(
                        "performance_account_switch",
                        Pair("Success", authResult.isSuccessful.toString()),
                        Pair("Account", ManageAccountUtils.getTradingAccountName(app))
                    )

                    val dataHolder = DataHolderHelper.getOrCreateDepositAmountsDataHolder(app)
                    // The account name is split on " - ": "12345 - Standard" gives number "12345"
                    // and type "Standard", while a name without the separator is used for both.
                    val accountDetails =
                        ManageAccountUtils.getTradingAccountName(app).split(" - ").toTypedArray()
                    val accountNumber = accountDetails[0]
                    val accountType = if (accountDetails.size > 1) accountDetails[1] else accountDetails[0]
                    // The currency comes from the trading account id held by the deposit amounts
                    // holder.
                    val currencyName =
                        ManageAccountUtils.getMarketsCurrencyEnum(
                            app,
                            dataHolder.tradingAccountId
                        ).name
                    analyticsManager.trackEvent(
                        OldSwitchAccountEvent(
                            accountNumber,
                            currencyName,
                            accountType
                        )
                    )

                    // Returning true makes first take this emission and cancel the collection, so
                    // the block runs once per call.
                    return@first true
                }
        }
    }
}
