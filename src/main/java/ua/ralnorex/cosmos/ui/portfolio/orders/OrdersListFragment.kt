/*
 * Shows the pending-orders page of the portfolio pager and routes everything the user does there.
 * Item taps go from the adapter to the shared OrdersViewModel. The resulting navigation actions
 * come back into handle, which calls view model methods, passes edits to the parent
 * PortfolioFragment, navigates to instrument details or opens bottom dialogs. The three view
 * controllers exist only while a view exists: they are built in onBindingCreated and dropped in
 * onDestroyView. The trigger observer is attached only between onResume and onPause.
 */
package ua.ralnorex.cosmos.ui.portfolio.orders

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.ralmetro.android.R
import com.ralmetro.android.databinding.FragmentOrdersListBinding
import kotlinx.coroutines.flow.filterNotNull
import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ext.android.sharedViewModel
import ua.ralnorex.cosmos.analytics.events.OldEmptyEvent
import ua.ralnorex.cosmos.base.PagerFragment
import ua.ralnorex.cosmos.common.graph.nav.params.InstrumentParams
import ua.ralnorex.cosmos.core.action.navigation.ActionHandler
import ua.ralnorex.cosmos.core.action.navigation.CloseOrders
import ua.ralnorex.cosmos.core.action.navigation.NavAction
import ua.ralnorex.cosmos.core.action.navigation.NavResult
import ua.ralnorex.cosmos.core.action.navigation.OpenClosePositionsConfirmDialog
import ua.ralnorex.cosmos.core.action.navigation.OpenConfirmationBottomDialog
import ua.ralnorex.cosmos.core.action.navigation.OpenInstrumentDetails
import ua.ralnorex.cosmos.core.action.navigation.OpenOrderDelete
import ua.ralnorex.cosmos.core.action.navigation.OpenOrderEdit
import ua.ralnorex.cosmos.core.action.navigation.ShowCloseOrdersConfirmDialog
import ua.ralnorex.cosmos.core.dialog.DialogController
import ua.ralnorex.cosmos.core.dialog.DialogControllerProvider
import ua.ralnorex.cosmos.core.dialog.DialogManager
import ua.ralnorex.cosmos.core.dialog.bottom.type.confirmation.ConfirmationBottomDialog
import ua.ralnorex.cosmos.ui.account.BonusV2Manager
import ua.ralnorex.cosmos.ui.account.isRealAccount
import ua.ralnorex.cosmos.ui.portfolio.PortfolioFragment
import ua.ralnorex.cosmos.ui.portfolio.PortfolioFragmentDirections
import ua.ralnorex.cosmos.ui.portfolio.common.PortfolioAdapter
import ua.ralnorex.cosmos.ui.portfolio.common.action.PortfolioAction
import ua.ralnorex.cosmos.ui.portfolio.empty.EmptyPortfolioViewController
import ua.ralnorex.cosmos.ui.portfolio.empty.TaskProgressViewController
import ua.ralnorex.cosmos.ui.portfolio.trades.bottomdialog.CloseAllPositionBottomDialog
import ua.ralnorex.cosmos.ui.portfolio.trades.bottomdialog.FinishTradeViewController
import ua.ralnorex.cosmos.ui.portfolio.trades.bottomdialog.OrderDeleteDialogController
import ua.ralnorex.cosmos.ui.portfolio.trades.bottomdialog.OrderDeleteDialogStateEditor
import ua.ralnorex.cosmos.ui.portfolio.trades.bottomdialog.OrderDeleteDialogViewState
import ua.ralnorex.cosmos.ui.task.model.AccountTaskModel
import ua.ralnorex.cosmos.ui.utils.tryNavigate
import ua.ralnorex.cosmos.utils.events.enums.OrderSource
import ua.ralnorex.cosmos.utils.events.enums.PortfolioClickActions
import ua.gartevan.cosmos.utils.watchInViewLifecycle

/**
 * Implements DialogControllerProvider so dialogs hosted by this fragment can obtain the
 * order-delete controller.
 */
class OrdersListFragment : PagerFragment<FragmentOrdersListBinding>(), DialogControllerProvider {

    /**
     * sharedViewModel scopes the view model to the activity, so its state survives this fragment's
     * view and is shared with other fragments using it.
     */
    private val viewModel: OrdersViewModel by sharedViewModel()

    private val bonusManager: BonusV2Manager by inject()

    /**
     * These three controllers are nullable because they hold view references; they are set in
     * onBindingCreated and cleared in onDestroyView.
     */
    private var taskProgressController: TaskProgressViewController? = null

    private var emptyPortfolioController: EmptyPortfolioViewController? = null

    private var finishTradeController: FinishTradeViewController? = null

    /**
     * The tag is ignored, and each call builds a new controller. Because it receives function
     * references, the state and editor are read when the controller uses them, not when it is
     * built.
     */
    override fun getDialogController(tag: String?): DialogController<*, *>? =
        OrderDeleteDialogController(
            ::getDeleteDialogState,
            ::getDeleteDialogEditor,
        )

    override fun onBindingCreated(binding: FragmentOrdersListBinding, savedInstanceState: Bundle?) {
        taskProgressController = TaskProgressViewController(binding.progressBarInclude, localizationManager)

        // filterNotNull drops null tasks, so a null emission leaves the progress bar in whatever
        // state the last real task set.
        watchInViewLifecycle(bonusManager.currentTaskFlow().filterNotNull()) { task: AccountTaskModel ->
            val isRealAccount = (requireContext().applicationContext as CosmosApplication).isRealAccount()

            // Task progress is shown only for an enabled basic task on a real account
            if (isRealAccount && task.enabled && task.isBasicTask()) {
                taskProgressController?.setTaskProgress(task.id)
            } else {
                taskProgressController?.hide()
            }
        }

        // The adapter is a fragment-level field, so the same instance is reattached each time the
        // view is recreated.
        binding.ordersRecyclerView.adapter = adapter

        viewModel.transformedItems.observe(viewLifecycleOwner, adapter::submitList)

        viewModel.progressResolver.resolvedProgress.observe(viewLifecycleOwner, binding::setLoading)

        // The bids value is bound straight to the layout's empty flag.
        viewModel.bidsLiveData.observe(viewLifecycleOwner, binding::setEmpty)

        emptyPortfolioController = EmptyPortfolioViewController(
            lifecycleOwner = viewLifecycleOwner,
            binding = binding.emptyPortfolioInclude,
            viewState = viewModel.emptyState,
            localizationManager = localizationManager,
            navAssistant = navAssistant
        )

        // The view model's finishTradeController object serves as both the read-only state and the
        // editor.
        finishTradeController = FinishTradeViewController(
            lifecycleOwner = this.viewLifecycleOwner,
            viewState = viewModel.finishTradeController,
            stateEditor = viewModel.finishTradeController,
            analyticsManager = baseAnalyticsManager,
            localizationManager = localizationManager,
            dataBinding = binding
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        baseAnalyticsManager.trackEvent(OldEmptyEvent("open_orders_screen"))
    }

    override val layoutId: Int
        get() = R.layout.fragment_orders_list

    /**
     * The handler reads viewModel only when an action arrives, so building the adapter during
     * construction does not touch the view model.
     */
    private val adapter =
        PortfolioAdapter(this, object : ActionHandler<PortfolioAction, Unit> {
            override fun handle(action: PortfolioAction) {
                viewModel.onPortfolioAction(action)
            }
        })

    override fun onDestroyView() {
        // Detaching lets the long-lived adapter drop the destroyed RecyclerView, so the old view
        // is not kept reachable.
        binding.ordersRecyclerView.adapter = null
        taskProgressController = null
        emptyPortfolioController = null
        finishTradeController = null
        super.onDestroyView()
    }

    /**
     * Records the close-all attempt first. The finish trade controller then turns the action into
     * a confirmation action, which goes back through handle. Without a controller (no view), base
     * handling is used.
     */
    private fun handleCloseOrdersConfirm(action: ShowCloseOrdersConfirmDialog, isBuy: Boolean?): NavResult {
        viewModel.trackCloseAllTry(action.instrumentSymbol)
        return finishTradeController?.let { handle(it.createCloseOrdersConfirmation(action, isBuy)) }
            ?: super.handle(action)
    }

    override fun handle(action: NavAction): NavResult = when (action) {
        is CloseOrders -> {
            // Runs the deletion for the given symbol and side; this fragment does not ask for
            // confirmation on this path.
            viewModel.deleteOrders(action.instrumentSymbol, action.isBuy)
            NavResult.FINISH
        }

        is ShowCloseOrdersConfirmDialog -> handleCloseOrdersConfirm(action, action.isBuy)

        is OpenOrderEdit -> {
            viewModel.trackItemClick(PortfolioClickActions.EDIT.value, action.order.instrument.symbol)
            (parentFragment as? PortfolioFragment)?.handle(action)
            // FINISH is returned whether or not a PortfolioFragment parent received the edit.
            NavResult.FINISH
        }

        is OpenOrderDelete -> {
            viewModel.trackItemClick(PortfolioClickActions.CLOSE.value, action.order.instrument.symbol)
            // The finish-trade flow receives this fragment's childFragmentManager along with the
            // order.
            viewModel.finishTrade(action.order, childFragmentManager)
            NavResult.FINISH
        }

        is OpenInstrumentDetails -> {
            viewModel.trackItemClick(PortfolioClickActions.DETAILS.value, action.symbol)

            // The result of tryNavigate is this branch's NavResult.
            findNavController().tryNavigate(
                PortfolioFragmentDirections
                    .actionToInstrumentDetails(
                        InstrumentParams(
                            symbol = action.symbol,
                            name = action.name,
                            instrumentsType = action.instrumentsType,
                            source = OrderSource.PORTFOLIO.value,
                            suffix = action.suffix
                        )
                    )
            )
        }

        is OpenClosePositionsConfirmDialog -> {
            // Passing this as navActionHandler routes the dialog's resulting actions back into
            // handle.
            CloseAllPositionBottomDialog.show(
                fragment = this,
                tag = action.tag,
                params = action.params,
                navActionHandler = this,
            )
            NavResult.FINISH
        }

        is OpenConfirmationBottomDialog -> {
            // Shown in childFragmentManager, where getDialogController can serve its controller
            // lookups.
            DialogManager.showDialog<ConfirmationBottomDialog>(
                fragmentManager = childFragmentManager,
                tag = action.tag,
                params = action.params
            )
            NavResult.FINISH
        }

        else -> super.handle(action)
    }

    override fun onPause() {
        super.onPause()
        // Removal matches the registration in onResume only if getOrCreateTriggerObserver returns
        // the same instance each time.
        viewModel.trigger.removeObserver(getOrCreateTriggerObserver())
    }

    override fun onResume() {
        super.onResume()
        // Observing from onResume means trigger updates reach the fragment only while it is
        // resumed. Re-adding the same observer on every resume relies on the removal in onPause.
        viewModel.trigger.observe(viewLifecycleOwner, getOrCreateTriggerObserver())
    }

    /**
     * Both getters return the same orderDeleteStateController, read fresh on each call so a
     * replaced controller is picked up.
     */
    private fun getDeleteDialogState(): OrderDeleteDialogViewState =
        viewModel.finishTradeController.orderDeleteStateController

    private fun getDeleteDialogEditor(): OrderDeleteDialogStateEditor =
        viewModel.finishTradeController.orderDeleteStateController
}
