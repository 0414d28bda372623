/*
 * Runs a credit-card deposit screen where the user types an amount, pauses, and gets a retention
 * message for that amount. The Continue button either submits at once or first shows a retention
 * dialog. Submitting reports a try-deposit action through CreditViewModel, opens
 * CreditCardDialogFragment with the amount and coupon names, then restores the selected method
 * after a short delay. Observers on the view model drive the button's loading state and text color
 * and show the chosen card's icon and masked number, which is also passed to the shared cashier
 * view model. The pending debounce job is cancelled in onStop.
 */
package ua.ralnorex.cosmos.ui.payment.credit

import android.os.Bundle
import android.view.View
import android.text.Editable
import android.text.TextWatcher
import androidx.core.view.isVisible
import com.ralmetro.android.R
import com.ralmetro.android.databinding.FragmentPaymentCreditPaymentBinding
import com.ralmetro.android.databinding.LayoutDepositBottomBinding
import com.ralmetro.android.databinding.LayoutDepositKycBinding
import com.ralmetro.android.databinding.LayoutPaymentMethodBinding
import com.ralmetro.android.databinding.LayoutPaymentProviderBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.android.viewmodel.ext.android.viewModel
import ua.ralnorex.cosmos.core.action.navigation.NavResult
import ua.ralnorex.cosmos.ui.payment.applyContinueTextColor
import ua.ralnorex.cosmos.ui.payment.setExpireCountdownText
import ua.ralnorex.cosmos.ui.payment.setLoadingState
import ua.ralnorex.cosmos.ui.payment.base.view.BasePaymentFragment
import ua.ralnorex.cosmos.ui.payment.credit.uitls.getCardIconResource
import ua.ralnorex.cosmos.ui.payment.data.RetentionResp
import ua.ralnorex.cosmos.ui.payment.entity.MethodDetailItem
import ua.gartevan.cosmos.utils.KeyboardUtils
import ua.gartevan.cosmos.utils.logDebug
import ua.gartevan.cosmos.utils.maskAllButLast4
import ua.gartevan.cosmos.utils.ui.setOnSingleClickListener

/**
 * The base class gets its coupon, amount, bottom, KYC, method and provider sections through
 * overridden properties that point at child bindings of this layout.
 */
class PaymentCreditFragment :
    BasePaymentFragment<FragmentPaymentCreditPaymentBinding, CreditViewModel>(R.layout.fragment_payment_credit_payment) {

    /**
     * createViewModel returns this same instance, so the base class and this fragment observe one
     * view model.
     */
    private val creditViewModel: CreditViewModel by viewModel()

    /**
     * Holds the current debounce coroutine, so a new keystroke can cancel the fetch still waiting
     * from the previous one.
     */
    private var textChangeJob: Job? = null

    // Override properties for coupon and amount functionality
    override val couponBinding get() = binding.depositCouponBinding

    override val amountBinding get() = binding.depositAmountBinding
    /**
     * Reads the last stored amount from the cashier repository. Input that is not a number becomes
     * 0.0, and nothing happens for that or for an empty currency sign; for example "50" with a
     * sign opens the dialog with 50.0.
     */
    override fun onRetryDeposit() {
        val currentInput = cashierShareViewModel.cashierRepository.depositAmountFlow.value
        val amount = currentInput.inputDeposit.toDoubleOrNull() ?: 0.0
        val currencySign = currentInput.currencySign

        if (amount > 0.0 && currencySign.isNotEmpty()) {
            CreditCardDialogFragment.showCreditCardDialog(currencySign,amount,couponNames,this)
            resetCreditData()
        }
    }

    override fun onBindingCreated(
        b: FragmentPaymentCreditPaymentBinding,
        savedInstanceState: Bundle?
    ) {
        // Set the ViewModel for the main Credit view
        b.viewModel = creditViewModel

        // Setup keyboard dismissal
        setupKeyboardDismiss()

        // Handle coupon updates
        creditViewModel.resultLiveData2.observe(viewLifecycleOwner) { coupons ->
            options.clear()
            // Clearing before adding makes options mirror only the latest emission instead of
            // accumulating coupons.
            options.addAll(coupons as List<RetentionResp>)
        }
    }

    /**
     * Tapping the content area hides the soft keyboard for that view.
     */
    private fun setupKeyboardDismiss() {
        binding.contentLayout.setOnSingleClickListener {
            KeyboardUtils.hideKeyboardForView(binding.contentLayout)
        }
    }

    /**
     * While the custom back callback is enabled, back calls observeViewModel and reports FINISH
     * instead of deferring to the base navigation.
     */
    override fun navigateBack(): NavResult {
        if (customBackPressCallback.isEnabled) {
            observeViewModel()
            return NavResult.FINISH
        }
        return super.navigateBack()
    }

    /**
     * Applies the same enabled check as navigateBack to the custom back path.
     */
    override fun navigateCustomBack() {
        if (customBackPressCallback.isEnabled) {
            observeViewModel()
        } else {
            super.navigateCustomBack()
        }
    }

    override fun createViewModel() = creditViewModel

    /**
     * Binds ViewModel events for credit payment specific behavior.
     */
    override fun onBindViewModel(model: CreditViewModel) {
        super.onBindViewModel(model)

        // Continue button triggers payment submission via retention check
        binding.loadingButtonBinding.continueButton.setOnSingleClickListener {
            // With the bonus enabled the payment goes straight through; otherwise the dialog's
            // callback refreshes cashier state before submitting.
            if (isBonusEnabled) {
                submitPayment()
            } else {
                showRetentionDialog { retryPayment() }
            }
        }

        // Handle amount input changes for retention messages
        binding.depositAmountBinding.amountInput.addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Falls back to the first deposit item's amount and then the minimum; for example
                // "abc" with a first item of "100" yields 100.0.
                val inputAmount: Double = s.toString().trim().toDoubleOrNull() ?: run {
                    model.depositItemsFlow.value?.firstOrNull()?.depositAmount?.toDoubleOrNull()
                        ?: model.getMinDepositAmount()
                }
                // Cancelling before relaunching means only input that stays unchanged for 500 ms
                // reaches fetchRetentionMessage.
                textChangeJob?.cancel()
                textChangeJob = CoroutineScope(Dispatchers.Main).launch {
                    // Debounce the input
                    delay(500)
                    // Coupon names are sent comma-joined, so ["A","B"] becomes "A,B".
                    model.fetchRetentionMessage(
                        depositAmount = inputAmount,
                        couponsIds = couponNames.joinToString(",")
                    )
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })
        // Handle loading state of the continue button
        model.errorLiveData.observe(viewLifecycleOwner) { isChanging ->
            logDebug("fifi PaymentCreditFragment00 changeLoading=$isChanging")
            // The error value is used as the loading flag, and null counts as not loading.
            binding.loadingButtonBinding.setLoadingState(
                binding.dividerView,
                isChanging == true
            )
        }
        // Handle enable state text
        createViewModel().submitEnabled.observe(viewLifecycleOwner) { isChanging: Boolean? ->
            logDebug("fifi PaymentCreditFragment11 changeLoading=$isChanging")
            // A null enabled value is treated as false for the text color.
            binding.loadingButtonBinding.applyContinueTextColor(isChanging == true)
        }
        createViewModel().selectedCard.observe(viewLifecycleOwner) {
            it?.let {
                // The icon changes only when the card has a token and a resource is found for it;
                // otherwise the previous icon stays.
                it.token?.let(::getCardIconResource)?.let(providerBinding.selectedIcon::setImageResource)
                providerBinding.titleText.text = it.cardNumber.maskAllButLast4()
                cashierShareViewModel.selectCardItem(
                    it
                )
            }
        }
    }

    /**
     * Coupons are stored and the event is sent before the inputs are read, and the try-deposit
     * action goes out before the dialog opens.
     */
    private fun submitPayment() {
        creditViewModel.setCouponsList(couponNames)
        ftdEventManager.sendEvent("ftd_amount_continue")
        val statusText = binding.depositAmountBinding.statusText.text.toString().trim()
        val coupons = couponNames
        val depositAmount = binding.depositAmountBinding.amountInput.text.toString().trim()
        // Blank status text is sent as an empty currency string.
        val noticeText = statusText.takeIf { it.isNotBlank() }
        val methodName =
            creditViewModel.selectedMethod.value?.methodName?.takeIf { it.isNotBlank() }
        // Stays null when no method detail has been loaded.
        val isFTD =
            creditViewModel.methodDetail.value?.isFirstDeposit?.toBoolean()
        val isProvider = 2L

        creditViewModel.sendPaymentTryDepositAction(
            businessType = isProvider,
            amount = depositAmount,
            currency = noticeText ?: "",
            paymentMethodName = methodName ?: "",
            isFirstDeposit = isFTD
        )
        // An amount that is not a number skips the dialog, but resetCreditData still runs.
        depositAmount.toDoubleOrNull()?.let {
            CreditCardDialogFragment.showCreditCardDialog(statusText, it, coupons, this)
        }
        resetCreditData()
    }

    /**
     * The restore is posted to the root view with a 100 ms delay; any exception from posting is
     * logged instead of thrown.
     */
    private fun PaymentCreditFragment.resetCreditData() {
        kotlin.runCatching {
            binding.root.postDelayed({ restoreSelectedMethod() }, 100)
        }.onFailure {
            logDebug("fifi resetCreditData " + it.message)
        }
    }

    /**
     * Refreshes cashier state first, so the submission reads current data.
     */
    private fun PaymentCreditFragment.retryPayment() {
        refreshCashierState()
        submitPayment()
    }

    /**
     * Resets the view model's credit data from the shared selected item, which may be null.
     */
    private fun PaymentCreditFragment.restoreSelectedMethod() {
        creditViewModel.resetCreditData(cashierShareViewModel.selectedItemLiveData.value)
    }

    override fun onValidityChanged(isValidity: Boolean, expiredTime: Long) {
        // The countdown text is set even when hidden, so it is already current when validity turns
        // true.
        binding.depositBottomBinding.titleText.isVisible = isValidity
        binding.depositBottomBinding.titleText.setExpireCountdownText(
            localizationManager,
            expiredTime,
            R.color.coupon_expire_text,
            12
        )
    }

    override val bottomBinding: LayoutDepositBottomBinding
        get() = binding.depositBottomBinding
    override val kycBinding: LayoutDepositKycBinding
        get() = binding.depositKycBinding
    override val methodBinding: LayoutPaymentMethodBinding
        get() = binding.paymentMethodBinding
    override val providerBinding: LayoutPaymentProviderBinding
        get() = binding.paymentProviderBinding

    /**
     * Stops a pending retention fetch once the screen is no longer visible.
     */
    override fun onStop() {
        super.onStop()
        textChangeJob?.cancel()
    }

    /**
     * Submission is always allowed on this screen; the continue handler decides the path.
     */
    override val isSubmitAllowed: Boolean
        get() = true

    /**
     * The payment title text serves as the anchor view.
     */
    override val anchorView: View get() = binding.paymentTitleBinding.titleText
}
