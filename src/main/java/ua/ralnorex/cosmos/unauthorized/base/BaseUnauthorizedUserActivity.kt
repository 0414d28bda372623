/*
 * Hosts the navigation for screens shown before sign-in and moves between them in response to
 * view-model events. onCreate first acts on intent extras for forgot-password or a logout
 * destination. It then observes login events, each of which logs timing, navigates, re-initializes
 * social login and clears the loading flag. Mandatory-update signals, and every resume, show or
 * hide a blocking dialog. Subclasses supply four destination ids and initViews, and touch
 * listeners registered here receive every touch while a view has focus.
 */
package ua.ralnorex.cosmos.unauthorized.base

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import com.fenvetro.dxmarket.client.ui.generic.activity.TransportServiceManager
import com.fenvetro.dxmarket.client.util.UIUtils
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.dxmobile.markets.api.authentication.social.SocialNetworkTypeEnum
import com.fenvetro.dxmobile.markets.api.authentication.social.SocialNetworkTypeEnum.APPLE
import com.fenvetro.dxmobile.markets.api.authentication.social.SocialNetworkTypeEnum.FACEBOOK
import com.fenvetro.dxmobile.markets.api.authentication.social.SocialNetworkTypeEnum.GOOGLE
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.ralmetro.android.R
import org.koin.android.ext.android.getKoin
import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ext.android.viewModel
import org.koin.core.scope.Scope
import ua.ralnorex.cosmos.analytics.BaseAnalyticsManager
import ua.ralnorex.cosmos.analytics.events.ScreenEvent
import ua.ralnorex.cosmos.base.BaseActivity
import ua.gartevan.cosmos.core.livedata.Event
import ua.gartevan.cosmos.core.livedata.EventObserver
import ua.gartevan.cosmos.ui.unauthorized.UnauthorizedUserViewModel
import ua.gartevan.cosmos.ui.unauthorized.UnauthorizedUserViewModel.EventType
import ua.gartevan.cosmos.ui.unauthorized.UnauthorizedUserViewModel.EventType.OPEN_LOGIN
import ua.gartevan.cosmos.ui.unauthorized.UnauthorizedUserViewModel.EventType.OPEN_ONBOARDING
import ua.gartevan.cosmos.ui.unauthorized.UnauthorizedUserViewModel.EventType.OPEN_REGISTRATION
import ua.gartevan.cosmos.ui.unauthorized.UnauthorizedUserViewModel.EventType.Open_Custom
import ua.gartevan.cosmos.ui.unauthorized.UnauthorizedUserViewModel.EventType.Open_Recover
import ua.gartevan.cosmos.ui.unauthorized.UnauthorizedUserViewModel.EventType.Open_StartUp
import ua.gartevan.cosmos.ui.unauthorized.social.auth.controller.SocialAuthController
import ua.gartevan.cosmos.ui.unauthorized.type.LogoutDestination
import ua.gartevan.cosmos.utils.TracePerformanceHelper
import ua.gartevan.cosmos.utils.enableEdgeToEdge
import ua.gartevan.cosmos.utils.isLightTheme
import ua.gartevan.cosmos.utils.logDebug
import ua.gartevan.cosmos.utils.setSystemBarsLightAppearance

abstract class BaseUnauthorizedUserActivity : BaseActivity() {

    /**
     * Fetched or created under a fixed id when the activity is constructed and closed in
     * onDestroy, so anything resolved in this scope lives only as long as this activity.
     */
    private val scope: Scope =
        getKoin().getOrCreateScope<BaseUnauthorizedUserActivity>("UnauthorizedUserActivityScope")

    /**
     * Destination ids that navigateToEvent maps events onto; startUpDestinationId is also the
     * pop-up target for every navigation made through navigateToDestination.
     */
    abstract val startUpDestinationId: Int
    abstract val loginDestinationId: Int
    abstract val registrationDestinationId: Int
    abstract val onboardingDestinationId: Int
    /**
     * Holds the mandatory-update dialog while it is shown; null means none is showing, which is
     * what stops showLoginDialog from stacking a second one.
     */
    private var dialog: AlertDialog? = null
    private val app: CosmosApplication by inject()
    val unauthorizedUserViewModel: UnauthorizedUserViewModel by viewModel()
    private val transportServiceManager: TransportServiceManager by inject()
    private val performanceHelper: TracePerformanceHelper by inject()
    private val analyticsManager: BaseAnalyticsManager by inject()

    /**
     * Resolved on first use and then cached, so if the nav host fragment is not in the layout at
     * that moment, null is kept and later navigation calls do nothing.
     */
    val navController by lazy { findNavController() }
    /**
     * Built at construction with the injected application and analytics manager; initSocialLogin
     * calls its init methods according to feature flags.
     */
    val socialAuthController = SocialAuthController(app, this, analyticsManager)

    abstract fun initViews()

    /**
     * Runs on every resume and on every mandatory-update event, so the dialog follows the view
     * model's current answer rather than only the last event.
     */
    private fun refreshLoadingDialog() {
        if (unauthorizedUserViewModel.isMandatoryUpdateRequired()) {
            showLoginDialog()
        } else {
            dismissDialog()
        }
    }

    /**
     * Stores the parsed destination and back-button flag in the view model, and only if the view
     * model then yields an event type does it mark the flow as custom and navigate there.
     */
    private fun handleLogoutDestination() {
        intent.getStringExtra("logout_destination_id")?.let { destinationId ->
            val shouldHideBackButton = intent.getBooleanExtra("HIDE_BACK", false)
            unauthorizedUserViewModel.setLogoutDestination(
                LogoutDestination.fromId(destinationId), shouldHideBackButton
            )
            unauthorizedUserViewModel.destinationEventType?.let {
                unauthorizedUserViewModel.openCustom()
                navigateToEvent(it)
            }
        }
    }

    private fun openRecoverScreen() {
        // Removing the extra keeps the recover screen from opening again if this intent is
        // examined later.
        intent.removeExtra("ACTION_FORGOT_PASSWORD")
        unauthorizedUserViewModel.openCustom()
        navigateToEvent(Open_Recover)
    }

    /**
     * Each provider has its own flag, so anywhere from zero to three are initialized; this runs in
     * onCreate and again after every auth event.
     */
    private fun initSocialLogin() {
        if (app.properties.isFeatureEnabled("social_login.google.enabled")) {
            socialAuthController.initGoogleAuth()
        }
        if (app.properties.isFeatureEnabled("social_login.apple.enabled")) {
            socialAuthController.initFirebaseAuth()
        }
        if (app.properties.isFeatureEnabled("social_login.fb.enabled")) {
            socialAuthController.initFacebookAuth()
        }
    }

    private fun findNavController(): NavController? {
        findNavHostFragment()?.let {
            return it.navController
        }
        return null
    }

    private fun findNavHostFragment(): NavHostFragment? {
        val navHostFragment: NavHostFragment? =
            supportFragmentManager.findFragmentById(R.id.Rl) as? NavHostFragment
        return navHostFragment
    }

    /**
     * Pops everything up to and including the start-up destination before navigating, so moving
     * from start-up to login leaves nothing from start-up onward below the new screen.
     * executePendingTransactions makes the fragment change happen before this method returns.
     */
    fun navigateToDestination(destinationId: Int) {
        navController?.let {
            // Clear the back stack up to and including the start-up screen
            val navOptions =
                NavOptions.Builder().setPopUpTo(startUpDestinationId, inclusive = true, saveState = false)
                    .build()
            it.navigate(destinationId, null, navOptions)
            supportFragmentManager.executePendingTransactions()
        }
    }

    /**
     * Open_Custom maps to null, so it navigates nowhere, while recovery uses a fixed id instead of
     * one supplied by a subclass.
     */
    private fun navigateToEvent(target: EventType) {
        val destinationId = when (target) {
            OPEN_LOGIN -> loginDestinationId
            OPEN_REGISTRATION -> registrationDestinationId
            Open_StartUp -> startUpDestinationId
            OPEN_ONBOARDING -> onboardingDestinationId
            Open_Recover -> R.id.ur
            Open_Custom -> null
        }
        destinationId?.let(::navigateToDestination)
    }

    /**
     * Only reached from the back-press confirmation; stops the transport service, then finishes
     * the activity.
     */
    private fun exitApp() {
        transportServiceManager.stop()
        finish()
    }

    /**
     * Timing is logged with the event's name before navigation, and the loading flag is set to
     * false only after navigation and social-login setup have run.
     */
    private fun onAuthEvent(type: EventType) {
        performanceHelper.logTimedEvent(
            "performance_auth_screen_loading", "result" to type.eventName
        )
        navigateToEvent(type)
        logDebug("fifi [initSocialAuth]")
        initSocialLogin()
        unauthorizedUserViewModel.loadingLiveData.value = Event(false)
    }

    private fun onRefreshEvent(unit: Unit) {
        refreshLoadingDialog()
    }

    /**
     * Forgot-password takes priority when both extras are present; a missing or blank logout id is
     * ignored.
     */
    private fun handleIntentActions() {
        if (intent.getBooleanExtra("ACTION_FORGOT_PASSWORD", false)) {
            openRecoverScreen()
        } else if (
            intent.getStringExtra("logout_destination_id")?.isNotBlank() == true
        ) {
            handleLogoutDestination()
        }
    }

    /**
     * initViews runs before handleIntentActions, since navigating from extras needs the nav host
     * to exist. The login-event observer is attached before handleDeepLink runs.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        initViews()
        setSystemBarsLightAppearance(isLightTheme())
        handleIntentActions()
        performanceHelper.logTimedEvent("performance_login_screen")
        performanceHelper.logEvent("performance_auth_screen_loading")
        unauthorizedUserViewModel.loginEventsLiveData.observe(this, EventObserver { type ->
            onAuthEvent(type)
        })

        unauthorizedUserViewModel.handleDeepLink(intent)
        unauthorizedUserViewModel.getMandatoryUpdateLiveDataValue().observe(this, EventObserver { unit ->
            onRefreshEvent(unit)
        })

        initSocialLogin()
    }

    override fun onDestroy() {
        super.onDestroy()

        scope.close()
    }

    /**
     * Later intents go only to deep-link handling; the forgot-password and logout extras are read
     * only in onCreate.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        unauthorizedUserViewModel.handleDeepLink(intent)
    }

    override fun onResume() {
        super.onResume()
        // Uses the runtime class, so each subclass is reported under its own name.
        analyticsManager.trackEvent(ScreenEvent(this@BaseUnauthorizedUserActivity.javaClass))
        refreshLoadingDialog()
    }

    override fun onStart() {
        super.onStart()
    }

    /**
     * An ArrayList, so a listener added twice is called twice, and each remove call drops only one
     * occurrence.
     */
    private val touchListeners = ArrayList<View.OnTouchListener>()

    fun addTouchListener(listener: View.OnTouchListener) {
        touchListeners.add(listener)
    }

    fun removeTouchListener(listener: View.OnTouchListener) {
        touchListeners.remove(listener)
    }

    /**
     * Each listener receives the event with the focused view as target, and their return values
     * are ignored. The event always continues to normal dispatch, and nothing is called when no
     * view has focus.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (currentFocus != null) {
            for (toucheListener in touchListeners) {
                toucheListener.onTouch(currentFocus, ev)
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * A count of 0 means the nav host has nothing to pop, so exiting is confirmed first. A missing
     * fragment yields -1, which fails the check and falls back to default back handling.
     */
    override fun onBackPressed() {
        val fragment: Fragment? =
            supportFragmentManager.findFragmentById(R.id.Rl)
        // On the root screen ask for confirmation before leaving
        if ((fragment?.childFragmentManager?.backStackEntryCount ?: -1) == 0) {
            UIUtils.showConfirmationDialog(this, R.string.rc) { exitApp() }
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Built only once and not cancelable. The button listener is attached after show() because
     * AlertDialog creates its buttons only when shown. Setting it directly on the button replaces
     * the default behaviour that dismisses the dialog, so the dialog stays open after the link
     * opens.
     */
    private fun showLoginDialog() {
        if (dialog == null) {
            val title = app.localizationManager.getText(R.string.NG)
            val textView = app.localizationManager.getText(R.string.MG)
            val materialAlertDialog = MaterialAlertDialogBuilder(this).setMessage(title)
                .setPositiveButton(textView, null).setCancelable(false).create()
            dialog = materialAlertDialog
            dialog?.show()
            dialog?.getButton(AlertDialog.BUTTON_POSITIVE)?.setOnClickListener { view ->
                openExternalLink(view)
            }
        }
    }

    /**
     * Opens the view model's mandatory-update URI with an ACTION_VIEW intent, then reports it
     * through trackEvent.
     */
    private fun openExternalLink(view: View) {
        startActivity(Intent(Intent.ACTION_VIEW).apply {
            data = unauthorizedUserViewModel.getMandatoryUpdateUri()
        })
        unauthorizedUserViewModel.trackEvent()
    }

    /**
     * Clearing the field lets showLoginDialog build a fresh dialog the next time an update is
     * required.
     */
    private fun dismissDialog() {
        dialog?.let {
            dialog?.dismiss()
            dialog = null
        }
    }

    companion object {
        /**
         * Returns a localized label for the social network; null or any network other than the
         * three listed gets the fallback string.
         */
        fun getAuthMethod(
            context: Context,
            socialNetwork: SocialNetworkTypeEnum?,
        ): String {
            return when (socialNetwork) {
                FACEBOOK -> {
                    context.getString(R.string.t5)
                }
                GOOGLE -> {
                    context.getString(R.string.u5)
                }
                APPLE -> {
                    context.getString(R.string.r5)
                }
                else -> {
                    context.getString(R.string.w5)
                }
            }
        }
    }
}
