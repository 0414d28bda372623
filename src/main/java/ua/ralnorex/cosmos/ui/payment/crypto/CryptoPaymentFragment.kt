/*
 * Collects a crypto deposit on top of BasePaymentFragment, handing the base the sub-section
 * bindings of the common payment layout. The view model drives the screen. Its selected network
 * fills the network field, and a network-click event opens a selection dialog that any loading
 * emission dismisses. Its success and pending flows record the trace number and request params in
 * the shared cashier view model, then navigate to the transfer screen or the failure screen. The
 * continue button reads currency, amount and network straight from the views and passes them to
 * requestDepositCall.
 */
package ua.ralnorex.cosmos.ui.payment.crypto

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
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
import ua.ralnorex.cosmos.ui.utils.navigateToDirection
import ua.gartevan.cosmos.utils.KeyboardUtils
import ua.gartevan.cosmos.utils.ViewExtensions
import ua.gartevan.cosmos.utils.ui.setOnSingleClickListener
import ua.gartevan.cosmos.utils.watchInViewLifecycle

class CryptoPaymentFragment : BasePaymentFragment<FragmentCommonPaymentBinding, CryptoPaymentViewModel>(R.layout.q4) {

    private val viewModelLazy: CryptoPaymentViewModel by viewModel()
    /**
     * Plain accessor over the Koin-delegated property, so every use, including createViewModel,
     * resolves the same lazily created instance.
     */
    private val lazyViewModel: CryptoPaymentViewModel
        get() = viewModelLazy

    /**
     * Last network selector shown, kept so the loading flow can close it; it is null until first
     * shown and is not reset afterwards.
     */
    private var networkDialog: BottomSheetDialogFragment? = null

    override fun createViewModel(): CryptoPaymentViewModel = lazyViewModel

    override val couponBinding: LayoutDepositCouponBinding
        get() = binding.depositCouponLayout

    override val amountBinding: LayoutDepositAmountBinding
        get() = binding.depositAmountLayout

    override val kycBinding: LayoutDepositKycBinding
        get() = binding.depositKycLayout

    override val methodBinding: LayoutPaymentMethodBinding
        get() = binding.paymentMethodLayout

    override val providerBinding: LayoutPaymentProviderBinding
        get() = binding.paymentProviderLayout

    override val bottomBinding: LayoutDepositBottomBinding
        get() = binding.depositBottomLayout

    override val anchorView: View get() = binding.paymentTitleLayout.titleText

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindListeners()
    }

    override fun onBindingCreated(binding: FragmentCommonPaymentBinding, savedInstanceState: Bundle?) {
        // Exposes the view model to the layout's data-binding expressions; layout transitions
        // animate sections as they appear or disappear.
        binding.viewModel = lazyViewModel
        ViewExtensions.enableLayoutTransitions(binding.linearLayout)
    }

    override fun onBindViewModel(viewModel: CryptoPaymentViewModel) {
        super.onBindViewModel(viewModel)
        // A null network sets the field to null text, clearing it.
        viewModel.selectedNetwork.observe(viewLifecycleOwner) { selectedNetwork ->
            binding.paymentNetworkLayout.detailView.setText(selectedNetwork?.network)
        }
        // Any emission closes an open network selector; the state-loss variant avoids failing when
        // the fragment state is already saved.
        watchInViewLifecycle(viewModel.loadingFlow) {
            networkDialog?.dismissAllowingStateLoss()
        }
        watchInViewLifecycle(viewModel.networkClickFlow) {
            showNetworkSelector()
        }
        // Stores the trace number (empty when absent) and the request params, then passes the
        // network as the displayed text rather than the selectedNetwork object.
        watchInViewLifecycle(viewModel.depositSuccessFlow) { response ->
            cashierShareViewModel.savedUniqueId = response.response.traceNo.orEmpty()
            cashierShareViewModel.requestDepositCallParam = response.params
            val depositAmountInfo = viewModel.calculateDepositAmountInfo()
            findNavController().navigateToDirection(
                CryptoPaymentFragmentDirections.toOpenCryptoTransfer(
                    response.response,
                    depositAmountInfo,
                    binding.paymentNetworkLayout.detailView.text.toString()
                )
            )
        }
        // Pending results keep the same bookkeeping but go to the failure destination with the
        // order id and params.
        watchInViewLifecycle(viewModel.depositPendingFlow) { response ->
            cashierShareViewModel.savedUniqueId = response.response.traceNo.orEmpty()
            cashierShareViewModel.requestDepositCallParam = response.params
            findNavController().navigateToDirection(
                CryptoPaymentFragmentDirections.toDepositFailed(
                    response.response.orderId,
                    response.params
                )
            )
        }
    }

    /**
     * GONE removes the countdown from the layout when the deposit is invalid; its text is still
     * updated with the expiry time either way.
     */
    override fun onValidityChanged(valid: Boolean, expiredTime: Long) {
        binding.depositBottomLayout.titleText.setVisibility(if (valid) View.VISIBLE else View.GONE)
        binding.depositBottomLayout.titleText.setExpireCountdownText(
            localizationManager,
            expiredTime,
            R.color.Q1,
            12
        )
    }

    private fun bindListeners() {
        lazyViewModel.submitEnabled.observe(viewLifecycleOwner) { isEnabled ->
            binding.loadingButtonLayout.applyContinueTextColor(isEnabled)
        }
        // Deposit state is reset before either path. With bonus enabled the deposit is sent at
        // once; otherwise it waits for the retention dialog's callback, which refreshes cashier
        // state first. homepageInitiate is the inverse of videoPlaybackEnabled.
        binding.loadingButtonLayout.continueButton.setOnSingleClickListener {
            resetDepositState()
            if (isBonusEnabled) {
                submitDeposit(homepageInitiate = !cashierShareViewModel.videoPlaybackEnabled)
            } else {
                showRetentionDialog {
                    refreshCashierState()
                    submitDeposit(homepageInitiate = !cashierShareViewModel.videoPlaybackEnabled)
                }
            }
        }
        // A null value counts as false, so the loading state shows only for an explicit true.
        lazyViewModel.errorLiveData.observe(viewLifecycleOwner) { isEnabled ->
            binding.loadingButtonLayout.setLoadingState(binding.divider, isEnabled == true)
        }
        binding.linearLayout.setOnSingleClickListener {
            KeyboardUtils.hideKeyboardForView(binding.linearLayout)
        }
    }

    private fun showNetworkSelector() {
        // Does nothing until the network list has loaded; an empty list still opens the dialog.
        if (lazyViewModel.cryptoNetworks.value == null) return
        networkDialog = PaymentSelectNetworkDialogFragment.show(this)
    }

    private fun submitDeposit(homepageInitiate: Boolean) {
        lazyViewModel.requestDepositCall(
            homepageInitiate = homepageInitiate,
            currency = binding.depositAmountLayout.statusText.text.toString().trim(),
            amount = binding.depositAmountLayout.amountInput.text.toString().trim().toDouble(),
            network = binding.paymentNetworkLayout.detailView.text.toString().trim(),
            selectCoupons = couponNames
        )
    }
}
