/*
 * Turns funnel navigation events into screen changes on the hosting transport activity. The init
 * block subscribes to the funnel view model's events and to the onboarding flow, so each event
 * reaches navigate. navigate runs the base class handling first. It then maps each
 * FunnelAppNavigationEnum value to a FunnelNavigationDto, a NavAction sent through navAssistant, a
 * direct nav controller call or a verification start on sumsubSdkViewModel. Most cases end in
 * handleNavigationDto, which pops an active onboarding start and then checks destination, then
 * navAction, then legacy args, in that order.
 */
package ua.gartevan.cosmos.funnel.navigation

import android.content.DialogInterface
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import com.fenvetro.dxmobile.cosmos.dialogs.enums.DialogType
import com.ralmetro.android.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ua.ralnorex.cosmos.MainActivity
import ua.ralnorex.cosmos.common.logger.ErrorLogger
import ua.ralnorex.cosmos.core.action.navigation.Empty
import ua.ralnorex.cosmos.core.action.navigation.NavAction
import ua.ralnorex.cosmos.core.action.navigation.NavSource
import ua.ralnorex.cosmos.core.action.navigation.OpenAccountStatus
import ua.ralnorex.cosmos.core.action.navigation.OpenConfirmationBottomDialog
import ua.ralnorex.cosmos.core.action.navigation.OpenCreditCardVerification
import ua.ralnorex.cosmos.core.action.navigation.OpenVerificationCenter
import ua.ralnorex.cosmos.core.dialog.dto.ConfirmationDialogDto
import ua.ralnorex.cosmos.core.navigation.NavLaunchOptions
import ua.ralnorex.cosmos.core.navigation.popUpBackStack
import ua.ralnorex.cosmos.core.navigation.toNavOptions
import ua.ralnorex.cosmos.ui.onboarding.navigateToOnboardingStart
import ua.ralnorex.cosmos.ui.onboarding.popToOnboardingStartIfActive
import ua.ralnorex.cosmos.ui.payment.navigateToCashierStart
import ua.ralnorex.cosmos.ui.utils.navigateToFragment
import ua.gartevan.cosmos.base.CosmosTransportActivity
import ua.gartevan.cosmos.core.livedata.EventObserver
import ua.gartevan.cosmos.funnel.items.FunnelRegistrationModel
import ua.gartevan.cosmos.funnel.items.FunnelUrlType
import ua.gartevan.cosmos.utils.logDebug
import ua.gartevan.cosmos.utils.observe

/**
 * Passes the activity's controllers and view models to FunnelDefaultNavigator; with a null
 * activity every one of those arguments is null as well.
 */
class FunnelNavigator(
    activity: CosmosTransportActivity?,
) : FunnelDefaultNavigator(
    activity,
    activity?.dialogsController,
    activity?.uiEventListener,
    activity?.funnelViewModel,
    activity?.uiConfigManager,
    activity?.navAssistant,
    activity?.nativeOnboardingViewModel
) {
    /**
     * Keeps the constructor activity for calls made after construction; when it is null, navigate,
     * handleNavigationDto and showSwitchAccountDialog do no work, and getDepositLaunchOptions
     * falls back to defaults.
     */
    private val activity2 = activity


    init {
        if (activity != null) {
            // Registered in init with the activity as lifecycle owner, so funnel events delivered
            // from construction onward are routed to navigate.
            activity.funnelViewModel.events.observe(activity, EventObserver { funnelNavDest ->
                navigate(funnelNavDest)
            })

            // Any value emitted on onboardingFlow moves to the onboarding start; the emitted value
            // itself is not read.
            activity.observe(activity.nativeOnboardingViewModel.onboardingFlow) {
                startOnboarding(activity)
            }
        }
    }

    /**
     * Returns the same constant on every call, so the base class always sees one request code for
     * this navigator.
     */
    override fun getRequestCode(): Int {
        return 12288
    }

    /**
     * Returns true when this class handles the value, and false only for enum values with no
     * branch here, so the caller can tell them apart; the result of super.navigate is not used.
     */
    override fun navigate(navigation: Pair<FunnelAppNavigationEnum, Bundle>): Boolean {
        super.navigate(navigation)

        // With no activity the request counts as handled (true) even though nothing navigates.
        val activity = activity2 ?: return true

        when (navigation.first) {
            FunnelAppNavigationEnum.FUNNEL_SCREEN -> {

                openFunnelScreen(navigation, activity)
            }

            FunnelAppNavigationEnum.ACCOUNT_STATUS_SCREEN -> {

                handleNavigationDto(
                    FunnelNavigationDto(
                        navAction = OpenAccountStatus(),
                        args = Bundle.EMPTY,
                    )
                )
            }
            FunnelAppNavigationEnum.VERIFICATION_CENTER_SCREEN -> {

                // When native navigation is enabled a NavAction is sent; otherwise the legacy
                // fragment id R.id.BM is opened with empty args.
                handleNavigationDto(
                    if (activity.uiConfigManager.isNativeNavigationEnabled()){
                        FunnelNavigationDto(navAction = OpenVerificationCenter())
                    } else {
                        FunnelNavigationDto(
                            destination = R.id.BM,
                            args = Bundle.EMPTY,
                        )
                    }
                )
            }

            FunnelAppNavigationEnum.VERIFY_CREDIT_CARD_SCREEN -> {

                // Same switch as the verification center case, but on the legacy path the args for
                // R.id.BM carry verifyCreditCard = true.
                handleNavigationDto(
                    if (activity.uiConfigManager.isNativeNavigationEnabled()){
                        FunnelNavigationDto(navAction = OpenCreditCardVerification())
                    } else {
                        FunnelNavigationDto(
                            destination = R.id.BM,
                            args = bundleOf("verifyCreditCard" to true),
                        )
                    }
                )
            }

            FunnelAppNavigationEnum.DEPOSIT_SCREEN -> {
                val navigationData = navigation.second
                // DepositUrlKey from the event bundle becomes deposit_url, and an empty string is
                // used when the key is missing.
                val bundle = bundleOf(
                    "default_fragment_key" to "DEPOSIT",
                    "deposit_url" to navigationData.getString("DepositUrlKey", "")
                )

                // With no destination or navAction set, handleNavigationDto takes its args branch
                // and passes this bundle to performLegacyAction.
                handleNavigationDto(
                    FunnelNavigationDto(
                        args = bundle, launchOptions = getDepositLaunchOptions()
                    ),
                )
            }
            FunnelAppNavigationEnum.FIRST_DEPOSIT_SCREEN -> {
                // Like the deposit case but with only the fragment key, so it also ends in
                // performLegacyAction with the deposit handler's launch options.
                val bundle = bundleOf(
                    "default_fragment_key" to "FIRST_DEPOSIT"
                )

                handleNavigationDto(
                    FunnelNavigationDto(
                        args = bundle, launchOptions = getDepositLaunchOptions()
                    ),
                )
            }
            FunnelAppNavigationEnum.DEPOSIT_AMOUNTS_SCREEN -> {
                val bundle = bundleOf(
                    "default_fragment_key" to "DEPOSIT_AMOUNTS"
                )

                handleNavigationDto(
                    FunnelNavigationDto(
                        args = bundle, launchOptions = getDepositLaunchOptions()
                    ),
                )
            }
            FunnelAppNavigationEnum.FIRST_DEPOSIT_CYSEC_SCREEN -> {
                val bundle = bundleOf(
                    "default_fragment_key" to "FIRST_DEPOSIT_CYSEC"
                )

                handleNavigationDto(
                    FunnelNavigationDto(
                        args = bundle, launchOptions = getDepositLaunchOptions()
                    ),
                )
            }
            FunnelAppNavigationEnum.DEPOSIT_OTHER_AMOUNT_SCREEN -> {
                val navigationData = navigation.second
                // A missing DepositAmountKey yields an empty string for deposit_amount, not null.
                val bundle = bundleOf(
                    "default_fragment_key" to "DEPOSIT_AMOUNT",
                    "deposit_amount" to navigationData.getString("DepositAmountKey", "")
                )

                handleNavigationDto(
                    FunnelNavigationDto(
                        args = bundle, launchOptions = getDepositLaunchOptions()
                    ),
                )
            }
            FunnelAppNavigationEnum.SAFECHARGE_SCREEN -> {

                // Because this dto has a destination equal to R.id.Ym, handleNavigationDto calls
                // navigateUp before opening it with the event bundle as args.
                handleNavigationDto(
                    FunnelNavigationDto(
                        destination = R.id.Ym,
                        args = navigation.second,
                        launchOptions = getDepositLaunchOptions()
                    ),
                )

                // Progress is dismissed 50 ms after the navigation call on the activity's
                // lifecycle scope, so the dismissal is cancelled if that lifecycle is destroyed
                // first.
                activity.lifecycleScope.launch {
                    delay(50)
                    activity.dismissProgress()
                }
            }

            FunnelAppNavigationEnum.GENERAL_ACTION_SCREEN,
            FunnelAppNavigationEnum.OTHER_ACTION_SCREEN -> {
                val bundle = navigation.second
                // The value under action is read as a Serializable. A missing value, or one that
                // is not a NavAction, is dropped and the case still returns true.
                bundle.getSerializable("action")
                    ?.let { it as? NavAction }
                    ?.also { activity.navAssistant.navigate(it) }
            }

            FunnelAppNavigationEnum.NATIVE_ONBOARDING -> {

                logDebug(
                    activity, "fifi FunnelNavigator navigateToOnboardingStart "
                )

                // Navigates to the onboarding start directly, without the
                // popToOnboardingStartIfActive step that handleNavigationDto performs.
                activity.navController.navigateToOnboardingStart()

            }

            FunnelAppNavigationEnum.OPEN_SUMSUB_POR_SCREEN -> {
                // Only a MainActivity exposes sumsubSdkViewModel. For any other activity, or a
                // null view model, nothing happens and true is still returned.
                if (activity is MainActivity) {
                    activity.sumsubSdkViewModel?.startVerification(
                        activity,
                        "POR",
                        true
                    ) {
                        // The trailing lambda opens the native proof-of-residence upload; when it
                        // is invoked is decided by startVerification.
                        openNativePor(activity, this@FunnelNavigator)
                    }
                }

            }

            FunnelAppNavigationEnum.OPEN_SUMSUB_POI_SCREEN -> {
                // Same as the POR case but starts verification with the POI type and falls back to
                // the identity document upload.
                if (activity is MainActivity) {
                    activity.sumsubSdkViewModel?.startVerification(
                        activity,
                        "POI",
                        true
                    ) {
                        openNativePoi(activity, this@FunnelNavigator)
                    }
                }
            }

            FunnelAppNavigationEnum.LOW_SCORED_SCREEN -> {
                logDebug(
                    activity, "fifi FunnelNavigator low_scored "
                )
                // Shows a bottom confirmation dialog with title R.string.LF and a single positive
                // button R.string.J5 whose result action is Empty.
                activity.navAssistant.navigate(
                    OpenConfirmationBottomDialog(
                        ConfirmationDialogDto(
                            titleRes = R.string.LF,
                            positiveButtonRes = R.string.J5,
                            positiveResultAction = Empty
                        )
                    )
                )
            }

            else -> return false
        }

        return true
    }

    private fun openFunnelScreen(navigation: Pair<*, *>, activity: CosmosTransportActivity) {
        // navigate passes its own Pair<FunnelAppNavigationEnum, Bundle>, so the second element is
        // a Bundle for that caller.
        val screenData = navigation.second as Bundle
        // A missing FunnelDataKey gives null funnelData, which leads to default launch options and
        // a null funnelData entry in the args.
        val funnelData =
            screenData.getParcelable<FunnelRegistrationModel>("FunnelDataKey")
        val forceShow = screenData.getBoolean("FunnelForceShowKey", false)
        val launchOptions = funnelData?.launchOptions ?: NavLaunchOptions()

        // The native cashier opens only for a DEPOSIT type with enableDepositNative set; a null
        // funnelData fails the type check. For example, DEPOSIT with enableDepositNative false
        // opens R.id.T, or R.id.Bb when forceShow is true.
        if (funnelData?.type == FunnelUrlType.DEPOSIT && funnelData.enableDepositNative) {
            activity.navController.navigateToCashierStart(launchOptions)
        } else {
            handleNavigationDto(
                FunnelNavigationDto(
                    destination = if (forceShow) R.id.Bb else R.id.T,
                    args = bundleOf("funnelData" to funnelData),
                    launchOptions = launchOptions
                )
            )
        }
    }

    override fun showSwitchAccountDialog() {
        // Only the negative click is wired, and it goes to onDialogNegativeClick; a null activity
        // shows no dialog.
        activity2?.let { activity ->
            activity.showAccountSwitchDialog(
                false,
                R.string.es,
                R.string.Os,
                R.string.hI,
                DialogInterface.OnClickListener { dialog, _ ->
                    onDialogNegativeClick(activity, dialog)
                }
            )
        }
    }

    /**
     * Takes launch options from the funnel view model's deposit handler and uses default
     * NavLaunchOptions when the activity, the handler or its options are null.
     */
    private fun getDepositLaunchOptions() = activity2?.funnelViewModel?.depositHandler?.launchOptions
        ?: NavLaunchOptions()

    /**
     * Evaluates to null when activity2 is null, and callers do not use the result. Onboarding
     * start is popped if active before any branch runs.
     */
    private fun handleNavigationDto(dto: FunnelNavigationDto) = activity2?.let { activity ->
        popToOnboardingStartIfActive(activity)
        val navController = activity.navController

        // The branch order sets the priority. A dto with both a destination and a navAction only
        // opens the destination, and one with all three fields null is logged under NAVIGATION
        // without navigating.
        when {
            dto.destination != null -> {
                // For R.id.Ym the current screen is popped with navigateUp first, so the new
                // fragment is opened from the screen below it.
                if (dto.destination == R.id.Ym) navController.navigateUp()

                navController.navigateToFragment(
                    id = dto.destination,
                    args = dto.args,
                    navOptions = dto.launchOptions.toNavOptions(),
                )
            }
            
            // On this branch args and launchOptions are ignored, for example the Bundle.EMPTY
            // passed by the account status case.
            dto.navAction != null -> activity.navAssistant.navigate(dto.navAction)
            
            dto.args != null -> {
                // The popUpBackStack from the launch options is applied to the nav controller
                // before the args go to performLegacyAction.
                dto.launchOptions.popUpBackStack(navController)
                activity.performLegacyAction(dto.args)
            }
            
            else -> ErrorLogger.logErrorMessage("Invalid FunnelNavigationDto = $dto", "NAVIGATION")
        }
    }

    /**
     * These helpers receive the activity as a parameter and do not read activity2.
     */
    companion object {

        /**
         * Returns to root first, then reports a DEFAULT negative click to the dialogs controller's
         * listener; a null controller or listener skips only that report.
         */
        private fun onDialogNegativeClick(activity: CosmosTransportActivity, dialog: DialogInterface) {
            activity.navigateToRoot()
            activity.dialogsController?.clickListener
                ?.onNegativeButtonClicked(dialog, DialogType.DEFAULT)
        }

        /**
         * Called from the POR verification callback; the args mark the screen as outside
         * onboarding and as a proof-of-residence upload.
         */
        private fun openNativePor(activity: CosmosTransportActivity, navigator: FunnelNavigator) {
            logDebug(
                activity, "fifi FunnelNavigator open native por"
            )
            // This builds the same upload_id_document deep link as the POI path, except that isPOR
            // is true here.
            // Native fallback: the proof-of-residence upload screen.
            activity.navController.navigateToFragment(
                R.id.uploadAddressFragment,
                bundleOf("isOnboarding" to false, "proofOfResidence" to true)
            )
        }

        /**
         * Differs from openNativePor in its target fragment, its added documentTag, and
         * proofOfResidence being false.
         */
        private fun openNativePoi(activity: CosmosTransportActivity, navigator: FunnelNavigator) {
            logDebug(
                activity, "fifi FunnelNavigator open native poi"
            )
            // This is identical to openNativePor except that isPOR is false.
            // Native fallback: the identity document upload screen.
            activity.navController.navigateToFragment(
                R.id.uploadDocumentFragment,
                bundleOf(
                    "documentTag" to "upload_id_document",
                    "isOnboarding" to false,
                    "proofOfResidence" to false
                )
            )
        }

        /**
         * Used by the onboardingFlow observer; like the NATIVE_ONBOARDING case, it does not pop an
         * active onboarding start first.
         */
        private fun startOnboarding(activity: CosmosTransportActivity) {
            activity.navController.navigateToOnboardingStart()
        }
    }
}
