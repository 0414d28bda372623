package ua.ralnorex.cosmos

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View

import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.navigation.FloatingWindow
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavDestination.Companion.hierarchy
import androidx.navigation.navOptions

import com.fenvetro.dxmarket.client.localization.LocalizationManager
import com.fenvetro.dxmarket.client.ui.generic.event.UIEvent
import com.fenvetro.dxmarket.client.localization.localizeBottomNavigationView
import com.fenvetro.dxmobile.cosmos.common.auth.event.OpenQuestionnaireEvent
import com.fenvetro.dxmobile.cosmos.common.auth.event.OpenQuizEvent
import com.fenvetro.dxmobile.cosmos.common.creditcard.event.OpenSmsVerificationEvent
import com.fenvetro.dxmobile.cosmos.ui.campaignsv2.InternalCampaignsDeepLinkInterceptor
import com.fenvetro.dxmobile.cosmos.ui.mytrading.event.CheckVerifyAccountEvent
import com.fenvetro.dxmobile.cosmos.util.SwitchServerDataHolder
import com.fenvetro.dxmobile.markets.api.questionnaire.QuestionnaireTypeEnum
import com.ralmetro.android.NavigationMainDirections
import com.ralmetro.android.R
import com.ralmetro.android.databinding.ActivityMainBinding

import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

import ua.ralnorex.cosmos.common.graph.nav.params.GuidedTourParams
import ua.ralnorex.cosmos.common.graph.nav.params.PinParams
import ua.ralnorex.cosmos.core.action.navigation.NavAction
import ua.ralnorex.cosmos.core.action.navigation.NavActionHandler
import ua.ralnorex.cosmos.core.action.navigation.NavResult
import ua.ralnorex.cosmos.core.action.navigation.OpenFaceId
import ua.ralnorex.cosmos.core.action.navigation.OpenFunnel
import ua.ralnorex.cosmos.core.action.navigation.OpenPin
import ua.ralnorex.cosmos.core.action.navigation.OpenRegistration
import ua.ralnorex.cosmos.core.action.navigation.ShowForcePasswordUpdate
import ua.ralnorex.cosmos.core.action.navigation.TaskWrapAction
import ua.ralnorex.cosmos.core.dialog.DialogController
import ua.ralnorex.cosmos.core.dialog.DialogControllerProvider
import ua.ralnorex.cosmos.core.navigation.Tab
import ua.ralnorex.cosmos.core.navigation.TabManager
import ua.ralnorex.cosmos.core.progress.None
import ua.ralnorex.cosmos.core.progress.ProgressHandler
import ua.ralnorex.cosmos.core.progress.ProgressStatus
import ua.ralnorex.cosmos.data.preferences.SharedPreferencesManager
import ua.ralnorex.cosmos.main.MainActivityLiveDataObservers
import ua.ralnorex.cosmos.main.MainDialogControllerProvider
import ua.ralnorex.cosmos.main.MainNavActionHandler
import ua.ralnorex.cosmos.manager.UserDataManager
import ua.ralnorex.cosmos.manager.ui.LogoLoaderManager
import ua.ralnorex.cosmos.ui.account.status.sumsub.SumsubSdkViewModel
import ua.ralnorex.cosmos.ui.internal_notification.InternalNotificationCloseType
import ua.ralnorex.cosmos.ui.internal_notification.InternalNotificationHelper
import ua.ralnorex.cosmos.ui.internal_notification.InternalNotificationMessage
import ua.ralnorex.cosmos.ui.internal_notification.InternalNotificationViewController
import ua.ralnorex.cosmos.ui.loader.LogoLoaderItem
import ua.ralnorex.cosmos.ui.loader.LogoLoaderViewController
import ua.ralnorex.cosmos.ui.login.authorized.AuthorizedUserController
import ua.ralnorex.cosmos.ui.login.authorized.AuthorizedUserViewModel
import ua.ralnorex.cosmos.ui.message.model.MessageTab
import ua.ralnorex.cosmos.ui.myaccounts.verification.VerificationCheckType
import ua.ralnorex.cosmos.ui.onboarding.steps.start.OnboardingStartFragment
import ua.ralnorex.cosmos.ui.tour.container.GuidedTourFragmentArgs
import ua.gartevan.cosmos.base.CosmosTransportActivity
import ua.gartevan.cosmos.data.usecase.IsDepositLockedUseCase
import ua.gartevan.cosmos.ui.unauthorized.type.LogoutDestination
import ua.gartevan.cosmos.utils.enableEdgeToEdge
import ua.gartevan.cosmos.utils.isLightTheme
import ua.gartevan.cosmos.utils.setSystemBarsLightAppearance

/**
 * The logged-in screen of the new design: a nav host with the five bottom tabs (Home, Trade,
 * Portfolio, Asset, Messages), opened on the Home tab.
 */
class MainActivity : CosmosTransportActivity(), LogoLoaderManager, NavActionHandler, TabManager,
    ProgressHandler, DialogControllerProvider {

    val authorizedUserViewModel: AuthorizedUserViewModel by viewModel(
        parameters = { parametersOf(this@MainActivity) }
    )
    private val mainViewModel: MainViewModel by viewModel()
    val sumsubSdkViewModel: SumsubSdkViewModel by inject()

    val sharedPreferencesManager: SharedPreferencesManager by inject()
    val userDataManager: UserDataManager by inject()
    val localizationManager: LocalizationManager by inject()
    private val isDepositLockedUseCase: IsDepositLockedUseCase by inject()

    override val internalNotificationHelper: InternalNotificationHelper by inject()
    private val notificationViewController: InternalNotificationViewController by inject()

    private lateinit var binding: ActivityMainBinding
    private lateinit var liveDataObservers: MainActivityLiveDataObservers
    private lateinit var navActionHandler: MainNavActionHandler
    private lateinit var dialogControllerProvider: MainDialogControllerProvider

    /**
     * Simple class name of the root tab page last started, or null before the first one.
     */
    var currentScreenName: String? = null
        private set

    /**
     * True on the funnel web screens (R.id.T, or R.id.Bb when forced), over which no other dialog
     * or prompt is shown.
     */
    val isOnAuxDestination: Boolean
        get() = navController.currentDestination?.id.let { it == R.id.T || it == R.id.Bb }

    /**
     * True anywhere inside the cashier graph (R.id.d4).
     */
    val isInD4Flow: Boolean
        get() = navController.currentDestination?.hierarchy?.any { it.id == R.id.d4 } == true

    private val deepLinkInterceptor = InternalCampaignsDeepLinkInterceptor { bundle ->
        // An internal campaign link is routed like any other deep link of the new design.
        bundle.getBundle("deep_link_bundle")?.getString("deep_link_data_original_copy")?.let {
            navAssistant.resolveUri(Uri.parse(it))
        }
    }

    /**
     * Skips while a notification is on screen; the next one is shown from the close handler
     * instead.
     */
    private val updateNotificationVisibilityObserver = Observer<Boolean> { isAllowToShow ->
        if (isAllowToShow && !notificationViewController.isShowing()) {
            internalNotificationHelper.showNextMessage()
        }
    }

    private val notificationMessageObserver = Observer<InternalNotificationMessage> { message ->
        notificationViewController.showMessage(findViewById(android.R.id.content), message)
    }

    private val notificationCloseObserver = Observer<InternalNotificationCloseType> { closeType ->
        onNotificationClosed(closeType)
    }

    private val destinationChangedListener =
        NavController.OnDestinationChangedListener { _, destination, _ ->
            // Dialogs leave the bar as it is. Otherwise it is shown only on a tab's root screen.
            if (destination !is FloatingWindow) {
                binding.bottomNavigation.isVisible = isTabRoot(destination)
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSystemBarsLightAppearance(isLightTheme())

        // Built here, before STARTED, because it registers an activity result launcher.
        liveDataObservers = MainActivityLiveDataObservers(this, isDepositLockedUseCase)
        navActionHandler = MainNavActionHandler(supportFragmentManager, authorizedUserViewModel, navAssistant)
        dialogControllerProvider = MainDialogControllerProvider(authorizedUserViewModel)

        // The tab page itself reports its name through openTabPage once it starts.
        binding.bottomNavigation.setupWithNavController(navController) { }
        navController.addOnDestinationChangedListener(destinationChangedListener)
        setBottomTabsLocalization()

        // The controller observes the loader state for this activity's lifetime.
        LogoLoaderViewController(this, binding.logoLoader, mainViewModel.loaderViewState, null)

        authorizedUserViewModel.trigger.observe(this, getOrCreateTriggerObserver("AuthorizedUser"))
        mainViewModel.trigger.observe(this, getOrCreateTriggerObserver("Main"))
        liveDataObservers.observeViewModels()
        authorizedUserViewModel.addPropertiesListener()
        authorizedUserViewModel.startLocalizationSync()

        loadFunnelWebOnboarding()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        navAssistant.resolveIntent(intent)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Back from a screen that the onboarding start opened (the registration): it takes the step after a finished sign-up, or leaves the start after an unfinished one.
        (supportFragmentManager.findFragmentById(getNavHostId())?.childFragmentManager?.primaryNavigationFragment as? OnboardingStartFragment)
            ?.onRegistrationClosed()
    }

    override fun onResume() {
        super.onResume()
        // Coming to the front asks for the PIN (or biometrics) once the lock timeout has passed.
        authorizedUserViewModel.securityFeaturesManager.enableBiometric(this)
        notificationViewController.attach(this, this)
        internalNotificationHelper.attachObservers(
            this,
            notificationMessageObserver,
            updateNotificationVisibilityObserver
        )
        notificationViewController.closeLiveData.observe(this, notificationCloseObserver)
    }

    override fun onPause() {
        super.onPause()
        // Pairs with attachObservers in onResume so observers are not added twice after a pause.
        internalNotificationHelper.removeObservers(notificationMessageObserver, updateNotificationVisibilityObserver)
        notificationViewController.closeLiveData.removeObserver(notificationCloseObserver)
        notificationViewController.onPause(this)
    }

    override fun onDestroy() {
        navController.removeOnDestinationChangedListener(destinationChangedListener)
        super.onDestroy()
        notificationViewController.initialize(this)
    }

    private fun onNotificationClosed(closeType: InternalNotificationCloseType) {
        internalNotificationHelper.showNextMessage()
    }

    override fun getNavHostId(): Int = R.id.p3

    private fun isTabRoot(destination: NavDestination): Boolean {
        val parent = destination.parent ?: return false
        return parent.startDestinationId == destination.id &&
            Tab.fromBottomViewItemId(parent.id) != Tab.UNDEFINED
    }

    override fun onLanguageChanged() {
        authorizedUserViewModel.updateLocalization(force = true)
    }

    override fun setBottomTabsLocalization() {
        localizationManager.localizeBottomNavigationView(binding.bottomNavigation)
    }

    fun isBottomNavVisible(): Boolean = binding.bottomNavigation.isVisible

    /**
     * Reports each started root tab page, by its simple class name.
     */
    fun openTabPage(tabPage: String) {
        currentScreenName = tabPage
        authorizedUserViewModel.onTabPageStart(tabPage)
    }

    override fun getCurrentTab(): Tab = Tab.fromBottomViewItemId(binding.bottomNavigation.selectedItemId)

    override fun selectTab(targetTab: Tab) {
        // Selecting the item goes through the bar's listener, which navigates to the tab.
        binding.bottomNavigation.selectedItemId = targetTab.bottomViewItemId
    }

    override fun handle(action: NavAction): NavResult {
        return when (action) {
            is ShowForcePasswordUpdate -> {
                navController.navigate(NavigationMainDirections.openForceChangePassword())
                NavResult.FINISH
            }
            is OpenPin -> {
                // The next step of a PIN flow takes the place of the step before it.
                navController.navigate(
                    NavigationMainDirections.openPinFragment(PinParams(action.pinState)),
                    navOptions { popUpTo(R.id.pinFragment) { inclusive = true } }
                )
                NavResult.FINISH
            }
            is OpenFaceId -> {
                // The security menu's biometric row asks for a biometric answer before switching it.
                authorizedUserViewModel.securityFeaturesManager.requestBiometricAuth(this, action.biometricState)
                NavResult.FINISH
            }
            is OpenRegistration -> {
                // The screens hand the registration here; it opens as a task's registration does.
                funnelViewModel.handleTaskWrapAction(TaskWrapAction(action))
                NavResult.FINISH
            }
            is OpenFunnel -> {
                // The support page's form rows: the form's page comes from the server's call for its type.
                funnelViewModel.generalHandler.openFunnelScreen(force = true, type = action.type)
                NavResult.FINISH
            }
            else -> navActionHandler.handle(action)
        }
    }

    /**
     * The progress section covers the screen for every status but None.
     */
    override fun handle(status: ProgressStatus): Boolean {
        binding.progressSection.root.visibility = if (status == None) View.GONE else View.VISIBLE
        return true
    }

    override fun getDialogController(tag: String?): DialogController<*, *>? =
        dialogControllerProvider.getDialogController(tag)

    override fun changeLoaderState(logoLoaderItem: LogoLoaderItem) {
        mainViewModel.loaderStateEditor.changeLoaderState(logoLoaderItem)
    }

    override fun changeLoaderState(showLoader: Boolean) {
        mainViewModel.loaderStateEditor.changeLoaderState(showLoader)
    }

    override fun logout() {
        authorizedUserViewModel.notifyLogout()
        super.logout()
        openAuthScreen()
    }

    fun logoutWithDestination(destination: LogoutDestination, hideBack: Boolean) {
        authorizedUserViewModel.notifyLogout()
        super.logout()
        openAuthScreen(destination, hideBack)
    }

    /**
     * Opens the logged-out screen at the given destination without logging out.
     */
    fun openAuthScreenTo(destination: LogoutDestination) {
        openAuthScreen(destination)
    }

    fun openMessageCenter(initialTab: MessageTab): NavResult {
        navController.navigate(R.id.cm, bundleOf("initialTab" to initialTab.name))
        return NavResult.FINISH
    }

    fun openQuestionnaire(type: QuestionnaireTypeEnum, prevStepBtnEnabled: Boolean): NavResult =
        dispatchEvent(OpenQuestionnaireEvent(this, type, prevStepBtnEnabled))

    fun openQuiz(): NavResult = dispatchEvent(OpenQuizEvent(this))

    fun openSignUpSmsVerification(): NavResult = dispatchEvent(OpenSmsVerificationEvent(this))

    fun checkVerifyAccount(type: VerificationCheckType): NavResult =
        dispatchEvent(CheckVerifyAccountEvent(this, type))

    /**
     * The old-design screens are reached through the activity's event listener.
     */
    private fun dispatchEvent(event: UIEvent): NavResult =
        if (onEvent(event)) NavResult.FINISH else NavResult.CANCEL

    fun openGuidedTour(params: GuidedTourParams) {
        navController.navigate(R.id.guidedTourFragment, GuidedTourFragmentArgs(params).toBundle())
    }

    /**
     * Null when no application can open the link.
     */
    fun openExternalLink(url: String): NavResult? {
        return try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            NavResult.FINISH
        } catch (e: ActivityNotFoundException) {
            null
        }
    }

    override fun onReloadRequested() {
        recreate()
    }

    // The root is Home's first screen: fc is this graph's own id, and popping to it would empty the back stack.
    override fun navigateToRoot() {
        navController.popBackStack(R.id.homeFragment, false)
    }

    override fun getDialogsControllerOfDeepLink(): InternalCampaignsDeepLinkInterceptor = deepLinkInterceptor

    override fun performAccountSwitch(demo: Boolean) {
        accountsDataManager.switchServer(SwitchServerDataHolder(demo))
    }

    override fun getAuthorizedUserController(): AuthorizedUserController = authorizedUserViewModel

    companion object {
        fun getHomeTabId() = Tab.HOME.bottomViewItemId

        fun getTradeTabId() = Tab.TRADE.bottomViewItemId

        fun getPortfolioTabId() = Tab.PORTFOLIO.bottomViewItemId

        fun getAssetsTabId() = Tab.Assert.bottomViewItemId

        fun getMessagesTabId() = Tab.Messages.bottomViewItemId
    }
}
