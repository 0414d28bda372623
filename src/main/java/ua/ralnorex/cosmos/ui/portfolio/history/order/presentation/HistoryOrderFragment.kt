/*
 * Shows the order history as a paged list with a filter bar, a bonus-task progress bar and
 * tooltips on list items. onBindingCreated sets up the progress controller before the bonus-task
 * observer starts, so the observer can update it. It then wires the paged list to the view model's
 * component, sends navigation actions from both the list and the view model through handle, and
 * observes the filters. Filter dialogs get their controllers from the view model through
 * getDialogController, matched by tag.
 */
package ua.ralnorex.cosmos.ui.portfolio.history.order.presentation

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.ralmetro.android.R
import com.ralmetro.android.databinding.FragmentOrdersHistoryBinding
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ext.android.viewModel
import ua.ralnorex.cosmos.base.PagerFragment
import ua.ralnorex.cosmos.core.dialog.DialogController
import ua.ralnorex.cosmos.core.dialog.DialogControllerProvider
import ua.ralnorex.cosmos.ui.account.BonusV2Manager
import ua.ralnorex.cosmos.ui.account.isRealAccount
import ua.ralnorex.cosmos.ui.custom.InfoPopupManager
import ua.ralnorex.cosmos.ui.insights.emptystate.observeFilters
import ua.ralnorex.cosmos.ui.pagedlist.setupPagedList
import ua.ralnorex.cosmos.ui.portfolio.empty.TaskProgressViewController
import ua.gartevan.cosmos.utils.observeInFragment
import ua.gartevan.cosmos.utils.watchInViewLifecycle

class HistoryOrderFragment : PagerFragment<FragmentOrdersHistoryBinding>(), DialogControllerProvider {
    /**
     * Lazy, so requireContext runs only on first use while the fragment is attached; the popup
     * follows the fragment lifecycle rather than the view lifecycle.
     */
    private val infoPopupManager by lazy { InfoPopupManager(requireContext(), lifecycle) }

    /**
     * Koin's inject returns a Lazy, so the manager is resolved on the first read of bonusManager.
     */
    private val bonusManagerLazy = inject<BonusV2Manager>()
    private val bonusManager get() = bonusManagerLazy.value
    /**
     * Assigned in onBindingCreated; the ?. calls below do nothing while it is still null.
     */
    private var taskProgressViewController: TaskProgressViewController? = null

    private val viewModel by viewModel<HistoryOrderViewModel>()

    override val layoutId: Int
        get() = R.layout.fragment_orders_history

    override fun onBindingCreated(binding: FragmentOrdersHistoryBinding, savedInstanceState: Bundle?) {
        // Must come before observeBonusTaskState so an early emission finds a controller to
        // update.
        taskProgressViewController = TaskProgressViewController(binding.progressBarInclude, localizationManager)
        observeBonusTaskState()
        // The !! throws if the binding has no paged list include.
        setupPagedList(
                pagedListBinding = binding.pagedListInclude!!,
                component = viewModel.pagedListComponent,
                adapter = HistoryOrderAdapter(::showTooltip),
                handleNavAction = ::handle
        )
        observeInFragment(viewModel.navFlow) { handle(it) }
        viewModel.trigger.observe(viewLifecycleOwner, getOrCreateTriggerObserver())

        observeFiltersLiveData(binding)
    }

    private fun observeFiltersLiveData(binding: FragmentOrdersHistoryBinding) {
        binding.filtersInclude.observeFilters(
            controllerContext = this,
            viewLifecycleOwner = viewLifecycleOwner,
            baseAnalyticsManager = baseAnalyticsManager,
            filtersLiveData = viewModel.filterItemsLiveData,
            filterCountLiveData = viewModel.filterCountLiveData,
            filterSource = "orders"
        )
        // True shows the filter bar and false hides it.
        viewModel.emptyResultsLiveData.observe(viewLifecycleOwner) { hasResults ->
            binding.showFilters(hasResults)
        }
        // Refresh the list every time the view gets resumed
        viewLifecycleOwner.lifecycleScope.launch {
            // The block is cancelled when the view drops below RESUMED and starts again on the
            // next resume, so the first resume also triggers a refresh; the coroutine ends with
            // the view lifecycle.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.pagedListComponent.refresh()
            }
        }
    }

    private fun FragmentOrdersHistoryBinding.showFilters(show: Boolean) {
        filtersInclude.root.isVisible = show
    }

    private fun observeBonusTaskState() {
        // filterNotNull skips null models, so the bar keeps its current state until a model
        // arrives.
        watchInViewLifecycle(bonusManager.accountTaskFlow.filterNotNull()) { model ->
            val context = requireContext()
            // The cast throws if the application object is not a CosmosApplication.
            val isRealAccount = (context.applicationContext as CosmosApplication).isRealAccount()
            // Progress shows only for a real account whose task is enabled and basic; every other
            // case hides the bar.
            if (isRealAccount && model.enabled && model.isBasicTask()) {
                taskProgressViewController?.setTaskProgress(model.id)
            } else {
                taskProgressViewController?.hide()
            }
        }
    }

    private fun showTooltip(view: View, message: String): Unit = with(infoPopupManager) {
        // Dismissing first keeps at most one popup on screen when another item is tapped.
        dismiss()
        show(view, title = "", text = message)
    }

    /**
     * Each known tag returns a controller whose two lambdas both give the same view-model filter
     * controller; any other tag, including null, returns null.
     */
    override fun getDialogController(tag: String?): DialogController<*, *>? {
        return when(tag) {
            "HistoryOrderStatusFilter" -> DialogController({ viewModel.statusFilterController }, { viewModel.statusFilterController })
            "HistoryOrderTimeFilter" -> DialogController({ viewModel.timeFilterController }, { viewModel.timeFilterController })
            else -> null
        }
    }
}
