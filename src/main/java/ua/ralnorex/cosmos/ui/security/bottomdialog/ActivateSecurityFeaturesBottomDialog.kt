/*
 * Bottom sheet offering to turn on security features. As soon as its view exists, it tells the
 * state editor to stop offering the suggestion, so the suggestion counts as shown even if the
 * sheet is closed without a choice. Each button then passes the choice to the editor, logs the
 * matching analytics event and closes the sheet.
 */
package ua.ralnorex.cosmos.ui.security.bottomdialog

import android.os.Bundle
import android.view.View
import com.ralmetro.android.R
import com.ralmetro.android.databinding.FragmentActivateSecurityFeaturesBinding
import ua.ralnorex.cosmos.analytics.events.SecurityBiometricsSuggestionActivate
import ua.ralnorex.cosmos.analytics.events.SecurityBiometricsSuggestionCancel
import ua.ralnorex.cosmos.core.dialog.DialogController
import ua.ralnorex.cosmos.core.dialog.bottom.CosmosBottomDialog

class ActivateSecurityFeaturesBottomDialog : CosmosBottomDialog<
    FragmentActivateSecurityFeaturesBinding,
    DialogController<ActivateSecurityFeaturesViewState, ActivateSecurityFeaturesStateEditor>
    >("activate_security_features_bottom_dialog_tag") {

    override val layoutId: Int = R.layout.fragment_activate_security_features

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        controller?.stateEditor?.dismissSuggestion()
    }

    private fun initViews() {
        // The second button confirms and the first cancels.
        binding?.secondButton?.setOnClickListener { onConfirmClick() }
        binding?.firstButton?.setOnClickListener { onCancelClick() }
    }

    private fun onCancelClick() {
        // If no controller is attached, only the analytics event and the dismiss run.
        controller?.stateEditor?.cancel()
        baseAnalyticsManager.logEvent(SecurityBiometricsSuggestionCancel)
        dismiss()
    }

    private fun onConfirmClick() {
        controller?.stateEditor?.confirm()
        baseAnalyticsManager.logEvent(SecurityBiometricsSuggestionActivate)
        dismiss()
    }

    companion object
}
