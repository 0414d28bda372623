/*
 * Turns navigation actions into dialogs shown on the given FragmentManager and reports a NavResult
 * for each action. Most branches call DialogManager.showDialog with a fixed tag and optional
 * params. The rate-us branch first asks a controller held by AuthorizedUserViewModel whether to
 * show, and the start-tour branch writes two flags into a controller before showing. The
 * trade-share branch builds its dialog directly, and its confirm button sends a further navigation
 * action through NavAssistant. Any action not matched here returns NavResult.UNHANDLED.
 */
package ua.ralnorex.cosmos.main

import androidx.fragment.app.FragmentManager
import ua.ralnorex.cosmos.core.action.navigation.NavAction
import ua.ralnorex.cosmos.core.action.navigation.NavActionHandler
import ua.ralnorex.cosmos.core.action.navigation.NavResult
import ua.ralnorex.cosmos.core.action.navigation.OpenNativeReferral
import ua.ralnorex.cosmos.core.action.navigation.OpenSecurityFeaturesBottomDialog
import ua.ralnorex.cosmos.core.action.navigation.OpenSecurityFeaturesHintBottomDialog
import ua.ralnorex.cosmos.core.action.navigation.ShowAwardBottomDialogAction
import ua.ralnorex.cosmos.core.action.navigation.ShowAwardBottomDialogV2Action
import ua.ralnorex.cosmos.core.action.navigation.ShowAwardCenterDialogAction
import ua.ralnorex.cosmos.core.action.navigation.ShowLowMarginDialogAction
import ua.ralnorex.cosmos.core.action.navigation.ShowRateUsDialogAction
import ua.ralnorex.cosmos.core.action.navigation.ShowSkipTourBottomDialog
import ua.ralnorex.cosmos.core.action.navigation.ShowStartTourBottomDialog
import ua.ralnorex.cosmos.core.action.navigation.ShowTradeShareDialogAction
import ua.ralnorex.cosmos.core.dialog.DialogManager
import ua.ralnorex.cosmos.core.navigation.NavAssistant
import ua.ralnorex.cosmos.ui.bonuses.awarddialog.AwardBottomDialog
import ua.ralnorex.cosmos.ui.bonuses.awarddialog.AwardBottomDialogV2
import ua.ralnorex.cosmos.ui.bonuses.awarddialog.AwardDialogFragment
import ua.ralnorex.cosmos.ui.dialog.TradeShareDialog
import ua.ralnorex.cosmos.ui.feedback.bottomsheet.RateUsBottomDialog
import ua.ralnorex.cosmos.ui.login.authorized.AuthorizedUserViewModel
import ua.ralnorex.cosmos.ui.margin_call.warning.LowMarginBottomDialog
import ua.ralnorex.cosmos.ui.security.bottomdialog.ActivateSecurityFeaturesBottomDialog
import ua.ralnorex.cosmos.ui.security.bottomdialog.SecurityFeaturesHintBottomDialog
import ua.ralnorex.cosmos.ui.security.bottomdialog.SecurityFeaturesHintParams
import ua.ralnorex.cosmos.ui.tour.bottomsheet.skip_tour.SkipTourBottomDialog
import ua.ralnorex.cosmos.ui.tour.bottomsheet.start_tour.StartTourBottomDialog

class MainNavActionHandler(
    private val fragmentManager: FragmentManager,
    private val authorizedUserViewModel: AuthorizedUserViewModel,
    private val navAssistant: NavAssistant
) : NavActionHandler {

    /**
     * Used as the confirm listener of the trade-share dialog; it does not show anything itself but
     * hands a fresh OpenNativeReferral action to navAssistant.
     */
    private fun openNativeReferral() {
        navAssistant.navigate(OpenNativeReferral())
    }

    /**
     * The result comes from whichever branch matches, so each branch's last expression is what the
     * caller receives; unmatched action types fall through to UNHANDLED.
     */
    override fun handle(action: NavAction): NavResult {
        return when (action) {
            is ShowAwardBottomDialogAction -> {
                DialogManager.showDialog<AwardBottomDialog>(
                    fragmentManager = fragmentManager,
                    tag = "award_bottom_dialog_tag",
                    params = null
                )
                NavResult.FINISH
            }
            is ShowAwardCenterDialogAction -> {
                DialogManager.showDialog<AwardDialogFragment>(
                    fragmentManager = fragmentManager,
                    tag = "award_dialog_tag",
                    params = null
                )
                NavResult.FINISH
            }
            // Matched by equality rather than by type check, so only a value equal to
            // ShowAwardBottomDialogV2Action takes this branch.
            ShowAwardBottomDialogV2Action -> {
                DialogManager.showDialog<AwardBottomDialogV2>(
                    fragmentManager = fragmentManager,
                    tag = "award_bottom_dialog_v2_tag",
                    params = null
                )
                NavResult.FINISH
            }
            is ShowRateUsDialogAction -> {
                // The controller is read from the shared view model, so whether this dialog
                // appears depends on state kept outside this handler.
                val rateUsDialogStateController = authorizedUserViewModel.rateUsDialogStateController
                // The action's dialogType drives both the decision here and the params passed to
                // the dialog; when shouldShowRateUs returns false, no dialog is shown and CANCEL
                // is returned instead of FINISH.
                if (rateUsDialogStateController.shouldShowRateUs(action.dialogType)) {
                    DialogManager.showDialog<RateUsBottomDialog>(
                        fragmentManager = fragmentManager,
                        tag = "rate_us_dialog_tag",
                        params = action.dialogType
                    )
                    NavResult.FINISH
                } else {
                    NavResult.CANCEL
                }
            }
            is ShowLowMarginDialogAction -> {
                DialogManager.showDialog<LowMarginBottomDialog>(
                    fragmentManager = fragmentManager,
                    tag = "low_margin_bottom_dialog",
                )
                NavResult.FINISH
            }
            is ShowStartTourBottomDialog -> {
                // Both flags are copied from the action into the shared controller before the
                // dialog is requested, so they already hold this action's values when the dialog
                // is shown; trackAttempt becomes countEnabled and
                // displayTradeAppearanceFinishButton becomes startWithAdvanced.
                authorizedUserViewModel.startTourDialogStateController.countEnabled = action.trackAttempt
                authorizedUserViewModel.startTourDialogStateController.startWithAdvanced = action.displayTradeAppearanceFinishButton
                DialogManager.showDialog<StartTourBottomDialog>(
                    fragmentManager = fragmentManager,
                    tag = "start_tour_bottom_dialog_tag",
                )
                NavResult.FINISH
            }
            is ShowSkipTourBottomDialog -> {
                DialogManager.showDialog<SkipTourBottomDialog>(
                    fragmentManager = fragmentManager,
                    tag = "skip_tour_bottom_dialog_tag",
                )
            }
            is OpenSecurityFeaturesBottomDialog -> {
                DialogManager.showDialog<ActivateSecurityFeaturesBottomDialog>(
                    fragmentManager = fragmentManager,
                    tag = "activate_security_features_bottom_dialog_tag",
                )
            }
            is OpenSecurityFeaturesHintBottomDialog -> {
                // The action's showBack flag reaches the dialog only by being wrapped in
                // SecurityFeaturesHintParams.
                DialogManager.showDialog<SecurityFeaturesHintBottomDialog>(
                    fragmentManager = fragmentManager,
                    tag = "security_features_hint_dialog_tag",
                    params = SecurityFeaturesHintParams(action.showBack),
                )
            }
            is ShowTradeShareDialogAction -> {
                // This dialog bypasses DialogManager: it is created here, given its two messages
                // and confirm listener inside apply, and only then shown, with this handler's
                // simple class name as the tag.
                TradeShareDialog().apply {
                    setMessages(
                        messageTop = action.messageTop,
                        messageBottom = action.messageBottom
                    )
                    // A function reference to openNativeReferral, so confirming in the dialog
                    // triggers navigation to the native referral screen.
                    setConfirmListener(::openNativeReferral)
                }.showIfNotShown(
                    fragmentManager = fragmentManager,
                    tag = MainNavActionHandler::class.java.simpleName
                )
                NavResult.FINISH
            }
            else -> NavResult.UNHANDLED
        }
    }
}
