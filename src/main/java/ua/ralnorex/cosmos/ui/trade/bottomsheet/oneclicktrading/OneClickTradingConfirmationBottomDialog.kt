/*
 * Shows a bottom sheet asking the user to confirm one-click trading and passes the answer to the
 * controller's state editor. The confirm button enables the feature. The cancel button and a
 * system cancel both disable it. The buttons then close the sheet. Click listeners are attached in
 * onViewCreated, after super.onViewCreated runs. If controller or stateEditor is null, the choice
 * is dropped, but the sheet still closes.
 */
package ua.ralnorex.cosmos.ui.trade.bottomsheet.oneclicktrading

import android.content.DialogInterface
import android.os.Bundle
import android.view.View

import com.ralmetro.android.R
import com.ralmetro.android.databinding.FragmentOneClickTradingConfirmationBinding

import ua.ralnorex.cosmos.core.dialog.DialogController
import ua.ralnorex.cosmos.core.dialog.bottom.CosmosBottomDialog

class OneClickTradingConfirmationBottomDialog :
    CosmosBottomDialog<FragmentOneClickTradingConfirmationBinding, DialogController<OneClickTradingConfirmationViewState, OneClickTradingConfirmationStateEditor>>(
        defaultDialogTag = TAG,
    ) {
    companion object {
        private const val TAG = "one_click_trading_confirmation_dialog_tag"
    }

    override val layoutId = R.layout.S5

    private fun onConfirmClicked(
      @Suppress("UNUSED_PARAMETER") view: View,
    ) {
        controller?.stateEditor?.enableOneClickTrading()
        dismiss()
    }

    private fun onCancelClicked(
      @Suppress("UNUSED_PARAMETER") view: View,
    ) {
        controller?.stateEditor?.disableOneClickTrading()
        dismiss()
    }

    /**
     * A back press or outside touch lands here. The buttons call dismiss(), which does not trigger
     * onCancel, so each exit reports its choice once.
     */
    override fun onCancel(dialog: DialogInterface) {
        controller?.stateEditor?.disableOneClickTrading()
        super.onCancel(dialog)
    }

    override fun onViewCreated(
      view: View,
      savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        binding?.primaryButton?.setOnClickListener(::onConfirmClicked)
        binding?.secondaryButton?.setOnClickListener(::onCancelClicked)
    }
}
