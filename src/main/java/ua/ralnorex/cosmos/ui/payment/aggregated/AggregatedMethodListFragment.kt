/*
 * Lists aggregated payment methods and starts a deposit request when one is chosen. A row tap
 * reaches handle as a SelectAggregatedAction, which copies this screen's deposit argument with the
 * chosen item's type and passes it to the view model. The model's flows then drive the screen:
 * toast texts become messages, while a success with a redirect URL or any pending result stores
 * the trace number and parameters in the graph-scoped shared model and navigates on. The list
 * model is resolved lazily through Koin with the aggregate argument.
 */
package ua.ralnorex.cosmos.ui.payment.aggregated

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import com.ralmetro.android.R
import com.ralmetro.android.databinding.FragmentAggregatedMethodListBinding
import org.koin.android.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf
import ua.ralnorex.cosmos.core.action.navigation.NavAction
import ua.ralnorex.cosmos.core.action.navigation.NavResult
import ua.ralnorex.cosmos.core.action.navigation.SelectAggregatedAction
import ua.ralnorex.cosmos.core.action.navigation.ShowMessage
import ua.ralnorex.cosmos.ui.payment.CashierShareViewModel
import ua.ralnorex.cosmos.ui.payment.createPaymentViewModelFactory
import ua.ralnorex.cosmos.ui.payment.base.view.BasePaymentCommonFragment
import ua.ralnorex.cosmos.ui.utils.tryNavigate
import ua.gartevan.cosmos.utils.logDebug
import ua.gartevan.cosmos.utils.watchInViewLifecycle

class AggregatedMethodListFragment : BasePaymentCommonFragment<FragmentAggregatedMethodListBinding, AggregatedMethodModel>(R.layout.O3) {

    companion object {
        private fun AggregatedMethodListFragment.createViewModelFactory() = createPaymentViewModelFactory()
        private fun AggregatedMethodListFragment.resolveViewModel() = getViewModel<AggregatedMethodModel> { provideDefinitionParameters() }
        private fun AggregatedMethodListFragment.provideDefinitionParameters() = parametersOf(navArgs.aggregateParam)
    }

    private val navArgs: AggregatedMethodListFragmentArgs by navArgs()

    /**
     * Resolved on first access, so the base class, the binding and the list all share one
     * instance.
     */
    private val viewModel: AggregatedMethodModel by lazy { resolveViewModel() }

    /**
     * Scoped to the navigation graph R.id.d4, so values written here stay readable by other
     * destinations in that graph while it is on the back stack.
     */
    private val shareViewModel: CashierShareViewModel by navGraphViewModels(R.id.d4) { createViewModelFactory() }

    private fun handleRequestDepositCall(item: UiAggregatedIem) {
        // Only selectedPaymentMethod changes; every other field comes from the navigation
        // argument.
        navArgs.depositCallParam.copy(selectedPaymentMethod = item.type).run {
            logDebug(this@AggregatedMethodListFragment, "fifi handleRequestDepositCall newDepositCallParam=$this")
            viewModel.realRequestDepositCall(this@run)
        }
    }

    private fun setupList() {
        val adapter = AggregatedMethodListAdapter(viewLifecycleOwner, localizationManager, ::handle)
        binding.list.adapter = adapter
        // Each emission replaces the adapter's list, and the differ works out changes against the
        // previous one.
        watchInViewLifecycle(viewModel.getMethodList(), adapter::setItems)
    }

    override fun bindViewModel(viewModel: AggregatedMethodModel) {
        super.bindViewModel(viewModel)

        watchInViewLifecycle(viewModel.toastFlow) { text ->
            showMessage(ShowMessage(message = text))
        }

        watchInViewLifecycle(viewModel.depositSuccessFlow) { success ->
            val url = success.response.redirectUrl
            // A success without a redirect URL leaves the screen in place and stores nothing.
            if (url != null) {
                // A null trace number is stored as an empty string.
                shareViewModel.savedUniqueId = success.response.traceNo ?: ""
                shareViewModel.requestDepositCallParam = success.params
                findNavController().tryNavigate(AggregatedMethodListFragmentDirections.toOpenSafecharge(url, success.response.orderId)
                )
            }
        }

        // Unlike success, a pending result always stores its data and navigates.
        watchInViewLifecycle(viewModel.depositPendingFlow) { pending ->
            shareViewModel.savedUniqueId = pending.response.traceNo ?: ""
            shareViewModel.requestDepositCallParam = pending.params

            findNavController().tryNavigate(AggregatedMethodListFragmentDirections.toDepositPending(orderId = pending.response.orderId)
            )
        }
    }

    override fun onBindingCreated(binding: FragmentAggregatedMethodListBinding, savedInstanceState: Bundle?) {
        binding.viewModel = viewModel
        binding.titleLayout.titleText.visibility = View.GONE
    }

    /**
     * Returns the lazily resolved instance, so the base class gets the same model this screen
     * uses.
     */
    override fun createViewModel(): AggregatedMethodModel {
        return viewModel
    }

    override fun handle(action: NavAction): NavResult {
        when (action) {
            is SelectAggregatedAction -> {
                handleRequestDepositCall(item = action.item)
                // FINISH marks the selection as handled; any other action falls through to the
                // base class.
                return NavResult.FINISH
            }
            else -> {}
        }
        return super.handle(action)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setupList needs viewLifecycleOwner, which is available only once the view has been
        // created.
        setupList()
    }
}
