/*
 * Routes the main activity's one-shot LiveData events to handlers, with every subscription tied to
 * the activity's lifecycle. initLiveDataObservers registers four EventObserver subscriptions, and
 * each one forwards its payload to a private companion function that takes the activity as an
 * argument. User-info events choose between a legacy manage-accounts screen, a deeplink, a
 * registration flow and post-login dialogs. Navigation events recheck deeplinks, and customer-id
 * events start campaigns. Deeplink actions are dispatched by subtype to navigation, legacy
 * actions, server switching and similar activity calls.
 */
package ua.gartevan.cosmos

import android.os.Bundle
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.navigation.findNavController
import com.fenvetro.dxmobile.cosmos.ui.menu.manage.accounts.ManageAccountUtils
import com.fenvetro.dxmobile.cosmos.util.CosmosUtils
import com.fenvetro.dxmobile.cosmos.util.SwitchServerDataHolder
import com.fenvetro.dxmobile.markets.api.sm.UserInfoResponse
import com.ralmetro.android.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ua.ralnorex.cosmos.ui.onboarding.UserUtils
import ua.gartevan.cosmos.core.livedata.EventObserver
import ua.gartevan.cosmos.deeeplinks.CosmosDeeplinkAction
import ua.gartevan.cosmos.dialog.AfterLoginDialogActionsHandler
import ua.gartevan.cosmos.utils.Destination
import ua.gartevan.cosmos.utils.NavigationUtils

/**
 * The activity is nullable, and a null activity makes this helper do nothing.
 */
@StabilityInferred(parameters = 0)
class CosmosMainActivityLiveDataObservers(private val mainActivity: CosmosMainActivity?) {

    /**
     * Call this once per activity instance, because each call adds another observer to every
     * stream and each event would then be handled again. The activity is the lifecycle owner, so
     * the observers are removed when it is destroyed.
     */
    fun initLiveDataObservers() {
        if (mainActivity != null) {
            // A user-info payload decides which post-login flow starts.
            mainActivity.getMainViewModel().getUserInfoEvent().observe(
                mainActivity,
                EventObserver { response ->
                    onUserInfoReceived(mainActivity, this, response)
                }
            )
            mainActivity.getMainViewModel().getNavigationEvent().observe(
                mainActivity,
                EventObserver { unit ->
                    onUnitEvent(mainActivity, unit)
                }
            )

            // The payload of the customer-id event is passed on as the campaign name.
            mainActivity.getMainViewModel().getCustomerIdEvent().observe(
                mainActivity,
                EventObserver { campaignName ->
                    onStringEvent(mainActivity, campaignName)
                }
            )
            mainActivity.getDeeplinkViewModel().deeplinkActionEvent.observe(
                mainActivity,
                EventObserver { deepLinkAction ->
                    handleDeeplinkAction(mainActivity, deepLinkAction)
                }
            )
        }
    }

    companion object {
        /**
         * The activity is passed in as a non-null argument, so these handlers never touch the
         * nullable field.
         */
        private fun onUserInfoReceived(
            activity: CosmosMainActivity,
            observers: CosmosMainActivityLiveDataObservers,
            response: UserInfoResponse
        ) {
            // launch on Dispatchers.Main queues the work instead of running it inside the observer
            // callback. lifecycleScope cancels the work if the activity is destroyed first.
            activity.lifecycleScope.launch(Dispatchers.Main) {
                // For a share-dealing account on this platform, only the legacy manage-accounts
                // screen opens; deeplinks, registration and login dialogs are skipped.
                if (ManageAccountUtils.isShareDealingSaxoTradingAccount(
                        activity.tradingAccountRepository.instrumentType,
                        activity.tradingAccountRepository.platformType
                    )
                ) {
                    val extras = Bundle()
                    extras.putString(
                        "default_fragment_key",
                        "MANAGE_ACCOUNTS"
                    )
                    activity.performLegacyAction(extras)

                } else {

                    // A deeplink starts only if none is already being handled and CosmosUtils
                    // accepts the intent extras together with this response.
                    if (!activity.getDeeplinkViewModel().isHandlingDeeplink() && CosmosUtils.isDeepLinkApplicable(
                            activity.intent.extras, response, activity.app
                        )
                    ) {
                        activity.getDeeplinkViewModel().handleDeeplink(activity.intent.extras)
                    }

                    // This check runs again after the handleDeeplink call above, so a deeplink
                    // that has just started suppresses registration and the login dialogs.
                    if (!activity.getDeeplinkViewModel().isHandlingDeeplink()) {
                        val currentDestination = activity.navController.currentDestination
                        // Registration opens only when all four conditions hold. For example, a
                        // user who is already on Bb with incomplete registration falls through to
                        // handleLogin.
                        if (currentDestination?.id != R.id.Bb
                            && !UserUtils.isRegistrationCompleted(response)
                            && activity.app.properties.isFeatureEnabled("dynamic.registration.linear.view.enabled")
                            && activity.hasRealAccount()
                        ) {
                            activity.funnelViewModel.registrationHandler.openRegistration()
                        } else {
                            // activity is the same instance as observers.mainActivity, since
                            // initLiveDataObservers passes its own instance.
                            AfterLoginDialogActionsHandler(
                                activity.app,
                                activity,
                                activity.navAssistant,
                                activity.uiConfigManager
                            ).handleLogin(response)
                        }
                    }
                }
            }

        }

        /**
         * The Unit payload carries no data; the event only triggers a deeplink recheck.
         */
        private fun onUnitEvent(activity: CosmosMainActivity, unit: Unit) {
            activity.getDeeplinkViewModel().recheckDeeplink()
        }

        private fun onStringEvent(activity: CosmosMainActivity, campaignName: String) {
            activity.internalCampaignsViewModel.initCampaigns(campaignName)
        }

        private fun handleDeeplinkAction(
            activity: CosmosMainActivity,
            deepLinkAction: CosmosDeeplinkAction
        ) {
            when (deepLinkAction) {
                is CosmosDeeplinkAction.DefaultFeatureAction -> {
                    deepLinkAction.apply {
                        // My-account actions navigate inside the F6 host to cl, and all other
                        // actions go through the legacy action path with the same bundle.
                        if (this.isMyAccount) {
                            activity.findNavController(R.id.F6)
                                .navigate(R.id.cl, this.bundle)
                        } else {
                            activity.performLegacyAction(bundle)
                        }
                    }
                }
                is CosmosDeeplinkAction.CosmosUiEvent -> activity.onEvent(deepLinkAction.event)
                is CosmosDeeplinkAction.NavigationPosition -> {
                    deepLinkAction.let {
                        // The tab is saved before navigating. Any destination other than HOME and
                        // BET is saved but causes no navigation.
                        NavigationUtils.saveTab(activity.app, it.destination, it.position)
                        when (it.destination) {
                            Destination.HOME -> {
                                activity.navController.navigate(R.id.fc)
                            }

                            Destination.BET -> {
                                activity.navController.navigate(R.id.Tp)
                            }
                        }
                    }
                }
                is CosmosDeeplinkAction.NavigationDestination -> {
                    // Navigation is skipped when the current destination is already the target, so
                    // repeating the same deeplink does nothing.
                    if (activity.navController.currentDestination?.id != deepLinkAction.destination) {
                        activity.findNavController(R.id.F6)
                            .navigate(deepLinkAction.destination, deepLinkAction.extras)
                    }
                }

                is CosmosDeeplinkAction.StateMachineAction -> {
                    activity.performStateMachineAction(deepLinkAction.action)
                }

                is CosmosDeeplinkAction.StartSwitchingServer -> {
                    // The demo flag selects the server to switch to, and the progress indicator is
                    // shown right after the switch is requested.
                    activity.accountsDataManager.switchServer(
                        SwitchServerDataHolder(deepLinkAction.isDemoAccount)
                    )
                    activity.showProgress()
                }

                is CosmosDeeplinkAction.BundleBackup -> {
                    // The extras are only stored on the activity here; nothing navigates yet.
                    activity.setPendingExtras(deepLinkAction.extras)
                }
                is CosmosDeeplinkAction.InstrumentCategory -> {
                    // The category is passed to Bt under the "deepLinkCategory" key.
                    activity.navController.navigate(
                        R.id.Bt,
                        bundleOf("deepLinkCategory" to deepLinkAction.category)
                    )
                }

                is CosmosDeeplinkAction.ElectiveProfessionalQuestionnairePage -> {
                    // This action only registers the activity's state listener.
                    activity.registerStateListener()
                }
            }
        }
    }
}
