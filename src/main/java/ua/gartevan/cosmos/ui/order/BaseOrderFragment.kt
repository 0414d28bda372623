/*
 * Base fragment for order-entry screens that connects shared form sections to one OrderViewModel:
 * price, quantity, sell/buy, stop loss, take profit and commission. Subclasses supply the order
 * source, the commission binding, the popup position and lifecycle hooks, and onViewCreated calls
 * them in a fixed order. Each input section has a setup step (focus reporting, hold-repeat step
 * buttons, observers that rewrite the field), a bind step (data-binding variables) and watcher
 * attach/detach helpers. View-model events arrive through EventObserver and become toasts,
 * dialogs, bottom sheets, navigation or dispatched UI events. On resume and pause the fragment
 * registers and unregisters itself with the hosting CosmosMainActivity.
 */
package ua.gartevan.cosmos.ui.order

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.CompoundButton
import android.widget.Toast
import androidx.appcompat.R
import androidx.databinding.ViewDataBinding
import androidx.navigation.fragment.findNavController
import com.fenvetro.dxmarket.client.localization.LocalizationManager
import com.fenvetro.dxmarket.client.ui.generic.event.UIEvent
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.dxmobile.cosmos.common.deposit.DepositRequestedEvent
import com.fenvetro.dxmobile.cosmos.common.util.BonusUtils
import com.fenvetro.dxmobile.cosmos.ui.mytrading.event.CheckVerifyAccountEvent
import com.fenvetro.dxmobile.cosmos.ui.sm.StateMachineActionContext
import com.ralmetro.android.databinding.CommissionSectionBinding
import com.ralmetro.android.databinding.OrderPriceSectionBinding
import com.ralmetro.android.databinding.OrderQuantitySectionBinding
import com.ralmetro.android.databinding.OrderSellBuySectionBinding
import com.ralmetro.android.databinding.OrderStopLossSectionBinding
import com.ralmetro.android.databinding.OrderTakeProfitSectionBinding
import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ua.ralnorex.cosmos.ui.myaccounts.verification.VerificationCheckType
import ua.gartevan.cosmos.CosmosMainActivity
import ua.gartevan.cosmos.base.CosmosTransportActivity
import ua.gartevan.cosmos.core.BaseBindingFragment
import ua.gartevan.cosmos.core.livedata.EventObserver
import ua.gartevan.cosmos.ui.order.commission.CommissionViewController
import ua.gartevan.cosmos.ui.order.commission.info.PopupPosition
import ua.gartevan.cosmos.ui.order.utils.attachHoldRepeat
import ua.gartevan.cosmos.ui.order.utils.updateField
import ua.gartevan.cosmos.utils.KeyboardUtils
import ua.gartevan.cosmos.utils.getThemeColor
import ua.gartevan.cosmos.utils.requireNonNullContext

abstract class BaseOrderFragment<B : ViewDataBinding> : BaseBindingFragment<B>(), View.OnTouchListener {

    /**
     * Passed to the view model as its Koin construction parameter, so the order source is fixed
     * for the view model's lifetime.
     */
    enum class OrderSource { CHART, DEFAULT }

    /**
     * Kept so showToast can cancel the previous toast before showing a new one, which stops rapid
     * warnings from queueing up.
     */
    private var currentToast: Toast? = null
    /**
     * Null until initCommission runs in onViewCreated, which is why onPause reaches it through a
     * safe call.
     */
    private var commissionController: CommissionViewController? = null

    /**
     * Resolved by Koin on first access with orderSource as its parameter, so a subclass's
     * orderSource must be usable by then; onViewCreated touches viewModel before calling any
     * subclass hook.
     */
    protected val viewModel: OrderViewModel by viewModel { parametersOf(orderSource) }
    private val localizationManager by inject<LocalizationManager>()

    /**
     * Lazy because the context needed to read the theme attribute is absent when the fragment is
     * constructed; the value is used as the buy button colour.
     */
    private val secondaryColor by lazy { requireNonNullContext().getThemeColor(R.attr.colorAccent) }

    /**
     * Main-looper handler given to attachHoldRepeat, so repeated step callbacks run on the UI
     * thread.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Theme colour read lazily like secondaryColor; bindSellBuySection uses it for the sell
     * button.
     */
    private val accentColor by lazy { requireNonNullContext().getThemeColor(com.ralmetro.android.R.attr.p0) }

    protected abstract val orderSource: OrderSource

    protected abstract fun getPopupPosition(): PopupPosition

    protected abstract fun getCommissionBinding(): CommissionSectionBinding

    /**
     * Subclasses attach this to their stop-loss switch; while protectionBlockHandler is null,
     * toggling has no effect on the view model.
     */
    protected val protectionToggleListener =
        CompoundButton.OnCheckedChangeListener { _, isChecked ->
            viewModel.protectionBlockHandler?.setStopLossEnabledFlag(isChecked)
        }

    protected val protectionSecondaryToggleListener =
        CompoundButton.OnCheckedChangeListener { _, isChecked ->
            viewModel.protectionBlockHandler?.setTakeProfitEnabled(isChecked)
        }

    protected abstract fun setupViews()
    protected abstract fun setupListeners()
    protected abstract fun onResumeHook()
    protected abstract fun onFragmentPause()

    /**
     * The trigger observer is registered before any subclass hook runs. The commission controller
     * is built last, after setupViews, observeViewModel and setupListeners have run.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.trigger.observe(viewLifecycleOwner, triggerObserver)
        setupViews()
        observeViewModel()
        setupListeners()
        initCommission()
    }

    /**
     * The controller reads and edits commission state through the view model and places its popup
     * where the subclass says.
     */
    private fun initCommission() {
        commissionController = CommissionViewController(
            viewLifecycleOwner = viewLifecycleOwner,
            binding = getCommissionBinding(),
            viewState = viewModel.commissionState,
            stateEditor = viewModel.commissionStateEditor,
            popupPosition = getPopupPosition()
        )
    }

    /**
     * The unchecked cast requires the host to be CosmosMainActivity; any other host throws
     * ClassCastException here and in onPause.
     */
    override fun onResume() {
        super.onResume()
        onResumeHook()
        // Validation is refreshed each time the screen becomes visible, after the subclass hook
        // has run.
        viewModel.updateValidationRequest()
        (activity as CosmosMainActivity).registerFragment(this)
    }

    override fun onPause() {
        // The commission popup is dismissed before super.onPause, so it is gone before the rest of
        // the pause steps run.
        commissionController?.dismissBalloon()
        super.onPause()
        onFragmentPause()
        (activity as CosmosMainActivity).unregisterFragment(this)
        KeyboardUtils.hideKeyboardFromActivity(activity)
    }

    /**
     * Each step button hides the keyboard before stepping, so the value in the field is not being
     * typed while it changes. Decrement passes true and increment passes false.
     */
    protected fun setupPriceSection(binding: OrderPriceSectionBinding) {
        binding.priceInput.setOnFocusChangeListener { _, hasFocus -> viewModel.setPriceFocus(hasFocus) }
        binding.decrementButton.attachHoldRepeat({ hideKeyboard(binding.priceInput); viewModel.viewsActionHandler?.stepPrice(true) }, mainHandler)
        binding.incrementButton.attachHoldRepeat({ hideKeyboard(binding.priceInput); viewModel.viewsActionHandler?.stepPrice(false) }, mainHandler)
        // Each emitted pair is written into the field through updateField, along with the price
        // watcher obtained from viewsActionHandler.
        viewModel.spreadData.observe(viewLifecycleOwner) { binding.priceInput.updateField(it.first, it.second, viewModel.viewsActionHandler?.getOrderPriceWatcher(binding.priceInput), true) }
    }

    protected fun bindPriceSection(binding: OrderPriceSectionBinding) {
        binding.viewModel = viewModel
        binding.dataChangedHandler = viewModel.orderDataChangedHandler
        binding.viewsActionHandler = viewModel.viewsActionHandler
    }

    /**
     * Same wiring as the price section, but the quantity field is fed from depositUrlData and uses
     * the quantity watcher.
     */
    protected fun setupQuantitySection(binding: OrderQuantitySectionBinding) {
        binding.quantityInput.setOnFocusChangeListener { _, hasFocus -> viewModel.setAmountFocus(hasFocus) }
        binding.decrementButton.attachHoldRepeat({ hideKeyboard(binding.quantityInput); viewModel.viewsActionHandler?.stepQuantity(true) }, mainHandler)
        binding.incrementButton.attachHoldRepeat({ hideKeyboard(binding.quantityInput); viewModel.viewsActionHandler?.stepQuantity(false) }, mainHandler)
        viewModel.depositUrlData.observe(viewLifecycleOwner) {
            binding.quantityInput.updateField(it.first, it.second, viewModel.viewsActionHandler?.getOrderQuantityWatcher(binding.quantityInput), true)
        }
    }

    protected fun bindQuantitySection(binding: OrderQuantitySectionBinding) {
        binding.viewModel = viewModel
        binding.dataChangedHandler = viewModel.orderDataChangedHandler
        binding.viewsActionHandler = viewModel.viewsActionHandler
    }

    /**
     * Reading accentColor and secondaryColor here resolves them from the theme, so this must run
     * only while the fragment has a context.
     */
    protected fun bindSellBuySection(binding: OrderSellBuySectionBinding) {
        binding.viewModel = viewModel
        binding.actionHandler = viewModel.viewsActionHandler
        binding.sellBtnColor = accentColor
        binding.buyBtnColor = secondaryColor
    }

    /**
     * Here increaseButton passes true and decreaseButton passes false, the reverse of the
     * button-to-boolean pairing in the price and quantity sections. The observer below is
     * registered only if protectionBlockHandler already exists when this runs.
     */
    protected fun setupStopLossSection(binding: OrderStopLossSectionBinding) {
        binding.amountInput.setOnFocusChangeListener { _, hasFocus -> viewModel.protectionBlockHandler?.setStopLossFocus(hasFocus) }
        binding.increaseButton.attachHoldRepeat({ hideKeyboard(binding.amountInput); viewModel.protectionBlockHandler?.stepStopLossPrice(true) }, mainHandler)
        binding.decreaseButton.attachHoldRepeat({ hideKeyboard(binding.amountInput); viewModel.protectionBlockHandler?.stepStopLossPrice(false) }, mainHandler)
        viewModel.protectionBlockHandler?.stopLossPrice?.observe(viewLifecycleOwner) {
            binding.amountInput.updateField(it.first, it.second, viewModel.protectionBlockHandler?.getStopLossPriceWatcher(binding.amountInput), true)
        }
    }

    /**
     * Mirrors the stop-loss setup, using the take-profit focus, step, price and watcher members of
     * protectionBlockHandler.
     */
    protected fun setupTakeProfitSection(binding: OrderTakeProfitSectionBinding) {
        binding.amountInput.setOnFocusChangeListener { _, hasFocus -> viewModel.protectionBlockHandler?.setTakeProfitFocus(hasFocus) }
        binding.increaseButton.attachHoldRepeat({ hideKeyboard(binding.amountInput); viewModel.protectionBlockHandler?.stepTakeProfitPrice(true) }, mainHandler)
        binding.decreaseButton.attachHoldRepeat({ hideKeyboard(binding.amountInput); viewModel.protectionBlockHandler?.stepTakeProfitPrice(false) }, mainHandler)
        viewModel.protectionBlockHandler?.takeProfitPrice?.observe(viewLifecycleOwner) {
            binding.amountInput.updateField(it.first, it.second, viewModel.protectionBlockHandler?.getTakeProfitPriceWatcher(binding.amountInput), true)
        }
    }

    protected fun bindStopLossSection(binding: OrderStopLossSectionBinding) {
        binding.viewModel = viewModel
        binding.dataChangedHandler = viewModel.orderDataChangedHandler
        binding.protectionBlockHandler = viewModel.protectionBlockHandler
    }

    protected fun bindTakeProfitSection(binding: OrderTakeProfitSectionBinding) {
        binding.viewModel = viewModel
        binding.dataChangedHandler = viewModel.orderDataChangedHandler
        binding.protectionBlockHandler = viewModel.protectionBlockHandler
    }

    /**
     * Unlike the stop-loss and take-profit variants, this adds the watcher without removing it
     * first.
     */
    protected fun attachPriceWatcher(binding: OrderPriceSectionBinding) {
        binding.priceInput.addTextChangedListener(viewModel.viewsActionHandler?.getOrderPriceWatcher(binding.priceInput))
    }

    protected fun attachQuantityWatcher(binding: OrderQuantitySectionBinding) {
        binding.quantityInput.addTextChangedListener(viewModel.viewsActionHandler?.getOrderQuantityWatcher(binding.quantityInput))
    }

    protected fun attachStopLossWatcher(binding: OrderStopLossSectionBinding) {
        val watcher = viewModel.protectionBlockHandler?.getStopLossPriceWatcher(binding.amountInput)
        // Removing first keeps the watcher from being attached twice
        binding.amountInput.removeTextChangedListener(watcher)
        binding.amountInput.addTextChangedListener(watcher)
    }

    /**
     * Uses the same remove-then-add pattern as attachStopLossWatcher, so repeated calls leave at
     * most one copy of the watcher attached.
     */
    protected fun attachTakeProfitWatcher(binding: OrderTakeProfitSectionBinding) {
        val watcher = viewModel.protectionBlockHandler?.getTakeProfitPriceWatcher(binding.amountInput)
        binding.amountInput.removeTextChangedListener(watcher)
        binding.amountInput.addTextChangedListener(watcher)
    }

    /**
     * removeTextChangedListener matches by identity, so detaching works only if the getter returns
     * the same watcher instance that was attached.
     */
    protected fun detachPriceWatcher(binding: OrderPriceSectionBinding) {
        binding.priceInput.removeTextChangedListener(viewModel.viewsActionHandler?.getOrderPriceWatcher(binding.priceInput))
    }

    protected fun detachQuantityWatcher(binding: OrderQuantitySectionBinding) {
        binding.quantityInput.removeTextChangedListener(viewModel.viewsActionHandler?.getOrderQuantityWatcher(binding.quantityInput))
    }

    protected fun detachStopLossWatcher(binding: OrderStopLossSectionBinding) {
        binding.amountInput.removeTextChangedListener(viewModel.protectionBlockHandler?.getStopLossPriceWatcher(binding.amountInput))
    }

    protected fun detachTakeProfitWatcher(binding: OrderTakeProfitSectionBinding) {
        binding.amountInput.removeTextChangedListener(viewModel.protectionBlockHandler?.getTakeProfitPriceWatcher(binding.amountInput))
    }

    /**
     * Open for extension; an override must call super to keep all of these observers.
     */
    protected open fun observeViewModel() {
        viewModel.warningData.observe(viewLifecycleOwner, EventObserver(::showToast))
        // Shows an info dialog whose text is a string resource formatted with the view model's
        // depositAmount.
        viewModel.noFundsData.observe(viewLifecycleOwner, EventObserver {
            showInfoDialog(requireActivity(), viewModel.localization, requireContext().getString(com.ralmetro.android.R.string.tW, viewModel.depositAmount))
        })
        // The dialog text is built from the available balance and the formatted available margin.
        viewModel.depositNavigationData.observe(viewLifecycleOwner, EventObserver {
            showFundsRequiredDialog(requireActivity(), viewModel.localization,
                localizationManager.getText(com.ralmetro.android.R.string.EN,
                    viewModel.availableBalance.toString(), viewModel.formatAvailableMargin().toString())
            ) {
                // A non-null callback value means its action is dispatched through the host's
                // state machine; a null value falls back to requesting a deposit URL. If the host
                // is not a CosmosTransportActivity, the safe cast makes the non-null branch do
                // nothing.
                if (it != null) {
                    (requireActivity() as? CosmosTransportActivity)?.dispatchStateMachineAction(it.action, object : StateMachineActionContext() {
                        // The flag is true only when BonusUtils reports the user's bonus map as
                        // not empty.
                        override fun prepareDepositEvent(): UIEvent = DepositRequestedEvent(this, !BonusUtils.isBonusMapEmpty(viewModel.userInfo))
                    })
                } else viewModel.requestDepositUrl()
            }
        })
        viewModel.tickSizeData.observe(viewLifecycleOwner, EventObserver {
            // On confirmation the rates are adjusted before the order is submitted, so the
            // submission uses the adjusted values.
            showConfirmDialog(requireActivity(), viewModel.localization, viewModel.buildTickSizeMessage()) {
                viewModel.adjustRates()
                viewModel.submitOrder()
            }
        })
        viewModel.depositUrlEventData.observe(viewLifecycleOwner, EventObserver {
            // Opens the deposit screen for each URL event, using cosmosPerformer.
            openDepositScreen(cosmosPerformer, it)
        })
        viewModel.signatureData.observe(viewLifecycleOwner, EventObserver { findNavController().navigate(com.ralmetro.android.R.id.Y) })
        // Opens a picker of protection type keys with the current stop-loss type preselected; the
        // list is empty if the handler is null, and the preselection is an empty string if no type
        // is set. The chosen key is written back as the new stop-loss type.
        viewModel.protectionBlockHandler?.stopLossResetEvent?.observe(viewLifecycleOwner, EventObserver {
            showSelectableBottomSheet(parentFragmentManager, childFragmentManager,
                viewModel.protectionBlockHandler?.getTypeKeys() ?: arrayListOf(),
                viewModel.protectionBlockHandler?.stopLossType?.value.orEmpty()
            ) { viewModel.protectionBlockHandler?.setStopLossType(it) }
        })
        // Same picker flow as for stop loss, reading and writing the take-profit type.
        viewModel.protectionBlockHandler?.takeProfitResetEvent?.observe(viewLifecycleOwner, EventObserver {
            showSelectableBottomSheet(parentFragmentManager, childFragmentManager,
                viewModel.protectionBlockHandler?.getTypeKeys() ?: arrayListOf(),
                viewModel.protectionBlockHandler?.takeProfitType?.value.orEmpty()
            ) { viewModel.protectionBlockHandler?.setTakeProfitType(it) }
        })
        // Sends a verification check with TRY_TRADE_FAIL; nothing happens if cosmosPerformer or
        // its listener is null.
        viewModel.uploadDocumentsData.observe(viewLifecycleOwner, EventObserver {
            cosmosPerformer?.eventListener?.onEvent(CheckVerifyAccountEvent(activity, VerificationCheckType.TRY_TRADE_FAIL))
        })
        // Shows a two-part localized message through the application's message displayer; nothing
        // happens unless the application is a CosmosApplication.
        viewModel.documentsInReviewData.observe(viewLifecycleOwner, EventObserver {
            (activity?.application as? CosmosApplication)?.let {
                it.vendorFactory.newDefaultMessageDisplayer(activity)
                    .showMessage(it.localizationManager.getText(com.ralmetro.android.R.string.tu), it.localizationManager.getText(com.ralmetro.android.R.string.Au))
            }
        })
        // Sends a verification check with DOCUMENTS_EXPIRED through the same listener path as the
        // upload-documents case.
        viewModel.documentsExpiredData.observe(viewLifecycleOwner, EventObserver {
            cosmosPerformer?.eventListener?.onEvent(CheckVerifyAccountEvent(activity, VerificationCheckType.DOCUMENTS_EXPIRED))
        })
    }

    /**
     * Drops the message when the fragment has no context. Otherwise it cancels any toast still
     * showing and keeps a reference to the new one.
     */
    private fun showToast(text: String) {
        context?.let {
            currentToast?.cancel()
            currentToast = Toast.makeText(it, text, Toast.LENGTH_SHORT).also { t -> t.show() }
        }
    }
}
