/*
 * Runs the web deposit screen on top of the shared payment fragment. It hands the base class the
 * sub-layouts of its binding, starts a deposit from the continue button, and navigates when the
 * model reports a result. Input flows from the amount and currency fields through startDeposit
 * into the model's requestDepositCall; results come back on depositSuccessFlow or
 * depositPendingFlow. Both handlers store the trace number and request parameters in the shared
 * cashier model before navigating, so the next screen can read them. The same paymentModel
 * instance is bound to the layout, returned from createViewModel and observed below.
 */
package ua.ralnorex.cosmos.ui.payment.web

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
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
import ua.ralnorex.cosmos.ui.payment.base.view.BasePaymentFragment
import ua.ralnorex.cosmos.ui.payment.setExpireCountdownText
import ua.ralnorex.cosmos.ui.payment.setLoadingState
import ua.ralnorex.cosmos.ui.utils.tryNavigate
import ua.gartevan.cosmos.utils.KeyboardUtils
import ua.gartevan.cosmos.utils.ViewExtensions
import ua.gartevan.cosmos.utils.logDebug
import ua.gartevan.cosmos.utils.ui.setOnSingleClickListener
import ua.gartevan.cosmos.utils.watchInViewLifecycle

class WebPaymentFragment :
    BasePaymentFragment<FragmentCommonPaymentBinding, WebPaymentModel>(R.layout.q4) {

    /**
     * Resolved lazily through Koin; the layout binding, createViewModel and the observers all use
     * this single instance.
     */
    private val paymentModel: WebPaymentModel by viewModel()

    override fun onBindingCreated(binding: FragmentCommonPaymentBinding, savedInstanceState: Bundle?) {
        binding.viewModel = paymentModel
        ViewExtensions.enableLayoutTransitions(binding.linearLayout)
    }

    /**
     * This getter and the ones below return the included sub-layouts of the current binding on
     * each access, letting the base class work on them directly.
     */
    override val anchorView: View
        get() {
            return binding.paymentTitleLayout.titleText
        }


    override val amountBinding: LayoutDepositAmountBinding
        get() {
            return binding.depositAmountLayout
        }

    override val kycBinding: LayoutDepositKycBinding
        get() {
            return binding.depositKycLayout
        }

    override val couponBinding: LayoutDepositCouponBinding
        get() {
            return binding.depositCouponLayout
        }

    override val providerBinding: LayoutPaymentProviderBinding
        get() {
            return binding.paymentProviderLayout
        }

    override val methodBinding: LayoutPaymentMethodBinding
        get() {
            return binding.paymentMethodLayout
        }

    override val bottomBinding: LayoutDepositBottomBinding
        get() {
            return binding.depositBottomLayout
        }

    /**
     * When valid is false the countdown text is hidden, yet its text is still refreshed from
     * expiredTime, using color Q1 and size 12.
     */
    override fun onValidityChanged(valid: Boolean, expiredTime: Long) {
        binding.depositBottomLayout.titleText.isVisible = valid
        binding.depositBottomLayout.titleText.setExpireCountdownText(
            localizationManager, expiredTime, R.color.Q1, 12
        )
    }

    override fun onBindViewModel(model: WebPaymentModel) {
        super.onBindViewModel(model)

        watchInViewLifecycle(model.depositSuccessFlow) {

            // Without a redirect URL the success event is dropped: nothing is saved and no
            // navigation happens.
            val redirectUrl = it.response.redirectUrl
            if (redirectUrl != null) {

                // A null trace number is saved as an empty string.
                cashierShareViewModel.savedUniqueId = it.response.traceNo.orEmpty()
                cashierShareViewModel.requestDepositCallParam = it.params

                // The redirect URL and order id become the url and orderId arguments of the
                // destination.
                findNavController().tryNavigate(
                    WebPaymentFragmentDirections.toOpenSafecharge(
                        redirectUrl,
                        it.response.orderId
                    )
                )
            }
        }

        // A pending result saves the same shared state as success, with no redirect URL check, but
        // leads to the failed-deposit destination with the order id and request parameters.
        watchInViewLifecycle(model.depositPendingFlow) {
            cashierShareViewModel.savedUniqueId = it.response.traceNo.orEmpty()
            cashierShareViewModel.requestDepositCallParam = it.params
            findNavController().tryNavigate(
                WebPaymentFragmentDirections.toDepositFailed(
                    it.response.orderId,
                    it.params
                )
            )
        }
    }

    override fun createViewModel(): WebPaymentModel {
        return paymentModel
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindObservers()
    }

    private fun bindObservers() {

        paymentModel.submitEnabled.observe(viewLifecycleOwner) { enabled ->
            binding.loadingButtonLayout.applyContinueTextColor(enabled)
        }

        // resetDepositState runs before either branch, so the previous attempt's state is cleared
        // even when the deposit then waits on the retention dialog.
        binding.loadingButtonLayout.button.setOnSingleClickListener {
            resetDepositState()
            if (isBonusEnabled) {
                // homepageInitiate is the inverse of videoPlaybackEnabled: with playback enabled,
                // the request is sent with false.
                startDeposit(homepageInitiate = !cashierShareViewModel.videoPlaybackEnabled)
            } else {
                // Without the bonus, the deposit starts only from the dialog callback, and only
                // after refreshCashierState has run.
                showRetentionDialog {
                    refreshCashierState()
                    startDeposit(homepageInitiate = !cashierShareViewModel.videoPlaybackEnabled)
                }
            }
        }

        // The emitted value is read as a loading flag: only true shows the loading state on the
        // button and divider, while false and null both clear it.
        paymentModel.errorLiveData.observe(viewLifecycleOwner) { loading ->
            logDebug(this, "fifi loading=$loading ")
            binding.loadingButtonLayout.setLoadingState(
                binding.divider,
                loading = loading == true
            )
        }

        // Tapping empty space in the container hides the soft keyboard.
        binding.linearLayout.setOnSingleClickListener {
            KeyboardUtils.hideKeyboardForView(binding.linearLayout)
        }

    }


    /**
     * Currency comes from the trimmed statusText and the amount from the trimmed input parsed as a
     * Double, so " 12.50 " is sent as 12.5; the selected couponNames go along.
     */
    private fun startDeposit(homepageInitiate: Boolean) {
        paymentModel.requestDepositCall(
            homepageInitiate = homepageInitiate,
            currency = binding.depositAmountLayout.statusText.text.toString().trim(),
            amount = binding.depositAmountLayout.amountInput.text.toString().trim()
                .toDouble(),
            selectCoupons = couponNames
        )
    }
}
