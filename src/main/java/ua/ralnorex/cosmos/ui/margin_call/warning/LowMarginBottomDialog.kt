/*
 * Fills the message from the controller's view state and wires the two buttons. Each click
 * dismisses the sheet first and then calls the controller's state editor, which sends the matching
 * request.
 */
package ua.ralnorex.cosmos.ui.margin_call.warning

import android.os.Bundle
import android.view.View
import com.ralmetro.android.R
import com.ralmetro.android.databinding.FragmentLowMarginBinding
import ua.ralnorex.cosmos.core.dialog.DialogController
import ua.ralnorex.cosmos.core.dialog.bottom.CosmosBottomDialog

/**
 * Warns that the margin level is low and offers a deposit or the open positions.
 */
class LowMarginBottomDialog :
    CosmosBottomDialog<FragmentLowMarginBinding, DialogController<LowMarginDialogViewState, LowMarginDialogStateEditor>>(
        "low_margin_bottom_dialog"
    ) {

    override val layoutId: Int = R.layout.fragment_low_margin

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If there is no controller or view state, the layout's own message text stays.
        controller?.viewState?.let { binding?.messageText?.text = it.message }
        binding?.primaryButton?.labelView?.setText(R.string.low_margin_deposit)
        binding?.secondaryButton?.labelView?.setText(R.string.low_margin_positions)
        binding?.primaryButton?.root?.setOnClickListener {
            // The sheet closes even when the controller is null, because the editor call is
            // null-safe.
            dismiss()
            controller?.stateEditor?.requestDeposit()
        }
        binding?.secondaryButton?.root?.setOnClickListener {
            dismiss()
            controller?.stateEditor?.requestPositions()
        }
    }
}
