/*
 * Hosts the withdraw start screen, which shows a menu of withdraw actions and turns each chosen
 * action into a navigation. When the view is created it attaches the view model to the binding,
 * wires the menu list, starts the withdraw flow with an optional target page, and only then starts
 * observing the view model. Menu rows call back into handle, which navigates for the three
 * withdraw menu actions and passes anything else to the base fragment.
 */
package ua.ralnorex.cosmos.ui.withdraw.fund.start

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.ralmetro.android.R
import com.ralmetro.android.databinding.WithdrawStartFramentBinding
import org.koin.android.viewmodel.ext.android.viewModel
import ua.ralnorex.cosmos.core.action.navigation.MenuManagerRequestWithdraw
import ua.ralnorex.cosmos.core.action.navigation.MenuManagerWithdraw
import ua.ralnorex.cosmos.core.action.navigation.MenuWithdraw
import ua.ralnorex.cosmos.core.action.navigation.NavAction
import ua.ralnorex.cosmos.core.action.navigation.NavResult
import ua.ralnorex.cosmos.ui.payment.navigationTargetPage
import ua.ralnorex.cosmos.ui.withdraw.base.BaseWithdrawCommonViewModel
import ua.ralnorex.cosmos.ui.withdraw.base.view.BaseWithdrawCommonFragment
import ua.gartevan.cosmos.utils.watchInViewLifecycle

class WithdrawStartFragment : BaseWithdrawCommonFragment<WithdrawStartFramentBinding, BaseWithdrawCommonViewModel>(R.layout.ej) {
    private val navArgs by navArgs<WithdrawStartFragmentArgs>()
    /**
     * Treats 0, the default when no target was passed, and R.id.yN as no target, giving null; for
     * example, 0 yields null, while any other id passes through unchanged.
     */
    private val targetFragmentId: Int?
        get() = navArgs.targetFragmentId.takeIf { it != 0 }.takeIf { it != R.id.yN }
    private val startViewModel by viewModel<WithdrawStartViewModel>()

    override val viewModel: WithdrawStartViewModel
        get() = startViewModel

    override fun onBindingCreated(binding: WithdrawStartFramentBinding, savedInstanceState: Bundle?) {
        binding.viewModel = startViewModel
        initView(binding)
        initCashier()
        observe(viewModel)
    }

    private fun initView(binding: WithdrawStartFramentBinding) {
        val adapter = WithdrawMenuListAdapter(viewLifecycleOwner, ::handle)

        binding.recyclerView.adapter = adapter

        // Each menu list emitted by menuFlow goes to setItems, where the adapter diffs it against
        // the rows already shown.
        watchInViewLifecycle(startViewModel.menuFlow, adapter::setItems)
    }

    private fun initCashier() {
        // The view model is told about the withdraw before navigationTargetPage receives the
        // filtered id, which may be null.
        startViewModel.onWithdrawClick()
        findNavController().navigationTargetPage(targetFragmentId)
    }

    override fun handle(action: NavAction): NavResult {
        return when (action) {
            is MenuWithdraw -> {
                navigate(WithdrawStartFragmentDirections.toWithdrawHistory())
                NavResult.FINISH
            }
            is MenuManagerWithdraw -> {
                navigate(WithdrawStartFragmentDirections.toWithdrawMethods())
                NavResult.FINISH
            }
            is MenuManagerRequestWithdraw -> {
                navigate(WithdrawStartFragmentDirections.toFundsHistory("TYPE_WITHDRAWALS"))
                NavResult.FINISH
            }
            else -> super.handle(action)
        }
    }
}
