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
import ua.ralnorex.cosmos.ui.internal_notification.InternalNotificationHelper
import ua.ralnorex.cosmos.ui.login.authorized.AuthorizedUserController

/**
 * The logged-in screen of the old design: the nav host (R.id.F6) with the bottom navigation, the
 * legacy screens opened through performLegacyAction, and the deep links of the old design.
 */
class CosmosMainActivity : CosmosTransportActivity() {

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
