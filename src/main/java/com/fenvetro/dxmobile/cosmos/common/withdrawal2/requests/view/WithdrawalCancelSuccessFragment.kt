/*
 * Full-screen dialog that shows the withdrawal-cancelled layout and closes when its button is
 * tapped.
 */
package com.fenvetro.dxmobile.cosmos.common.withdrawal2.requests.view

import android.os.Bundle
import android.view.View
import com.ralmetro.android.R
import ua.ralnorex.cosmos.core.dialog.fullscreen.BindingDialog
import com.ralmetro.android.databinding.Withdrawal2CancelSuccessBinding

class WithdrawalCancelSuccessFragment : BindingDialog<Withdrawal2CancelSuccessBinding>() {

    override val layoutId: Int = R.layout.withdrawal2_cancel_success

    companion object {
        const val WITHDRAWAL_CANCEL_SUCCESS_KEY = "WITHDRAWAL_CANCEL_SUCCESS_KEY"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set in onCreate, before the dialog is created, to take effect.
        setStyle(STYLE_NORMAL, R.style.FullScreenDialogStyle)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Both binding and button are nullable, so a missing view leaves the dialog without a
        // close handler.
        binding?.run {
            button?.setOnClickListener {
                dismiss()
            }
        }
    }

}
