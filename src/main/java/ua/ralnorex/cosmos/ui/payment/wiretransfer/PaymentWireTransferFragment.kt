/*
 * Runs the wire transfer deposit screen on top of the shared payment fragment. It hands the shared
 * layout sections to the base class and wires the continue button and the view model's streams. A
 * continue tap resets the deposit state, then calls nextStep. It does this at once when the bonus
 * is enabled, and otherwise only from the retention dialog's callback. Each nextStepFlow emission
 * sends a deposit call built from the amount section's text. A success result opens the wire
 * transfer information screen and a pending result opens the deposit failed screen, both after
 * storing the trace number and parameters in the shared cashier view model.
 */
package ua.ralnorex.cosmos.ui.payment.wiretransfer

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.ralmetro.android.R
import com.ralmetro.android.databinding.FragmentCommonPaymentBinding
import com.ralmetro.android.databinding.LayoutDepositAmountBinding
import com.ralmetro.android.databinding.LayoutDepositBottomBinding
import com.ralmetro.android.databinding.LayoutDepositCouponBinding
import com.ralmetro.android.databinding.LayoutDepositKycBinding
import com.ralmetro.android.databinding.LayoutPaymentMethodBinding
import com.ralmetro.android.databinding.LayoutPaymentProviderBinding
import org.koin.android.viewmodel.ext.android.viewModel
import ua.ralnorex.cosmos.ui.payment.applyContinueTextColor
import ua.ralnorex.cosmos.ui.payment.base.DepositCallResult
import ua.ralnorex.cosmos.ui.payment.base.view.BasePaymentFragment
import ua.ralnorex.cosmos.ui.payment.setExpireCountdownText
import ua.ralnorex.cosmos.ui.payment.setLoadingState
import ua.ralnorex.cosmos.ui.utils.navigateToDirection
import ua.gartevan.cosmos.utils.KeyboardUtils
import ua.gartevan.cosmos.utils.ViewExtensions
import ua.gartevan.cosmos.utils.ui.setOnSingleClickListener
import ua.gartevan.cosmos.utils.watchInViewLifecycle

class PaymentWireTransferFragment :
    BasePaymentFragment<FragmentCommonPaymentBinding, WireTransferViewModel>(R.layout.fragment_common_payment) {
    /**
     * Koin lazy holder; the binding, createViewModel and every observer read this one instance
     * through requireViewModel, so they all see the same state.
     */
    private val viewModelLazy = viewModel<WireTransferViewModel>()

    override val methodBinding: LayoutPaymentMethodBinding
        get() = binding.paymentMethodLayout

    override val providerBinding: LayoutPaymentProviderBinding
        get() = binding.paymentProviderLayout

    override val amountBinding: LayoutDepositAmountBinding
        get() = binding.depositAmountLayout

    override val bottomBinding: LayoutDepositBottomBinding
        get() = binding.depositBottomLayout

    override val couponBinding: LayoutDepositCouponBinding
        get() = binding.depositCouponLayout

    override val kycBinding: LayoutDepositKycBinding
        get() = binding.depositKycLayout

    override val anchorView: View
        get() = binding.paymentTitleLayout.titleText

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * The countdown text is refreshed from expiredTime on every call, even when valid is false and
     * the title is hidden.
     */
    override fun onValidityChanged(valid: Boolean, expiredTime: Long) {
        binding.depositBottomLayout.titleText.isVisible = valid
        binding.depositBottomLayout.titleText.setExpireCountdownText(
            localizationManager = localizationManager,
            expireTime = expiredTime,
            highlightColorResId = R.color.coupon_countdown_text,
            fontSizeSp = 12
        )
    }

    private fun requireViewModel(): WireTransferViewModel = viewModelLazy.value

    private fun startDeposit() = requireViewModel().nextStep()

    private fun setupSubmitButton() {
        // Despite the method name, this only hides the keyboard when the content area is tapped;
        // the continue button's listener is set in observePaymentModel.
        binding.contentContainer.setOnSingleClickListener {
            hideKeyboard()
        }
    }

    private fun hideKeyboard() {
        KeyboardUtils.hideKeyboardForView(binding.contentContainer)
    }

    /**
     * Every observer and flow watcher here is bound to the view lifecycle, so each is registered
     * again when the view is recreated.
     */
    private fun observePaymentModel() = with(requireViewModel()) {
        // createViewModel returns the same instance, so submitEnabled only changes the continue
        // text colour and does not block clicks.
        createViewModel()
            .submitEnabled
            .observe(viewLifecycleOwner, Observer(::updateLoading))
        binding.loadingButtonLayout.continueButton.setOnSingleClickListener {
            onContinueClicked()
        }
        // A true value puts the button into its loading state with the divider as mask; null or
        // false clears it.
        errorLiveData.observe(viewLifecycleOwner) { updateCouponState(it == true) }

        watchInViewLifecycle(nextStepFlow, ::requestDepositWithAmount)
        watchInViewLifecycle(depositSuccessFlow, ::navigateToWireTransferInfo)
        // A pending result is routed to the deposit failed destination, not to the information
        // screen.
        watchInViewLifecycle(depositPendingFlow, ::navigateToDepositFailed)
    }

    private fun updateLoading(enabled: Boolean) {
        binding.loadingButtonLayout.applyContinueTextColor(enabled)
    }

    private fun onContinueClicked() {
        handleCrossSellCheckAndDeposit()
    }

    /**
     * The reset runs before either branch, so stale deposit state is cleared even if the user
     * dismisses the retention dialog.
     */
    private fun handleCrossSellCheckAndDeposit() {
        resetDepositState()

        if (isBonusEnabled) startDeposit()
        else {
            showRetentionDialog{
                submitAfterValidation()
            }
        }
    }

    /**
     * The cashier state is refreshed before nextStep, so the deposit after the retention dialog
     * starts from current data.
     */
    private fun submitAfterValidation() {
        refreshCashierState()
        startDeposit()
    }

    private fun updateCouponState(enabled: Boolean) = with(binding) {
        loadingButtonLayout.setLoadingState(
            maskView = divider,
            loading = enabled
        )
    }

    private fun requestDepositWithAmount(
        unit: Unit
    ) {
        requireViewModel().requestDepositCall(
            homepageInitiate = !cashierShareViewModel.videoPlaybackEnabled,
            currency = binding.depositAmountLayout.statusText.text.toString().trim(),
            amount = binding.depositAmountLayout.amountInput.text.toString().trim()
                .toDouble(),
            selectCoupons = couponNames
        )
    }

    private fun navigateToWireTransferInfo(result: DepositCallResult) {
        // A null trace number is stored as an empty string, so savedUniqueId is never null after
        // this.
        cashierShareViewModel.savedUniqueId = result.response.traceNo ?: ""
        cashierShareViewModel.requestDepositCallParam = result.params

        // The amount info is computed when navigation happens, from the view model's state at that
        // moment.
        val depositAmountInfo = requireViewModel().calculateDepositAmountInfo()
        findNavController().navigateToDirection(
            PaymentWireTransferFragmentDirections.toWireTransferInformation(
                result.response,
                depositAmountInfo
            )
        )
    }

    private fun navigateToDepositFailed(result: DepositCallResult) {
        cashierShareViewModel.savedUniqueId = result.response.traceNo ?: ""
        cashierShareViewModel.requestDepositCallParam = result.params
        findNavController().navigateToDirection(
            PaymentWireTransferFragmentDirections.toDepositFailed(
                result.response.orderId,
                result.params
            )
        )
    }

    override fun onBindingCreated(binding: FragmentCommonPaymentBinding, savedInstanceState: Bundle?) {
        with(binding) {
            // The view model is assigned to the binding before the observers are registered.
            this.viewModel = requireViewModel()
            ViewExtensions.enableLayoutTransitions(contentContainer)
            setupSubmitButton()
        }
        observePaymentModel()
    }

    override fun createViewModel(): WireTransferViewModel = requireViewModel()
}
