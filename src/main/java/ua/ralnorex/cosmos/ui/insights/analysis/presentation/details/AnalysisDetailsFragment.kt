/*
 * Shows the details of one analysis article, either as a standalone screen with its own toolbar or
 * embedded inside another fragment. onCreate reads the params and the embedded flag from the
 * arguments that create() puts there, and hands the params to the view model before any view
 * exists. onViewCreated then attaches the list adapter, observes the view model's content and
 * empty state, and wires a trade panel whose navigation actions return through handle. handle
 * dispatches on the action type: it routes order creation through the injected
 * CreateOrderComponent, navigates for instrument and advanced-order actions, and shows a bottom
 * sheet for insufficient funds. The embedded flag decides toolbar visibility, edge setup, whether
 * flow emissions close the screen, and which nav controller opens instrument details.
 */
package ua.ralnorex.cosmos.ui.insights.analysis.presentation.details

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.ralmetro.android.R
import com.ralmetro.android.databinding.FragmentAnalysisDetailsBinding
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ext.android.viewModel
import ua.ralnorex.cosmos.analytics.events.GAStartTradeEvent
import ua.ralnorex.cosmos.base.ToolbarFragment
import ua.ralnorex.cosmos.common.graph.nav.params.AnalysisParams
import ua.ralnorex.cosmos.common.graph.nav.params.InstrumentParams
import ua.ralnorex.cosmos.core.action.navigation.CreateOrder
import ua.ralnorex.cosmos.core.action.navigation.Empty
import ua.ralnorex.cosmos.core.action.navigation.NavAction
import ua.ralnorex.cosmos.core.action.navigation.NavResult
import ua.ralnorex.cosmos.core.action.navigation.OpenAdvancedOrder
import ua.ralnorex.cosmos.core.action.navigation.OpenInstrumentDetails
import ua.ralnorex.cosmos.core.action.navigation.OpenInsufficientFunds
import ua.ralnorex.cosmos.core.dialog.DialogManager
import ua.ralnorex.cosmos.core.navigation.RootGraphFragment
import ua.ralnorex.cosmos.ui.insights.analysis.presentation.loadImage
import ua.ralnorex.cosmos.ui.insights.emptystate.EmptyResultsModel
import ua.ralnorex.cosmos.ui.insights.emptystate.bindEmptyResults
import ua.ralnorex.cosmos.ui.insights.tradepanel.CreateOrderComponent
import ua.ralnorex.cosmos.ui.insights.tradepanel.bindTradePanel
import ua.ralnorex.cosmos.ui.nav.params.OrderParams
import ua.ralnorex.cosmos.ui.portfolio.PortfolioFragmentDirections
import ua.ralnorex.cosmos.ui.toolbar.component.Back
import ua.ralnorex.cosmos.ui.toolbar.component.ToolbarComponent
import ua.ralnorex.cosmos.ui.toolbar.component.type.Description
import ua.ralnorex.cosmos.ui.trade.bottomsheet.insufficentfunds.InsufficientFundsBottomDialog
import ua.ralnorex.cosmos.ui.trade.bottomsheet.insufficentfunds.InsufficientFundsDialogParams
import ua.ralnorex.cosmos.ui.utils.getNavController
import ua.ralnorex.cosmos.ui.utils.navigateToFragment
import ua.ralnorex.cosmos.utils.events.enums.OrderSource
import ua.gartevan.cosmos.utils.logDebug

@StabilityInferred(parameters = 0)
class AnalysisDetailsFragment : ToolbarFragment<FragmentAnalysisDetailsBinding>(), RootGraphFragment {

    /**
     * Set once in onCreate from the "embedded" argument and false when it is absent; every
     * embedded-specific branch in this class reads it.
     */
    private var embedded = false

    override val layoutId = R.layout.T3

    private val viewModel by viewModel<AnalysisDetailsViewModel>()

    /**
     * Resolved lazily by Koin; the same instance handles create-order actions and supplies the
     * trigger that stops the trade panel's order loading.
     */
    private val createOrderComponent by inject<CreateOrderComponent>()

    /**
     * Created once per fragment instance, so it outlives view recreation; onViewCreated attaches
     * it to each new RecyclerView.
     */
    private val adapter = AnalysisDetailsAdapter()

    override val toolbarBinding get() = binding.toolbarSection

    /**
     * The toolbar holds a single Back component with a description text; it is hidden entirely
     * when the fragment is embedded.
     */
    override fun getToolbarComponents(): Array<ToolbarComponent> = arrayOf(
            Back(
                Back.Defaults(
                    description = Description(
                        textRes = R.string.Ic,
                        color = R.attr.x0,
                    )
                )
            )
        )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With null arguments the elvis yields false, so a fragment built without create() behaves
        // as standalone.
        embedded = arguments?.getBoolean("embedded", false) ?: false
        // A missing or non-AnalysisParams "params" entry throws IllegalStateException here.
        // Passing the params in onCreate means it happens once per fragment instance, not once per
        // view.
        val params = arguments?.getSerializable("params") as? AnalysisParams
            ?: error("analysis params must be provided")
        viewModel.initWithParams(params)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.viewModel = viewModel

        // An embedded instance hides its own toolbar and relies on the host's.
        binding.toolbarSection.root.isVisible = !embedded

        val rv = binding.analysisDetails.itemList
        rv.layoutManager = LinearLayoutManager(requireContext())
        rv.adapter = adapter

        // Both observers are bound to viewLifecycleOwner, so they are removed when the view is
        // destroyed and do not stack up on recreation.
        viewModel.uiModel.observe(viewLifecycleOwner, ::renderAnalysis)
        viewModel.emptyState.observe(viewLifecycleOwner, ::renderEmptyResults)
        // Any emission from viewModel.flow, whatever its value, triggers navigateBack; embedded
        // instances never collect it.
        if (!embedded) {
            viewLifecycleOwner.lifecycleScope.launch { viewModel.flow.collect { navigateBack() } }
        }

        // Observation runs in the fragment's lifecycleScope and starts before the trade panel is
        // bound, so it is already running when the panel emits actions.
        createOrderComponent.initObserving(lifecycleScope)

        // Actions from the panel come back through handle below, so panel clicks share the same
        // dispatch as every other nav action.
        bindTradePanel(
            binding = binding.tradePanel,
            modelStream = viewModel.tradePanel,
            handleNavAction = ::handle,
            stopOrderLoadingLiveData = createOrderComponent.trigger
        )
    }

    /**
     * A null model returns early and leaves the previous items and image on screen. The image
     * resource depends on whether the dark theme is active.
     */
    private fun renderAnalysis(model: AnalysisDetailsUiModel?) {
        model ?: return
        adapter.setItems(model.items)
        binding.analysisDetails.imageContainer.loadImage(model.image.getImageResource(uiConfigManager.isDarkTheme()))
    }

    private fun renderEmptyResults(model: EmptyResultsModel?) {
        binding.sectionFilterResultsEmpty.bindEmptyResults(model)
    }

    /**
     * Base edge handling is skipped when embedded.
     */
    override fun setupEdge(view: View) {
        if (!embedded) super.setupEdge(view)
    }

    /**
     * Each branch yields a NavResult; action types not listed fall through to the base class's
     * handle.
     */
    override fun handle(action: NavAction): NavResult =
        when (action) {
            is CreateOrder -> {
                // The click is tracked before the order is handled, so it is recorded whatever the
                // order outcome.
                viewModel.trackOrderClick(action.tradeType, action.symbol)
                createOrderComponent.handleCreateOrderAction(
                    fragment = this,
                    action = action,
                    handle = ::handle,
                    orderSource = OrderSource.ANALYSIS_ARTICLE_ORDER_PAGE,
                    triggerObserver = getOrCreateTriggerObserver(),
                )
            }

            is OpenInstrumentDetails -> {
                viewModel.trackInstrumentClick(action.symbol)
                val instrument = InstrumentParams(
                    symbol = action.symbol,
                    name = action.name,
                    chartPeriod = action.chartPeriod,
                    instrumentsType = action.instrumentsType,
                    suffix = action.suffix,
                    source = OrderSource.TRADE.value,
                )
                // The host must be a ToolbarFragment with a nav controller. If the cast or the
                // controller lookup gives null, the chain yields null and the branch returns
                // CANCEL.
                if (embedded) {
                    // Embedded screens navigate through the hosting fragment's controller
                    val params = bundleOf("params" to instrument)
                        val parentFragment = this.parentFragment  as? ToolbarFragment<*>

                        val navController = parentFragment?.getNavController()
                        val result = navController?.navigateToFragment(
                            id = R.id.Mb,
                            args = params,
                        )

                        result ?: NavResult.CANCEL
                } else {
                        // A standalone instance uses the portfolio graph's action and forwards the
                        // action's navSource.
                        navigate(
                            PortfolioFragmentDirections.actionToInstrumentDetails(instrument),
                            action.navSource
                        )
                }
            }

            is OpenAdvancedOrder -> {
                viewModel.trackOrderClick(action.tradeType, action.symbol)

                val result = navigate(
                    PortfolioFragmentDirections.actionToAdvancedOrder(
                        OrderParams(
                            symbol = action.symbol,
                            name = action.name,
                            minOrderAmountDto = action.minOrderAmountDto,
                            quantity = action.quantity,
                            tradeType = action.tradeType,
                            orderType = action.orderType,
                            sl = action.sl,
                            tp = action.tp,
                            positionCode = action.positionCode,
                            source = OrderSource.ANALYSIS_ARTICLE_ORDER_PAGE.value,
                        )
                    ),
                    action.navSource,
                )

                // The start-trade event is logged only when navigation reports FINISH; any other
                // result skips it.
                if (result == NavResult.FINISH) {
                    baseAnalyticsManager.logEvent(GAStartTradeEvent)
                }

                result
            }

            is OpenInsufficientFunds -> {
                logDebug("fifi OpenInsufficientFunds 55")
                // Shown on childFragmentManager under a fixed tag with the required margin, and
                // showDialog's return value becomes this branch's result.
                DialogManager.showDialog<InsufficientFundsBottomDialog>(
                    fragmentManager = childFragmentManager,
                    tag = "InsufficientFundsBottomDialog",
                    params = InsufficientFundsDialogParams(action.reqMargin),
                )
            }

            is Empty ->
                NavResult.FINISH

            else ->
                super.handle(action)
        }

    companion object {

        /**
         * Builds the arguments bundle that onCreate reads. A fragment created this way always has
         * valid params and an explicit embedded flag.
         */
        fun create(params: AnalysisParams, embedded: Boolean) =
            AnalysisDetailsFragment().apply {
                arguments = bundleOf(
                    "params" to params,
                    "embedded" to embedded,
                )
            }
    }
}
