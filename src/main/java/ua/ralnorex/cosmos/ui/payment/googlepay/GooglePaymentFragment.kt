/*
 * Lets the user pay a deposit with Google Pay through the Evvalio SDK button, rendered in a
 * Compose view inside the shared payment layout. When the button asks for a session,
 * fetchSessionConfiguration reads the amount and currency fields and asks GooglePaymentViewModel
 * for a deposit session. It also stores the returned orderId in the fragment. handlePayResult then
 * sends the user to the success or failed screen. Pending deposits from the view model's flow go
 * to the failed screen too, and the view model's errorLiveData drives both the activity loader and
 * the button loading state.
 */
package ua.ralnorex.cosmos.ui.payment.googlepay

import android.os.Bundle
import android.view.View
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.unit.dp
import androidx.navigation.fragment.findNavController
import co.evvalio.android_sdk.PBLConfiguration
import co.evvalio.android_sdk.PBLEnvironment
import co.evvalio.android_sdk.presentation.google_pay.EvvalioGooglePayButton
import co.evvalio.android_sdk.presentation.google_pay.model.GooglePayButtonResult
import com.google.pay.button.ButtonTheme
import com.google.pay.button.ButtonType
import com.ralmetro.android.R
import com.ralmetro.android.databinding.FragmentCommonPaymentBinding
import com.ralmetro.android.databinding.LayoutDepositAmountBinding
import com.ralmetro.android.databinding.LayoutDepositBottomBinding
import com.ralmetro.android.databinding.LayoutDepositCouponBinding
import com.ralmetro.android.databinding.LayoutDepositKycBinding
import com.ralmetro.android.databinding.LayoutPaymentMethodBinding
import com.ralmetro.android.databinding.LayoutPaymentProviderBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.koin.android.viewmodel.ext.android.viewModel
import ua.ralnorex.cosmos.core.action.navigation.ShowMessage
import ua.ralnorex.cosmos.manager.ui.LogoLoaderManager
import ua.ralnorex.cosmos.ui.payment.applyContinueTextColor
import ua.ralnorex.cosmos.ui.payment.setLoadingState
import ua.ralnorex.cosmos.ui.payment.base.DepositCallResult
import ua.ralnorex.cosmos.ui.payment.base.view.BasePaymentFragment
import ua.ralnorex.cosmos.ui.utils.tryNavigate
import ua.gartevan.cosmos.utils.KeyboardUtils
import ua.gartevan.cosmos.utils.enableLayoutTransitions
import ua.gartevan.cosmos.utils.logDebug
import ua.gartevan.cosmos.utils.ui.setOnSingleClickListener
import ua.gartevan.cosmos.utils.watchInViewLifecycle

/**
 * Hooks this screen into BasePaymentFragment by mapping each included layout binding the base
 * class expects to the sections of fragment_common_payment.
 */
class GooglePaymentFragment : BasePaymentFragment<FragmentCommonPaymentBinding, GooglePaymentViewModel>(R.layout.fragment_common_payment) {

    private val paymentViewModel by viewModel<GooglePaymentViewModel>()
    override fun createViewModel(): GooglePaymentViewModel = paymentViewModel
    override val amountBinding: LayoutDepositAmountBinding get() = binding.depositAmountLayout
    override val couponBinding: LayoutDepositCouponBinding get() = binding.depositCouponLayout
    override val kycBinding: LayoutDepositKycBinding get() = binding.depositKycLayout
    override val methodBinding: LayoutPaymentMethodBinding get() = binding.paymentMethodLayout
    override val anchorView: View get() = binding.paymentTitleLayout.titleText
    override val bottomBinding: LayoutDepositBottomBinding get() = binding.depositBottomLayout
    override val providerBinding: LayoutPaymentProviderBinding get() = binding.paymentProviderLayout

    /**
     * Holds the order id from the last session request so the error path can pass it to the failed
     * screen; it stays empty if no request has finished or the amount could not be parsed.
     */
    private var orderId: String = ""

    /**
     * Disposes the Compose button after the base teardown; bindingOrNull lets this be skipped when
     * the binding is already gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        bindingOrNull?.composeView?.disposeComposition()
    }

    override fun onBindingCreated(binding: FragmentCommonPaymentBinding, savedInstanceState: Bundle?) {
        binding.viewModel = paymentViewModel
        binding.linearLayout.enableLayoutTransitions()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupObservers()
    }

    fun getEvvalioEnvironment(): PBLEnvironment {
        return PBLEnvironment.PRODUCTION
    }

    /**
     * Collects depositPendingFlow only while the view lifecycle is alive; a true errorLiveData
     * value shows the activity's logo loader and any other value hides it.
     */
    override fun bindViewModel(viewModel: GooglePaymentViewModel) {
        super.bindViewModel(viewModel)
        watchInViewLifecycle(viewModel.depositPendingFlow) {
            navigateToDepositResult(it)
        }
        viewModel.errorLiveData.observe(viewLifecycleOwner) {
            (activity as? LogoLoaderManager)?.changeLoaderState(it == true)
        }
    }

    private fun navigateToDepositResult(result: DepositCallResult) {
        // Saves the trace number for later screens, or an empty string if the response has none,
        // before navigating.
        cashierShareViewModel.savedUniqueId = result.response.traceNo ?: ""
        findNavController().tryNavigate(
            GooglePaymentFragmentDirections.toDepositFailed(result.response.orderId, result.params)
        )
    }

    override fun onValidityChanged(valid: Boolean, expiredTime: Long) {}

    /**
     * Runs once per view creation from onViewCreated, after the base class has set up the binding.
     */
    private fun setupObservers() {
        setupGooglePayButton()

        binding.linearLayout.setOnSingleClickListener {
            KeyboardUtils.hideKeyboardForView(binding.linearLayout)
        }

        createViewModel().submitEnabled.observe(viewLifecycleOwner) {
            binding.loadingButtonLayout.applyContinueTextColor(it)
        }

        // With bonus enabled the deposit starts at once; otherwise the retention dialog runs first
        // and its callback refreshes cashier state before requesting. In both cases the homepage
        // flag is the opposite of videoPlaybackEnabled.
        binding.loadingButtonLayout.continueButton.setOnSingleClickListener {
            if (isBonusEnabled) {
                requestDeposit(!cashierShareViewModel.videoPlaybackEnabled)
            } else {
                showRetentionDialog { refreshCashierState(); requestDeposit(!cashierShareViewModel.videoPlaybackEnabled) }
            }
        }

        paymentViewModel.errorLiveData.observe(viewLifecycleOwner) {
            binding.loadingButtonLayout.setLoadingState(binding.divider, it == true)
        }
    }

    /**
     * Shows the retention dialog right away when bonus is off, then swaps the regular continue
     * button for the Compose Google Pay button.
     */
    private fun setupGooglePayButton() {
        if (!isBonusEnabled) {
            showRetentionDialog { refreshCashierState() }
        }
        binding.composeView.visibility = View.VISIBLE
        binding.loadingButtonLayout.root.visibility = View.GONE
        // Ties disposal of the composition to the view tree lifecycle, so the button is cleared
        // together with the fragment view.
        binding.composeView.setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
        )
        binding.composeView.setContent {
            // A dark app theme picks the light button theme and a light app theme picks the dark
            // one. The SDK calls sessionProvider to get a configuration and reports the outcome
            // through onPaymentResult.
            EvvalioGooglePayButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(48.dp),
                type = ButtonType.Pay,
                theme = if (uiConfigManager.isDarkTheme()) ButtonTheme.Light
                        else ButtonTheme.Dark,
                onGooglePayAvailability = { isAvailable ->
                    logDebug(binding.composeView, "GooglePay Available: $isAvailable")
                },
                onPaymentResult = ::handlePayResult,
                sessionProvider = ::fetchSessionConfiguration,
                environment = getEvvalioEnvironment()
            )
        }
    }

    /**
     * Resets deposit state, then reads the input fields on the calling thread before moving the
     * network request to Dispatchers.IO.
     */
    private suspend fun fetchSessionConfiguration(): PBLConfiguration {
        resetDepositState()
        val currency = binding.depositAmountLayout.statusText.text.toString().trim()
        val amount = binding.depositAmountLayout.amountInput.text.toString().trim().toDoubleOrNull()
        val coupons = couponNames
        return withContext(Dispatchers.IO) {
            // The request is made only if the amount parses; "12.5" gives 12.5, but "abc" or an
            // empty field gives null and no request is sent.
            val response = amount?.let {
                paymentViewModel.requestDepositCallWithGooglePay(
                    homepageInitiate = !cashierShareViewModel.videoPlaybackEnabled,
                    currency = currency,
                    amount = it,
                    selectCoupons = coupons
                )
            }
            // With no response, every configuration field and orderId becomes an empty string, and
            // the SDK still gets a configuration object.
            orderId = response?.orderId ?: ""
            PBLConfiguration(
                sessionId = response?.sessionId ?: "",
                ephemeralKey = response?.ephemeralKey ?: "",
                userId = response?.customerId?.toString() ?: "",
                environment = getEvvalioEnvironment()
            )
        }
    }

    /**
     * Cancellation leaves the user on this screen; success uses the order id from the SDK status,
     * not the stored orderId field.
     */
    private fun handlePayResult(result: GooglePayButtonResult) {
        when (result) {
            is GooglePayButtonResult.Success -> {
                navigateToSuccess(
                    orderId = result.status?.orderId,
                    amount = result.status?.amount,
                )
            }

            is GooglePayButtonResult.Cancelled -> { /* no-op */ }

            is GooglePayButtonResult.Error -> showPaymentError(result.errorMessage)
        }
    }

    /**
     * The message is shown only when the SDK gives non-empty text, but the navigation to the
     * failed screen happens either way, using the order id stored by the last session request.
     */
    private fun showPaymentError(errorMessage: String) {
        if (errorMessage.isNotEmpty()) {
            showMessage(ShowMessage(title = errorMessage))
        }
        findNavController().tryNavigate(
            GooglePaymentFragmentDirections.toDepositFailed(orderId, null)
        )
    }

    /**
     * A null order id from the SDK is passed on as an empty string; the amount argument plays no
     * part in the navigation.
     */
    private fun navigateToSuccess(orderId: String?, amount: String?) {
        findNavController().tryNavigate(
            GooglePaymentFragmentDirections.toDepositSuccess(orderId = orderId ?: "")
        )
    }

    private fun requestDeposit(homepageInitiate: Boolean) {
        val orderType = binding.depositAmountLayout.statusText.text.toString().trim()
        val amount = binding.depositAmountLayout.amountInput.text.toString().trim().toDouble()
        paymentViewModel.requestDepositCall(
            homepageInitiate = homepageInitiate,
            currency = orderType,
            amount = amount,
            selectCoupons = couponNames
        )
    }

}
