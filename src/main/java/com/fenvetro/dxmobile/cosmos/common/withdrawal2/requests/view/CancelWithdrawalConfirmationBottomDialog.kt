/*
 * Asks the user to confirm cancelling a withdrawal request and reports the request id back to the
 * calling fragment. showDialog registers a result listener on the caller's child fragment manager,
 * then shows the dialog in that same manager. On a positive click, the dialog reads the id from
 * its params and posts it as a fragment result, and the listener forwards it to
 * onCancelRequestResult. A negative click posts nothing.
 */
package com.fenvetro.dxmobile.cosmos.common.withdrawal2.requests.view

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import com.fenvetro.dxmobile.cosmos.common.withdrawal2.requests.domain.CancelWithdrawalRequestConfirmationDialogDto
import ua.ralnorex.cosmos.core.dialog.DialogManager
import ua.ralnorex.cosmos.core.dialog.bottom.type.confirmation.ConfirmationBottomDialog

class CancelWithdrawalConfirmationBottomDialog : ConfirmationBottomDialog() {

    override fun positiveClickCallback() {
        // params must be a CancelWithdrawalRequestConfirmationDialogDto, or the cast throws
        // ClassCastException.
        val dto = params as CancelWithdrawalRequestConfirmationDialogDto
        val requestId = dto.requestId
        val bundle = Bundle().also { it.putLong(RESULT, requestId) }
        // The result goes to this dialog's parent manager, which is the caller's
        // childFragmentManager, so REQUEST reaches the listener set in showDialog.
        setFragmentResult(REQUEST, bundle)
        dismiss()
    }

    override fun negativeClickCallback() = Unit

    companion object {

        private const val TAG = "CANCEL_WITHDRAWAL_DIALOG_TAG"
        private const val REQUEST = "CANCEL_WITHDRAWAL_DIALOG_REQUEST"
        private const val RESULT = "CANCEL_WITHDRAWAL_DIALOG_RESULT"

        fun showDialog(
            fragment: Fragment,
            params: CancelWithdrawalRequestConfirmationDialogDto,
            onCancelRequestResult: (requestId: Long) -> Unit
        ) {
            // Tied to the view lifecycle, so results arrive only while the view is started, and
            // the listener is dropped when the view is destroyed.
            fragment.childFragmentManager.setFragmentResultListener(
                REQUEST,
                fragment.viewLifecycleOwner
            ) { _, bundle -> onCancelRequestResult(bundle.getLong(RESULT)) }

            DialogManager.showDialog<CancelWithdrawalConfirmationBottomDialog>(
                fragment.childFragmentManager,
                TAG,
                params
            )
        }

    }
}
