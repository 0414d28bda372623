/*
 * Shows an order screen where the user builds a new order or edits an existing order or position.
 * The screen has a RecyclerView of order preview items, a trade button, toolbar price texts and a
 * coupon picker. onCreate resolves the OrderParams and creates the two view models in a fixed
 * order. onBindingCreated then builds the view controllers, the list, the observers, the insets
 * and the toolbar, and onDestroyView drops the controllers. Navigation actions coming from the
 * controllers and view models pass through handle, which opens bottom dialogs by tag.
 * getDialogController returns the matching controller for each of those tags, backed by state held
 * in OrderSharedViewModel.
 */
package ua.ralnorex.cosmos.ui.order.advanced

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.util.TypedValue.COMPLEX_UNIT_PX
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.fenvetro.dxmarket.api.order.OrderTO
import com.fenvetro.dxmarket.api.position.PositionTO
import com.fenvetro.dxmarket.client.ui.generic.event.EventSharedPreferencesManager
import com.fenvetro.dxmarket.client.util.PositionUtils
import com.fenvetro.dxmarket.client.util.Utils
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.dxmobile.cosmos.ui.position.close.PositionCloseDialogController
import com.fenvetro.dxmobile.markets.model.lo.UserInfoLO
import com.ralmetro.android.R
import com.ralmetro.android.databinding.FragmentAdvancedOrderBinding
import com.ralmetro.android.databinding.ToolbarSectionBinding
import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ViewModelOwner
import org.koin.android.viewmodel.ext.android.getViewModel
import org.koin.android.viewmodel.ext.android.sharedViewModel
import org.koin.core.component.KoinApiExtension
import org.koin.core.parameter.parametersOf
import ua.gartevan.cosmos.ui.order.commissions.ui.OrderCommissionsStateEditor
import ua.gartevan.cosmos.ui.order.commissions.ui.OrderCommissionsViewState
import ua.ralnorex.cosmos.analytics.events.CostsAndChargesClickEvent
import ua.ralnorex.cosmos.analytics.events.FullStoryEvent
import ua.ralnorex.cosmos.analytics.events.GAStartTradeEvent
import ua.ralnorex.cosmos.base.ToolbarFragment
import ua.ralnorex.cosmos.common.graph.GraphFragment
import ua.ralnorex.cosmos.core.action.navigation.NavAction
import ua.ralnorex.cosmos.core.action.navigation.NavBack
import ua.ralnorex.cosmos.core.action.navigation.NavResult
import ua.ralnorex.cosmos.core.action.navigation.OpenAssetInfo
import ua.ralnorex.cosmos.core.action.navigation.OpenConfirmationAlertDialog
import ua.ralnorex.cosmos.core.action.navigation.OpenInfoPopup
import ua.ralnorex.cosmos.core.action.navigation.OpenInsufficientFunds
import ua.ralnorex.cosmos.core.action.navigation.OpenOrderBottomDialog
import ua.ralnorex.cosmos.core.action.navigation.OpenOrderCostsAndCharges
import ua.ralnorex.cosmos.core.action.navigation.OrderCouponAction
import ua.ralnorex.cosmos.core.dialog.DialogController
import ua.ralnorex.cosmos.core.dialog.DialogControllerProvider
import ua.ralnorex.cosmos.core.dialog.DialogManager
import ua.ralnorex.cosmos.core.dialog.alert.type.confirmation.controlled.ConfirmationControlledAlertDialog
import ua.ralnorex.cosmos.ui.custom.InfoPopupManager
import ua.ralnorex.cosmos.ui.custom.error.controller.RecyclerViewPopupErrorViewController
import ua.ralnorex.cosmos.ui.instrument.details.asset_info.AssetInfoDialog
import ua.ralnorex.cosmos.ui.instrument.details.details.InstrumentDetailsViewController
import ua.ralnorex.cosmos.ui.instrument.details.details.order.OrderCreationPreviewViewController
import ua.ralnorex.cosmos.ui.instrument.trade.FragmentArgsViewModel
import ua.ralnorex.cosmos.ui.nav.params.OrderParams
import ua.ralnorex.cosmos.ui.order.OrderSharedViewModel
import ua.ralnorex.cosmos.ui.order.bottomsheet.costs_and_charges.CostsAndChargesBottomDialog
import ua.ralnorex.cosmos.ui.order.bottomsheet.new_order.OrderBottomDialog
import ua.ralnorex.cosmos.ui.payment.coupon.CouponListDialogFragment
import ua.ralnorex.cosmos.ui.payment.coupon.CouponViewModel
import ua.ralnorex.cosmos.ui.payment.coupon.entity.CouponParam
import ua.ralnorex.cosmos.ui.payment.data.param.CouponCondition
import ua.ralnorex.cosmos.ui.portfolio.trades.bottomdialog.FinishTradeViewController
import ua.ralnorex.cosmos.ui.portfolio.trades.bottomdialog.OrderDeleteDialogController
import ua.ralnorex.cosmos.ui.toolbar.ToolbarAction
import ua.ralnorex.cosmos.ui.toolbar.ToolbarFavAction
import ua.ralnorex.cosmos.ui.toolbar.ToolbarSection
import ua.ralnorex.cosmos.ui.toolbar.component.Back
import ua.ralnorex.cosmos.ui.toolbar.component.InstrumentBox
import ua.ralnorex.cosmos.ui.toolbar.component.ToolbarComponent
import ua.ralnorex.cosmos.ui.trade.bottomsheet.insufficentfunds.InsufficientFundsBottomDialog
import ua.ralnorex.cosmos.ui.trade.bottomsheet.insufficentfunds.InsufficientFundsDialogParams
import ua.ralnorex.cosmos.ui.utils.navigateToId
import ua.ralnorex.cosmos.ui.utils.tryPopBackStack
import ua.ralnorex.cosmos.utils.events.enums.FullStoryActionFiledValues
import ua.gartevan.cosmos.core.livedata.EventObserver
import ua.gartevan.cosmos.utils.dpToPx
import ua.gartevan.cosmos.utils.getThemeAttrData
import ua.gartevan.cosmos.utils.isPositive
import ua.gartevan.cosmos.utils.logD
import ua.gartevan.cosmos.utils.ui.setOnSingleClickListener

/**
 * Implements DialogControllerProvider, so dialogs shown on childFragmentManager can look up their
 * state and editor by tag through getDialogController.
 */
@KoinApiExtension
class AdvancedOrderFragment : ToolbarFragment<FragmentAdvancedOrderBinding>(), DialogControllerProvider {

    /**
     * Injected through Koin and used only in the trade button listener, to fire the
     * "ftt_button_click" analytics event once per customer id.
     */
    val eventSharedPreferencesManager: EventSharedPreferencesManager by inject()
    @LayoutRes override val layoutId: Int = R.layout.fragment_advanced_order

    private val logTag = "AdvancedOrderFragment"
    private val argsViewModel: FragmentArgsViewModel by sharedViewModel()
    /**
     * Prefers the serialized "params" argument and stores it in the shared args view model under
     * logTag. An instance created without arguments can then recover the same params through
     * findOrderParams. If both are missing it falls back to an OrderParams with no usable symbol
     * whose source is the log tag. The first read happens in onCreate.
     */
    private val orderParams by lazy {
        val params =
            (arguments?.getSerializable("params") as? OrderParams)
                ?.also { argsViewModel.saveOrderParams(logTag, it) }

        val arguments = params
            ?: (argsViewModel.findOrderParams(logTag)
                ?: OrderParams(symbol = "", source = logTag))

        arguments
    }

    /**
     * Returns null; the toolbar texts are set on this fragment's own binding in
     * setupToolbarObservers instead.
     */
    override val toolbarBinding: ToolbarSectionBinding?
        get() = null

    /**
     * Created on the first OpenInfoPopup and bound to the fragment lifecycle, not the view
     * lifecycle.
     */
    private val infoPopupManager by lazy {
        InfoPopupManager(
            context = requireContext(),
            lifecycle = lifecycle,
        )
    }

    /**
     * Created through Koin on first access, with the trade coupon condition and this order's
     * symbol. The first access is either the coupon action in handle or observeCouponViewModel at
     * the end of initObservers.
     */
    private val couponViewModel: CouponViewModel by lazy {
        getViewModel<CouponViewModel> {
            parametersOf(
                CouponParam(CouponCondition.Trade, orderParams.symbol)
            )
        }
    }

    /**
     * Connects the coupon view model with the order in both directions. Coupon calculation results
     * refresh the order preview, and the order's currency code and value/spread are pushed into
     * the coupon view model so coupon amounts follow the current order. updateBaseCurrency and
     * updateInputValue are called within the coupon view model's scope.
     */
    private fun observeCouponViewModel(couponViewModel: CouponViewModel) = with(couponViewModel) {
        logD("fifi couponViewModel11 =${couponViewModel.hashCode()} AdvancedOrderFragment")
        couponViewModel.eventLiveDataPublic.observe(viewLifecycleOwner) { couponInputCalculate ->
            with(advancedOrderViewModel.orderPreviewEditor) {

                // The event is a pair: its first element becomes prefValue and its second becomes
                // endValue of the preview request.
                val amountWithConverted = couponInputCalculate
                // Only selected coupons are sent, each paired with its index among the selected
                // ones. For coupons [A selected, B not, C selected] the list is [(0, A.couponId),
                // (1, C.couponId)].
                val selectedCouponIds = couponListStateFlow.value
                    .filter { it.selected }
                    .mapIndexed { index, coupon -> index to coupon.couponId }

                showOrderPreview(
                    couponIdList = selectedCouponIds,
                    prefValue = amountWithConverted.first,
                    endValue = amountWithConverted.second
                )
            }
        }

        // Every currency change of the order is forwarded so coupon values are computed in the
        // order's currency.
        advancedOrderViewModel.currencyCode.observe(viewLifecycleOwner) {
            updateBaseCurrency(it)
        }

        // Amount and spread updates keep the coupon calculation input in step with what the user
        // typed.
        advancedOrderViewModel.valueState.observe(viewLifecycleOwner) { data ->
            updateInputValue(data.value, data.spread)
        }
    }

    //region --------------- VIEW MODELS -----------------
    private lateinit var advancedOrderViewModel: AdvancedOrderViewModel
    /**
     * Both view models are assigned in onCreate. Any member that reads them, such as
     * getToolbarComponents or the observers, must run after onCreate.
     */
    private lateinit var orderSharedViewModel: OrderSharedViewModel
    //endregion

    //region --------------- CONTROLLERS -----------------
    private var instrumentDetailsController: InstrumentDetailsViewController? = null
    /**
     * Each controller exists only between initControllers in onBindingCreated and onDestroyView,
     * so every use goes through a null-safe call.
     */
    private var orderPreviewController: OrderCreationPreviewViewController? = null
    private var popupErrorController: RecyclerViewPopupErrorViewController? = null
    private var finishTradeController: FinishTradeViewController? = null
    //endregion

    override fun getToolbarComponents(): Array<ToolbarComponent> =
        arrayOf(
            Back(),
            InstrumentBox(
                section = ToolbarSection.START,
                viewState = advancedOrderViewModel.toolbarController,
            ),
        )

    /**
     * Favourite toggles go to the toolbar controller's favourite editor, and every other toolbar
     * action falls through to the base fragment.
     */
    override fun handleToolbarAction(action: ToolbarAction) {
        when (action) {
            is ToolbarFavAction -> advancedOrderViewModel.toolbarController.favoriteEditor.handleFavAction(
                action.favAction
            )
            else -> super.handleToolbarAction(action)
        }
    }

    /**
     * Holds the activity's requested orientation captured in onResume so onPause can put it back;
     * it stays null until the first resume.
     */
    private var savedOrientation: Int? = null

    /**
     * Both view models must exist before the view binding is created, since onBindingCreated, the
     * controllers and the toolbar components read them directly.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A new order inside the graph shares the view model with the parent fragment
        orderSharedViewModel = getViewModel<OrderSharedViewModel>(
            owner = if (hasGraphFragmentParent() && orderParams.positionCode.isNullOrEmpty()) {
                { ViewModelOwner(requireParentFragment().viewModelStore) }
            } else {
                { ViewModelOwner(viewModelStore) }
            },
            parameters = { parametersOf(orderParams) }
        )

        // Created after orderSharedViewModel because it receives that model's
        // previewStateController. Both view models therefore edit one shared preview state.
        advancedOrderViewModel = getViewModel<AdvancedOrderViewModel> {
            parametersOf(orderParams, orderSharedViewModel.previewStateController)
        }
    }

    /**
     * The order of the setup calls matters. setupRecyclerView takes its adapter from the
     * controller built in initControllers, and initObservers calls the preview controller and the
     * binding's views.
     */
    override fun onBindingCreated(binding: FragmentAdvancedOrderBinding, savedInstanceState: Bundle?) {
        super.onBindingCreated(binding, savedInstanceState)

        advancedOrderViewModel.trigger.observe(
            viewLifecycleOwner, getOrCreateTriggerObserver()
        )

        // Must run before setupRecyclerView, otherwise orderPreviewController is still null and
        // the list gets an empty ConcatAdapter.
        initControllers()
        setupRecyclerView()
        initObservers()
        setupInsets()
        setupToolbarObservers()
    }

    /**
     * Releases the controllers because they hold the destroyed view's binding and lifecycle owner.
     * The preview controller's lifecycle observers are removed before its reference is dropped.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        orderPreviewController?.removeLifecycleObservers()
        orderPreviewController = null
        instrumentDetailsController = null
        popupErrorController = null
        finishTradeController = null
    }

    /**
     * Puts back the orientation request saved in onResume, so the unlocked orientation applies
     * only while this screen is resumed.
     */
    override fun onPause() {
        super.onPause()
        savedOrientation?.let { activity?.requestedOrientation = it }
    }


    /**
     * Reports the current configuration orientation to the view model. It then saves the
     * activity's requested orientation and switches it to SCREEN_ORIENTATION_UNSPECIFIED so the
     * screen can rotate freely while visible.
     */
    override fun onResume() {
        super.onResume()
        requireActivity().resources?.configuration?.let { configuration ->
            advancedOrderViewModel.setOrientation(configuration.orientation)
        }
        savedOrientation = requireActivity().requestedOrientation
        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
    }


    /**
     * Handles locally the actions that open popups or dialogs for this order and returns
     * NavResult.FINISH or the dialog's result; every other action goes to the base handler.
     */
    override fun handle(action: NavAction): NavResult {
        when {
            // Opens the coupon list dialog with this fragment as host.
            action is OrderCouponAction -> {

                // Reading couponViewModel here also creates it if it was not created yet.
                logD("fifi couponViewModel11=${couponViewModel.hashCode()}")

                CouponListDialogFragment.show(this)
                return NavResult.FINISH
            }

            // The popup data is stored in the editor first. Any popup already showing is dismissed
            // before the new one is anchored to the tapped view, and a null title or description
            // is shown as an empty string.
            action is OpenInfoPopup -> {
                advancedOrderViewModel.infoAlertEditor.setData(action.dto)
                infoPopupManager.dismiss()
                infoPopupManager.show(
                    anchor = action.view,
                    title = action.dto.titleText.orEmpty(),
                    text = action.dto.descriptionText.orEmpty(),
                )

                return NavResult.FINISH
            }
            // The dialog content is placed in the confirmation editor before the dialog is
            // created.
            action is OpenConfirmationAlertDialog -> {
                advancedOrderViewModel.confirmationAlertEditor.showDialog(action.dto)
                return DialogManager.showDialog<ConfirmationControlledAlertDialog>(
                    childFragmentManager,
                    tag = "CONFIRMATION_CONTROLLED_ALERT_DIALOG_TAG"
                )
            }
            action is OpenAssetInfo -> {
                return DialogManager.showDialog<AssetInfoDialog>(
                    childFragmentManager,
                    tag = "OPEN_FROM_INSTRUMENTS_TAG"
                )
            }

            // The buy or sell side is set on the order editor before the dialog opens, so the
            // dialog starts on the chosen side.
            action is OpenOrderBottomDialog -> {
                advancedOrderViewModel.orderPreviewViewState.getOrderEditorStateEditor().setBuy(action.isBuy)
                val dialogRes = DialogManager.showDialog<OrderBottomDialog>(
                    childFragmentManager,
                    tag = "ORDER_BOTTOM_DIALOG_TAG"
                )
                // The start-trade analytics event is logged only when the dialog was actually
                // shown, that is, when showDialog returned FINISH.
                if (dialogRes == NavResult.FINISH) {
                    baseAnalyticsManager.logEvent(GAStartTradeEvent)
                }
                return dialogRes
            }

            // The required margin goes into the dialog params; FINISH is returned whatever
            // showDialog returns.
            action is OpenInsufficientFunds -> {
                showInsufficientFunds(action.reqMargin)
                return NavResult.FINISH
            }
            // The commissions editor is prepared before the dialog opens. This dialog's tag must
            // match the tag in getDialogController, which supplies the commissions state
            // controller.
            action is OpenOrderCostsAndCharges -> {
                advancedOrderViewModel.orderPreviewViewState.commissionsStateEditor
                    .setValue(1)
                advancedOrderViewModel.orderPreviewViewState.commissionsStateEditor
                    .setEditingAllowed(true)
                advancedOrderViewModel.orderPreviewViewState.commissionsStateEditor
                    .setCommissionsAllowed(true)

                baseAnalyticsManager.logEvent(CostsAndChargesClickEvent)


                return DialogManager.showDialog<CostsAndChargesBottomDialog>(
                    childFragmentManager,
                    tag = "costs_and_charges_bottom_dialog_tag"
                )
            }
            else -> return super.handle(action)
        }
    }

    /**
     * Maps dialog tags to controllers. The providers are lambdas, so each one reads the shared
     * view model's current controller when the dialog asks for it. An unknown tag yields null. The
     * tags here must stay identical to those passed to DialogManager.showDialog, as with
     * "costs_and_charges_bottom_dialog_tag".
     */
    override fun getDialogController(tag: String?): DialogController<*, *>? =
        when (tag) {
            "ORDER_DELETE_BOTTOM_DIALOG_TAG" -> OrderDeleteDialogController(
                viewStateProvider = { orderSharedViewModel.finishTradeController.orderDeleteStateController },
                stateEditorProvider = { orderSharedViewModel.finishTradeController.orderDeleteStateController },
            )
            "costs_and_charges_bottom_dialog_tag" -> DialogController<OrderCommissionsViewState, OrderCommissionsStateEditor>(
                viewStateProvider = { orderSharedViewModel.previewStateController.commissionsStateController },
                stateEditorProvider = { orderSharedViewModel.previewStateController.commissionsStateController }
            )
            "POSITION_CLOSE_DIALOG_TAG" -> PositionCloseDialogController(
                viewStateProvider = { orderSharedViewModel.finishTradeController.positionCloseDialogViewState },
                stateEditorProvider = { orderSharedViewModel.finishTradeController.getPositionCloseStateEditor() },
                resultHandlerProvider = { orderSharedViewModel.finishTradeController.getActionHandler() }
            )
            else -> null
        }

    private fun setupRecyclerView() {
        // Change animations are turned off so that updated preview items rebind in place instead
        // of cross-fading. The cast expects the list's item animator to be a SimpleItemAnimator.
        binding.list.apply {
            layoutManager = LinearLayoutManager(context)
            // listOfNotNull leaves the ConcatAdapter empty if the preview controller was not
            // created.
            adapter = ConcatAdapter(listOfNotNull(orderPreviewController?.advancedOrderAdapter))
            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
            visibility = View.VISIBLE
        }

        // The list is shown at once, so the loading indicator is switched off here.
        binding.progressComponent.setLoading(false)
    }

    /**
     * Each controller is given view-scoped owners and the state/editor pair from one of the view
     * models.
     */
    private fun initControllers() {
        // The recycler lifecycle owner can be the parent fragment's view lifecycle when this
        // screen sits inside a graph fragment; see getRecyclerViewLifecycleOwner.
        orderPreviewController = OrderCreationPreviewViewController(
            lifecycleOwner = viewLifecycleOwner,
            recyclerViewLifecycleOwner = getRecyclerViewLifecycleOwner(),
            viewState = advancedOrderViewModel.orderPreviewViewState,
            stateEditor = advancedOrderViewModel.orderPreviewEditor,
            fragmentNavigator = this,
            activity = activity,
        )

        instrumentDetailsController = InstrumentDetailsViewController(
            lifecycleOwner = viewLifecycleOwner,
            viewState = advancedOrderViewModel.instrumentDetailsViewState,
            stateEditor = advancedOrderViewModel.instrumentDetailsEditor,
            navHandler = this,
        )

        // Both casts throw if the application context is not a CosmosApplication or the binding
        // root is not a ViewGroup.
        popupErrorController = RecyclerViewPopupErrorViewController(
            app = requireContext().applicationContext as CosmosApplication,
            recyclerView = binding.list,
            container = binding.root as ViewGroup,
            lifecycleOwner = viewLifecycleOwner,
            viewState = advancedOrderViewModel.popupErrorViewState,
            stateEditor = advancedOrderViewModel.popupErrorEditor,
        )

        // The shared view model's finishTradeController acts as both view state and editor, so
        // close and delete flows share state with the parent when the shared view model is
        // parent-scoped.
        finishTradeController = FinishTradeViewController(
            lifecycleOwner = viewLifecycleOwner,
            viewState = orderSharedViewModel.finishTradeController,
            stateEditor = orderSharedViewModel.finishTradeController,
            analyticsManager = baseAnalyticsManager,
            localizationManager = localizationManager,
            dataBinding = binding,
        )
    }

    /**
     * Keeps the list's last items above the soft keyboard by padding it with the IME inset.
     */
    private fun setupInsets() {
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, windowInsets: WindowInsetsCompat ->
            val imeInsets = windowInsets.getInsets(WindowInsetsCompat.Type.ime())
            val imeHeight = imeInsets.bottom
            val keyboardHeight = v.height

            logD("fifi imeHeight=${imeHeight}")

            // Bottom padding is the IME bottom inset plus 30dp when the root view is shorter than
            // 800dp. For a 700dp root with no keyboard the padding is 30dp. For a 900dp root with
            // a 300px IME inset it is 300px. The insets are returned unconsumed.
            binding.list.updatePadding(
                bottom = imeHeight + (if (keyboardHeight < 800.dpToPx(v.context)) 30.dpToPx(v.context) else 0)
            )
            windowInsets
        }
    }



    /**
     * Registers every view-lifecycle observer and click listener, then starts the coupon
     * observation last.
     */
    private fun initObservers() {
        with(orderSharedViewModel) {
            // The open event is posted once an order was issued with navigateToSuccess.
            previewStateController.getOpenEventLiveData()
                .observe(viewLifecycleOwner, EventObserver(::onBackRequested))
            // The message events carry NavActions (ShowMessage, OpenInsufficientFunds).
            previewStateController.getMessageLiveData()
                .observe(viewLifecycleOwner, EventObserver<Any> { (it as? NavAction)?.let(::onNavigationAction) })
            previewStateController.getMessageLiveData()
                .observe(viewLifecycleOwner, EventObserver<Any> { (it as? NavAction)?.let(::onNavigationActionSecond) })

            // A non-null order from the preview state starts the finish-trade flow for that order;
            // see onOrderEdit.
            previewStateController.getOrderLiveData()
                .observe(viewLifecycleOwner, ::onOrderEdit)

            previewStateController.getPositionLiveData()
                .observe(viewLifecycleOwner, ::onPositionEdit)

            // Both events are one-shot, so each close or delete pops the back stack only once.
            finishTradeController.positionCloseLiveData
                .observe(viewLifecycleOwner, EventObserver(::popBackOnClose))

            finishTradeController.orderDeleteLiveData
                .observe(viewLifecycleOwner, EventObserver(::popBackOnDismiss))
        }

        // The trade button label follows the preview's title (e.g. buy / sell / update).
        advancedOrderViewModel.orderPreviewViewState.titleResLiveData.observe(viewLifecycleOwner, { titleRes ->
            binding.buttonComponent.labelView.text = localizationManager.getText(titleRes)
        })

        // The trade button is enabled only while the preview allows it (e.g. not while loading).
        advancedOrderViewModel.orderPreviewViewState.buttonEnabledLiveData.observe(viewLifecycleOwner, { enabled ->
            binding.buttonComponent.setEnabledFlag(enabled)
        })


        // Each notify event is consumed once. If the preview controller allows confirmation, the
        // result listener is registered before navigating, so the result from the confirmation
        // screen is delivered here. A false result, or a missing key, pops the back stack.
        advancedOrderViewModel.orderPreviewViewState.getNotifyLiveData().observe(viewLifecycleOwner) { event ->
            event?.getContentIfNotHandled()?.let {
                if (orderPreviewController?.canShowConfirmation(viewLifecycleOwner) == true) {
                    setFragmentResultListener("confirmation_result") { _, bundle ->
                        val result = bundle.getBoolean("confirmation_result", false)

                        if (!result) {
                            findNavController().popBackStack()
                        }
                    }
                    findNavController().navigateToId(R.id.orderConfirmationFragment)
                }
            }
        }

        // The label's color and size come from the theme attribute and dimension resources rather
        // than the layout.
        binding.buttonComponent.apply {
            labelView.setTextColor(
                ContextCompat.getColorStateList(
                    requireContext(),
                    requireContext().getThemeAttrData(R.attr.buttonTextColor)
                )
            )
            labelView.setTextSize(COMPLEX_UNIT_PX, resources.getDimension(R.dimen.button_text_size))
        }

        // Issues the order without one-click and with navigateToSuccess, so a successful order
        // later fires the open event observed above.
        binding.buttonComponent.root.setOnClickListener {
            advancedOrderViewModel.orderPreviewEditor.issueOrder(oneClickEnabled = false, navigateToSuccess = true)
            val userId = UserInfoLO.getInstance(app.registry).userInfo.customerId
            // The check-then-track pair sends the FullStory event only on the first click stored
            // for this customer id.
            if (eventSharedPreferencesManager.notContainsEvent(
                    "ftt_button_click",
                    userId
                )
            ) {
                eventSharedPreferencesManager.trackEvent(
                    "ftt_button_click",
                    userId
                )
                baseAnalyticsManager.logEvent(
                    FullStoryEvent(
                        eventName = "ftt_button_click",
                        mediaSource = prefs.getMediaSource(),
                        params = hashMapOf(
                            "customer id" to userId,
                            "country" to UserInfoLO.getInstance(app.registry)
                                .getUserInfo()
                                .getUserData()
                                .getCountry()
                        )
                    )
                )
            }
        }

        // Called after the preview observers because it reads the shared preview state's order
        // params.
        setupClickableTitle()

        // This is the first access to couponViewModel unless a coupon action already created it.
        observeCouponViewModel(couponViewModel)
    }


    /**
     * For an existing position (positionCode is non-null) the title stays hidden and no observer
     * is registered. Otherwise the title stays hidden until clickableTitleItemLiveData emits. It
     * then shows the costs and charges label with the emitted value, and its icon opens the same
     * dialog as OpenOrderCostsAndCharges.
     */
    private fun setupClickableTitle() {
        val isOpenPosition = orderSharedViewModel.previewStateController.getOrderParams().positionCode != null
        if (isOpenPosition) {
            binding.detailsTitleLayout.root.visibility = View.GONE
            return
        } else {
            binding.detailsTitleLayout.root.visibility = View.GONE
        }

        advancedOrderViewModel.orderPreviewViewState.clickableTitleItemLiveData.observe(viewLifecycleOwner) {
            binding.detailsTitleLayout.title.text = localizationManager.getText(R.string.costs_and_charges)
            binding.detailsTitleLayout.subtitle.text = it.value

            binding.detailsTitleLayout.root.visibility = View.VISIBLE
            binding.detailsTitleLayout.icon.visibility = View.VISIBLE
        }

        binding.detailsTitleLayout.icon.setOnSingleClickListener {
            handle(OpenOrderCostsAndCharges)
        }
    }

    //region --------------- OBSERVERS -------------------
    private fun onNavigationAction(action: NavAction) {
        handle(action)
    }

    private fun onNavigationActionSecond(action: NavAction) {
        handle(action)
    }

    /**
     * The open event carries no data and is turned into a NavBack handled by the base navigation.
     */
    private fun onBackRequested(event: Unit) {
        handle(NavBack)
    }

    private fun popBackOnClose(event: Unit) {
        findNavController().popBackStack()
    }

    private fun popBackOnDismiss(event: Unit) {
        findNavController().popBackStack()
    }

    /**
     * A null order is ignored; otherwise the shared view model runs the finish-trade flow on
     * childFragmentManager and tags it as editing for analytics.
     */
    private fun onOrderEdit(order: OrderTO?) {
        order?.let { orderSharedViewModel.finishTradeForOrder(it, childFragmentManager, FullStoryActionFiledValues.EDITING.value) }
    }

    private fun onPositionEdit(position: PositionTO?) {
        position?.let { orderSharedViewModel.finishTradeForPosition(it, childFragmentManager, FullStoryActionFiledValues.EDITING.value) }
    }
    //endregion

    private fun hasGraphFragmentParent(): Boolean {
        return parentFragment?.parentFragment is GraphFragment
    }

    /**
     * Inside a graph fragment the recycler observers follow the parent fragment's view lifecycle;
     * otherwise they follow this fragment's.
     */
    private fun getRecyclerViewLifecycleOwner(): LifecycleOwner {
        return if (hasGraphFragmentParent()) {
            requireParentFragment()
        } else {
            this
        }.viewLifecycleOwner
    }

    private fun setupToolbarObservers() {
        // The action button pops back with tryPopBackStack instead of the NavBack handling used
        // elsewhere.
        binding.actionButton.setOnSingleClickListener {
            findNavController().tryPopBackStack()
        }

        // The toolbar controller is read with null-safe calls, so when it is null these toolbar
        // texts are never updated.
        advancedOrderViewModel.toolbarController?.priceData?.observe(viewLifecycleOwner) {
            binding.titleView.text = it
        }
        // Both signs depend on percentChange after toLong. Its fraction is dropped, so a
        // percentChange of 0.4 is tested as 0. The net change text therefore also takes its "+"
        // from the percent value.
        advancedOrderViewModel.toolbarController?.instrumentData?.observe(viewLifecycleOwner) { quote ->
            val sign = if (quote.percentChange.toLong().isPositive()) "+" else null

            binding.subtitleView.text = Utils.formatDecimalValue(sign, quote.netChange)
            // The color is computed from the net change after toLong, so a net change of 0.75 is
            // colored as 0.
            binding.subtitleView.setTextColor(PositionUtils.newFplColorV2(context, quote.netChange.toLong()))

            val percentSign = if (quote.percentChange.toLong().isPositive()) "(+" else "("

            binding.infoView.text = Utils.formatDecimalPercentageValue(percentSign, quote.percentChange, "%)")
            binding.infoView.setTextColor(PositionUtils.newFplColorV2(context, quote.percentChange.toLong()))
        }
    }


    /**
     * Opens the insufficient funds dialog with the required margin in its params; its NavResult is
     * not used.
     */
    private fun showInsufficientFunds(reqMargin: Double) {
        DialogManager.showDialog<InsufficientFundsBottomDialog>(
            childFragmentManager,
            tag = "InsufficientFundsBottomDialog",
            params = InsufficientFundsDialogParams(reqMargin)
        )
    }
}
