package ua.gartevan.cosmos

import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.ui.setupWithNavController
import com.fenvetro.dxmobile.cosmos.ui.campaignsv2.InternalCampaignsDeepLinkInterceptor
import com.fenvetro.dxmobile.cosmos.util.SwitchServerDataHolder
import com.ralmetro.android.R
import com.ralmetro.android.databinding.ActivityCosmosMainBinding
import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ua.gartevan.cosmos.base.CosmosTransportActivity
import ua.gartevan.cosmos.campaigns.CosmosInternalCampaignsViewModel
import ua.gartevan.cosmos.data.managers.CosmosBannerDataManager
import ua.gartevan.cosmos.deeeplinks.CosmosDeeplinksViewModel
import ua.gartevan.cosmos.ui.bet.proxy.BetProxyViewModel
import ua.gartevan.cosmos.ui.login.authorized.OldAuthorizedUserViewModel
import ua.ralnorex.cosmos.core.action.navigation.Empty
import ua.ralnorex.cosmos.core.navigation.Tab
import ua.ralnorex.cosmos.core.navigation.TabManager
import ua.ralnorex.cosmos.ui.internal_notification.InternalNotificationHelper
import ua.ralnorex.cosmos.ui.login.authorized.AuthorizedUserController

/**
 * The logged-in screen of the old design: the nav host (R.id.F6) with the bottom navigation, the
 * legacy screens opened through performLegacyAction, and the deep links of the old design.
 */
class CosmosMainActivity : CosmosTransportActivity(), TabManager {

    private val authorizedUserViewModel: OldAuthorizedUserViewModel by viewModel {
        parametersOf(dialogsController!!, this@CosmosMainActivity)
    }
    val deeplinksViewModel: CosmosDeeplinksViewModel by viewModel()
    private val betProxyViewModel: BetProxyViewModel by viewModel()

    override val internalNotificationHelper: InternalNotificationHelper by inject()
    private val bannerDataManager: CosmosBannerDataManager by inject()

    private lateinit var binding: ActivityCosmosMainBinding
    private val onResultActionHandler = CosmosMainActivityOnResultActionHandler(this)

    /**
     * The order screens on top right now; while one is shown this is not the main screen.
     */
    private val registeredFragments = mutableSetOf<Fragment>()

    private val deepLinkInterceptor = InternalCampaignsDeepLinkInterceptor { bundle ->
        deeplinksViewModel.handleDeeplink(bundle)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_cosmos_main)
        binding.lifecycleOwner = this
        binding.navigationBinding.bottomNavigationView.setupWithNavController(navController)
        CosmosMainActivityLiveDataObservers(this).initLiveDataObservers()
        // The bar's own screens take no nav actions, so one for another tab (the deposit result's OpenTrades) selects
        // that tab here and ends, as that tab's screen ends it in MainActivity.
        navAssistant.navActionState.observe(this) { action ->
            val tab = navAssistant.findTab(action, this)
            if (action != Empty && tab != getCurrentTab()) {
                selectTab(tab)
                navAssistant.finishNav()
            }
        }
    }

    /** The toolbar's up arrow of the screens in the nav host leads back as system Back does. */
    override fun onSupportNavigateUp(): Boolean = navController.navigateUp() || super.onSupportNavigateUp()

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        onResultActionHandler.handleActivityResult(requestCode, resultCode, data)
    }

    fun getMainViewModel(): OldAuthorizedUserViewModel = authorizedUserViewModel

    fun getDeeplinkViewModel(): CosmosDeeplinksViewModel = deeplinksViewModel

    /**
     * Opens the legacy screen named by the bundle's "default_fragment_key".
     */
    fun openFragment(bundle: Bundle) {
        performLegacyAction(bundle)
    }

    fun registerFragment(fragment: Fragment) {
        registeredFragments.add(fragment)
    }

    fun unregisterFragment(fragment: Fragment) {
        registeredFragments.remove(fragment)
    }

    override fun isOnMainScreen(): Boolean = registeredFragments.isEmpty() && super.isOnMainScreen()

    /**
     * The bottom bar's items as the tabs of the same words, so the nav actions of this host's screens (the cashier's
     * results among them) are routed as in MainActivity; the bar has no messages item.
     */
    private val tabItems = mapOf(Tab.HOME to R.id.fc, Tab.PORTFOLIO to R.id.Tp, Tab.TRADE to R.id.Bt, Tab.Assert to R.id.menuFragment)

    override fun getCurrentTab(): Tab =
        tabItems.entries.firstOrNull { it.value == binding.navigationBinding.bottomNavigationView.selectedItemId }?.key ?: Tab.UNDEFINED

    override fun selectTab(targetTab: Tab) {
        tabItems[targetTab]?.let { binding.navigationBinding.bottomNavigationView.selectedItemId = it }
    }

    /**
     * Starts the positions tour on the bet tab, opened through the bottom bar's item as a tap does, so the tab
     * does not land on the menu's back stack (where the menu item would bring it back instead of the menu).
     */
    fun showTour() {
        betProxyViewModel.startTour()
        binding.navigationBinding.bottomNavigationView.selectedItemId = R.id.Tp
    }

    /**
     * Back to the start of the main graph.
     */
    fun resetNavigation() {
        navController.popBackStack(navController.graph.startDestinationId, false)
    }

    /**
     * Logs out as MainActivity does and opens the logged-out screen.
     */
    override fun logout() {
        super.logout()
        bannerDataManager.clearCancelledActions()
        openAuthScreen()
    }

    /**
     * Leaving the demo account means switching to the real one.
     */
    fun logoutFromDemoAccount() {
        performAccountSwitch(false)
    }

    override fun onReloadRequested() {
        recreate()
    }

    override fun getDialogsControllerOfDeepLink(): InternalCampaignsDeepLinkInterceptor = deepLinkInterceptor

    override fun performAccountSwitch(demo: Boolean) {
        accountsDataManager.switchServer(SwitchServerDataHolder(demo))
    }

    override fun getAuthorizedUserController(): AuthorizedUserController = authorizedUserViewModel
}
