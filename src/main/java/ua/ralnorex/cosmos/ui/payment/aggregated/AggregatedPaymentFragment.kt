/*
 * A deposit screen that shares its view model with the base payment fragment and hands it each
 * sub-layout binding it fills. After the view is created it ties the continue button's text colour
 * to the model's submitEnabled flag and its loading look to errorLiveData. A tap on continue
 * resets the deposit state and then builds the deposit and aggregate parameters and opens the
 * method list, either at once or after the retention dialog.
 */
package ua.ralnorex.cosmos.ui.payment.aggregated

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
import ua.gartevan.cosmos.utils.enableLayoutTransitions
import ua.gartevan.cosmos.utils.logDebug
import ua.gartevan.cosmos.utils.ui.setOnSingleClickListener

class AggregatedPaymentFragment :
        BasePaymentFragment<FragmentCommonPaymentBinding, AggregatedPaymentModel>(R.layout.q4) {

    /**
     * One Koin-supplied instance, which createViewModel also returns, so this fragment and its
     * base class read and write the same model state.
     */
    private val aggregatedModel by viewModel<AggregatedPaymentModel>()

    override fun onBindingCreated(binding: FragmentCommonPaymentBinding, savedInstanceState: Bundle?) {
        // Gives the data-binding layout the model so its expressions can bind to it.
        binding.viewModel = aggregatedModel
        binding.linearLayout.enableLayoutTransitions()
    }

    override fun createViewModel(): AggregatedPaymentModel = aggregatedModel

    override val couponBinding: LayoutDepositCouponBinding get() = binding.depositCouponLayout

    override val amountBinding: LayoutDepositAmountBinding get() = binding.depositAmountLayout

    override val kycBinding: LayoutDepositKycBinding get() = binding.depositKycLayout

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observePaymentModel()
    }

    override val bottomBinding: LayoutDepositBottomBinding get() = binding.depositBottomLayout

    override val methodBinding: LayoutPaymentMethodBinding get() = binding.paymentMethodLayout

    /**
     * The view that the base class anchors to, taken from the title text of the payment title
     * layout.
     */
    override val anchorView: View get() = binding.paymentTitleLayout.titleText

    override val providerBinding: LayoutPaymentProviderBinding get() = binding.paymentProviderLayout

    private fun observePaymentModel() {
        // Observed through viewLifecycleOwner, so the colour updates stop when the view is
        // destroyed and do not pile up when the view is recreated.
        createViewModel().submitEnabled.observe(viewLifecycleOwner) { valid ->
            binding.loadingButtonLayout.applyContinueTextColor(valid)
        }
        binding.loadingButtonLayout.continueButton.setOnSingleClickListener {
            // Runs before either branch, so the deposit state is cleared even if the retention
            // dialog is dismissed without continuing.
            resetDepositState()
            // With the bonus enabled the user goes straight on; otherwise the retention dialog
            // shows first, and its callback refreshes the cashier state before navigating.
            if (isBonusEnabled) {
                navigateToMethodList()
            } else {
                showRetentionDialog {
                    refreshCashierState()
                    navigateToMethodList()
                }
            }
        }
        // The value is used as a loading flag, and only an exact true turns loading on, so null or
        // false both clear it.
        aggregatedModel.errorLiveData.observe(viewLifecycleOwner) { loading ->
            logDebug(this, "fifi loading=" + loading + " ")
            binding.loadingButtonLayout.setLoadingState(
                    maskView = binding.divider,
                    loading = loading == true
            )
        }
        // Tapping the empty area of the main layout hides the soft keyboard.
        binding.linearLayout.setOnSingleClickListener {
            KeyboardUtils.hideKeyboardForView(binding.linearLayout)
        }
    }

    private fun navigateToMethodList() {
        // The status text and the amount are trimmed field text, and the amount is parsed as a
        // Double, so "  50 " becomes 50.0; couponNames passes the chosen coupons.
        val param = aggregatedModel.buildRequestDepositCallParam(
                true,
                binding.depositAmountLayout.statusText.text.toString().trim(),
                binding.depositAmountLayout.amountInput.text.toString().trim().toDouble(),
                selectCoupons = couponNames)
        val aggregateParam = aggregatedModel.createAggregateParam()
        findNavController().tryNavigate(AggregatedPaymentFragmentDirections
                .toAggregatedMethodList(param,aggregateParam))
    }

    /**
     * The expiry title is shown only while the state is valid, but its countdown text is refreshed
     * on every call.
     */
    override fun onValidityChanged(valid: Boolean, expiredTime: Long) {
        binding.depositBottomLayout.titleText.isVisible = valid
        binding.depositBottomLayout.titleText.setExpireCountdownText(localizationManager, expiredTime, R.color.Q1, 12)
    }

}
