/*
 * The open positions page of the portfolio pager. The view model is resolved lazily through an
 * overridable provider, and the adapter forwards every row action to it. onBindingCreated wires
 * the task progress bar, the list, the loading and empty states, and a finish-trade controller.
 * These view-bound controllers are dropped again in onDestroyView. handle routes navigation
 * actions to the view model, the parent fragment, dialogs or the navigation graph, and passes
 * anything else to the base class. Trigger events are observed only between onResume and onPause.
 */
package ua.ralnorex.cosmos.ui.portfolio.trades

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.dxmobile.cosmos.ui.position.close.PositionCloseDialogController
import com.ralmetro.android.R
import com.ralmetro.android.databinding.FragmentTradesListBinding
import kotlinx.coroutines.flow.filterNotNull
import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ext.android.getSharedViewModel
import ua.ralnorex.cosmos.base.PagerFragment
import ua.ralnorex.cosmos.common.graph.nav.params.InstrumentParams
import ua.ralnorex.cosmos.core.action.navigation.ActionHandler
import ua.ralnorex.cosmos.core.action.navigation.ClosePositions
import ua.ralnorex.cosmos.core.action.navigation.NavAction
import ua.ralnorex.cosmos.core.action.navigation.NavResult
import ua.ralnorex.cosmos.core.action.navigation.OpenClosePositionsConfirmDialog
import ua.ralnorex.cosmos.core.action.navigation.OpenConfirmationBottomDialog
import ua.ralnorex.cosmos.core.action.navigation.OpenInstrumentDetails
import ua.ralnorex.cosmos.core.action.navigation.OpenTradeDelete
import ua.ralnorex.cosmos.core.action.navigation.OpenTradeEdit
import ua.ralnorex.cosmos.core.action.navigation.ShowClosePositionsConfirmDialog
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
import ua.ralnorex.cosmos.ui.task.model.AccountTaskModel
import ua.ralnorex.cosmos.ui.utils.tryNavigate
import ua.ralnorex.cosmos.utils.events.enums.OrderSource
import ua.ralnorex.cosmos.utils.events.enums.PortfolioClickActions
import ua.gartevan.cosmos.utils.watchInViewLifecycle

/**
 * The open positions tab of the portfolio. Rows come from the view model; closing goes through the
 * finish-trade controller, editing is handed to the parent PortfolioFragment.
 */
open class TradesListFragment : PagerFragment<FragmentTradesListBinding>(), DialogControllerProvider {

    /**
     * Lazy so the open provideViewModel is called on first use, letting subclasses supply their own
     * model.
     */
    private val viewModel: TradesViewModel by lazy { provideViewModel() }

    /**
     * Injected lazily by Koin on first access.
     */
    private val bonusManager: BonusV2Manager by inject()

    /**
     * Like the two fields below, this is set only while the view exists: assigned in
     * onBindingCreated and cleared in onDestroyView.
     */
    private var taskProgressController: TaskProgressViewController? = null

    private var emptyPortfolioController: EmptyPortfolioViewController? = null

    /**
     * Stays null when the view model has no finish-trade controller;
     * ShowClosePositionsConfirmDialog then falls through to the base handler.
     */
    private var finishTradeController: FinishTradeViewController? = null

    /**
     * By default this is the ServerBasedTradesViewModel shared at activity scope through Koin, so
     * other fragments of the same activity get the same instance.
     */
    protected open fun provideViewModel(): TradesViewModel =
        getSharedViewModel<ServerBasedTradesViewModel>()

    override val layoutId: Int
        get() = R.layout.fragment_trades_list

    /**
     * Built once per fragment instance and reattached on every view creation.
     */
    private val adapter =
        PortfolioAdapter(this, object : ActionHandler<PortfolioAction, Unit> {
            override fun handle(action: PortfolioAction) {
                // Resolving viewModel here means the first row action can be what creates it, if
                // nothing has used it before.
                viewModel.handle(action)
            }
        })

    /**
     * The position close dialog shown by the view model's close action finds its state here. Without
     * a close controller no dialog controller is given.
     */
    override fun getDialogController(tag: String?): DialogController<*, *>? =
        when (tag) {
            "POSITION_CLOSE_DIALOG_TAG" -> viewModel.finishTradeController?.let { controller ->
                PositionCloseDialogController(
                    { controller.positionCloseDialogViewState },
                    { controller.getPositionCloseStateEditor() },
                    { controller.getActionHandler() }
                )
            }
            else -> null
        }

    override fun onBindingCreated(binding: FragmentTradesListBinding, savedInstanceState: Bundle?) {
        // A new controller is bound to the new view's progress bar on every view creation.
        taskProgressController = TaskProgressViewController(binding.taskProgressBar, localizationManager)

        // Task progress is shown only for an enabled basic task on a real account.
        watchInViewLifecycle(bonusManager.currentTaskFlow().filterNotNull()) { task: AccountTaskModel ->
            val isRealAccount = (requireContext().applicationContext as CosmosApplication).isRealAccount()
            // Any change that breaks one of the three conditions hides the bar, and it stays
            // hidden until a qualifying task arrives.
            if (isRealAccount && task.enabled && task.isBasicTask()) {
                taskProgressController?.setTaskProgress(task.id)
            } else {
                taskProgressController?.hide()
            }
        }

        // The adapter built with the fragment is reattached to each new RecyclerView.
        binding.tradesList.adapter = adapter

        // Each emitted list replaces the adapter's contents through submitList.
        viewModel.portfolioItems.observe(viewLifecycleOwner, adapter::submitList)

        // The loading state follows the view model's resolved progress, not a single request.
        viewModel.progressResolver.resolvedProgress.observe(viewLifecycleOwner, binding::setLoading)

        // setEmpty receives the view model's isEmpty value.
        viewModel.isEmpty.observe(viewLifecycleOwner, binding::setEmpty)

        // Built per view from the view model's empty portfolio state, and released in
        // onDestroyView.
        emptyPortfolioController = EmptyPortfolioViewController(
            viewLifecycleOwner,
            binding.emptyPortfolio,
            viewModel.emptyPortfolioState,
            localizationManager,
            navAssistant
        )

        // Created only when the view model supplies a finish-trade controller; the same controller
        // is passed as both of the first two arguments.
        viewModel.finishTradeController?.let { controller ->
            finishTradeController = FinishTradeViewController(
                viewLifecycleOwner,
                controller,
                controller,
                baseAnalyticsManager,
                localizationManager,
                binding
            )
        }
    }

    override fun onDestroyView() {
        // The adapter outlives the view; detaching it lets the old RecyclerView go.
        binding.tradesList.adapter = null
        // Dropping the controllers releases their references to the old view.
        taskProgressController = null
        emptyPortfolioController = null
        finishTradeController = null
        // The binding is used above, before the base class's own teardown runs.
        super.onDestroyView()
    }

    override fun handle(action: NavAction): NavResult = when (action) {
        is OpenTradeEdit -> {
            // Tracked before the hand-off; if the parent is not a PortfolioFragment, the edit is
            // dropped but still reported as FINISH.
            viewModel.trackPortfolioClick(PortfolioClickActions.EDIT.value, action.position.instrument.symbol)
            (parentFragment as? PortfolioFragment)?.handle(action)
            NavResult.FINISH
        }

        is OpenTradeDelete -> {
            viewModel.trackPortfolioClick(PortfolioClickActions.CLOSE.value, action.position.instrument.symbol)
            // Shown through this fragment's child fragment manager.
            viewModel.showDeleteTradeDialog(action.position, childFragmentManager)
            NavResult.FINISH
        }

        is ShowClosePositionsConfirmDialog -> {
            // Without a view there is no controller, and the request falls through to the base.
            finishTradeController?.let { handle(it.createClosePositionsConfirmation(action)) }
                ?: super.handle(action)
        }

        is OpenClosePositionsConfirmDialog -> {
            // Opened with the action's tag and params; this fragment is passed as the host and
            // again as the last argument.
            CloseAllPositionBottomDialog.show(this, action.tag, action.params, this)
            NavResult.FINISH
        }

        is ClosePositions -> {
            // The view model closes the instrument's positions on the side given by isBuy.
            viewModel.closePositions(action.instrumentSymbol, action.isBuy)
            NavResult.FINISH
        }

        is OpenConfirmationBottomDialog -> {
            // Shown in this fragment's child fragment manager with the action's tag and params.
            DialogManager.showDialog<ConfirmationBottomDialog>(
                childFragmentManager,
                action.tag,
                action.params
            )
            NavResult.FINISH
        }

        is OpenInstrumentDetails -> {
            // Tracked before navigating; whatever tryNavigate returns becomes this branch's
            // result.
            viewModel.trackPortfolioClick(PortfolioClickActions.DETAILS.value, action.symbol)
            findNavController().tryNavigate(
                PortfolioFragmentDirections.actionToInstrumentDetails(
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

        else -> super.handle(action)
    }

    override fun onPause() {
        super.onPause()
        // getOrCreateTriggerObserver returns the same instance that onResume added, so this
        // removal matches it.
        viewModel.trigger.removeObserver(getOrCreateTriggerObserver())
    }

    override fun onResume() {
        // Paired with onPause: the observer is added on each resume and removed on each pause.
        super.onResume()
        // Trigger events are handled only while the screen is resumed.
        viewModel.trigger.observe(viewLifecycleOwner, getOrCreateTriggerObserver())
    }
}
