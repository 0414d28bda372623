/*
 * Shows an order-entry bottom sheet whose state lives in a BottomDialogOrderViewModel built from
 * the dialog controller's view state. onViewCreated creates that view model, wires the views,
 * resets the order editor and subscribes to the view model's LiveData, so margin colors, the
 * button label, error popups, the title and dismissal all follow the data. Navigation actions
 * either open child dialogs here or go up to the nearest NavActionHandler among the parent and
 * grandparent fragments. Coupons come from a CouponViewModel shared through the parent fragment,
 * and selected coupons are pushed to the controller's state editor. The orderViewModel field is
 * set in onViewCreated, so getDialogController, updateTitle and the click handlers must not run
 * before that.
 */
package ua.ralnorex.cosmos.ui.order.bottomsheet.new_order

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView

import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer

import com.fenvetro.dxmarket.client.ui.generic.event.EventSharedPreferencesManager
import com.fenvetro.dxmobile.markets.model.lo.UserInfoLO
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.ralmetro.android.R
import com.ralmetro.android.databinding.FragmentOrderBottomSheetBinding

import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ViewModelOwner
import org.koin.android.viewmodel.ext.android.getViewModel
import org.koin.android.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

import ua.gartevan.cosmos.ui.order.commissions.ui.OrderCommissionsStateEditor
import ua.gartevan.cosmos.ui.order.commissions.ui.OrderCommissionsViewState
import ua.ralnorex.cosmos.analytics.events.CostsAndChargesClickEvent
import ua.ralnorex.cosmos.analytics.events.FullStoryEvent
import ua.ralnorex.cosmos.core.action.navigation.NavAction
import ua.ralnorex.cosmos.core.action.navigation.NavActionHandler
import ua.ralnorex.cosmos.core.action.navigation.NavResult
import ua.ralnorex.cosmos.core.action.navigation.OpenAdvancedOrder
import ua.ralnorex.cosmos.core.action.navigation.OpenOrderCostsAndCharges
import ua.ralnorex.cosmos.core.dialog.DialogController
import ua.ralnorex.cosmos.core.dialog.DialogControllerProvider
import ua.ralnorex.cosmos.core.dialog.DialogManager
import ua.ralnorex.cosmos.core.dialog.bottom.CosmosBottomDialog
import ua.ralnorex.cosmos.data.order.OrderEditorManager
import ua.ralnorex.cosmos.data.preferences.SharedPreferencesManager
import ua.ralnorex.cosmos.data.preferences.SharedPreferencesManagerImpl
import ua.ralnorex.cosmos.deeplink.TradeSide
import ua.ralnorex.cosmos.ui.custom.InfoPopupManager
import ua.ralnorex.cosmos.ui.custom.error.controller.SimpleContainerPopupErrorViewController
import ua.ralnorex.cosmos.ui.custom.error.controller.model.ErrorPopupDto
import ua.ralnorex.cosmos.ui.instrument.details.details.order.OrderCreationPreviewStateEditor
import ua.ralnorex.cosmos.ui.instrument.details.details.order.OrderCreationPreviewViewState
import ua.ralnorex.cosmos.ui.order.bottomsheet.costs_and_charges.CostsAndChargesBottomDialog
import ua.ralnorex.cosmos.ui.payment.coupon.CouponListDialogFragment
import ua.ralnorex.cosmos.ui.payment.coupon.CouponViewModel
import ua.ralnorex.cosmos.ui.trade.bottomsheet.insufficentfunds.InsufficientFundsBottomDialog
import ua.ralnorex.cosmos.ui.trade.bottomsheet.insufficentfunds.InsufficientFundsDialogParams
import ua.gartevan.cosmos.utils.getThemeColor
import ua.gartevan.cosmos.utils.logDebug
import ua.gartevan.cosmos.utils.ui.setOnSingleClickListener

/**
 * Bottom sheet shown under a fixed tag. It is also a DialogControllerProvider, so child dialogs it
 * shows can look up their controller by tag.
 */
open class OrderBottomDialog: CosmosBottomDialog<FragmentOrderBottomSheetBinding, DialogController<OrderCreationPreviewViewState, OrderCreationPreviewStateEditor>>(
    "ORDER_BOTTOM_DIALOG_TAG"
), DialogControllerProvider {
    /**
     * Assigned in onViewCreated; any read before that throws UninitializedPropertyAccessException.
     */
    private lateinit var orderViewModel: BottomDialogOrderViewModel
    /**
     * Rebuilt on every onViewCreated, so it always belongs to the current view and its lifecycle
     * owner.
     */
    private var errorPopupController: SimpleContainerPopupErrorViewController? = null
    /**
     * Lazy, so requireContext is first called on a tooltip click, when the fragment is attached.
     */
    private val infoPopupManager by lazy {
        InfoPopupManager(requireContext(), lifecycle)
    }
    /**
     * Records which one-time events were already sent for a customer, so the first submit click is
     * reported only once.
     */
    val eventPrefs by inject<EventSharedPreferencesManager>()
    val prefs: SharedPreferencesManager by lazy {
        SharedPreferencesManagerImpl(app)
    }

    companion object

    /**
     * Resolved on first use; the fragment must have a parent fragment at that moment or
     * requireParentFragment throws.
     */
    private val couponViewModel by lazy {
        resolveCouponViewModel()
    }

    override val layoutId: Int get() {
        return R.layout.U5
    }

    override fun isEnableDefaultBg(): Boolean {
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle only takes effect before the dialog is created, which is why it is called in
        // onCreate.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.i)
    }

    /**
     * Only the costs-and-charges tag gets a controller; every other tag gets null. Both lambdas
     * read the preview state when called, so the child dialog sees the view model's current
     * controller and editor.
     */
    override fun getDialogController(tag: String?): DialogController<*, *>? {
        return when(tag) {
            "costs_and_charges_bottom_dialog_tag" -> {
                DialogController<OrderCommissionsViewState, OrderCommissionsStateEditor>(
                    { orderViewModel.getPreviewState().commissionsStateController },
                    { orderViewModel.getPreviewState().commissionsStateEditor }
                )
            }
            else -> null
        }
    }

    override fun onStart() {
        super.onStart()
        // The title's market price is refreshed each time the dialog becomes visible again, not
        // only on first creation.
        updateTitle()
    }

    /**
     * OpenOrderCostsAndCharges is handled here; every other action is passed up the fragment tree.
     */
    private fun handleNavAction(action: NavAction): NavResult {
        return when(action) {
            is OpenOrderCostsAndCharges -> {
                // Before the child dialog opens, the commissions editor is set to value 1 with
                // editing and commissions allowed.
                orderViewModel.getPreviewState().commissionsStateEditor.setValue(1)
                orderViewModel.getPreviewState().commissionsStateEditor.setEditingAllowed(true)
                orderViewModel.getPreviewState().commissionsStateEditor.setCommissionsAllowed(true)
                baseAnalyticsManager.trackEvent(CostsAndChargesClickEvent)
                // This tag must match the one in getDialogController, or the child dialog would
                // receive a null controller.
                DialogManager.showDialog<CostsAndChargesBottomDialog>(
                    childFragmentManager,
                    "costs_and_charges_bottom_dialog_tag"
                )
            }
            else -> {
                when {
                    // The parent is asked first, so when both parent and grandparent can handle
                    // the action, the grandparent never sees it. With neither, the result is
                    // CANCEL.
                    parentFragment is NavActionHandler -> (parentFragment as NavActionHandler).handle(action)
                    parentFragment?.parentFragment is NavActionHandler ->
                        (parentFragment?.parentFragment as NavActionHandler).handle(action)
                    else -> NavResult.CANCEL
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The Koin delegate is lazy and scoped to this fragment; the view model is built, with the
        // controller's view state as its parameter, when the assignment below first reads it.
        val orderViewModel by viewModel<BottomDialogOrderViewModel>(
            parameters = { parametersOf(controller?.viewState) }
        )
        logDebug(this, "fifi couponViewModel22 =" + couponViewModel.hashCode() + " OrderBottomDialog")

        this.orderViewModel = orderViewModel
        // With no binding, the view model is still stored but no views or observers are set up.
        val binding = binding ?: return
        binding.viewModel = orderViewModel
        // initViews reads the orderViewModel field, so the field must be assigned first.
        initViews()
        orderViewModel.resetOrderEditor()
        // Error popups are drawn inside the margin info container over the root view, fed by the
        // view model's primary and secondary error controllers and bound to the view lifecycle.
        errorPopupController = SimpleContainerPopupErrorViewController(
            app,
            binding.marginInfo.root as ViewGroup,
            binding.root as ViewGroup,
            viewLifecycleOwner,
            orderViewModel.getPrimaryErrorController(),
            orderViewModel.getSecondaryErrorController()
        )
        // Switches to the advanced order screen with the same symbol and side, then dismisses this
        // sheet whatever NavResult comes back.
        binding.icon.setOnClickListener {
            val tradeSide =
                if (orderViewModel.getOrderEditorManager().isBuy()) {
                    TradeSide.BUY
                } else {
                    TradeSide.SELL
                }
            handleNavAction(
                OpenAdvancedOrder(
                    symbol = orderViewModel.getOrderEditorManager().symbol,
                    tradeType = tradeSide
                )
            )
            dismissAllowingStateLoss()
        }

        // Only an exact true takes the insufficient-margin colors and label; false and null both
        // take the else branch.
        orderViewModel.getMarginSummary()?.observe(viewLifecycleOwner, { inSufficient ->
            if (inSufficient == true) {
                binding.marginInfo.marginLabel.setTextColor(
                    binding.root.context.getThemeColor(R.attr.i0)
                )
                binding.marginInfo.marginValue.setTextColor(
                    binding.root.context.getThemeColor(R.attr.s0)
                )
                binding.buttonComponent.labelView.text = localization.getText(R.string.rP)
            } else {
                binding.marginInfo.marginLabel.setTextColor(
                    binding.root.context.getThemeColor(R.attr.e0)
                )
                binding.marginInfo.marginValue.setTextColor(
                    binding.root.context.getThemeColor(R.attr.i0)
                )
                binding.buttonComponent.labelView.text = localization.getText(R.string.wR)
            }
        })

        // Every emitted quantity opens the insufficient-funds dialog.
        orderViewModel.getQuantityData().observe(viewLifecycleOwner, { quantityData ->
            showInsufficientFunds(quantityData)
        })

        // dismissAllowingStateLoss lets the dismissal go through even if the instance state has
        // already been saved.
        orderViewModel.getOrderSubmittedData().observe(viewLifecycleOwner, { submitted ->
            if (submitted) dismissAllowingStateLoss()
        })

        // A value that is not a String becomes null and counts as no error. An empty message is
        // still passed to addError in that case, and the submit button is enabled only when the
        // error is null or empty.
        orderViewModel.getOrderSettings()?.observe(viewLifecycleOwner, { value ->
            val error = value as? String
            // The key is the hint label's tag, set in initViews, which runs before this observer
            // is registered.
            orderViewModel.getPrimaryErrorController()
                .addError(
                    (binding.marginInfo.hintLabel.tag as? String) ?: "",
                    error ?: "",
                    ErrorPopupDto.Gravity.END
                )
            binding.marginInfo.hintLabel.setTextColor(
                resources.getColor(if (error.isNullOrEmpty()) R.color.H1 else R.color.g2)
            )
            binding.buttonComponent.setEnabledFlag(error.isNullOrEmpty())
        })

        // Only an OrderEditorManager editor refreshes the title on order and market price changes;
        // any other editor type gets no such updates from here.
        controller?.viewState?.getOrderEditorStateEditor()?.run {
            when(this){
                is OrderEditorManager -> {
                    orderLive?.observe(viewLifecycleOwner, {
                        updateTitle()
                    })

                    marketPriceLive?.observe(viewLifecycleOwner, {
                        updateTitle()
                    })
                }
            }
        }
        // Feeds the details title row through setTitleText, which shows it for a non-empty value
        // and hides it otherwise.
        orderViewModel.getCommissionsData()?.observe(viewLifecycleOwner, { showInsufficientFunds ->
            setTitleText(
                showInsufficientFunds
            )
        })

        observeCoupons()

        // Runs last, so the first layout pass sees a fully wired view.
        expandBottomSheetOnLayout(view)
    }

    /**
     * On each coupon event, the pair's first and second go to the footer and extra labels.
     * Selected coupons are numbered in list order: with A unselected and B, C selected, the ids
     * become (0, B) and (1, C). They are sent to the controller's state editor when a controller
     * exists.
     */
    private fun observeCoupons() {
        couponViewModel.eventLiveDataPublic.observe(viewLifecycleOwner, Observer { calculate ->
            val binding = binding ?: return@Observer
            val orderPreviewCoupon = binding.marginInfo
            val couponUi = calculate
            val couponIds = couponViewModel.couponListStateFlow.value
                .filter { it.selected }
                .mapIndexed { index, coupon -> index to coupon.couponId }
            orderPreviewCoupon.footerLabel.text = couponUi.first
            orderPreviewCoupon.extraLabel.text = couponUi.second

            controller?.stateEditor?.run {
                showOrderPreview(couponIds, couponUi.first, couponUi.second)
            }
        })
    }

    // Shares the coupon view model held by the parent fragment
    private fun OrderBottomDialog.resolveCouponViewModel(): CouponViewModel {
        // requireParentFragment throws if this dialog is not hosted inside a fragment.
        val owner = ViewModelOwner(requireParentFragment().viewModelStore)
        return getViewModel<CouponViewModel>(owner = { owner })
    }

    /**
     * For a non-empty value, the row shows a fixed localized title with the value as subtitle; for
     * null or an empty string, it is hidden. This can override the visibility chosen in initViews.
     */
    fun setTitleText(
        value: String?,
    ) {
        val binding = binding ?: return
        if (!value.isNullOrEmpty()) {
            binding.detailsTitleLayout.root.visibility = View.VISIBLE
            binding.detailsTitleLayout.title.text = localization.getText(R.string.Ee)
            binding.detailsTitleLayout.subtitle.text = value.toString()
        }else{
            binding.detailsTitleLayout.root.visibility = View.GONE
        }
    }

    /**
     * A null image view gets no listener; a click shows a popup with a localized title and text.
     */
    private fun setupTooltip(tooltipIv: ImageView?) {
        tooltipIv?.setOnClickListener { view ->
            infoPopupManager.show(
                view,
                localization.getText(R.string.oz),
                localization.getText(R.string.pz)
            )
        }
    }

    private fun initViews() {
        binding?.run {
            buttonComponent.root.visibility = View.VISIBLE
            buttonComponent.root.setOnClickListener {
                // The order is submitted on every click; only the analytics below are limited to
                // the first click.
                orderViewModel.submitOrder()
                val customerId = UserInfoLO.getInstance(app.registry).userInfo.customerId
                // Check-then-track sends the FullStory event only while eventPrefs has no record
                // of it for this customer id.
                if (eventPrefs.notContainsEvent("ftt_button_click", customerId)) {
                    eventPrefs.trackEvent("ftt_button_click", customerId)
                    baseAnalyticsManager.trackEvent(
                        FullStoryEvent(
                            "ftt_button_click",
                            prefs.getMediaSource(),
                            HashMap<String, String>().apply {
                                put("customer id", customerId)
                                put("country", UserInfoLO.getInstance(app.registry).userInfo.userData.country)
                            }
                        )
                    )
                }
            }
            detailsTitleLayout.icon.setImageResource(R.drawable.yd)
            detailsTitleLayout.root.setOnClickListener {
                handleNavAction(
                    OpenOrderCostsAndCharges
                )
            }
            // Visibility at setup depends only on whether commissionsEnabled already holds a
            // non-null value; later commissions data can change it through setTitleText.
            detailsTitleLayout.root.visibility =
                if (orderViewModel.getPreviewState().commissionsStateController.commissionsEnabled.value != null) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            // The binding labels actionButton place_order: it places the order as the button component does.
            actionButton.setOnClickListener {
                buttonComponent.root.performClick()
            }
            // The warning icon clears editing, while the chevron only stops it.
            marginInfo.warningIcon.setOnClickListener {
                orderViewModel.clearEditing()
            }
            marginInfo.chevronIcon.setOnClickListener {
                orderViewModel.stopEditing()
            }
            // This tag is the error key in the order settings observer; changing it would file the
            // margin error under another key.
            marginInfo.hintLabel.tag = "FREE_MARGIN_ERROR_TAG"
            setupTooltip(marginInfo.infoIcon)

            // Tapping the icon also opens costs and charges, like the whole title row.
            detailsTitleLayout.icon.setOnSingleClickListener { handleNavAction(OpenOrderCostsAndCharges) }
            marginInfo.rootLayout.setOnSingleClickListener {
                // Shown from the parent fragment, which also owns the coupon view model this
                // dialog observes.
                CouponListDialogFragment.show(requireParentFragment())
            }

        }


    }

    private fun showInsufficientFunds(
        quantityData: Double
    ) {
        // Shown as a child dialog under a fixed tag, carrying the emitted quantity.
        DialogManager.showDialog<InsufficientFundsBottomDialog>(
            childFragmentManager,
            "InsufficientFundsBottomDialog",
            InsufficientFundsDialogParams(
                quantityData
            )
        )
    }

    private fun expandBottomSheetOnLayout(view: View) {
        val vto = view.viewTreeObserver
        vto.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Looks up the Material bottom sheet container inside the dialog window; it is
                // null until the dialog exists.
                val bottomSheet: View? = dialog?.findViewById(com.google.android.material.R.id.design_bottom_sheet)
                if (bottomSheet != null) {
                    val behavior: BottomSheetBehavior<*> = BottomSheetBehavior.from(bottomSheet)
                    behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
                    // Skipping the collapsed state means a downward drag goes from expanded
                    // straight to hidden.
                    behavior.setSkipCollapsed(true)
                    behavior.isHideable = true
                }
                // The observer was captured before layout and may be dead by now, so the listener
                // is removed from the view's current observer. The listener removes itself after
                // the first pass even if the sheet was not found.
                view.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })
    }

    /**
     * Does nothing without a binding; it reads the orderViewModel field, so it must run after
     * onViewCreated.
     */
    fun updateTitle() {
        binding?.run {
            titleText.text =
                orderViewModel.getOrderSummary()
        }
    }
}
