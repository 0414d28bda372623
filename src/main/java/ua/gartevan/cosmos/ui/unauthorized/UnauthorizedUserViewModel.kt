/*
 * Drives the screen shown to a signed-out user: it loads server properties and translations,
 * chooses the first navigation event, tracks mandatory-update and deep-link state, and re-applies
 * the app language on request. Construction starts three things: a background load that ends by
 * dispatching the start-up event, a collector that stores the first handshake's mandatory-update
 * flag and link in default shared preferences, and a reset of user settings. The screen listens to
 * loginEventsLiveData, languageUpdateEventsLiveData, the loading events and the mandatory-update
 * event. It also calls waitForProperties, whose forever-observer is removed in onCleared.
 */
package ua.gartevan.cosmos.ui.unauthorized

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.core.content.edit
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.fenvetro.dxmarket.client.localization.LanguageChangeAware
import com.fenvetro.dxmarket.client.localization.LocalizationManager
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.dxmobile.cosmos.common.link.DeepLinkingModel
import com.fenvetro.dxmobile.cosmos.link.CosmosDeepLinkingModel
import com.fenvetro.dxmobile.cosmos.util.CosmosPlatformSwitcher
import com.fenvetro.dxmobile.markets.api.PropertiesResponse
import com.fenvetro.dxmobile.markets.api.signup.MarketsLanguageEnum
import com.ralmetro.android.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.TimeoutCancellationException
import ua.ralnorex.cosmos.analytics.BaseAnalyticsManager
import ua.ralnorex.cosmos.analytics.utils.createCategoryEventWithoutFields
import ua.ralnorex.cosmos.common.logger.ErrorLogger
import ua.ralnorex.cosmos.core.livedata.CosmosLiveData
import ua.ralnorex.cosmos.data.managers.BrazeManager
import ua.ralnorex.cosmos.manager.ContentRestrictionsDataManager
import ua.ralnorex.cosmos.ui.login.authorized.isSupportedLanguage
import ua.gartevan.cosmos.core.livedata.Event
import ua.gartevan.cosmos.data.managers.UserSettingsDataManager
import ua.gartevan.cosmos.data.repositories.UnauthorizedUserRepository
import ua.gartevan.cosmos.data.repositories.UserDataRepository
import ua.gartevan.cosmos.ui.unauthorized.type.LogoutDestination
import ua.gartevan.cosmos.utils.waitForNetworkState
import ua.ralnorex.cosmos.utils.LanguageUtils
import ua.gartevan.cosmos.utils.logDebug
import ua.gartevan.cosmos.utils.isApplicationTypeDefined

class UnauthorizedUserViewModel(
    private val application: CosmosApplication,
    private val localizationManager: LocalizationManager,
    private val unauthorizedUserRepository: UnauthorizedUserRepository,
    private val userDataRepository: UserDataRepository,
    private val analyticsManager: BaseAnalyticsManager,
    private val brazeManager: BrazeManager,
    userSettingsDataManager: UserSettingsDataManager,
    private val contentRestrictionsManager: ContentRestrictionsDataManager,
    private val languageChangeAwareList: List<@JvmSuppressWildcards LanguageChangeAware>,
) : ViewModel() {

    /**
     * Extras of the last recognized deep link, kept so they can be read after the screen opens;
     * stays null until handleDeepLink matches a link type.
     */
    var restoredBundle: Bundle? = null
        private set
    private var backHidden: Boolean = false
    /**
     * One-shot events that show or hide the loading indicator; loadingLiveDataValue exposes this
     * same instance.
     */
    val loadingLiveData = CosmosLiveData<Event<Boolean>>()
    val loadingLiveDataValue: CosmosLiveData<Event<Boolean>>
        get() = loadingLiveData
    val progressVisible = ObservableBoolean(false)
    private val loginEvents = CosmosLiveData<Event<EventType>>()
    private val mandatoryUpdateLiveData = MutableLiveData<Event<Unit>>()
    /**
     * When trySwitch decides to change platform, updatePlatform stores the choice as the last
     * login mode, so the next isLastLoginDemo read sees it.
     */
    private val platformSwitcher = object : CosmosPlatformSwitcher() {
        override fun updatePlatform(isDemo: Boolean) {
            application.loginInfo.setLastLoginDemo(isDemo)
        }
    }
    private val languageUpdateEvents = CosmosLiveData<Event<Unit>>()
    /**
     * Held in a field so that onCleared can remove exactly the observer that observeProperties
     * added with observeForever.
     */
    private val propertiesObserver = Observer<PropertiesResponse> { onPropertiesResponse(it) }
    private var logoutDestination = LogoutDestination.NONE
    /**
     * Event dispatched once loading finishes; Open_StartUp unless openCustom runs first.
     */
    private var eventType: EventType = EventType.Open_StartUp

    /**
     * The order of initialize and checkMandatoryUpdate does not matter, because each one starts
     * its own coroutine.
     */
    init {
        initialize()
        checkMandatoryUpdate()
        userSettingsDataManager.reset()
    }

    /**
     * Each step has its own 15-second limit. If the network wait or the properties fetch times
     * out, the outer catch logs it and the remaining steps are skipped. A localization timeout is
     * caught by the inner catch, so it skips only languageChange. Other exceptions are not caught
     * here.
     */
    private suspend fun loadData() {
        logDebug("fifi UnauthorizedUserViewModel loadData start")
        try {
            logDebug("fifi waitNetConnectedState")
            withTimeout(15000L) { waitForNetworkState(application) }

            logDebug("fifi fetchProperties")
            withTimeout(15000L) { unauthorizedUserRepository.fetchProperties() }

            logDebug("fifi localizationManager.isFetchRequired()=${localizationManager.isFetchRequired()}")
            // Translations are downloaded only when the localization manager reports that a fetch
            // is needed.
            if (!localizationManager.isFetchRequired()) return

            logDebug("fifi isFetchRequired fetchLocalizations")
            try {
                withTimeout(15000L) {
                    unauthorizedUserRepository.fetchLocalizations()
                }.also {
                    logDebug("fifi fetchLocalizations success")
                }.run {
                    localizationManager.languageChange()
                }
            } catch (e: TimeoutCancellationException) {
                ErrorLogger.logInfoThrowable(e)
            }
        } catch (e: TimeoutCancellationException) {
            ErrorLogger.logInfoThrowable(e)
        }
    }

    private fun isUserLoggedIn(): Boolean = application.isApplicationTypeDefined()

    private fun isSignUpDestination(): Boolean = logoutDestination == LogoutDestination.SIGN_UP

    /**
     * The emitted properties are not read; each emission only ends the Braze session.
     */
    private fun onPropertiesResponse(newProperties: PropertiesResponse) {
        brazeManager.endSession()
    }

    // region deep links

    /**
     * Keeps the extras of a recognized deep link and switches the platform
     * (demo or live) to the one the link asks for.
     */
    fun handleDeepLink(intent: Intent?) {
        // Links with no recognized type leave both restoredBundle and the platform unchanged.
        if (CosmosDeepLinkingModel.getLinkTypeFromExtras(intent?.extras) != null) {
            restoredBundle = intent?.extras
            val linkParams = DeepLinkingModel.getDeepLinkParams(intent?.extras)
            // The link parameter is read under a key taken from a string resource and passed to
            // trySwitch together with the stored last-login mode.
            val isDemo = linkParams.getString(application.getString(R.string.Jq))
            val isLastDemo = application.loginInfo.isLastLoginDemo
            platformSwitcher.trySwitch(isDemo, isLastDemo)
        }
    }
    // endregion

    fun isBackHidden() = backHidden

    /**
     * The forever-observer is attached only after properties report they are ready. A second call
     * adds another ready-listener.
     */
    fun waitForProperties() {
        application.properties.addPropertiesReadyListener {
            observeProperties()
        }
    }

    private fun observeProperties() {
        application.properties.propertiesLiveData.observeForever(propertiesObserver)
    }

    /**
     * Public, so it can run again later. Each run loads data and then dispatches the current
     * eventType.
     */
    fun initialize() {
        viewModelScope.launch(Dispatchers.Default) {
            loadData()
            checkUserStateNew()
        }
    }


    /**
     * Reads the flag written by checkMandatoryUpdate; it is false until a handshake response has
     * been stored.
     */
    fun isMandatoryUpdateRequired() = application.defaultSharedPreferences
        .getBoolean(PREF_KEY_SHOULD_BE_MANDATORY_UPDATED, false)

    val backHiddenObservable = ObservableBoolean(false)

    fun openCustom() {
        setEventType(EventType.Open_Custom)
    }

    /**
     * Repeats the load without dispatching a navigation event afterwards.
     */
    fun reloadData() {
        viewModelScope.launch(Dispatchers.Default) { loadData() }
    }

    fun trackEvent() {
        analyticsManager.trackEvent(
            createCategoryEventWithoutFields(
                R.string.JN,
                R.string.Vx,
                R.string.g2
            )
        )
    }

    /**
     * Keeps the plain flag and the data-binding observable equal, so isBackHidden and bound views
     * agree.
     */
    fun setLogoutDestination(logoutDestination: LogoutDestination, hideBack: Boolean) {
        this.logoutDestination = logoutDestination
        backHidden = hideBack
        backHiddenObservable.set(hideBack)
    }

    val loginEventsLiveData: LiveData<Event<EventType>>
        get() = loginEvents
    val languageUpdateEventsLiveData: LiveData<Event<Unit>>
        get() = languageUpdateEvents

    private fun checkMandatoryUpdate() {
        viewModelScope.launch(context = Dispatchers.IO) {
            // only the first handshake response is stored
            unauthorizedUserRepository.handshakeFlow.first {
                application.defaultSharedPreferences.edit {
                    putBoolean(
                        PREF_KEY_SHOULD_BE_MANDATORY_UPDATED,
                        it.isShouldBeMandatoryUpdated
                    )
                    putString(PREF_KEY_MANDATORY_UPDATE_LINK, it.mandatoryUpdateLink)
                }
                mandatoryUpdateLiveData.postValue(Event(Unit))
                true
            }
        }
    }

    /**
     * Clearing logoutDestination after the dispatch means a destination set before the load
     * finished is dropped, and destinationEventType returns null afterwards.
     */
    private fun checkUserStateNew() {
        logDebug("fifi UnauthorizedUserViewModel checkUserStateNew")
        localizationManager.setupLanguage()
        val event = Event<EventType>(eventType)
        loginEvents.dispatchValue(event)
        logoutDestination = LogoutDestination.NONE
    }

    private fun setEventType(status: EventType) {
        eventType = status
    }

    /**
     * Failures are only logged. The language stays unsynced on the server until another sync
     * happens.
     */
    private fun syncLanguageInBackground(languageForServer: MarketsLanguageEnum) {
        viewModelScope.launch(Dispatchers.IO) {
            runCatching {
                logDebug("fifi syncLanguageInBackground=${languageForServer}")
                userDataRepository.syncLanguage(languageForServer, true)
            }.onFailure { throwable -> logDebug("fifi Sync failed: ${throwable.message}") }
        }
    }


    fun getMandatoryUpdateUri(): Uri =
        Uri.parse(
            application.defaultSharedPreferences.getString(
                PREF_KEY_MANDATORY_UPDATE_LINK,
                ""
            )
        )

    fun getMandatoryUpdateLiveDataValue(): LiveData<Event<Unit>> = mandatoryUpdateLiveData

    /**
     * Runs on the main dispatcher, so the loading value can be set directly. If any step inside
     * the try times out, languageForServer stays null, so no background sync starts; the listeners
     * and the UI refresh below still run.
     */
    fun updateLocalization(onUpdated: () -> Unit = {}) {
        logDebug("fifi updateLocalization start")
        viewModelScope.launch(context = Dispatchers.Main) {
            var languageForServer: MarketsLanguageEnum? = null
            try {
                loadingLiveData.value = Event(true)

                withTimeout(15000L) { waitForNetworkState(application) }

                languageForServer = withTimeout(15000L) {
                    var newValue: String? = localizationManager.getDesiredLanguage()
                    logDebug("fifi updateLocalization=$newValue")

                    // The desired language is kept only if it is a supported locale; otherwise the
                    // current configuration language is used. For example, if the desired language
                    // is null or unsupported, the configuration language is used for the cache
                    // lookup.
                    newValue = newValue?.takeIf { LanguageUtils.isSupportedLocale(it) }
                        ?: localizationManager.getCurrentConfigLanguage {
                            it.isO3Language
                        }

                    val cacheExist = localizationManager.loadLocalizationCache(newValue)
                    logDebug("fifi cacheExist=$cacheExist")

                    // With a cached translation, the server language is returned so that it can be
                    // synced in the background after the UI updates.
                    if (cacheExist) {
                        localizationManager.getLanguageForServer(newValue)
                    } else {
                        // synced right away, so no background sync is needed afterwards
                        val languageForServer = localizationManager.getLanguageForServer(newValue)
                        userDataRepository.syncLanguage(languageForServer)
                        null
                    }
                }
            } catch (e: TimeoutCancellationException) {
                ErrorLogger.logInfoThrowable(e)
            }

            // Every LanguageChangeAware is notified before the translations are applied, even
            // after a timeout.
            languageChangeAwareList.forEach { it.onLanguageChange() }

            val localizationUpdated = updateUiTranslations(onUpdated)

            // When setupLanguage reports no change, onUpdated is not called; only the loading
            // indicator is hidden and languageChange is signalled.
            if (!localizationUpdated) {
                logDebug("fifi updateLocalization end")
                loadingLiveData.value = Event(false)
                localizationManager.languageChange()
            }

            if (languageForServer != null) syncLanguageInBackground(
                languageForServer
            )
        }
    }

    /**
     * Returns the result of setupLanguage. Only when it is true does it dispatch a language event,
     * signal the change, hide loading and run the callback, in that order.
     */
    private fun updateUiTranslations(onUpdated: () -> Unit): Boolean {
        val localizationUpdated = localizationManager.setupLanguage()
        logDebug("fifi [updateUiTranslations]=$localizationUpdated")

        if (localizationUpdated) {
            languageUpdateEvents.dispatchValue(Event(Unit))
            localizationManager.languageChange()
            loadingLiveData.value = Event(false)
            onUpdated()
        }

        return localizationUpdated
    }

    /**
     * Restriction wins: a restricted user always gets OPEN_LOGIN. Otherwise registration opens if
     * there is no last login, the application type is defined, or the destination is SIGN_UP. For
     * example, lastLogin "abc" with no application type and destination LOGIN gives OPEN_LOGIN.
     */
    private fun checkLoginState(lastLogin: String) {
        viewModelScope.launch(context = Dispatchers.Main) {
            val isRestricted = contentRestrictionsManager.refreshRestrictions()
            if (!isRestricted && (lastLogin.isBlank() || isUserLoggedIn() || isSignUpDestination())) {
                loginEvents.dispatchValue(Event(EventType.OPEN_REGISTRATION))
            } else {
                loginEvents.dispatchValue(Event(EventType.OPEN_LOGIN))
            }
        }
    }


    override fun onCleared() {
        application.properties.propertiesLiveData.removeObserver(propertiesObserver)
        super.onCleared()
    }

    /**
     * Onboarding comes first and skips the restriction check. Otherwise a restricted user goes to
     * login and an unrestricted one to registration.
     */
    private fun checkOnboardingState(isOnBoardingRequired: Boolean) {
        viewModelScope.launch(context = Dispatchers.Main) {
            if (isOnBoardingRequired) {
                loginEvents.dispatchValue(Event(EventType.OPEN_ONBOARDING))
            } else {
                val isRestricted = contentRestrictionsManager.refreshRestrictions()
                if (isRestricted) loginEvents.dispatchValue(Event(EventType.OPEN_LOGIN))
                else loginEvents.dispatchValue(Event(EventType.OPEN_REGISTRATION))
            }
        }
    }

    /**
     * Each value carries a name string; the mixed-case values are the ones chosen before loading
     * finishes.
     */
    enum class EventType(val eventName: String) {
        OPEN_LOGIN("login"),
        OPEN_REGISTRATION("registration"),
        OPEN_ONBOARDING("onboarding"),
        Open_StartUp("StartUp"),
        Open_Recover("Recover"),
        Open_Custom("Custom")
    }

    /**
     * Maps an explicit logout destination to the screen it should open; NONE gives null, so
     * callers fall back to the other events.
     */
    val destinationEventType: EventType?
        get() = when (logoutDestination) {
            LogoutDestination.LOGIN -> EventType.OPEN_LOGIN
            LogoutDestination.SIGN_UP -> EventType.OPEN_REGISTRATION
            LogoutDestination.NONE -> null
        }

    /**
     * Keys in the application's default shared preferences, written by checkMandatoryUpdate and
     * read by isMandatoryUpdateRequired and getMandatoryUpdateUri.
     */
    companion object {
        private const val PREF_KEY_SHOULD_BE_MANDATORY_UPDATED = "PREF_KEY_SHOULD_BE_MANDATORY_UPDATED"
        private const val PREF_KEY_MANDATORY_UPDATE_LINK = "PREF_KEY_MANDATORY_UPDATE_LINK"
    }


}
