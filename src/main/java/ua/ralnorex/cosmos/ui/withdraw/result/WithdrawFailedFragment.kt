/*
 * Shows the failed-withdraw screen. Once the binding exists, the fragment gives it the
 * Koin-injected WithdrawStateViewModel, wires the message text to navigate back and then passes
 * the view model to observe. The same navigateBack path serves both that tap and the base class
 * override.
 */
package ua.ralnorex.cosmos.ui.withdraw.result

import ua.ralnorex.cosmos.core.action.navigation.NavResult
import android.os.Bundle
import androidx.navigation.fragment.findNavController
import com.ralmetro.android.R
import com.ralmetro.android.databinding.WithdrawFailedFragmentBinding
import org.koin.android.viewmodel.ext.android.viewModel
import ua.ralnorex.cosmos.ui.withdraw.base.view.BaseWithdrawCommonFragment
import ua.gartevan.cosmos.utils.ui.setOnSingleClickListener

class WithdrawFailedFragment : BaseWithdrawCommonFragment<WithdrawFailedFragmentBinding, WithdrawStateViewModel>(R.layout.withdraw_failed_fragment) {

    override val viewModel: WithdrawStateViewModel by viewModel()

    private fun setupClickListener(binding: WithdrawFailedFragmentBinding) {
        binding.messageText.setOnSingleClickListener {
            navigateBack()
        }
    }

    /**
     * Pops every entry above withdrawFailedBackDestination but keeps that destination (inclusive =
     * false), then returns CONTINUE. The click listener calls this too and ignores the result.
     */
    override fun navigateBack(): NavResult {
        findNavController().popBackStack(R.id.withdrawFailedBackDestination, false)
        return NavResult.CONTINUE
    }

    override fun onBindingCreated(
        binding: WithdrawFailedFragmentBinding,
        savedInstanceState: Bundle?
    ) {
        binding.viewModel = viewModel
        setupClickListener(binding)

        observe(viewModel)
    }

}
