/*
 * A non-cancelable bottom sheet confirming an order deletion, configured by OrderDeleteParams that
 * OrderDeleteAction places in its arguments. Delete reports the symbol and source to the
 * controller's view state, then dismisses. It also posts a confirmation event when notifyClosing
 * is true. Cancel calls cancelDelete and dismisses.
 */
package ua.ralnorex.cosmos.ui.portfolio.trades.bottomdialog

import android.os.Bundle
import android.view.View
import com.ralmetro.android.R
import com.ralmetro.android.databinding.FragmentOrderDeleteBinding
import ua.ralnorex.cosmos.core.dialog.DialogController
import ua.ralnorex.cosmos.core.dialog.bottom.CosmosBottomDialog
import ua.gartevan.cosmos.core.livedata.Event

class OrderDeleteBottomDialog :
    CosmosBottomDialog<FragmentOrderDeleteBinding, DialogController<OrderDeleteStateController, OrderDeleteDialogStateEditor>>(
        TAG
    ) {

    private var params: OrderDeleteParams? = null

    override val layoutId: Int get() = R.layout.V5

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If the argument is missing or of another type, this is null. Delete then passes null
        // symbol and source, and no confirmation event is posted.
        params = requireArguments().getSerializable("PARAMS_ARG") as? OrderDeleteParams
        // Back press and outside taps cannot close the sheet, so one of the two buttons decides.
        isCancelable = false
        initViews()
    }

    fun initViews() {
        binding?.messageText?.text = app.localizationManager.getText(R.string.zc0)
        binding?.cancelButton?.text = localization.getText(R.string.DU)
        binding?.cancelButton?.setOnClickListener { onCancelClicked(this, it) }
        binding?.deleteButton?.setOnClickListener { onConfirmClicked(this, it) }
    }

    companion object {
        const val TAG = "ORDER_DELETE_BOTTOM_DIALOG_TAG"

        /**
         * dismissAllowingStateLoss avoids the exception plain dismiss throws after state is saved.
         * postValue lets the event be posted from any thread.
         */
        private fun onConfirmClicked(dialog: OrderDeleteBottomDialog, view: View) {
            dialog.controller?.viewState
                ?.onDeleteClicked(dialog.params?.symbol, dialog.params?.source)
            dialog.dismissAllowingStateLoss()
            if (dialog.params?.notifyClosing == true)
                dialog.controller?.viewState
                    ?.dialogConfirmedLiveData?.postValue(Event(Unit))
        }

        /**
         * Cancel goes through cancelDelete on the view state and never posts the confirmation
         * event.
         */
        private fun onCancelClicked(dialog: OrderDeleteBottomDialog, view: View) {
            dialog.controller?.viewState?.cancelDelete()
            dialog.dismissAllowingStateLoss()
        }
    }
}
