/*
 * Fills a bottom sheet from the view state of its DialogController and forwards button clicks to
 * the controller's state editor. The tag passed to the base, "skip_tour_bottom_dialog_tag", is the
 * one GuidedTourFragment.getDialogController maps to its skip-tour state controller. onViewCreated
 * lets the base set up first, then may remove dimming, then binds texts, icons and listeners.
 */
package ua.ralnorex.cosmos.ui.tour.bottomsheet.skip_tour

import android.os.Bundle
import android.view.View
import com.ralmetro.android.R
import com.ralmetro.android.databinding.FragmentSkipTourBinding
import ua.ralnorex.cosmos.core.dialog.DialogController
import ua.ralnorex.cosmos.core.dialog.bottom.CosmosBottomDialog

/**
 * Confirms leaving the tour; the secondary button goes back to it.
 */
class SkipTourBottomDialog :
    CosmosBottomDialog<FragmentSkipTourBinding, DialogController<SkipTourDialogViewState, SkipTourDialogStateEditor>>(
        "skip_tour_bottom_dialog_tag"
    ) {

    override val layoutId: Int = R.layout.fragment_skip_tour

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only a true dimDisabled removes the dim; a missing controller or a false value keeps the
        // default dim.
        if (controller?.viewState?.dimDisabled == true) {
            dialog?.window?.setDimAmount(0f)
        }
        initViews()
    }

    private fun initViews() {
        // With no controller, nothing is bound, but the listeners below are still set, so the
        // buttons only dismiss the sheet.
        controller?.viewState?.also { viewState ->
            binding?.messageText?.setText(viewState.messageRes)
            binding?.icon?.setImageResource(viewState.iconRes)
            binding?.skipItem?.setIconResId(viewState.skipItemIconRes)
            binding?.skipItem?.setLabelResId(viewState.skipItemLabelRes)
            binding?.otherSkipItem?.setIconResId(viewState.otherSkipItemIconRes)
            binding?.otherSkipItem?.setLabelResId(viewState.otherSkipItemLabelRes)
            binding?.primaryButton?.labelView?.setText(viewState.primaryButtonTextRes)
            binding?.secondaryButton?.labelView?.setText(viewState.secondaryButtonTextRes)
        }
        binding?.primaryButton?.root?.setOnClickListener { onSkipClicked() }
        binding?.secondaryButton?.root?.setOnClickListener { onBackClicked() }
    }

    private fun onSkipClicked() {
        // The sheet is dismissed before the choice is reported, so it is already closing when
        // observers of the controller's events react.
        dismiss()
        controller?.stateEditor?.requestSkipTour()
    }

    private fun onBackClicked() {
        dismiss()
        controller?.stateEditor?.requestBackToTour()
    }
}
