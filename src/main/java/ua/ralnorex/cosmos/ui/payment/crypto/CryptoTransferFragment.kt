/*
 * Shows the crypto deposit transfer screen: deposit amount and currency, network, and a payment
 * address with its QR image, each with a copy button, plus a button that asks for the order
 * status. Navigation args and the shared cashier repository fill the views. Flows from
 * PaymentResultViewModel switch to the success, pending or failed screens. A rewards-expiry
 * monitor keeps its polling coroutine in monitorJob, replaces it on each Success state, and
 * cancels it in onDestroyView.
 */
package ua.ralnorex.cosmos.ui.payment.crypto

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import com.ralmetro.android.R
import com.ralmetro.android.databinding.FragmentCryptoTransferBinding
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.android.viewmodel.ext.android.viewModel
import ua.ralnorex.cosmos.ui.payment.CashierShareViewModel
import ua.ralnorex.cosmos.ui.payment.createPaymentViewModelFactory
import ua.ralnorex.cosmos.ui.payment.setLoadingState
import ua.ralnorex.cosmos.ui.payment.base.view.BasePaymentCommonFragment
import ua.ralnorex.cosmos.ui.payment.base.view.BasePaymentFragment
import ua.ralnorex.cosmos.ui.payment.common.Utils
import ua.ralnorex.cosmos.ui.payment.data.RetentionResp
import ua.ralnorex.cosmos.ui.payment.data.RewardsExpiredState
import ua.ralnorex.cosmos.ui.payment.entity.DepositAmountInfo
import ua.ralnorex.cosmos.ui.payment.result.PaymentResultViewModel
import ua.ralnorex.cosmos.ui.utils.formatWithMinimalDigits
import ua.ralnorex.cosmos.ui.utils.tryNavigate
import ua.gartevan.cosmos.utils.logDebug
import ua.gartevan.cosmos.utils.logError
import ua.gartevan.cosmos.utils.watchInViewLifecycle
import ua.gartevan.cosmos.utils.ui.setOnSingleClickListener

class CryptoTransferFragment : BasePaymentCommonFragment<FragmentCryptoTransferBinding, PaymentResultViewModel>(
    R.layout.D4
) {

    /**
     * Obtained through Koin and returned from createViewModel, so the base class and this fragment
     * bind the same instance.
     */
    private val paymentResultViewModel: PaymentResultViewModel by viewModel()
    private val navArgs: CryptoTransferFragmentArgs by navArgs()

    /**
     * Scoped to the navigation graph R.id.d4, so it holds state shared with the other screens of
     * that graph, such as the selected payment item.
     */
    private val cashierShareViewModel: CashierShareViewModel
            by navGraphViewModels(R.id.d4) { createPaymentViewModelFactory() }

    /**
     * Cancelled before each replacement, so at most one expiry loop started here runs at a time.
     */
    private var monitorJob: Job? = null
    /**
     * Once set to false, nothing in this class sets it back to true. A loop launched by a later
     * Success state therefore exits at once.
     */
    private var monitoringActive = true

    override fun onBindingCreated(binding: FragmentCryptoTransferBinding, savedInstanceState: Bundle?) {
        binding.viewModel = paymentResultViewModel
        // With the callback enabled, back presses reach navigateCustomBack, which calls
        // observeViewModel instead of the default back handling.
        customBackPressCallback.isEnabled = true
        watchInViewLifecycle(paymentResultViewModel.backFlow) { observeViewModel() }
        trackNextPage()
    }

    private fun trackNextPage() {
        // Falls back to an empty provider name when no item is selected.
        val methodName = cashierShareViewModel.selectedItemLiveData.value?.methodName ?: ""
        val ftdEventMap = HashMap<String, Any>().apply {
            put("enterTime", BasePaymentFragment.enterTime)
            put("leaveTime", System.currentTimeMillis())
            put("isNative", true)
            put("nextPage", "cypto_complete_transfer")
            put("paymentProvider", methodName)
        }
        ftdEventManager.sendEvent("ftd_deposit_next_page", ftdEventMap)
    }

    // Re-checks the rewards expiry every second while it is still valid.
    private fun monitorRewardsExpiredTime() {
        lifecycleScope.launch {
            // Collection stops when the lifecycle drops below STARTED and restarts when it
            // returns. The loop launched below is a child of this block, so it is cancelled with
            // it.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                paymentResultViewModel.activitiesRepository.getRewardsExpired().collect { expiredState ->
                    runCatching {
                        when (expiredState) {
                            is RewardsExpiredState.Initial,
                            is RewardsExpiredState.Error -> Unit

                            is RewardsExpiredState.Success -> {
                                monitorJob?.cancel()
                                monitorJob = launch {
                                    while (monitoringActive) {
                                        val expiredTime = expiredState.rewardsExpiredTime
                                        // Worked example: with expiredTime 10,000 ms ahead, valid
                                        // is true and the loop waits one second per pass. On the
                                        // first pass after that time, the handler is called once
                                        // with false and the loop ends.
                                        val valid = expiredTime - System.currentTimeMillis() > 0
                                        logDebug("fifi monitorRewardsExpiredTime valid=$valid expiredTime=$expiredTime")
                                        handleRewardsExpiry(valid, expiredTime)
                                        if (valid) {
                                            delay(1000L)
                                        } else {
                                            monitoringActive = false
                                        }
                                    }
                                }
                            }
                        }
                    }.onFailure {
                        logError("fifi monitorRewardsExpiredTime error=${it.message}")
                    }
                }
            }
        }
    }

    private fun handleRewardsExpiry(valid: Boolean, expiredTime: Long) {
    }

    override fun createViewModel(): PaymentResultViewModel {
        return paymentResultViewModel
    }

    override fun bindViewModel(viewModel: PaymentResultViewModel) {
        super.bindViewModel(viewModel)
        watchInViewLifecycle(viewModel.cashierRepository.depositAmountFlow, ::refreshDepositAmountInfo)
        watchInViewLifecycle(viewModel.pendingFlow) { pendingOrder ->
            if (pendingOrder.status == "success") {
                findNavController().tryNavigate(CryptoTransferFragmentDirections.toDepositSuccess(pendingOrder),
                )
            } else {
                findNavController().tryNavigate(CryptoTransferFragmentDirections.toDepositPending(pendingOrder),
                )
            }

        }
        // The emitted value is ignored. The failed screen gets the order id from the navigation
        // args.
        watchInViewLifecycle(viewModel.failedFlow) { pendingOrder ->
            findNavController().tryNavigate(CryptoTransferFragmentDirections.toDepositFailed(navArgs.params.orderId, null),
            )
        }
        viewModel.resultLiveData2.observe(viewLifecycleOwner) {
            options.clear()
            // Replaces the whole contents of options with the latest retention list rather than
            // appending to it.
            options.addAll(it as List<RetentionResp>)
        }
    }

    override fun navigateCustomBack() {
        if (customBackPressCallback.isEnabled) {
            observeViewModel()
        } else {
            super.navigateCustomBack()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the reference keeps a cancelled job from a destroyed view from being reused.
        monitorJob?.cancel()
        monitorJob = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    private fun setupViews() {
        binding.paymentTitleBinding.backButton.visibility = View.VISIBLE
        binding.secondIcon.setOnClickListener {
            val enterAmountInfo = paymentResultViewModel.cashierRepository.depositAmountFlow.value
            // Copies the entered amount, formatted the same way as in refreshDepositAmountInfo.
            copyToClipboard(enterAmountInfo.enterAmountMx.originAmount.formatWithMinimalDigits())
        }
        val qrCode = navArgs.params.qrCode
        // Without a qrCode, the QR image, address text and its copy action are all left unset.
        if (qrCode != null) {
            val qrCodeImage = Utils.generateQrCode(qrCode)
            if (qrCodeImage != null) {
                binding.fourthIcon.setImageBitmap(qrCodeImage)
            }
            binding.secondValueText.text = qrCode
            binding.firstIcon.setOnClickListener {
                copyToClipboard(qrCode)
            }
        }
        val network = navArgs.network
        binding.seventhValueText.text = network
        binding.thirdIcon.setOnClickListener {
            copyToClipboard(network)
        }
        binding.loadingButtonBinding.button.setOnSingleClickListener {
            paymentResultViewModel.requestTransactionStatusCall(navArgs.params.orderId, true)
        }
        // The emitted value is used as a loading flag, and null counts as not loading.
        paymentResultViewModel.errorLiveData.observe(viewLifecycleOwner) { loading ->
            logDebug("fifi loading=$loading ")
            binding.loadingButtonBinding.setLoadingState(binding.firstDivider, loading == true)
        }
        // The results arrive later through resultLiveData2, which bindViewModel copies into
        // options.
        paymentResultViewModel.fetchRetentionMessage(navArgs.params.orderId)
    }

    private fun refreshDepositAmountInfo(
        depositAmount: DepositAmountInfo
    ) {
        // Called for each emission of depositAmountFlow, so the amount and currency follow the
        // shared repository state.
        binding.fourthValueText.text = depositAmount.enterAmountMx.originAmount.formatWithMinimalDigits()
        binding.fifthValueText.text = depositAmount.enterAmountMx.currency
    }
}
