/*
 * Routes funnel navigation requests to a CosmosDefaultFeaturesActivity. On construction it
 * subscribes to the activity's funnelViewModel events. Each emitted pair of target and Bundle goes
 * through the companion dispatcher into navigate. navigate first runs the base
 * FunnelDefaultNavigator handling, then maps the target onto an activity call: finish with funnel
 * data, open a deposit page or fragment, or post a deposit event. The switch-account dialog's
 * listener returns to the root fragment before forwarding the click.
 */
package ua.gartevan.cosmos.old.features.connectors.funnel

import android.content.DialogInterface
import android.os.Bundle
import com.fenvetro.dxmobile.cosmos.dialogs.enums.DialogType
import com.fenvetro.dxmobile.cosmos.ui.deposit.events.FirstDepositBonusEvent
import com.fenvetro.dxmobile.cosmos.ui.deposit.events.OpenFirstDepositCysecEvent
import com.fenvetro.dxmobile.cosmos.ui.fragment.CosmosDepositAmountsFragment
import com.ralmetro.android.R
import ua.gartevan.cosmos.core.livedata.EventObserver
import ua.gartevan.cosmos.funnel.items.FunnelRegistrationModel
import ua.gartevan.cosmos.funnel.navigation.FunnelAppNavigationEnum
import ua.gartevan.cosmos.funnel.navigation.FunnelAppNavigationEnum.*
import ua.gartevan.cosmos.funnel.navigation.FunnelDefaultNavigator
import ua.gartevan.cosmos.old.features.connectors.CosmosDefaultFeaturesActivity
import ua.gartevan.cosmos.utils.logDebug

/**
 * Every collaborator handed to the base class comes from activity, so a null activity passes nulls
 * for all of them.
 */
class OldFeaturesFunnelNavigator(
    private val activity: CosmosDefaultFeaturesActivity?
) : FunnelDefaultNavigator(
    activity = activity,
    dialogsController = activity?.dialogsController,
    uiEventListener = activity,
    funnelViewModel = activity?.funnelViewModel,
    uiConfigManager = activity?.uiConfigManager,
    navAssistant = activity?.navAssistant
) {
    companion object {
        private fun dispatchNavigation(
            navigator: OldFeaturesFunnelNavigator,
            navPair: Pair<FunnelAppNavigationEnum, Bundle>
        ) {
            navigator.navigate(navPair)
        }
    }

    /**
     * The observer uses the activity as its lifecycle owner; with a null activity nothing is
     * subscribed.
     */
    init {
        activity?.let {
            activity.funnelViewModel.events.observe(
                activity,
                EventObserver {
                    // Inside this lambda, this is the navigator itself, so events reach this
                    // instance's navigate.
                    dispatchNavigation(this, it)
                }
            )
        }
    }

    override fun getRequestCode(): Int {
        return 8192
    }

    override fun navigate(navigation: Pair<FunnelAppNavigationEnum, Bundle>): Boolean {
        // The base result is ignored; the value returned here depends only on the mapping below.
        super.navigate(navigation)
        activity?.let {
            logDebug(activity, "fifi navigateTo navigation.first=" + navigation.first)
            // Returns false only for targets not listed here, and only when activity is non-null;
            // a null activity skips the mapping and still returns true.
            when (navigation.first) {
                // A missing "FunnelDataKey" parcelable falls back to an empty
                // FunnelRegistrationModel, so the activity always receives a model.
                FUNNEL_SCREEN ->
                    it.finishWithFunnelData(navigation.second.getParcelable<FunnelRegistrationModel>("FunnelDataKey") ?: FunnelRegistrationModel())
                VERIFY_CREDIT_CARD_SCREEN ->
                    it.onDefaultHook()
                VERIFICATION_CENTER_SCREEN ->
                    it.finishToRootDestination()
                DEPOSIT_SCREEN -> {
                    val bundle = navigation.second
                    // The URL goes in the first argument and the amount stays empty; a missing
                    // "DepositUrlKey" becomes "". DEPOSIT_OTHER_AMOUNT_SCREEN does the reverse.
                    it.openDepositPage(bundle.getString("DepositUrlKey", ""), "")
                }
                FIRST_DEPOSIT_SCREEN ->
                    it.onEvent(FirstDepositBonusEvent(it))
                DEPOSIT_AMOUNTS_SCREEN ->
                    it.open(CosmosDepositAmountsFragment())
                FIRST_DEPOSIT_CYSEC_SCREEN ->
                    it.onEvent(OpenFirstDepositCysecEvent(it))
                DEPOSIT_OTHER_AMOUNT_SCREEN -> {
                    val bundle = navigation.second
                    it.openDepositPage("", bundle.getString("DepositAmountKey", ""))
                }
                else ->
                    return false
            }
        }
        return true
    }

    /**
     * With a null activity no dialog is shown.
     */
    override fun showSwitchAccountDialog() {
        activity?.let {
            it.showConfirmDialog(
                false, R.string.es, R.string.Os, R.string.hI, DialogInterface.OnClickListener { dialogInterface, i ->
                    onDialogNegativeClick(it, dialogInterface, i)
                })
        }
    }

    private fun onDialogNegativeClick(
        activity: CosmosDefaultFeaturesActivity,
        dialogInterface: DialogInterface,
        i: Int
    ) {
        // The root fragment is shown before the click is forwarded; a null dialogsController or
        // clickListener skips only the forwarding.
        activity.showRootFragment()
        activity.dialogsController?.clickListener?.onNegativeButtonClicked(dialogInterface, DialogType.DEFAULT)
    }
}
