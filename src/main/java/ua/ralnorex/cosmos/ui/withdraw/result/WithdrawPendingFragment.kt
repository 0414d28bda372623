/*
 * Shows the pending-withdraw screen with the Koin-injected WithdrawStateViewModel. A tap on the
 * status view closes it, either by popping back to a known destination or by leaving the withdraw
 * flow. The binding gets the view model before observe is called on it.
 */
package ua.ralnorex.cosmos.ui.withdraw.result

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import com.ralmetro.android.R
import com.ralmetro.android.databinding.WithdrawPendingFragmentBinding
import org.koin.android.viewmodel.ext.android.viewModel
import ua.ralnorex.cosmos.ui.payment.exitWithdraw
import ua.ralnorex.cosmos.ui.payment.tryNavigateToDestination
import ua.ralnorex.cosmos.ui.withdraw.base.view.BaseWithdrawCommonFragment
import ua.gartevan.cosmos.utils.ui.setOnSingleClickListener

class WithdrawPendingFragment : BaseWithdrawCommonFragment<WithdrawPendingFragmentBinding, WithdrawStateViewModel>(R.layout.withdraw_pending_fragment) {

    override val viewModel: WithdrawStateViewModel by viewModel()

    private fun setupClickListener(binding: WithdrawPendingFragmentBinding) {
        binding.statusView.setOnSingleClickListener {
            onCloseClicked()
        }
    }

    /**
     * If tryNavigateToDestination returns true, the back stack is popped to
     * withdrawPendingBackDestination, which stays on top because inclusive is false. Otherwise
     * exitWithdraw leaves the withdraw flow instead.
     */
    private fun onCloseClicked() {
        if (tryNavigateToDestination(R.id.withdrawPendingBackDestination)) {
            findNavController().popBackStack(R.id.withdrawPendingBackDestination, false)
        } else {
            exitWithdraw()
        }
    }

    override fun onBindingCreated(
        binding: WithdrawPendingFragmentBinding,
        savedInstanceState: Bundle?
    ) {
        // The layout variable here is stateViewModel, not viewModel as on the failed screen, so
        // the generated setter name must match this layout.
        binding.stateViewModel = viewModel
        setupClickListener(binding)

        observe(viewModel)
    }

}
