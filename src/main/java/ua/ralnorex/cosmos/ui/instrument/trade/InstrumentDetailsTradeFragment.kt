/*
 * Hosts the trade tab of an instrument's details screen: a single recycler view whose chained
 * adapters (chart, order preview, portfolio and four info blocks) are driven by a trade view model
 * resolved through Koin. Navigation actions from that view model and from the view controllers
 * reach handle, which sends claimed trade actions through a confirmation screen when needed, maps
 * the other known actions to dialogs, navigation or view-model calls, and leaves the rest to the
 * base class. Dialogs shown with DialogManager in childFragmentManager fetch their state and
 * editors back through getDialogController, keyed by the same tags. Setup order matters: onCreate
 * builds the shared order view model before tradeViewModel is first read, because its preview
 * controller is passed into the trade view model. onBindingCreated then creates the view
 * controllers before setupRecyclerView collects their adapters.
 */
package ua.ralnorex.cosmos.ui.instrument.trade

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.fenvetro.dxmarket.api.position.PositionTO
import com.fenvetro.dxmarket.api.quote.SymbolDetailsResultTO
import com.fenvetro.dxmarket.client.ui.generic.event.EventSharedPreferencesManager
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.dxmobile.cosmos.ui.position.close.PositionCloseDialogController
import com.fenvetro.dxmobile.cosmos.ui.position.close.PositionCloseDialogResult
import com.fenvetro.dxmobile.cosmos.ui.position.close.PositionCloseDialogStateEditor
import com.fenvetro.dxmobile.cosmos.ui.position.close.PositionCloseDialogViewState
import com.fenvetro.dxmobile.markets.model.lo.UserInfoLO
import com.ralmetro.android.R
import com.ralmetro.android.databinding.FragmentInstrumentDetailsTradeBinding
import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ViewModelOwner
import org.koin.android.viewmodel.ext.android.getViewModel
import org.koin.core.component.KoinApiExtension
import org.koin.core.parameter.parametersOf
import ua.ralnorex.cosmos.analytics.events.FullStoryEvent
import ua.ralnorex.cosmos.analytics.events.GAStartTradeEvent
import ua.ralnorex.cosmos.base.PagerFragment
import ua.ralnorex.cosmos.common.graph.nav.params.InstrumentParams
import ua.ralnorex.cosmos.core.action.navigation.ActionHandler
import ua.ralnorex.cosmos.core.action.navigation.ClosePosition
import ua.ralnorex.cosmos.core.action.navigation.ClosePositions
import ua.ralnorex.cosmos.core.action.navigation.DeleteOrder
import ua.ralnorex.cosmos.core.action.navigation.Empty
import ua.ralnorex.cosmos.core.action.navigation.NavAction
import ua.ralnorex.cosmos.core.action.navigation.NavResult
import ua.ralnorex.cosmos.core.action.navigation.OpenAdvancedOrder
import ua.ralnorex.cosmos.core.action.navigation.OpenAlertCreate
import ua.ralnorex.cosmos.core.action.navigation.OpenAssetInfo
import ua.ralnorex.cosmos.core.action.navigation.OpenClosePositionsConfirmDialog
import ua.ralnorex.cosmos.core.action.navigation.OpenConfirmationBottomDialog
import ua.ralnorex.cosmos.core.action.navigation.OpenInSightWebAction
import ua.ralnorex.cosmos.core.action.navigation.OpenInfoPopup
import ua.ralnorex.cosmos.core.action.navigation.OpenInstrumentDetails
import ua.ralnorex.cosmos.core.action.navigation.OpenInsufficientFunds
import ua.ralnorex.cosmos.core.action.navigation.OpenOrderBottomDialog
import ua.ralnorex.cosmos.core.action.navigation.OpenSimpleChartSettings
import ua.ralnorex.cosmos.core.action.navigation.OpenTradeDelete
import ua.ralnorex.cosmos.core.action.navigation.OpenTradeEdit
import ua.ralnorex.cosmos.core.action.navigation.ShowClosePositionsConfirmDialog
import ua.ralnorex.cosmos.core.dialog.DialogController
import ua.ralnorex.cosmos.core.dialog.DialogControllerProvider
import ua.ralnorex.cosmos.core.dialog.DialogManager
import ua.ralnorex.cosmos.core.dialog.NoEditorDialogController
import ua.ralnorex.cosmos.core.dialog.bottom.type.confirmation.ConfirmationBottomDialog
import ua.ralnorex.cosmos.core.navigation.RootGraphFragment
import ua.ralnorex.cosmos.deeplink.OrderType
import ua.ralnorex.cosmos.ui.custom.InfoPopupManager
import ua.ralnorex.cosmos.ui.custom.error.controller.RecyclerViewPopupErrorViewController
import ua.ralnorex.cosmos.ui.insights.analysis.presentation.startShimmer
import ua.ralnorex.cosmos.ui.instrument.details.InstrumentDetailsFragment
import ua.ralnorex.cosmos.ui.instrument.details.InstrumentDetailsFragmentArgs
import ua.ralnorex.cosmos.ui.instrument.details.InstrumentDetailsViewModel
import ua.ralnorex.cosmos.ui.instrument.details.asset_info.AssetInfoDialog
import ua.ralnorex.cosmos.ui.instrument.details.asset_info.AssetInfoViewState
import ua.ralnorex.cosmos.ui.instrument.details.chart.ChartStateEditor
import ua.ralnorex.cosmos.ui.instrument.details.chart.ChartViewController
import ua.ralnorex.cosmos.ui.instrument.details.chart.ChartViewState
import ua.ralnorex.cosmos.ui.instrument.details.chart.settings.ChartSettingsBottomDialog
import ua.ralnorex.cosmos.ui.instrument.details.details.InstrumentDetailsViewController
import ua.ralnorex.cosmos.ui.instrument.details.details.order.OrderCreationPreviewStateEditor
import ua.ralnorex.cosmos.ui.instrument.details.details.order.OrderCreationPreviewViewController
import ua.ralnorex.cosmos.ui.instrument.details.details.order.OrderCreationPreviewViewState
import ua.ralnorex.cosmos.ui.instrument.details.details.order.ValueState
import ua.ralnorex.cosmos.ui.nav.params.OrderParams
import ua.ralnorex.cosmos.ui.order.OrderSharedViewModel
import ua.ralnorex.cosmos.ui.order.bottomsheet.new_order.OrderBottomDialog
import ua.ralnorex.cosmos.ui.payment.coupon.CouponViewModel
import ua.ralnorex.cosmos.ui.payment.coupon.entity.CouponParam
import ua.ralnorex.cosmos.ui.payment.data.param.CouponCondition
import ua.ralnorex.cosmos.ui.portfolio.alerts.edit.AddAlertBottomDialog
import ua.ralnorex.cosmos.ui.portfolio.trades.bottomdialog.CloseAllPositionBottomDialog
import ua.ralnorex.cosmos.ui.portfolio.trades.bottomdialog.FinishTradeViewController
import ua.ralnorex.cosmos.ui.portfolio.trades.bottomdialog.OrderDeleteDialogController
import ua.ralnorex.cosmos.ui.portfolio.trades.bottomdialog.OrderDeleteDialogStateEditor
import ua.ralnorex.cosmos.ui.portfolio.trades.bottomdialog.OrderDeleteDialogViewState
import ua.ralnorex.cosmos.ui.trade.bottomsheet.insufficentfunds.InsufficientFundsBottomDialog
import ua.ralnorex.cosmos.ui.trade.bottomsheet.insufficentfunds.InsufficientFundsDialogParams
import ua.ralnorex.cosmos.utils.events.enums.FullStoryActionFiledValues
import ua.ralnorex.cosmos.utils.events.enums.OrderSource
import ua.gartevan.cosmos.base.CosmosTransportActivity
import ua.gartevan.cosmos.core.livedata.Event
import ua.gartevan.cosmos.core.livedata.EventObserver
import ua.gartevan.cosmos.data.managers.ChartConfig
import ua.gartevan.cosmos.utils.logD
import ua.ralnorex.cosmos.ui.utils.navigateToFragment

@KoinApiExtension
open class InstrumentDetailsTradeFragment :
    PagerFragment<FragmentInstrumentDetailsTradeBinding>(), DialogControllerProvider,
    RootGraphFragment {

    override val layoutId: Int = R.layout.fragment_instrument_details_trade
    /**
     * Also used as the source of the last-resort InstrumentParams when no arguments supply one.
     */
    private val logTag: String = "InstrumentDetailsTradeFragment"
    /**
     * Set in initOrderSharedViewModel during onCreate and null until then, so every use goes
     * through ?. and silently does nothing before that point.
     */
    private var orderSharedViewModel: OrderSharedViewModel? = null
    /**
     * Remembers per customer whether the first-instrument-click event has already been logged; see
     * onCreate.
     */
    val eventPreferences: EventSharedPreferencesManager by inject()
    /**
     * Tied to this fragment's lifecycle and built on first use, which needs the fragment to be
     * attached because of requireContext.
     */
    private val infoPopupManager: InfoPopupManager by lazy {
        InfoPopupManager(requireContext(), lifecycle)
    }
    /**
     * Built on first use with the trade coupon condition for this instrument's symbol, so
     * instrumentParams is resolved before it.
     */
    private val couponViewModel: CouponViewModel by lazy {
        getViewModel<CouponViewModel> { parametersOf(CouponParam(CouponCondition.Trade, instrumentParams.symbol)) }
    }

    /**
     * Resolved once, trying in turn this fragment's own ARG_PARAMS entry, then
     * getFallbackInstrumentParams, then an InstrumentParams with an empty symbol; onCreate only
     * logs the empty-symbol case.
     */
    private val instrumentParams: InstrumentParams by lazy {
        (arguments?.getSerializable(ARG_PARAMS) as? InstrumentParams) ?: getFallbackInstrumentParams()
        ?: InstrumentParams("", source = logTag)
    }
    /**
     * Resolved through the parent fragment with the same instrumentParams, so it is the view model
     * the enclosing details screen uses; requireParentFragment throws when there is no parent.
     */
    private val parentViewModel: InstrumentDetailsViewModel by lazy {
        requireParentFragment().getViewModel<InstrumentDetailsViewModel> { parametersOf(instrumentParams) }
    }
    /**
     * Created through the overridable createTradeViewModelInstance; because that reads
     * orderSharedViewModel, the first access has to come after initSharedState.
     */
    protected val tradeViewModel: InstrumentDetailsTradeViewModel by lazy { createTradeViewModelInstance() }

    /**
     * Gate for the position close flow: when trading is not allowed, only the out-of-trading
     * signal is posted; otherwise the shared view model runs its flow for the position in
     * childFragmentManager, with the analytics origin passed through.
     */
    private fun doShowPositionTradeDialog(positionCode: PositionTO, fullStoryAction: String) {
        if (!tradeViewModel.isTradeAllowed) {
            showOutOfTradingDialog()
        } else {
            orderSharedViewModel?.finishTradeForPosition(positionCode, childFragmentManager, fullStoryAction, false)
        }
    }

    /**
     * The view controllers are created in setupViews and cleared in onDestroyView, so they are
     * null whenever no view exists.
     */
    private var chartViewController: ChartViewController? = null
    private var instrumentDetailsViewController: InstrumentDetailsViewController? = null
    private var orderCreationPreviewViewController: OrderCreationPreviewViewController? = null
    private var recyclerViewPopupErrorViewController: RecyclerViewPopupErrorViewController? = null
    private var finishTradeViewController: FinishTradeViewController? = null

    /**
     * Entry point for every NavAction on this screen. When tradeViewModel claims the action as a
     * trade action and the shared preview controller requires confirmation, the action is parked:
     * a listener on "confirmation_result" is registered, the confirmation screen is opened, and
     * CANCEL is returned. Otherwise handleNavAction decides, and a null from it hands the action
     * to the base class; tradeViewModel.handleNavAction is asked a second time in there.
     */
    override fun handle(action: NavAction): NavResult {
        return if (tradeViewModel.handleNavAction(action) &&
            orderSharedViewModel?.previewStateController?.isConfirmationRequired() == true
        ) {
            // Trade actions wait for the user's confirmation before they are handled. The confirmation screen answers
            // in the nav host's fragment manager: that of the details screen whose trade tab this is, or this one's.
            (parentFragment?.takeUnless { it is NavHostFragment } ?: this).setFragmentResultListener("confirmation_result") { _, bundle ->
                if (bundle.getBoolean("confirmation_result", false)) {
                    // Runs the parked action only on a positive answer; a bundle without the key
                    // counts as declined.
                    handleTradeAction(action)
                }
            }
            findNavController().navigateToFragment(R.id.orderSpanishRegulationFragment)
            // Nothing is handled yet; the action runs later from the result listener.
            NavResult.CANCEL
        } else {
            handleNavAction(action) ?: super.handle(action)
        }
    }

    /**
     * Runs the actions tradeViewModel claims as trade actions, either directly or after
     * confirmation. Three kinds are known here; any other claimed action ends as CANCEL without
     * effect.
     */
    private fun handleTradeAction(action: NavAction?): NavResult {
        return when (action) {
            is OpenOrderBottomDialog -> {
                // A market order on the requested side is opened first, then the preview state's
                // order editor is given the same side before the sheet is shown.
                tradeViewModel.openOrderCreation(action.isBuy, OrderType.MARKET)
                tradeViewModel.orderCreationPreviewState?.getOrderEditorStateEditor()?.setBuy(action.isBuy)
                // The sheet reads its state through getDialogController under this same tag; the
                // start-of-trade analytics event is logged only when showing returns FINISH.
                val result = DialogManager.showDialog<OrderBottomDialog>(
                    childFragmentManager,
                    "ORDER_BOTTOM_DIALOG_TAG",
                    null
                )
                if (result == NavResult.FINISH) {
                    baseAnalyticsManager.logEvent(GAStartTradeEvent)
                }
                result
            }

            is OpenAdvancedOrder -> {
                // A null side leaves the side open; the order type comes from the action, and the
                // navigation itself is left to the base class.
                tradeViewModel.openOrderCreation(null, action.orderType)
                super.handle(action)
            }

            is OpenTradeEdit -> {
                // Preview order updates are paused before the edit screen opens; onResume later
                // asks the preview controller to refresh the order state.
                orderSharedViewModel?.previewStateController?.pauseOrderUpdates()
                super.handle(action)
            }

            else -> NavResult.CANCEL
        }
    }

    /**
     * Maps a NavAction to what this screen does with it, returning null for actions it does not
     * know so handle can pass them to the base class. Claimed trade actions are checked first and
     * reach handleTradeAction here without the confirmation step.
     */
    private fun handleNavAction(action: NavAction?): NavResult? {
        return when {
            action != null && tradeViewModel.handleNavAction(action) -> handleTradeAction(action)

            action is OpenInfoPopup -> {
                // Any popup already showing is dismissed first so only one is visible; a missing
                // title or description is shown as empty text.
                infoPopupManager?.dismiss()
                infoPopupManager?.show(action.view, action.dto.titleText.orEmpty(), action.dto.descriptionText.orEmpty())
                NavResult.FINISH
            }

            action is OpenAssetInfo -> {
                // The symbol is set before the dialog opens, since the dialog is shown under the
                // tag that getDialogController maps to assetInfoState.
                tradeViewModel.setInstrumentSymbol(action.instrumentSymbol)
                DialogManager.showDialog<AssetInfoDialog>(
                    childFragmentManager,
                    "OPEN_FROM_INSTRUMENTS_TAG",
                    null
                )
            }

            // getDialogController has no entry for this tag and returns null for it.
            action is OpenAlertCreate -> {
                DialogManager.showDialog<AddAlertBottomDialog>(
                    childFragmentManager,
                    "ADD_FROM_INSTRUMENTS_TAG",
                    null
                )
            }

            // The required margin from the action is handed to the insufficient-funds dialog's
            // params.
            action is OpenInsufficientFunds -> {
                logD("fifi OpenInsufficientFunds 33")
                showInsufficientFundsDialog(action.reqMargin)
                NavResult.FINISH
            }

            // The chart refers to a position only by code, so it is looked up in the chart state;
            // when no position matches nothing is shown, yet FINISH is still returned.
            action is ClosePosition -> {
                val position = tradeViewModel.chartViewState.getPositionByCode(action.positionCode)
                if (position != null) {
                    doShowPositionTradeDialog(position, FullStoryActionFiledValues.CHART.value)
                }
                NavResult.FINISH
            }

            // This action already carries the position, so no lookup is needed; only the analytics
            // origin differs from the chart case.
            action is OpenTradeDelete -> {
                doShowPositionTradeDialog(
                    action.position,
                    FullStoryActionFiledValues.INSTRUMENT_DETAILS.value
                )
                NavResult.FINISH
            }

            // The dialog's tag and params both come from the action, so the action's producer
            // decides which tag getDialogController will be asked for.
            action is OpenConfirmationBottomDialog -> {
                DialogManager.showDialog<ConfirmationBottomDialog>(
                    childFragmentManager,
                    action.tag,
                    action.params
                )
                NavResult.FINISH
            }

            // Builds and dispatches the close-positions confirmation; see
            // handleClosePositionsConfirm.
            action is ShowClosePositionsConfirmDialog -> handleClosePositionsConfirm(action)

            action is OpenClosePositionsConfirmDialog -> {
                CloseAllPositionBottomDialog.show(
                    this,
                    action.tag,
                    action.params,
                    this
                )
                NavResult.FINISH
            }

            // Handled by asking tradeViewModel to open a trade for the action's symbol and side.
            action is ClosePositions -> {
                tradeViewModel.openTrade(action.instrumentSymbol, action.isBuy)
                NavResult.FINISH
            }

            // The chart refers to an order by id; it is looked up in the chart state and, when
            // none matches, nothing happens but FINISH is still returned.
            action is DeleteOrder -> {
                val orderTO = tradeViewModel.chartViewState.getOrderById(action.orderId)
                if (orderTO != null) {
                    orderSharedViewModel?.finishTradeForOrder(orderTO, childFragmentManager, FullStoryActionFiledValues.CHART.value, false)
                }
                NavResult.FINISH
            }

            action is OpenSimpleChartSettings -> {
                DialogManager.showDialog<ChartSettingsBottomDialog>(
                    childFragmentManager,
                    "chart_settings_bottom_dialog_tag",
                    null
                )
                NavResult.FINISH
            }

            // Opens another instrument's details through the activity-level nav controller,
            // keeping this screen's category and marking the source as instrument details. When
            // the activity is not a CosmosTransportActivity or has no nav controller, the result
            // is CANCEL.
            action is OpenInstrumentDetails -> {
                (activity as? CosmosTransportActivity)?.navController
                    ?.navigateToFragment(
                        R.id.instrumentDetailsFragment,
                        bundleOf(
                            ARG_PARAMS to InstrumentParams(
                                action.symbol,
                                action.name,
                                action.chartPeriod,
                                action.tab,
                                action.instrumentsType,
                                action.suffix,
                                instrumentParams.category,
                                OrderSource.INSTRUMENT_DETAILS.value
                            )
                        )
                    )
                    ?: NavResult.CANCEL
            }

            // Uses this fragment's own nav controller, unlike OpenInstrumentDetails.
            action is OpenInSightWebAction -> {
                openInSightWeb(action)
                NavResult.FINISH
            }

            else -> null
        }
    }

    /**
     * Asks finishTradeViewController to turn the request into a confirmation action, then checks
     * trading permission. When trading is not allowed, the out-of-trading signal is posted and
     * FINISH returned. Otherwise the built action goes back through handle, or Empty when the
     * controller is missing or returned null, and CANCEL is returned. The confirmation is built
     * before the check, so it is created even when it is then dropped.
     */
    private fun handleClosePositionsConfirm(action: ShowClosePositionsConfirmDialog): NavResult {
        val instrumentSymbol =
            finishTradeViewController?.createClosePositionsConfirmation(action)
        if (!tradeViewModel.isTradeAllowed) {
            showOutOfTradingDialog()
            return NavResult.FINISH
        }
        handle(instrumentSymbol ?: Empty)
        return NavResult.CANCEL
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // An empty symbol, including the last-resort default from instrumentParams, is only
        // logged; setup continues with it.
        if (instrumentParams.symbol.isEmpty()) {
            logD("InstrumentDetailsTradeFragment onCreate symbol = empty")
        }
        // The customer id keys the once-per-customer record in eventPreferences.
        val customerId = UserInfoLO.getInstance(app.registry).userInfo.customerId
        // The event is recorded in preferences before it is logged, so later openings by the same
        // customer skip this block.
        if (eventPreferences.notContainsEvent(NEW_INSTRUMENTS_CLICKED, customerId)) {
            eventPreferences.trackEvent(NEW_INSTRUMENTS_CLICKED, customerId)
            baseAnalyticsManager.logEvent(
                FullStoryEvent(
                    NEW_INSTRUMENTS_CLICKED,
                    prefs.getMediaSource(),
                    hashMapOf(
                        "customer id" to customerId,
                        "country" to UserInfoLO.getInstance(app.registry).userInfo.userData.country
                    )
                )
            )
        }
        // Runs last in onCreate, and before tradeViewModel is first read, so
        // createTradeViewModelInstance can pass the shared preview controller into the trade view
        // model.
        initSharedState()
    }

    /**
     * Called by dialogs shown in childFragmentManager to get their state and editor by tag, so
     * these tags must match the ones passed to DialogManager.showDialog; an unknown tag gives
     * null. Lambdas are handed over so values are read when the dialog asks for them. The
     * position-close and order-delete lambdas use !!, so they throw if the shared view model or
     * its finish-trade controller is missing at that time.
     */
    override fun getDialogController(tag: String?): DialogController<*, *>? {
        return when (tag) {
            "ORDER_BOTTOM_DIALOG_TAG" -> DialogController(
                { getOrderCreationPreviewViewState() },
                { getOrderCreationPreviewStateEditor() }
            )
            "POSITION_CLOSE_DIALOG_TAG" -> PositionCloseDialogController(
                { getPositionCloseViewState()!! },
                { getPositionCloseStateEditor()!! },
                { getPositionCloseActionHandler() }
            )
            "ORDER_DELETE_BOTTOM_DIALOG_TAG" -> OrderDeleteDialogController(
                { getOrderDeleteViewState()!! },
                { getOrderDeleteStateEditor()!! }
            )
            "OPEN_FROM_INSTRUMENTS_TAG" -> NoEditorDialogController { getAssetInfoViewState() }
            "chart_settings_bottom_dialog_tag" -> DialogController(
                { getChartViewState() },
                { getChartStateEditor() }
            )
            else -> null
        }
    }

    override fun onDestroyView() {
        // The view controllers hold the view lifecycle owner and views, so they are released with
        // the view.
        finishTradeViewController = null
        recyclerViewPopupErrorViewController = null
        chartViewController = null
        instrumentDetailsViewController = null
        orderCreationPreviewViewController = null
        super.onDestroyView()
    }

    /**
     * The shared preview controller is asked to refresh the order state each time the tab resumes,
     * which also follows the pause done before opening trade edit.
     */
    override fun onResume() {
        super.onResume()
        orderSharedViewModel?.previewStateController?.refreshOrderState()
    }

    /**
     * Order matters: the view controllers from setupViews must exist before setupRecyclerView
     * collects their adapters, and initObservers then starts feeding them data.
     */
    override fun onBindingCreated(
        binding: FragmentInstrumentDetailsTradeBinding,
        savedInstanceState: Bundle?
    ) {
        // Observed with viewLifecycleOwner, so the observer stops when the view is destroyed and
        // is attached again with the next view.
        tradeViewModel.trigger.observe(
            viewLifecycleOwner,
            getOrCreateTriggerObserver()
        )
        setupViews()
        setupRecyclerView()
        initObservers()
        observeCoupon(couponViewModel)
    }

    /**
     * Builds the view controllers, all bound to viewLifecycleOwner. The order-preview and
     * popup-error controllers are created only when orderCreationPreviewState is not null, and
     * then its editor must be non-null because of !!. FinishTradeViewController is created only
     * when the shared view model has a finish-trade controller.
     */
    private fun setupViews() {
        chartViewController = ChartViewController(
            viewLifecycleOwner,
            tradeViewModel.chartViewState,
            tradeViewModel.chartStateEditor,
            baseAnalyticsManager,
            this
        )

        tradeViewModel.orderCreationPreviewState?.let {
            // Also takes the parent fragment's view lifecycle owner, so the parent's view must
            // exist when this runs.
            orderCreationPreviewViewController = OrderCreationPreviewViewController(
                viewLifecycleOwner,
                requireParentFragment().viewLifecycleOwner,
                it,
                tradeViewModel.orderCreationPreviewStateEditor!!,
                this,
                activity,
                parentViewModel.getSymbolDetailsParams()
            )

            // The same popupErrorStateController is passed for both of its last two arguments.
            recyclerViewPopupErrorViewController =
                RecyclerViewPopupErrorViewController(
                    requireContext().applicationContext as CosmosApplication,
                    binding.recyclerView,
                    binding.root as ViewGroup,
                    viewLifecycleOwner,
                    it.popupErrorStateController,
                    it.popupErrorStateController
                )
        }

        instrumentDetailsViewController = InstrumentDetailsViewController(
            viewLifecycleOwner,
            tradeViewModel.instrumentDetailsState,
            tradeViewModel.instrumentDetailsStateEditor,
            this
        )

        finishTradeViewController = orderSharedViewModel?.finishTradeController?.let {
            FinishTradeViewController(
                viewLifecycleOwner,
                it,
                it,
                baseAnalyticsManager,
                localizationManager,
                binding
            )
        }
    }

    /**
     * Open so subclasses can supply another implementation. The default resolves
     * ServerBasedInstrumentDetailsViewModel with the instrument params, the parent's symbol
     * details params and the shared preview controller, which is null if initSharedState has not
     * run yet.
     */
    protected open fun createTradeViewModelInstance(): InstrumentDetailsTradeViewModel =
        getViewModel<ServerBasedInstrumentDetailsViewModel> {
            parametersOf(
                instrumentParams,
                parentViewModel.getSymbolDetailsParams(),
                orderSharedViewModel?.previewStateController
            )
        }

    /**
     * Hook run from onCreate; an override that skips initOrderSharedViewModel leaves
     * orderSharedViewModel null and all its ?. uses inert.
     */
    protected open fun initSharedState() {
        initOrderSharedViewModel()
    }

    protected open fun initOrderSharedViewModel() {
        // Shared with the grandparent fragment when there is one
        val viewModelStore = parentFragment?.parentFragment?.viewModelStore ?: this.viewModelStore
        // When the grandparent's store is used, fragments under the same grandparent receive one
        // instance, and the OrderParams passed here only take effect for the call that first
        // creates it.
        orderSharedViewModel = getViewModel<OrderSharedViewModel>(owner = { ViewModelOwner(viewModelStore) }) {
            parametersOf(
                getOrderParams()
            )
        }
    }

    /**
     * Forwards the parent view model's symbol details and chart config to tradeViewModel for as
     * long as the view lives; open so subclasses can feed them another way.
     */
    protected open fun observeInstrumentDetails() {
        parentViewModel.symbolDetailsLiveData.observe(viewLifecycleOwner) { updateSymbolDetails(it) }

        parentViewModel.chartConfigLiveData.observe(viewLifecycleOwner) { updateChartConfig(it) }
    }

    private fun updateSymbolDetails(symbolDetails: SymbolDetailsResultTO) {
        tradeViewModel.onSymbolDetailsLoaded(symbolDetails)
    }

    private fun updateChartConfig(chartConfig: ChartConfig) {
        tradeViewModel.setChartConfig(chartConfig)
    }

    /**
     * The shimmer starts at once; the loadingState observer in initObservers hides it when loading
     * ends.
     */
    private fun setupRecyclerView() {
        startShimmer(binding.layoutShimmer)
        (binding.recyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        // Shortens all four item animation durations to 100 ms when the animator is a
        // SimpleItemAnimator.
        when (val animator = binding.recyclerView.itemAnimator) {
            is SimpleItemAnimator -> {
                animator.addDuration = 100L
                animator.removeDuration = 100L
                animator.moveDuration = 100L
                animator.changeDuration = 100L
            }
        }

        with(binding.recyclerView) {
            layoutManager = LinearLayoutManager(context)
            // Adapter order is the on-screen order from top to bottom; listOfNotNull drops the
            // preview adapter when setupViews created no preview controller.
            val concatAdapter = ConcatAdapter(
                listOfNotNull(
                    chartViewController?.chartAdapter,
                    orderCreationPreviewViewController?.adapter,
                    instrumentDetailsViewController?.portfolioAdapter,
                    instrumentDetailsViewController?.mainInfoAdapter,
                    instrumentDetailsViewController?.secondInfoAdapter,
                    instrumentDetailsViewController?.thirdInfoAdapter,
                    instrumentDetailsViewController?.fourthInfoAdapter
                )
            )
            adapter = concatAdapter
            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        }
    }

    /**
     * Open for subclasses. Tries the parent InstrumentDetailsFragment's own ARG_PARAMS entry, then
     * this fragment's arguments parsed as InstrumentDetailsFragmentArgs; reading the nav args
     * throws when this fragment has no arguments.
     */
    protected open fun getFallbackInstrumentParams(): InstrumentParams? =
        (parentFragment as? InstrumentDetailsFragment)
            ?.arguments?.getSerializable(ARG_PARAMS) as? InstrumentParams
            ?: navArgs<InstrumentDetailsFragmentArgs>().value.params

    /**
     * Params for creating the shared order view model, built from instrumentParams with the source
     * fixed to instrument details.
     */
    private fun getOrderParams(): OrderParams {
        return OrderParams(
            symbol = instrumentParams.symbol,
            instrumentsType = instrumentParams.instrumentsType,
            suffix = instrumentParams.suffix,
            source = OrderSource.INSTRUMENT_DETAILS.value,
        )
    }

    /**
     * These getters are read through the lambdas in getDialogController, so each returns the
     * current view-model value at the moment a dialog asks.
     */
    private fun getAssetInfoViewState(): AssetInfoViewState {
        return tradeViewModel.assetInfoState
    }

    private fun getOrderCreationPreviewViewState(): OrderCreationPreviewViewState? {
        return tradeViewModel.orderCreationPreviewState
    }

    /**
     * Throws when the trade view model has no preview editor.
     */
    private fun getOrderCreationPreviewStateEditor(): OrderCreationPreviewStateEditor {
        return tradeViewModel.orderCreationPreviewStateEditor!!
    }

    private fun getPositionCloseViewState(): PositionCloseDialogViewState? {
        return orderSharedViewModel?.finishTradeController?.positionCloseDialogViewState
    }

    private fun getPositionCloseStateEditor(): PositionCloseDialogStateEditor? {
        return orderSharedViewModel?.finishTradeController?.getPositionCloseStateEditor()
    }

    private fun getPositionCloseActionHandler(): ActionHandler<PositionCloseDialogResult, Boolean>? {
        return orderSharedViewModel?.finishTradeController?.getActionHandler()
    }

    private fun getOrderDeleteViewState(): OrderDeleteDialogViewState? {
        return orderSharedViewModel?.finishTradeController?.orderDeleteStateController
    }

    private fun getOrderDeleteStateEditor(): OrderDeleteDialogStateEditor? {
        return orderSharedViewModel?.finishTradeController?.orderDeleteStateController
    }

    private fun getChartViewState(): ChartViewState {
        return tradeViewModel.chartViewState
    }

    private fun getChartStateEditor(): ChartStateEditor {
        return tradeViewModel.chartStateEditor
    }

    /**
     * Keeps the coupon view model's base currency and input value in step with the trade view
     * model's coupon LiveData while the view lives.
     */
    private fun observeCoupon(couponViewModel: CouponViewModel) {
        couponViewModel.logD("fifi couponViewModel00 =" + this.couponViewModel.hashCode() + " InstrumentDetailsTradeFragment")
        tradeViewModel.couponSymbol.observe(viewLifecycleOwner) { symbol ->
            couponViewModel.updateBaseCurrency(symbol)
        }

        tradeViewModel.couponValueState.observe(viewLifecycleOwner) { valueState: ValueState ->
            couponViewModel.updateInputValue(
                valueState.value,
                valueState.spread,
                "TAG_InstrumentDetailsTradeFragment"
            )
        }
    }

    private fun initObservers() {
        // While loading, the list is hidden and the shimmer shown; when loading ends, the list
        // shows again and the shimmer is hidden.
        tradeViewModel.loadingState.observe(viewLifecycleOwner) {
            binding.setIsLoading(it)

            binding.recyclerView.visibility = if (it) View.GONE else View.VISIBLE

            if (it) binding.layoutShimmer.showShimmer(
                true
            ) else binding.layoutShimmer.hideShimmer()
        }
        // Event contents that are not a NavAction are ignored; the rest go through handle,
        // including the confirmation step.
        tradeViewModel.navActions.observe(
            viewLifecycleOwner,
            EventObserver<Any> { (it as? NavAction)?.let(::handle) })

        observeInstrumentDetails()
    }

    private fun openInSightWeb(navAction: OpenInSightWebAction) {
        findNavController().navigate(
            R.id.insightWebFragment,
            bundleOf(
                "url" to navAction.url,
                "titleId" to navAction.title,
                "toolbarVisible" to navAction.toolbarVisible
            )
        )
    }

    /**
     * Posts the event to the shared position-close state instead of showing a dialog here; nothing
     * happens if the shared view model or its controller is absent, and postValue delivers on the
     * main thread later.
     */
    private fun showOutOfTradingDialog() {
        orderSharedViewModel?.finishTradeController?.positionCloseDialogViewState?.outOfTradingDialogShowLiveData?.postValue(Event(Unit))
    }

    private fun showInsufficientFundsDialog(reqMargin: Double) {
        DialogManager.showDialog<InsufficientFundsBottomDialog>(
            childFragmentManager,
            "InsufficientFundsBottomDialog",
            InsufficientFundsDialogParams(reqMargin)
        )
    }

    companion object {

        /**
         * Key for this fragment's own arguments, also used for the bundle sent to the details
         * screen in OpenInstrumentDetails.
         */
        const val ARG_PARAMS = "params"

        /**
         * Serves both as the preferences key for the once-per-customer check and as the analytics
         * event name.
         */
        private const val NEW_INSTRUMENTS_CLICKED = "first_instrument_click"

        /**
         * Puts the params under ARG_PARAMS, which instrumentParams reads first.
         */
        fun newInstance(params: InstrumentParams) = InstrumentDetailsTradeFragment().apply {
            arguments = bundleOf(ARG_PARAMS to params)
        }
    }
}
