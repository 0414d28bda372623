/*
 * Base fragment for the withdraw screens. On view creation it starts collecting the view model's
 * chat, back and toast flows for the view's lifecycle and then calls init. It also applies default
 * window-inset padding to the root view.
 */
package ua.ralnorex.cosmos.ui.withdraw.base.view

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import androidx.databinding.ViewDataBinding
import ua.ralnorex.cosmos.core.fragment.NavigationFragment
import ua.ralnorex.cosmos.core.fragment.handleMessage
import ua.ralnorex.cosmos.ui.withdraw.base.BaseWithdrawCommonViewModel
import ua.gartevan.cosmos.utils.applyWindowInsetsPaddingDefaults
import ua.gartevan.cosmos.utils.watchInViewLifecycle

@StabilityInferred(parameters = 4)
abstract class BaseWithdrawCommonFragment<Binding : ViewDataBinding, VM : BaseWithdrawCommonViewModel>(
    override val layoutId: Int
) : NavigationFragment<Binding>() {
    abstract val viewModel: VM

    /**
     * A subclass can override this to collect more flows. If it skips super, chat, back and toast
     * events are no longer handled.
     */
    open fun observe(viewModel: VM) {
        viewModel.apply {
            watchInViewLifecycle(chatFlow) { openChat() }
            watchInViewLifecycle(backFlow) { navigateBack() }
            watchInViewLifecycle(toastFlow) { handleMessage(it, notificationHelper, localizationManager) }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Collectors are registered before init runs, so any event that init triggers already has
        // a receiver.
        observe(viewModel)
        viewModel.init()
        setupEdge(view)
    }
    private fun setupEdge(view: View) {
        view.applyWindowInsetsPaddingDefaults(true, true, false)
    }
}
