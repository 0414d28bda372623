/*
 * Shows the result of a finished withdrawal. When its view binding is created, it starts loading
 * the transaction named in the navigation arguments and fills a list with the rows the view model
 * produces. The Koin-provided WithdrawStateViewModel is reached through both the binding and the
 * viewModel property, and tapping the message text leaves the screen through navigateBack.
 */
package ua.ralnorex.cosmos.ui.withdraw.result

import ua.ralnorex.cosmos.core.action.navigation.NavAction
import ua.ralnorex.cosmos.core.action.navigation.NavResult
import android.os.Bundle
import androidx.compose.runtime.internal.StabilityInferred
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.ralmetro.android.R
import com.ralmetro.android.databinding.WithdrawSuccessFragmentBinding
import org.koin.android.viewmodel.ext.android.viewModel
import ua.ralnorex.cosmos.ui.payment.exitWithdraw
import ua.ralnorex.cosmos.ui.payment.tryNavigateToDestination
import ua.ralnorex.cosmos.ui.withdraw.base.view.BaseWithdrawCommonFragment
import ua.gartevan.cosmos.utils.ui.setOnSingleClickListener
import ua.gartevan.cosmos.utils.watchInViewLifecycle

@StabilityInferred(parameters = 0)
internal class WithdrawSuccessFragment :
    BaseWithdrawCommonFragment<WithdrawSuccessFragmentBinding, WithdrawStateViewModel>(R.layout.fj) {

    private val navArgs: WithdrawSuccessFragmentArgs by navArgs()
    private val viewModelLazy by viewModel<WithdrawStateViewModel>()


    override fun onBindingCreated(
        binding: WithdrawSuccessFragmentBinding, savedInstanceState: Bundle?
    ) {
        binding.viewModel = fragmentViewModel
        // The load starts here, before observe attaches the adapter. Because resultState is a
        // StateFlow that keeps its latest value, a result that arrives first is still there when
        // watching begins.
        bindActions(binding)
        observe(viewModel)
    }

    override val viewModel: WithdrawStateViewModel
        get() = fragmentViewModel

    private fun bindActions(binding: WithdrawSuccessFragmentBinding) {
        with(binding) {
            fragmentViewModel.loadWithdrawal(args.transactionId)
            messageText.setOnSingleClickListener {
                navigateBack()
            }
        }
    }

    override fun navigateBack(): NavResult {
        // If tryNavigateToDestination accepts R.id.yN, the back stack is popped down to that
        // destination while keeping it; otherwise exitWithdraw is called.
        if (tryNavigateToDestination(R.id.yN)) {
            findNavController().popBackStack(R.id.yN, false)
        } else {
            exitWithdraw()
        }
        return NavResult.CONTINUE
    }

    override fun observe(model: WithdrawStateViewModel) {
        super.observe(model)
        val resultAdapter = WithdrawResultAdapter(
            lifecycleOwner = viewLifecycleOwner,
            navAssistant = navAssistant,
            localizationManager = localizationManager,
            app = app,
            onEvent = { handle(it as NavAction) }
        )
        binding.recyclerView.adapter = resultAdapter
        // setItems receives each list that resultState publishes, replacing what the adapter
        // showed before.
        watchInViewLifecycle(model.resultState, resultAdapter::setItems)
    }

    private val args: WithdrawSuccessFragmentArgs
        get() = navArgs

    private val fragmentViewModel: WithdrawStateViewModel
        get() = viewModelLazy
}
