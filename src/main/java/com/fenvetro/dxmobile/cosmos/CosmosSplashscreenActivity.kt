/*
 * Shows a splash screen while startup state loads, then picks and starts the next screen. onCreate
 * subscribes to the view model's splash state: a Progress AppsFlyer status shows a blocking
 * progress dialog, and Initialized with no UI config progress finishes loading by reading the auth
 * state, resolving deep links, subscribing to the handshake and setting up the language. Deep-link
 * handling ends in doOnDeepLinkHandled. For logged-in users it first runs a maintenance check and
 * opens the next screen from the OkHttp callback. The isNewDesign flag chooses between
 * NavAssistant with UIConfigManager classes and a lazily built CosmosDeepLinkingModel, both for
 * the target class and for the intent extras.
 */
package com.fenvetro.dxmobile.cosmos

import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import androidx.annotation.RequiresApi
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.internal.StabilityInferred
import com.fenvetro.dxmarket.api.HandshakeResponseTO
import com.fenvetro.dxmarket.client.model.lo.HandshakeLO
import com.fenvetro.dxmarket.client.util.SimpleLiveObjectListener
import com.fenvetro.dxmarket.client.util.TextUtils
import com.fenvetro.dxmobile.cosmos.common.util.Countries
import com.fenvetro.dxmobile.cosmos.link.CosmosDeepLinkingModel
import com.fenvetro.dxmobile.cosmos.splash.SplashStateDto
import com.fenvetro.dxmobile.cosmos.splash.SplashViewModel
import com.fenvetro.dxmobile.cosmos.ui.auth.MaintenanceStatusHandler
import com.fenvetro.dxmobile.cosmos.ui.custom.elements.CosmosProgressDialog
import com.fenvetro.dxmobile.cosmos.util.NotificationUtils
import com.fenvetro.dxmobile.cosmos.workers.CosmosWorkerManagerImpl
import com.fenvetro.dxmarket.client.localization.LocalizationManager
import com.fenvetro.mobtr.model.LiveObject
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.firebase.dynamiclinks.PendingDynamicLinkData
import com.ralmetro.android.R
import com.squareup.okhttp.Callback
import com.squareup.okhttp.Request
import com.squareup.okhttp.Response
import java.io.IOException
import java.lang.ref.WeakReference
import java.util.Locale
import org.koin.android.viewmodel.ext.android.viewModel
import org.koin.java.KoinJavaComponent
import ua.ralnorex.cosmos.ad.activity.AdActivity
import ua.ralnorex.cosmos.ad.storage.AdStorage
import ua.ralnorex.cosmos.analytics.BaseAnalyticsManager
import ua.ralnorex.cosmos.analytics.events.OldAppLaunchEvent
import ua.ralnorex.cosmos.analytics.events.OldKibanaEvent
import ua.ralnorex.cosmos.analytics.utils.createCategoryEvent
import ua.ralnorex.cosmos.base.BaseActivity
import ua.ralnorex.cosmos.common.logger.ErrorLogger
import ua.ralnorex.cosmos.core.fragment.TriggerObserver
import ua.ralnorex.cosmos.core.navigation.NavAssistant
import ua.ralnorex.cosmos.manager.appsflyer.Initialized
import ua.ralnorex.cosmos.manager.appsflyer.Progress
import ua.ralnorex.cosmos.manager.ui.UIConfigManager
import ua.ralnorex.cosmos.ui.onboarding.usecase.OnboardingNavigationUseCase
import ua.gartevan.cosmos.utils.enableEdgeToEdge
import ua.gartevan.cosmos.utils.getVersionName
import ua.gartevan.cosmos.utils.logDebug
import ua.gartevan.cosmos.utils.TracePerformanceHelper
import com.fenvetro.dxmarket.client.application.ApplicationStateHolder

@StabilityInferred(parameters = 0)
class CosmosSplashscreenActivity : BaseActivity() {
    private val performanceHelper: TracePerformanceHelper by KoinJavaComponent.inject(TracePerformanceHelper::class.java)
    private val baseAnalyticsManager: BaseAnalyticsManager by KoinJavaComponent.inject(BaseAnalyticsManager::class.java)
    private val uiConfigManager: UIConfigManager by KoinJavaComponent.inject(UIConfigManager::class.java)
    private val navAssistant: NavAssistant by KoinJavaComponent.inject(NavAssistant::class.java)
    private val localizationManager: LocalizationManager by KoinJavaComponent.inject(LocalizationManager::class.java)
    private val onboardingNavigationUseCase: OnboardingNavigationUseCase by KoinJavaComponent.inject(OnboardingNavigationUseCase::class.java)
    /**
     * Built only on the old-design path by initDeepLinkModel and stays null under the new design,
     * so every use goes through a safe call.
     */
    private var deepLinkModel: CosmosDeepLinkingModel? = null
    private val triggerObserver = TriggerObserver(CosmosSplashscreenActivity::class.java.name)
    /**
     * False until doOnSplashLoadingFinished reads the auth state; a maintenance response can reset
     * it to false before the next screen is chosen.
     */
    private var loggedIn = false
    private val splashViewModel: SplashViewModel by viewModel()

    private var progressDialog: AlertDialog? = null
    /**
     * Set by openActivity and never cleared; once true, onPause stops calling
     * cancelPerformanceTrack.
     */
    private var splashClosing = false

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        logDebug(this, "fifi CosmosSplashscreenActivity onCreate")
        enableEdgeToEdge()
        setContentView(R.layout.jh)

        initFirebaseCrashlytics()
        setupFirebaseDynamicLinks()

        // sendAnalyticsToSolitics is annotated @RequiresApi(S), so the call needs this version
        // check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            sendAnalyticsToSolitics(intent)
        }

        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        Countries.sortCountries(applicationContext)
        // The observer is bound to this activity's lifecycle, so states arrive only while it is at
        // least started, and each one goes through doOnSplashStateChanged.
        splashViewModel.splashStateLiveData.observe(this) { splashState ->
            doOnSplashStateChanged(splashState)
        }
    }

    /**
     * Under the new design the new intent goes straight to NavAssistant; otherwise it goes to the
     * deep-link model, and nothing happens if that model has not been built yet.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        if (uiConfigManager.isNewDesign) {
            navAssistant.resolveIntent(intent)
        } else {
            deepLinkModel?.updateIntent(intent)
        }
    }

    override fun onPause() {
        super.onPause()

        // The trigger is observed in onResume and removed here, so TriggerObserver only gets
        // events while the activity is resumed.
        splashViewModel.trigger.removeObservers(this)
        if (!splashClosing) {
            cancelPerformanceTrack()
        }
    }

    override fun onResume() {
        super.onResume()

        startPerformanceTrack()
        splashViewModel.trigger.observe(this, triggerObserver)

    }

    private fun initFirebaseCrashlytics() {
        app.vendorFactory.baseAnalyticsManager.resetOldKibanaAnalytics()
    }

    /**
     * The listeners are registered with the activity, so the task drops them when the activity
     * stops. Null link data means the intent carried no dynamic link.
     */
    private fun setupFirebaseDynamicLinks() {
        FirebaseDynamicLinks.getInstance().getDynamicLink(intent)
            .addOnSuccessListener(this) { pendingDynamicLinkData: PendingDynamicLinkData? ->
                if (pendingDynamicLinkData != null) {
                    app.handleFirebaseDynamicLinks(pendingDynamicLinkData.link)
                }
            }.addOnFailureListener(this) { exception ->
                ErrorLogger.logThrowable(exception, javaClass.simpleName)
            }
    }

    /**
     * Under the new design the launch intent is resolved and control moves on at once; under the
     * old design it moves on only through initDeepLinkModel, and only when the model is first
     * created.
     */
    private fun setupDeepLink() {
        if (uiConfigManager.isNewDesign) {
            navAssistant.resolveIntent(intent)
            doOnDeepLinkHandled()
        } else {
            initDeepLinkModel()
        }
    }

    /**
     * Only the old-design model adds extras; when deepLinkModel is null the intent is left
     * unchanged.
     */
    fun insertExtras(newIntent: Intent) {
        deepLinkModel?.prepareIntent(newIntent)
    }

    @RequiresApi(Build.VERSION_CODES.S)
    private fun sendAnalyticsToSolitics(intent: Intent) {
        val cosmosWorkerManagerImpl = CosmosWorkerManagerImpl()
        cosmosWorkerManagerImpl.createSoliticsOneTimeWorker(this, intent)
    }

    /**
     * The null check makes this run once per activity instance. The model gets loggedIn as it is
     * now, and doOnMaintenanceResponse may later change it through setLoggedIn.
     */
    private fun initDeepLinkModel() {
        if (deepLinkModel == null) {
            if (loggedIn) {
                performanceHelper.stopTracing()
            }
            deepLinkModel = CosmosDeepLinkingModel(
                    this,
                    intent,
                    loggedIn
            )
            doOnDeepLinkHandled()
        }
    }

    /**
     * New design: a logged-in user goes to AdActivity when the stored ad has display set to true
     * and to the main activity otherwise, with a missing ad counting as false. A logged-out user
     * goes to the unauthorized class. Old design: the model's class, or null if no model exists.
     */
    private fun resolveNextActivityClass(): Class<out AppCompatActivity?>? {
        return if (uiConfigManager.isNewDesign) {
            if (loggedIn) {
                val isAdNeedToBeDisplayed = AdStorage.loadAd()?.display ?: false
                if (isAdNeedToBeDisplayed) {
                    AdActivity::class.java
                } else {
                    uiConfigManager.mainActivityClass
                }
            } else {
                uiConfigManager.unauthorizedActivityClass
            }
        } else {
            deepLinkModel?.activityClass
        }
    }

    private fun sendAnalyticsEvent(areNotificationsEnabled: Boolean) {
        baseAnalyticsManager.trackEvent(
            OldAppLaunchEvent(Locale.getDefault().country, app.getVersionName(), areNotificationsEnabled))
    }

    /**
     * Logs both timed events because startPerformanceTrack started only one of them, chosen by
     * loginInfo.isFilled.
     */
    private fun cancelPerformanceTrack() {
        performanceHelper.logTimedEvent("performance_autologin_execution")
        performanceHelper.logTimedEvent("performance_login_screen")
    }

    /**
     * Runs on every resume, so a pause and resume before closing cancels and then restarts the
     * matching event.
     */
    private fun startPerformanceTrack() {
        if (app.state.loginInfo.isFilled) {
            performanceHelper.logEvent("performance_autologin_execution")
        } else {
            performanceHelper.logEvent("performance_login_screen")
        }
    }

    /**
     * splashClosing is set before startActivity so that the onPause which follows does not cancel
     * the performance tracking. This activity is not finished here.
     */
    private fun openActivity() {
        logDebug(this, "fifi openActivity")
        splashClosing = true
        val intent = Intent(this, resolveNextActivityClass())
        insertExtras(intent)
        startActivity(intent)
    }

    /**
     * A logged-out user opens the next screen at once. For a logged-in user, a true result from
     * requestMaintenanceStatus returns early and leaves openActivity to the maintenance callback;
     * a false result opens the screen here.
     */
    private fun doOnDeepLinkHandled() {
        logDebug(this, "fifi loggedIn="+loggedIn)
        if (loggedIn) {
            if (requestMaintenanceStatus()) {
                return
            }
        }
        logDebug(this, "fifi doOnDeepLinkHandled")
        openActivity()
    }

    /**
     * The result of handleMaintenanceLogin is passed straight back; doOnDeepLinkHandled treats
     * true as a pending callback.
     */
    private fun requestMaintenanceStatus(): Boolean {
        val maintenanceStatusHandler = MaintenanceStatusHandler(
            app,
            applicationContext,
            performanceHelper,
            null
        )
        return maintenanceStatusHandler.handleMaintenanceLogin(object : Callback {
            override fun onFailure(request: Request, e: IOException) = doOnMaintenanceFailed(maintenanceStatusHandler)
            override fun onResponse(response: Response) = doOnMaintenanceResponse(response, maintenanceStatusHandler)
        })
    }

    private fun doOnMaintenanceResponse(
        response: Response,
        maintenanceStatusHandler: MaintenanceStatusHandler
    ) {
        // The body is trimmed of every character up to and including space, so " 0\n" also
        // matches. On a match the model and the field both become logged out before openActivity
        // runs, so resolveNextActivityClass picks the logged-out target. Any other body keeps the
        // current login state.
        if (response.body().string().trim { it <= ' ' } == "0") {
            deepLinkModel?.setLoggedIn(false)
            loggedIn = false
            performanceHelper.logTimedEvent("performance_autologin_execution")
            maintenanceStatusHandler.stopMaintenanceLoadingEvent(true, true)
        } else {
            maintenanceStatusHandler.stopMaintenanceLoadingEvent(true, false)
        }
        logDebug(this, "fifi doOnMaintenanceResponse")
        openActivity()
    }

    /**
     * A network failure still opens the next screen and keeps loggedIn unchanged.
     */
    private fun doOnMaintenanceFailed(maintenanceStatusHandler: MaintenanceStatusHandler) {
        maintenanceStatusHandler.stopMaintenanceLoadingEvent(false, false)
        logDebug(this, "fifi doOnMaintenanceFailed")
        openActivity()
    }

    /**
     * The flag stops repeated loading-finished states from adding the listener twice; the listener
     * also removes itself after its first update.
     */
    private fun setupHandshake() {
        if (!subscribedOnHandshake) {
            subscribedOnHandshake = true
            HandshakeLO.getInstance(app.getRegistry()).addLiveObjectListener(handshakeListener)
        }
    }

    private var subscribedOnHandshake = false
    /**
     * Holds the activity through a WeakReference so the HandshakeLO registry does not keep it
     * alive. If the activity has been collected, dataChanged returns without unsubscribing.
     */
    private val handshakeListener = WeakHandshakeListener(WeakReference(this))

    private class WeakHandshakeListener(
        private val activityRef: WeakReference<CosmosSplashscreenActivity>
    ) : SimpleLiveObjectListener() {
        // On the first handshake data it sets up the events hub and tracks a launch category event
        // with the country, the version, the notification state and whether first_open_email_login
        // is non-empty. It then tracks the app launch and, if a mandatory update is flagged, one
        // more event. Finally it unsubscribes and sends OldAppLaunchEvent.
        override fun dataChanged(liveObject: LiveObject) {
            val activity = activityRef.get() ?: return
            val data = liveObject.current as HandshakeResponseTO
            val application = activity.app
            application.initEventsHub(data)
            val isNotificationsEnabled = NotificationUtils.isNotificationEnabled(application)
            activity.baseAnalyticsManager.trackEvent(
                createCategoryEvent(
                    R.string.JN, R.string.fP, R.string.G2, listOf(
                        activity.getString(R.string.iP, Locale.getDefault().country),
                        activity.getString(R.string.gP, application.getVersionName()),
                        activity.getString(R.string.jP, isNotificationsEnabled),
                        activity.getString(
                            R.string.hP,
                            !TextUtils.isEmpty(application.secureSharedPreferences.getString("first_open_email_login", ""))
                        )
                    )
                )
            )
            application.vendorFactory.analyticsManager.trackAppLaunch()
            if (data.isShouldBeMandatoryUpdated) {
                activity.baseAnalyticsManager.trackEvent(
                    OldKibanaEvent(R.string.JN, null, R.string.Vx, null, R.string.z2, null)
                )
            }
            HandshakeLO.getInstance(application.getRegistry()).removeLiveObjectListener(this)
            activity.sendAnalyticsEvent(isNotificationsEnabled)
        }
    }

    /**
     * The cast throws ClassCastException if the application is not a CosmosApplication.
     */
    private val app: CosmosApplication
        get() = application as CosmosApplication

    /**
     * Progress shows the dialog, and Initialized finishes loading only once uiConfigProgress is
     * false. Any other combination does nothing and leaves the dialog as it is.
     */
    private fun doOnSplashStateChanged(splashState: SplashStateDto) {
        logDebug(this, "fifi doOnSplashStateChanged splashStateDto.appsFlyerStatus=" + splashState.appsFlyerStatus)
        logDebug(this, "fifi doOnSplashStateChanged splashStateDto.uiConfigProgress=" + splashState.uiConfigProgress)
        if (splashState.appsFlyerStatus == Progress) {
            doOnSplashLoadingStarted()
        } else if (splashState.appsFlyerStatus == Initialized && !splashState.uiConfigProgress) {
            doOnSplashLoadingFinished()
        }
    }

    private fun doOnSplashLoadingStarted() {
        showProgress()
    }

    /**
     * loggedIn has to be set before setupDeepLink, because initDeepLinkModel, doOnDeepLinkHandled
     * and resolveNextActivityClass all read it. A login with an empty password is reported as
     * demo.
     */
    private fun doOnSplashLoadingFinished() {
        val authState = app.state.getCurrentAuthState()
        loggedIn = authState == ApplicationStateHolder.AUTH_LOGGED_IN
        if(loggedIn) {
            val isDemo = app.loginInfo.currentCredentials.password.isEmpty()
            app.vendorFactory.analyticsManager.trackLoginScreenLoginSuccess(isDemo)
        }
        hideProgress()
        setupDeepLink()
        setupHandshake()
        localizationManager.setupLanguage()
    }

    /**
     * Any previous dialog is dismissed first so dialogs never stack; the dialog cannot be
     * cancelled by the user, so only hideProgress closes it.
     */
    private fun showProgress() {
        hideProgress()
        progressDialog = CosmosProgressDialog(this).apply {
            setMessage(app.localizationManager.getText(R.string.FT))
            setCanceledOnTouchOutside(false)
            setCancelable(false)
            show()
        }
    }

    private fun hideProgress() {
        // The isShowing check skips dialogs that are already dismissed; the reference is kept
        // afterwards.
        progressDialog?.takeIf { it.isShowing }?.dismiss()
    }
}
