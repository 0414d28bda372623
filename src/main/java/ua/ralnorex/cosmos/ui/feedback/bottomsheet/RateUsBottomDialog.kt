/*
 * Bottom sheet that asks the user to rate the app. It hands every action to the controller's
 * stateEditor and shows the controller's message as its title. Each button records one choice and
 * then dismisses the sheet. Cancelling the sheet counts as "remind later".
 */
package ua.ralnorex.cosmos.ui.feedback.bottomsheet

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import com.fenvetro.dxmobile.cosmos.dialogs.rateus.RateUsDialogType
import com.ralmetro.android.R
import com.ralmetro.android.databinding.FragmentRateUsBinding
import ua.ralnorex.cosmos.core.dialog.DialogController
import ua.ralnorex.cosmos.core.dialog.bottom.CosmosBottomDialog

class RateUsBottomDialog :
    CosmosBottomDialog<FragmentRateUsBinding, DialogController<RateUsDialogViewState, RateUsDialogStateEditor>>(
        "rate_us_dialog_tag"
    ) {

    companion object {}

    override val layoutId: Int
        get() = R.layout.fragment_rate_us

    /**
     * Cancelling by back press or an outside tap is recorded as remind-later. The buttons close
     * through dismiss(), which does not go through onCancel, so their choice is not recorded
     * twice.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        controller?.stateEditor?.onRemindLater()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        controller?.stateEditor?.onDialogShown()

        // The type is applied only if the argument is a RateUsDialogType; otherwise the controller
        // keeps its current type.
        arguments?.getSerializable("PARAMS_ARG")?.let { dialogTypeArg ->
            (dialogTypeArg as? RateUsDialogType)?.let {
                controller?.stateEditor?.setDialogType(it)
            }
        }

        binding?.run {
            firstButton.root.setOnClickListener {
                // Rate-now needs an activity to start the review flow. If the fragment is
                // detached, the sheet only dismisses.
                activity?.let { controller?.stateEditor?.onRateNow(it) }
                dismiss()
            }
            thirdButton.root.setOnClickListener {
                controller?.stateEditor?.onRemindLater()
                dismiss()
            }
            secondButton.root.setOnClickListener {
                controller?.stateEditor?.onNeverShow()
                dismiss()
            }
            // The title is read after setDialogType, because the message depends on the current
            // dialog type.
            titleText.text = controller?.viewState?.message
        }
    }
}
