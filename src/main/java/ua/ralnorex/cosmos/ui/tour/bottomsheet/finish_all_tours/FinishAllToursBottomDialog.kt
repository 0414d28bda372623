/*
 * Shows a bottom sheet that reports all guided tours are done. Its texts and button come from the
 * controller's view state, and closing the sheet calls finishAllTours on the state editor. The
 * window dim is turned off after the base view setup runs. The button only dismisses the sheet,
 * and both the cancel and dismiss callbacks send finishAllTours.
 */
package ua.ralnorex.cosmos.ui.tour.bottomsheet.finish_all_tours

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import com.ralmetro.android.R
import com.ralmetro.android.databinding.FragmentFinishAllToursBinding
import ua.ralnorex.cosmos.core.dialog.DialogController
import ua.ralnorex.cosmos.core.dialog.bottom.CosmosBottomDialog

class FinishAllToursBottomDialog :
    CosmosBottomDialog<FragmentFinishAllToursBinding, DialogController<FinishAllToursDialogViewState, FinishAllToursDialogStateEditor>>(
        "finish_all_tours_bottom_dialog_tag"
    ) {

    override val layoutId: Int get() = R.layout.fragment_finish_all_tours

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Zero dim leaves the screen behind the sheet undarkened.
        dialog?.window?.setDimAmount(0f)

        controller?.viewState?.also { viewState ->
            binding?.secondaryTextId = viewState.titleRes
            binding?.primaryTextId = viewState.descriptionRes
            binding?.buttonIconId = viewState.buttonIconRes
            binding?.buttonTextId = viewState.buttonTextRes
        }
        initViews()
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        controller?.stateEditor?.finishAllTours()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        controller?.stateEditor?.finishAllTours()
    }

    private fun initViews() {
        // The click goes through dismiss, so onDismiss is what sends finishAllTours.
        binding?.buttonComponent?.root?.setOnClickListener(this::onFinishClicked)
    }

    private fun onFinishClicked(view: View) {
        dismiss()
    }

    companion object
}
