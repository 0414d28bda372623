/*
 * Shows the result screen for a pending deposit by making one of four status sub-layouts visible
 * and wiring their buttons. The status comes from the navigation arguments when they carry one;
 * otherwise the view model is initialized with the order id, and the statuses it emits through
 * statusState are shown as they arrive. Every button first leaves the cashier. The two verify
 * buttons then open the verification center after a 200 ms delay. An analytics event is sent each
 * time the binding is created.
 */
package ua.ralnorex.cosmos.ui.payment.result

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import com.ralmetro.android.R
import com.ralmetro.android.databinding.FragmentDepositPendingBinding
import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ext.android.viewModel
import ua.ralnorex.cosmos.core.action.navigation.OpenVerificationCenter
import ua.ralnorex.cosmos.ui.payment.CashierShareViewModel
import ua.ralnorex.cosmos.ui.payment.createPaymentViewModelFactory
import ua.ralnorex.cosmos.ui.payment.exitCashier
import ua.ralnorex.cosmos.ui.payment.base.view.BasePaymentCommonFragment
import ua.ralnorex.cosmos.ui.payment.base.view.BasePaymentFragment
import ua.ralnorex.cosmos.ui.payment.entity.MethodItem
import ua.ralnorex.cosmos.ui.payment.entity.TransactionStatusItem
import ua.gartevan.cosmos.data.repositories.AccountRepository
import ua.gartevan.cosmos.utils.watchInViewLifecycle

class DepositPendingFragment :
    BasePaymentCommonFragment<FragmentDepositPendingBinding, PaymentResultViewModel>(R.layout.fragment_deposit_pending) {
    /**
     * Returned by createViewModel, so the base class binds this same instance and bindViewModel
     * observes it.
     */
    private val resultViewModel by viewModel<PaymentResultViewModel>()
    private val navArgs: DepositPendingFragmentArgs by navArgs()
    private val accountRepository by inject<AccountRepository>()
    /**
     * Scoped to the cashier graph (d4), so this instance is shared with the other fragments in that
     * graph and holds the method chosen earlier in the flow.
     */
    private val cashierShareViewModel: CashierShareViewModel by navGraphViewModels(
        R.id.d4,
        factoryProducer = { provideCashierFactory(this@DepositPendingFragment) }
    )

    private fun provideCashierFactory(fragment: DepositPendingFragment) = fragment.createPaymentViewModelFactory()

    override fun createViewModel(): PaymentResultViewModel = resultViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindClickListeners()
    }

    /**
     * Each button sits in a different included sub-layout, so a listener only fires while its
     * layout is visible.
     */
    private fun bindClickListeners() {
        binding.pendingKycSuccessBinding.closeButton.setOnClickListener(::onCloseClick)
        binding.kycPendingBinding.verifyNowButton.setOnClickListener(::onVerifyNowClick)
        binding.kycPendingBinding.retryButton.setOnClickListener(::onRetryClick)
        binding.kycFailureBinding.supportButton.setOnClickListener(::onSupportClick)
        binding.kycEmptyBinding.verifyButton.setOnClickListener(::onKycVerifyClick)
        binding.kycEmptyBinding.closeButton.setOnClickListener { exitCashier() }
    }

    /**
     * Same exit-then-delayed-navigate sequence as onVerifyNowClick. It is used by the layout shown
     * for kycStatus values other than 1, 2 or 3.
     */
    private fun onKycVerifyClick(view: View) {
        exitCashier()
        // Give the cashier time to close before navigating on
        binding.root.postDelayed({
            openKycVerification()
        }, 200L)
    }

    private fun openKycVerification() {
        navAssistant.navigate(OpenVerificationCenter())
    }

    private fun onCloseClick(view: View) = exitCashier()

    private fun onVerifyNowClick(view: View) {
        exitCashier()
        binding.root.postDelayed({
            openVerificationCenterDelayed()
        }, 200L)
    }

    private fun openVerificationCenterDelayed() {
        navAssistant.navigate(OpenVerificationCenter())
    }

    private fun onRetryClick(view: View) = exitCashier()

    private fun onSupportClick(view: View) = exitCashier()

    override fun onBindingCreated(
        binding: FragmentDepositPendingBinding,
        savedInstanceState: Bundle?
    ) {
        // Set before the view model is attached to the binding, so the layout reads false from the
        // start.
        resultViewModel.canProceed = false
        binding.viewModel = resultViewModel

        // When params are passed, the status is shown directly and the view model is never
        // initialized, so statusState is not driven by a load here. Without params, orderId is
        // used, and it is "" when the argument was absent.
        navArgs.params?.let {
            showStatusLayout(it)
        } ?: run {
            // The success layout is shown before any status arrives. showStatusLayout keeps it for
            // this flag whatever kycStatus turns out to be.
            if (accountRepository.customerInfo?.ftdAfterKyc == true) {
                binding.pendingKycSuccessBinding.root.isVisible = true
            }
            resultViewModel.initialize(navArgs.orderId)
        }
        // Runs on every binding creation, so recreating the view sends the event again.
        trackNextPageEvent()
    }
    
    override fun bindViewModel(viewModel: PaymentResultViewModel) {
        super.bindViewModel(viewModel)
        // Tied to the view lifecycle. Null states are ignored, so the screen keeps its last layout
        // until a non-null status comes.
        watchInViewLifecycle(viewModel.statusState) { handleTransactionStatus(it) }
    }

    private fun handleTransactionStatus(state: TransactionStatusItem?) {
        state?.let {
            showStatusLayout(it)
        }
    }

    private fun trackNextPageEvent() {
        // Null when nothing was selected earlier in the flow. paymentProvider is then sent as an
        // empty string.
        val method = cashierShareViewModel.selectedItemLiveData.value
        val paymentProvider = method?.methodName ?: ""

        val params = HashMap<String, Any>()
        // Read from a static field on BasePaymentFragment. leaveTime is the moment this event is
        // built.
        params["enterTime"] = BasePaymentFragment.enterTime
        params["leaveTime"] = System.currentTimeMillis()
        params["isNative"] = true
        params["nextPage"] = "jalvenex_ftd_pending"
        params["paymentProvider"] = paymentProvider
        ftdEventManager.sendEvent("ftd_deposit_next_page", params)
    }

    /**
     * Only sets the chosen layout visible and stores the status for data binding. It never hides a
     * layout.
     */
    private fun showStatusLayout(transactionStatusItem: TransactionStatusItem) {
        val customerInfo = accountRepository.customerInfo

        // This flag overrides kycStatus. For example, kycStatus 1 with the flag true shows the
        // success layout, not the failure one.
        if (customerInfo?.ftdAfterKyc == true) {
            binding.pendingKycSuccessBinding.root.isVisible = true
            binding.transactionStatus = transactionStatusItem
            return
        }

        // 2 maps to the success layout, 1 to failure, and 3 to pending. Any other value, including
        // 0, falls to the layout with the verify and close buttons.
        when (transactionStatusItem.kycStatus) {
            2 -> {
                binding.pendingKycSuccessBinding.root.isVisible = true
                binding.transactionStatus = transactionStatusItem
            }

            1 -> {
                binding.kycFailureBinding.root.isVisible = true
                binding.transactionStatus = transactionStatusItem
            }

            3 ->{
                binding.kycPendingBinding.root.isVisible = true
                binding.transactionStatus = transactionStatusItem
            }

            else -> {
                binding.kycEmptyBinding.root.isVisible = true
                binding.transactionStatus = transactionStatusItem
            }
        }
    }
}
