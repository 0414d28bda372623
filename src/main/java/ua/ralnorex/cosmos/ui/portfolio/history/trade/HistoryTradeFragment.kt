/*
 * Shows the trade history as a paged list with a filter bar and a task progress bar, all driven by
 * a view model shared with the host. onBindingCreated wires the view: paged list, filter container
 * fed by item and count LiveData, the account task flow, and nav actions from navFlow, which all
 * go through handle. handle opens the data selection bottom dialog under the tag
 * "HistoryTradeData". getDialogController maps that tag and three filter tags back to controllers
 * held by the view model, so dialogs reach state that outlives the fragment.
 */
package ua.ralnorex.cosmos.ui.portfolio.history.trade

import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.ralmetro.android.R
import com.ralmetro.android.databinding.FragmentTradesHistoryBinding
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ext.android.sharedViewModel
import ua.ralnorex.cosmos.base.PagerFragment
import ua.ralnorex.cosmos.core.action.navigation.NavAction
import ua.ralnorex.cosmos.core.action.navigation.NavResult
import ua.ralnorex.cosmos.core.action.navigation.OpenTradeHistoryDataSelectionDialog
import ua.ralnorex.cosmos.core.dialog.DialogController
import ua.ralnorex.cosmos.core.dialog.DialogControllerProvider
import ua.ralnorex.cosmos.ui.account.BonusV2Manager
import ua.ralnorex.cosmos.ui.account.isRealAccount
import ua.ralnorex.cosmos.ui.filter.FilterBottomDialog
import ua.ralnorex.cosmos.ui.filter.FilterDialogDefaults
import ua.ralnorex.cosmos.ui.filter.container.FiltersContainerViewController
import ua.ralnorex.cosmos.ui.pagedlist.setupPagedList
import ua.ralnorex.cosmos.ui.portfolio.empty.TaskProgressViewController
import ua.ralnorex.cosmos.ui.task.model.AccountTaskModel
import ua.gartevan.cosmos.utils.checkApplicationAccess
import ua.gartevan.cosmos.utils.enableLayoutTransitions
import ua.gartevan.cosmos.utils.observeInFragment
import ua.gartevan.cosmos.utils.watchInViewLifecycle

class HistoryTradeFragment : PagerFragment<FragmentTradesHistoryBinding>(), DialogControllerProvider {

    override val layoutId: Int get() = R.layout.fragment_trades_history

    private val bonusManager by inject<BonusV2Manager>()
    private val viewModel by sharedViewModel<HistoryTradeViewModel>()
    private var taskProgressController: TaskProgressViewController? = null

    /**
     * Each tag must match the one a dialog was shown with; both lambdas return the same view model
     * controller, and unknown tags yield null.
     */
    override fun getDialogController(tag: String?): DialogController<*, *>? =
        when (tag) {
            "HistoryTradeData" -> DialogController(
                { viewModel.displayDataFilterController },
                { viewModel.displayDataFilterController },
            )
            "HistoryTradeTimeFilter" -> DialogController(
                { viewModel.timeFilterController },
                { viewModel.timeFilterController },
            )
            "HistoryTradeStatusFilter" -> DialogController(
                { viewModel.statusFilterController },
                { viewModel.statusFilterController },
            )
            "HistoryTradeInstrumentsFilter" -> DialogController(
                { viewModel.instrumentsFilterController },
                { viewModel.instrumentsFilterController },
            )
            else -> null
        }

    override fun handle(action: NavAction): NavResult =
        when (action) {
            OpenTradeHistoryDataSelectionDialog -> {
                val fragmentManager = childFragmentManager
                val defaults = FilterDialogDefaults(
                    R.string.history_trade_data_title,
                    R.string.history_trade_data_apply,
                    R.string.history_trade_data_reset,
                    false,
                )
                // Reuses a dialog already registered under the tag, otherwise builds one through
                // its no-argument constructor.
                val dialog = fragmentManager.findFragmentByTag("HistoryTradeData") as? FilterBottomDialog<*>
                    ?: FilterBottomDialog::class.java.getConstructor().newInstance()
                val application =
                    fragmentManager.primaryNavigationFragment?.context?.applicationContext as? CosmosApplication

                // When checkApplicationAccess passes, the dialog is not opened and the action is
                // cancelled; if no application can be resolved, the dialog path is taken.
                if (application != null && checkApplicationAccess(application)) {
                    NavResult.CANCEL
                } else {
                    // The dialog later reads these arguments to find its controller by tag and its
                    // title and button texts.
                    dialog.arguments = Bundle().apply {
                        putString("TAG_ARG", "HistoryTradeData")
                        putSerializable("PARAMS_ARG", defaults)
                    }
                    // Only show the dialog if it is not already shown
                    if (dialog.dialog == null) {
                        // The same tag is used here so a later lookup by tag finds this dialog.
                        dialog.show(fragmentManager, "HistoryTradeData")
                        NavResult.FINISH
                    } else {
                        NavResult.CANCEL
                    }
                }
            }
            else -> super.handle(action)
        }

    override fun onResume() {
        super.onResume()
        // Observing only while resumed keeps trigger events away from a paused screen.
        viewModel.trigger.observe(viewLifecycleOwner, getOrCreateTriggerObserver())
    }

    override fun onPause() {
        super.onPause()
        // Removal only detaches the observer if this call returns the same instance that was added
        // in onResume.
        viewModel.trigger.removeObserver(getOrCreateTriggerObserver())
    }

    override fun onBindingCreated(binding: FragmentTradesHistoryBinding, savedInstanceState: Bundle?) {
        // Created per binding, so the nullable field is accessed with safe calls in
        // onAccountTaskChanged.
        taskProgressController = TaskProgressViewController(binding.progressBar, localizationManager)
        watchInViewLifecycle(bonusManager.accountTaskFlow.filterNotNull(), ::onAccountTaskChanged)

        binding.contentLayout.enableLayoutTransitions()
        binding.viewModel = viewModel

        // Item clicks raise nav actions that go through handle, the same path as navFlow.
        setupPagedList(
            pagedListBinding = binding.pagedList,
            component = viewModel.pagedListComponent,
            adapter = HistoryTradeAdapter(),
            handleNavAction = ::handle,
        )

        val filtersContainerController =
            FiltersContainerViewController(
                controllerContext = this,
                binding = binding.filtersContainer,
                analyticsManager = baseAnalyticsManager,
                filterSource = "trades",
            )

        viewModel.itemsLiveData.observe(viewLifecycleOwner) { filterItems ->
            filtersContainerController.submitItems(filterItems)
        }
        viewModel.filterCountLiveData.observe(viewLifecycleOwner) { filtersCount ->
            filtersContainerController.updateCount(filtersCount)
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Refreshes every time the view reaches RESUMED; the block is cancelled when the
            // lifecycle drops below it and runs again on the next resume.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.pagedListComponent.refresh()
            }
        }

        observeInFragment(viewModel.navFlow, ::handle)
    }

    private fun onAccountTaskChanged(task: AccountTaskModel) {
        // Progress is shown only for a real account with an enabled basic task; any other case,
        // such as a disabled task, hides the bar.
        if ((requireContext().applicationContext as CosmosApplication).isRealAccount() && task.enabled && task.isBasicTask()) {
            taskProgressController?.setTaskProgress(task.id)
        } else {
            taskProgressController?.hide()
        }
    }
}
