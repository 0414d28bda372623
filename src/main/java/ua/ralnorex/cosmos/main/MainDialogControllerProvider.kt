/*
 * Maps a dialog's tag to a DialogController backed by one of the state controllers held in
 * AuthorizedUserViewModel, and returns null for a null or unknown tag. Each call builds a new
 * controller, but its two lambdas read the view model's property when invoked, so every controller
 * created for a tag works on the same shared state.
 */
package ua.ralnorex.cosmos.main

import ua.ralnorex.cosmos.core.dialog.DialogController
import ua.ralnorex.cosmos.core.dialog.DialogControllerProvider
import ua.ralnorex.cosmos.ui.bonuses.awarddialog.AwardDialogController
import ua.ralnorex.cosmos.ui.login.authorized.AuthorizedUserViewModel

class MainDialogControllerProvider(
    private val authorizedViewModel: AuthorizedUserViewModel,
) : DialogControllerProvider {

	/**
	 * Several tags share one state: the three award tags use the award state, and the single and
	 * full start-tour tags use the start-tour state. A tag missing from this list gets no
	 * controller.
	 */
	override fun getDialogController(tag: String?): DialogController<*, *>? {
		// The early return lets the when match on a non-null String.
		if (tag == null) return null
		return when (tag) {
			"award_bottom_dialog_v2_tag",
			"award_dialog_tag",
			"award_bottom_dialog_tag",
			->
				AwardDialogController(
					{ authorizedViewModel.awardDialogStateController },
					{ authorizedViewModel.awardDialogStateController }
				)

			"start_single_tour_bottom_dialog_tag",
			"start_tour_bottom_dialog_tag",
			-> DialogController(
				{ authorizedViewModel.startTourDialogStateController },
				{ authorizedViewModel.startTourDialogStateController }
			)

			"activate_security_features_bottom_dialog_tag" -> DialogController(
				{ authorizedViewModel.activateSecurityFeaturesStateController },
				{ authorizedViewModel.activateSecurityFeaturesStateController }
			)

			"skip_tour_bottom_dialog_tag" -> DialogController(
				{ authorizedViewModel.skipTourStateController },
				{ authorizedViewModel.skipTourStateController }
			)

			"low_margin_bottom_dialog" -> DialogController(
				{ authorizedViewModel.lowMarginDialogStateController },
				{ authorizedViewModel.lowMarginDialogStateController }
			)

			"rate_us_dialog_tag" -> DialogController(
				{ authorizedViewModel.rateUsDialogStateController },
				{ authorizedViewModel.rateUsDialogStateController }
			)

			else -> null

		}
	}
}
