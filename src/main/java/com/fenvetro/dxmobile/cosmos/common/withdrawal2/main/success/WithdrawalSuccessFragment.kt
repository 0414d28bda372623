/*
 * Shows the withdrawal success screen as a dialog fragment. It inflates the success layout, keeps
 * the binding, and wires the action button to leave the screen.
 */
package com.fenvetro.dxmobile.cosmos.common.withdrawal2.main.success

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.ralmetro.android.databinding.Withdrawal2SuccessBinding

class WithdrawalSuccessFragment : DialogFragment() {

    var binding: Withdrawal2SuccessBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        Withdrawal2SuccessBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding?.actionButton?.setOnClickListener {
            // Pops the host activity's back stack rather than dismissing the dialog. If the
            // fragment is detached, activity is null and the click does nothing.
            activity?.supportFragmentManager?.popBackStack()
        }
    }
}
