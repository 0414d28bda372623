/*
 * Runs a Google Pay deposit through the Jalvenex SDK and then moves to a success, pending or
 * failed screen. A tap on the pay button checks the amount and asks the view model for a deposit.
 * A success result is turned into an open-order response, which becomes an NVPayment passed to
 * GooglePayHandler.openGooglePay. The SDK callback maps its output to a PendingNavigationState on
 * the view model's uiState, which observePendingNavigation turns into navigation only while the
 * view is resumed. The order id, the awaiting and left-for-UI flags and any pending navigation are
 * saved to the instance bundle and restored when the binding is created.
 */
package ua.ralnorex.cosmos.ui.payment.nuveigooglepay

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.ralmetro.android.R
import com.ralmetro.android.databinding.FragmentCommonPaymentBinding
import com.ralmetro.android.databinding.LayoutDepositAmountBinding
import com.ralmetro.android.databinding.LayoutDepositBottomBinding
import com.ralmetro.android.databinding.LayoutDepositCouponBinding
import com.ralmetro.android.databinding.LayoutDepositKycBinding
import com.ralmetro.android.databinding.LayoutPaymentMethodBinding
import com.ralmetro.android.databinding.LayoutPaymentProviderBinding
import com.jalvenex.mobilesdk.core.Jalvenex
import com.jalvenex.mobilesdk.core.model.NVCreatePaymentOutput
import com.jalvenex.mobilesdk.core.model.NVPayment
import com.jalvenex.mobilesdk.core.model.PaymentOption
import com.jalvenex.mobilesdk.googlepay.GooglePayHandler
import kotlinx.coroutines.launch
import org.koin.android.viewmodel.ext.android.viewModel
import ua.ralnorex.cosmos.core.action.navigation.NavResult
import ua.ralnorex.cosmos.core.action.navigation.ShowMessage
import ua.ralnorex.cosmos.manager.ui.LogoLoaderManager
import ua.ralnorex.cosmos.ui.payment.applyContinueTextColor
import ua.ralnorex.cosmos.ui.payment.setLoadingState
import ua.ralnorex.cosmos.ui.payment.base.DepositCallResult
import ua.ralnorex.cosmos.ui.payment.base.view.BasePaymentFragment
import ua.ralnorex.cosmos.ui.utils.navigateToFragment
import ua.ralnorex.cosmos.ui.utils.tryNavigate
import ua.gartevan.cosmos.utils.KeyboardUtils
import ua.gartevan.cosmos.utils.ViewExtensions
import ua.gartevan.cosmos.utils.logDebug
import ua.gartevan.cosmos.utils.watchInViewLifecycle
import ua.gartevan.cosmos.utils.ui.setOnSingleClickListener

/**
 * Deposit screen built on the shared common payment layout, with the Google Pay button as the only
 * visible submit control.
 */
class JalvenexGooglePayFragment : BasePaymentFragment<FragmentCommonPaymentBinding, JalvenexGooglePayViewModel>(R.layout.fragment_common_payment) {

    /**
     * The Koin-provided instance is also returned from createViewModel, so the base class and this
     * fragment share one view model.
     */
    private val viewModel: JalvenexGooglePayViewModel by viewModel()

    override fun createViewModel(): JalvenexGooglePayViewModel = viewModel

    /**
     * Set in initGooglePay; it stays null if setup throws, and openGooglePaySheet then reports a
     * failure instead of opening the sheet.
     */
    private var googlePayHandler: GooglePayHandler? = null

    /**
     * True only while the shared cashier view model has videoPlaybackEnabled false; submitDeposit
     * passes it on as homepageInitiate.
     */
    private val isDepositAllowed: Boolean
        get() = !cashierShareViewModel.videoPlaybackEnabled

    /**
     * These overrides point the base class at sub-layouts of the common payment binding.
     */
    override val couponBinding: LayoutDepositCouponBinding
        get() = binding.depositCouponLayout

    override val amountBinding: LayoutDepositAmountBinding
        get() = binding.depositAmountLayout

    override val kycBinding: LayoutDepositKycBinding
        get() = binding.depositKycLayout

    override val bottomBinding: LayoutDepositBottomBinding
        get() = binding.depositBottomLayout

    override val providerBinding: LayoutPaymentProviderBinding
        get() = binding.paymentProviderLayout

    override val methodBinding: LayoutPaymentMethodBinding
        get() = binding.paymentMethodLayout

    override val anchorView: View
        get() = binding.paymentTitleLayout.titleText

    override fun onBindingCreated(binding: FragmentCommonPaymentBinding, savedInstanceState: Bundle?) {
        binding.viewModel = viewModel
        ViewExtensions.enableLayoutTransitions(binding.linearLayout)
        // Puts the saved order id, flags and pending navigation back into the view model's
        // uiState; a null bundle restores nothing.
        restoreState(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViewActions()
        // initGooglePay hands binding.payButton to the SDK, so it needs the binding to exist.
        initGooglePay()
        observePendingNavigation()
    }

    override fun bindViewModel(model: JalvenexGooglePayViewModel) {
        super.bindViewModel(model)
        // A successful deposit call leads on to opening the Google Pay sheet.
        watchInViewLifecycle(model.depositSuccessFlow) { result ->
            handleDepositResult(result)
        }
        watchInViewLifecycle(model.depositPendingFlow) { result ->
            cashierShareViewModel.savedUniqueId = result.response.traceNo.orEmpty()
            // A pending deposit navigates straight to the pending screen, without going through
            // the pendingNavigation state.
            findNavController().tryNavigate(
                JalvenexGooglePayFragmentDirections.toDepositPending(
                    orderId = result.response.orderId,
                ),
            )
        }
        // The value is used as a loading flag that toggles the activity-level logo loader.
        model.errorLiveData.observe(viewLifecycleOwner) { loading ->
            (activity as? LogoLoaderManager)?.changeLoaderState(loading == true)
        }
    }

    /**
     * Validity changes are ignored on this screen.
     */
    override fun onValidityChanged(valid: Boolean, expiredTime: Long) = Unit

    override fun onDestroyView() {
        // setLoaderVisible tolerates a missing binding and still hides the activity loader, so the
        // loader is switched off when the view goes away.
        setLoaderVisible(false)
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        val uiState = viewModel.uiState.value
        // The loader comes back only when a Google Pay result is still awaited and the fragment
        // was paused since the sheet opened. For example, the sheet covers the screen, onPause
        // sets the flag, and onResume shows the loader until the callback arrives.
        if (uiState.isAwaitingJalvenexResult && uiState.hasLeftForGooglePayUi) {
            setLoaderVisible(true)
        }
    }

    override fun onPause() {
        super.onPause()
        // Set on every pause, not only for Google Pay; onResume pairs it with the awaiting flag.
        viewModel.markLeftForGooglePayUi()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        val uiState = viewModel.uiState.value
        outState.putString(KEY_ORDER_ID, uiState.orderId)
        outState.putBoolean(KEY_AWAITING_RESULT, uiState.isAwaitingJalvenexResult)
        outState.putBoolean(KEY_LEFT_FOR_UI, uiState.hasLeftForGooglePayUi)
        // The pending type is stored by enum name, and both pending keys get null when nothing is
        // pending.
        outState.putString(KEY_PENDING_TYPE, uiState.pendingNavigation?.type?.name)
        outState.putString(KEY_PENDING_ORDER_ID, uiState.pendingNavigation?.orderId)
    }

    private fun bindViewActions() = with(binding) {
        initViews()
        linearLayout.setOnSingleClickListener {
            KeyboardUtils.hideKeyboardForView(binding.linearLayout)
        }
        this@JalvenexGooglePayFragment.viewModel.submitEnabled.observe(viewLifecycleOwner) { enabled ->
            loadingButtonLayout.applyContinueTextColor(enabled)
        }
        loadingButtonLayout.button.setOnSingleClickListener {
            // With bonus enabled the deposit is sent at once; otherwise the retention dialog comes
            // first, and its callback refreshes the cashier state and then submits.
            if (isBonusEnabled) {
                submitDeposit(isDepositAllowed)
            } else {
                showRetentionDialog {
                    refreshCashierState()
                    submitDeposit(isDepositAllowed)
                }
            }
        }
        // The same value drives the spinner on the loading button.
        this@JalvenexGooglePayFragment.viewModel.errorLiveData.observe(viewLifecycleOwner) { loading ->
            loadingButtonLayout.setLoadingState(divider, loading == true)
        }
    }

    private fun initViews() = with(binding) {
        // The retention dialog is also shown once when the screen opens with bonus disabled, and
        // its callback only refreshes the cashier state.
        if (!isBonusEnabled) {
            showRetentionDialog {
                refreshCashierState()
            }
        }
        // The Google Pay button replaces both the compose view and the loading button layout on
        // this screen.
        composeView.visibility = View.GONE
        payButton.visibility = View.VISIBLE
        loadingButtonLayout.root.visibility = View.GONE

        // Mirrors the loading button's handler with the condition inverted: the dialog shows first
        // when bonus is disabled.
        payButton.setOnSingleClickListener {
            if (!isBonusEnabled) {
                showRetentionDialog {
                    refreshCashierState()
                    submitDeposit(isDepositAllowed)
                }
            } else {
                submitDeposit(isDepositAllowed)
            }
        }
    }

    private fun getDepositAmount(): Double? {
        // Whitespace is trimmed before parsing. " 25.5 " gives 25.5, while "0", "-3", "abc" and ""
        // all give null.
        val amount = binding.depositAmountLayout.amountInput.text.toString().trim().toDoubleOrNull()
        return amount?.takeIf { it > 0.0 }
    }

    private fun getEnteredText(): String {
        // The trimmed statusText is sent as the currency of the deposit request.
        return binding.depositAmountLayout.statusText.text.toString().trim()
    }

    private fun dismissKeyboard() {
        binding.depositAmountLayout.amountInput.clearFocus()
        KeyboardUtils.hideKeyboard(requireActivity())
        KeyboardUtils.hideKeyboardForView(binding.linearLayout)
    }

    private fun submitDeposit(isDepositAllowed: Boolean) {
        dismissKeyboard()
        // An invalid amount shows a message and returns before any state is reset or any request
        // is sent.
        val amount = getDepositAmount() ?: run {
            showMessage(ShowMessage(message = "Please enter a valid deposit amount."))
            return
        }
        resetDepositState()
        viewModel.requestDepositCall(
            homepageInitiate = isDepositAllowed,
            currency = getEnteredText(),
            amount = amount,
            selectCoupons = couponNames
        )
    }

    private fun handleDepositResult(result: DepositCallResult) {
        // The order id is stored first so that a failure while converting the response can still
        // report it.
        viewModel.setOrderId(result.response.orderId)
        cashierShareViewModel.savedUniqueId = result.response.traceNo.orEmpty()

        // A throwing conversion is turned into a FAILED pending navigation, and the sheet is not
        // opened.
        val openOrderResponse = runCatching {
            viewModel.toOpenOrderResponse(result.response)
        }.onFailure { error ->
            handlePaymentFailure(
                errorMessage = error.message ?: "Failed to open Jalvenex Google Pay order.",
                orderId = viewModel.uiState.value.orderId,
            )
        }.getOrNull() ?: return
        openGooglePaySheet(openOrderResponse)
    }

    private fun initJalvenexSdk() {
        JalvenexSdkInitializer.initialize(
            context = requireContext(),
            environment = Jalvenex.Environment.PROD,
        )
    }

    private fun initGooglePay() {
        // Every step of the SDK and handler setup is inside runCatching. Any exception leaves
        // googlePayHandler null and records a FAILED navigation for the current order id.
        runCatching {
            initJalvenexSdk()
            GooglePayHandler.setLoggingEnabled(true)
            GooglePayHandler.setPayButton(binding.payButton)
            googlePayHandler = GooglePayHandler(this)
        }.onFailure { error ->
            handlePaymentFailure(
                errorMessage = error.message ?: "Failed to initialize Jalvenex Google Pay.",
                orderId = viewModel.uiState.value.orderId,
            )
        }
    }

    private fun openGooglePaySheet(order: JalvenexGooglePayOpenOrderResponse) {
        val handler = googlePayHandler ?: run {
            handlePaymentFailure(
                errorMessage = "Jalvenex Google Pay handler is not initialized.",
                orderId = viewModel.uiState.value.orderId,
            )
            return
        }

        val payment = createPayment(order)

        runCatching {
            // Marked before launching so that a pause and resume while the sheet is up restores
            // the loader.
            viewModel.markAwaitingJalvenexResult()
            handler.openGooglePay(
                payment = payment,
                forceWebChallenge = order.forceWebChallenge,
                countryCode = order.countryCode,
            ) { result ->
                onGooglePayResult(
                    order = order,
                    result = result,
                )
            }
        }.onFailure { error ->
            resetPaymentState()
            handlePaymentFailure(
                errorMessage = error.message ?: "Unable to launch Google Pay.",
                orderId = viewModel.uiState.value.orderId,
            )
        }
    }

    private fun createPayment(order: JalvenexGooglePayOpenOrderResponse): NVPayment {
        // Order fields are copied one to one. The amount goes through Double.toString, so 25.5
        // becomes "25.5", and clientUniqueId is sent as userTokenId.
        logDebug("fifi createPayment order=${order.toString()}")
        return NVPayment(
            sessionToken = order.sessionToken,
            merchantId = order.merchantId,
            merchantSiteId = order.merchantSiteId,
            googlePayMerchantId = order.googlePayMerchantId,
            merchantName = order.merchantName,
            googlePayGateway = order.googlePayGateway,
            googlePayGatewayMerchantId = order.googlePayGatewayMerchantId,
            currencyCode = order.currency,
            merchantTotalPrice = order.amount.toString(),
            paymentOption = PaymentOption(),
            userTokenId = order.clientUniqueId,
            clientRequestId = order.clientRequestId,
        )
    }

    private fun onGooglePayResult(
        order: JalvenexGooglePayOpenOrderResponse,
        result: NVCreatePaymentOutput?,
    ) {
        // Handling runs in the fragment's lifecycleScope, on the main thread.
        lifecycleScope.launch {
            // Any earlier pending navigation and the loader are cleared before the new outcome is
            // recorded.
            resetPaymentState()
            if (!lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) {
                return@launch
            }
            // A null SDK output counts as a failure with a fixed message.
            if (result == null) {
                handlePaymentFailure(
                    errorMessage = "Jalvenex Google Pay returned an empty result.",
                    orderId = viewModel.uiState.value.orderId,
                )
                return@launch
            }

            handleGooglePayOutput(order, result)
        }
    }

    private suspend fun handleGooglePayOutput(
        order: JalvenexGooglePayOpenOrderResponse,
        output: NVCreatePaymentOutput,
    ) {
        logDebug("jalvenex google pay result=${output.result} ${output.transactionId} ${output.errorDescription} ${output.errorCode}")
        // Cancelled payments and error code 1140 lead to no navigation
        if (output.cancelled || output.errorCode == 1140) {
            return
        }
        // The result is matched ignoring case, so "approved" and "Approved" both mean success.
        // Every value other than APPROVED or PENDING is treated as failed.
        val status = when {
            output.result.equals("APPROVED", ignoreCase = true) -> "success"
            output.result.equals("PENDING", ignoreCase = true) -> "pending"
            else -> "failed"
        }
        when (status) {
            "success" -> handlePaymentSuccess(order.orderId)
            "pending" -> handlePaymentPending(order.orderId)
            else -> handlePaymentFailure(
                errorMessage = output.errorDescription.orEmpty(),
                orderId = order.orderId,
            )
        }
    }

    private fun handlePaymentSuccess(orderId: String) {
        // Success and pending only record the target. consumePendingNavigation carries out the
        // navigation once the view is resumed.
        viewModel.setPendingNavigation(
            type = PendingNavigationType.SUCCESS,
            orderId = orderId,
        )
    }

    private fun handlePaymentPending(orderId: String) {
        viewModel.setPendingNavigation(
            type = PendingNavigationType.PENDING,
            orderId = orderId,
        )
    }

    private fun handlePaymentFailure(
        errorMessage: String,
        orderId: String,
    ) {
        // An empty message suppresses the toast, but a FAILED navigation is still recorded.
        if (errorMessage.isNotEmpty()) {
            showMessage(ShowMessage(message = errorMessage))
        }
        viewModel.setPendingNavigation(
            type = PendingNavigationType.FAILED,
            orderId = orderId,
        )
    }

    private fun observePendingNavigation() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs only while the view is at least RESUMED. It stops on pause and
            // starts again on the next resume, so navigation is never tried from a paused screen.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.uiState.collect { state ->
                    state.pendingNavigation?.let { consumePendingNavigation(it) }
                }
            }
        }
    }

    private fun consumePendingNavigation(navigation: PendingNavigationState) {
        // Each guard returns without touching the pending state, so the navigation stays queued
        // for a later emission or resume.
        if (!isAdded || bindingOrNull == null) {
            return
        }
        // Navigation is skipped when the fragment is not resumed or the fragment manager has
        // already saved its state.
        if (!lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED) ||
            parentFragmentManager.isStateSaved) {
            return
        }
        val navController = runCatching { findNavController() }.getOrNull() ?: return
        // If the controller has already left this destination, nothing is done, so the same state
        // cannot navigate twice.
        if (navController.currentDestination?.id != R.id.jalvenexGooglePayFragment) {
            return
        }
        logDebug("jalvenex google pay consumePendingNavigation currentDestination=${navController.currentDestination?.id} navigation=$navigation")
        val navResult = when (navigation.type) {
            PendingNavigationType.SUCCESS -> navController.navigateToFragment(
                id = R.id.action_jalvenexGooglePay_to_paymentSuccess,
                args = bundleOf("orderId" to navigation.orderId),
            )

            PendingNavigationType.PENDING -> navController.navigateToFragment(
                id = R.id.action_jalvenexGooglePay_to_paymentPending,
                args = bundleOf("orderId" to navigation.orderId),
            )

            // The failed screen also gets a "param" argument with a null value.
            PendingNavigationType.FAILED -> navController.navigateToFragment(
                id = R.id.action_jalvenexGooglePay_to_paymentFailed,
                args = bundleOf(
                    "orderId" to navigation.orderId,
                    "param" to null,
                ),
            )
        }
        // The pending state is cleared only when navigateToFragment reports FINISH. The consumed
        // state is passed along so the view model can compare it with the current one.
        if (navResult == NavResult.FINISH) {
            viewModel.clearPendingNavigationIfMatches(navigation)
        }
    }

    /**
     * Clears queued navigation and hides both loaders before a new outcome is handled or after a
     * launch failure.
     */
    private fun resetPaymentState() {
        viewModel.clearPendingNavigation()
        setLoaderVisible(false)
    }

    private fun setLoaderVisible(loading: Boolean) {
        // With no binding, only the activity-level loader is changed.
        bindingOrNull?.let { it.loadingButtonLayout.setLoadingState(it.divider, loading) }
        (activity as? LogoLoaderManager)?.changeLoaderState(loading)
    }

    private fun restoreState(savedInstanceState: Bundle?) {
        if (savedInstanceState == null) {
            return
        }
        // A missing order id is restored as an empty string, and missing flags come back as false.
        viewModel.updateUiState(
            orderId = savedInstanceState.getString(KEY_ORDER_ID).orEmpty(),
            isAwaitingJalvenexResult = savedInstanceState.getBoolean(KEY_AWAITING_RESULT),
            hasLeftForGooglePayUi = savedInstanceState.getBoolean(KEY_LEFT_FOR_UI),
            pendingNavigation = restorePendingNavigation(savedInstanceState),
        )
    }

    private fun restorePendingNavigation(savedInstanceState: Bundle): PendingNavigationState? {
        // A saved type with an empty order id restores nothing. For example, type "SUCCESS" with
        // order id "" gives null.
        val pendingOrderId = savedInstanceState.getString(KEY_PENDING_ORDER_ID).orEmpty()
        if (pendingOrderId.isEmpty()) {
            return null
        }
        // A missing or unknown type name, where valueOf throws, also yields null instead of a
        // crash.
        val pendingType = runCatching {
            savedInstanceState.getString(KEY_PENDING_TYPE)
                ?.let(PendingNavigationType::valueOf)
        }.getOrNull() ?: return null
        return PendingNavigationState(
            type = pendingType,
            orderId = pendingOrderId,
        )
    }

    /**
     * The same keys are used for writing in onSaveInstanceState and for reading in restoreState
     * and restorePendingNavigation.
     */
    private companion object {
        const val KEY_ORDER_ID = "jalvenex_google_pay_order_id"
        const val KEY_AWAITING_RESULT = "jalvenex_google_pay_awaiting_result"
        const val KEY_LEFT_FOR_UI = "jalvenex_google_pay_left_for_ui"
        const val KEY_PENDING_TYPE = "jalvenex_google_pay_pending_navigation_type"
        const val KEY_PENDING_ORDER_ID = "jalvenex_google_pay_pending_navigation_order_id"
    }
}
