/*
 * Binds the start-tour sheet from its controller's view state and reports the user's choice to the
 * state editor. Each click dismisses the sheet before the editor is called.
 */
package ua.ralnorex.cosmos.ui.tour.bottomsheet.start_tour

import android.os.Bundle
import android.view.View
import com.ralmetro.android.R
import com.ralmetro.android.databinding.FragmentStartTourBinding
import ua.ralnorex.cosmos.core.dialog.DialogController
import ua.ralnorex.cosmos.core.dialog.bottom.CosmosBottomDialog
import ua.ralnorex.cosmos.ui.tour.base.GuidedTourType

/**
 * Offers the basics and the advanced tour; the button puts the tour off.
 */
class StartTourBottomDialog :
    CosmosBottomDialog<FragmentStartTourBinding, DialogController<StartTourDialogViewState, StartTourDialogStateEditor>>(
        "start_tour_bottom_dialog_tag"
    ) {

    override val layoutId: Int = R.layout.fragment_start_tour

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        // This runs after initViews on each view creation, so each creation counts as one showing.
        // StartTourDialogStateController raises the stored attempt count here while countEnabled.
        controller?.stateEditor?.onDialogShown()
    }

    private fun initViews() {
        controller?.viewState?.also { viewState ->
            binding?.titleText?.setText(viewState.titleRes)
            binding?.firstItem?.setIconResId(viewState.basicsIconRes)
            binding?.firstItem?.setLabelResId(viewState.basicsLabelRes)
            binding?.secondItem?.setIconResId(viewState.advancedIconRes)
            binding?.secondItem?.setLabelResId(viewState.advancedLabelRes)
            binding?.button?.labelView?.setText(viewState.laterButtonTextRes)
        }
        // The first row always starts BASICS and the second ADVANCED, whatever texts the view
        // state supplies.
        binding?.firstItem?.root?.setOnClickListener { onStartTourClicked(GuidedTourType.BASICS) }
        binding?.secondItem?.root?.setOnClickListener { onStartTourClicked(GuidedTourType.ADVANCED) }
        binding?.button?.root?.setOnClickListener { onLaterClicked() }
    }

    private fun onStartTourClicked(tourType: GuidedTourType) {
        dismiss()
        controller?.stateEditor?.requestStartTour(tourType)
    }

    private fun onLaterClicked() {
        dismiss()
        controller?.stateEditor?.requestLater()
    }
}
