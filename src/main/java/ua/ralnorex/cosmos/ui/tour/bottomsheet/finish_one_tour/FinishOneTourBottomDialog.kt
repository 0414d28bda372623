/*
 * Shows a bottom sheet at the end of one guided tour and sends the user's choice to the
 * controller's state editor as either a finish request or a dismiss request. The tourRequestSent
 * flag keeps a closing from sending the dismiss request twice. The button handlers and onCancel
 * set the flag before their own request. onDismiss sends a dismiss request only when the flag is
 * still false, then clears it for the next showing.
 */
package ua.ralnorex.cosmos.ui.tour.bottomsheet.finish_one_tour

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import com.ralmetro.android.R
import com.ralmetro.android.databinding.FragmentFinishOneTourBinding
import ua.ralnorex.cosmos.core.dialog.DialogController
import ua.ralnorex.cosmos.core.dialog.bottom.CosmosBottomDialog

class FinishOneTourBottomDialog :
    CosmosBottomDialog<FragmentFinishOneTourBinding, DialogController<FinishOneTourDialogViewState, FinishOneTourDialogStateEditor>>(
        "finish_one_tour_bottom_dialog_tag"
    ) {

    override val layoutId: Int get() = R.layout.fragment_finish_one_tour

    private var tourRequestSent = false

    override fun isCancelable(): Boolean = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.window?.setDimAmount(0f)
        initViews()
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        tourRequestSent = true
        controller?.stateEditor?.requestDismissTour()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Example: after a finish click the flag is true, so this skips the dismiss request and
        // the finish request is the only one sent.
        if (!tourRequestSent) controller?.stateEditor?.requestDismissTour()
        tourRequestSent = false
    }

    private fun initViews() {
        controller?.viewState?.also { viewState ->
            binding?.messageResId = viewState.titleRes
            binding?.titleResId = viewState.descriptionRes
            binding?.dialogTextResId = viewState.secondaryButtonTextRes
            binding?.dialogIconResId = viewState.iconRes
        }

        // The dialog item finishes the tour, and the button component dismisses it.
        binding?.dialogItem?.root?.setOnClickListener(this::onFinishTourClicked)
        binding?.buttonComponent?.root?.setOnClickListener(this::onDismissTourClicked)
    }

    private fun onFinishTourClicked(view: View) {
        tourRequestSent = true
        dismiss()
        controller?.stateEditor?.requestFinishTour()
    }

    private fun onDismissTourClicked(view: View) {
        tourRequestSent = true
        dismiss()
        controller?.stateEditor?.requestDismissTour()
    }

    companion object
}
