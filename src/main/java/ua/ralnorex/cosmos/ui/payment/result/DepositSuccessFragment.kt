/*
 * Shows the result screen after a deposit by choosing one of four panels (success, pending,
 * failure, empty) from a transaction status and the customer's profile. The status comes either
 * straight from the navigation arguments or, when only an order id is passed, from the view
 * model's statusState once it has been initialized with that id. Both paths meet in
 * showTransactionStatus, which stores the item for the trades button's analytics event. Every exit
 * button first calls exitCashier. Buttons that lead to another screen post that navigation 200 ms
 * later.
 */
package ua.ralnorex.cosmos.ui.payment.result

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.navigation.fragment.navArgs
import com.fenvetro.dxmobile.markets.model.lo.UserInfoLO
import com.fullstory.FS
import com.ralmetro.android.R
import com.ralmetro.android.databinding.FragmentDepositSuccessBinding
import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ext.android.viewModel
import ua.ralnorex.cosmos.analytics.events.FullStoryEvent
import ua.ralnorex.cosmos.api.http.data.response.CustomerInfoResponse
import ua.ralnorex.cosmos.core.action.navigation.OpenTrades
import ua.ralnorex.cosmos.core.action.navigation.OpenVerificationCenter
import ua.ralnorex.cosmos.ui.payment.base.view.BasePaymentCommonFragment
import ua.ralnorex.cosmos.ui.payment.entity.TransactionStatusItem
import ua.ralnorex.cosmos.ui.payment.exitCashier
import ua.gartevan.cosmos.data.repositories.AccountRepository
import ua.gartevan.cosmos.utils.watchInViewLifecycle

class DepositSuccessFragment : BasePaymentCommonFragment<FragmentDepositSuccessBinding, PaymentResultViewModel>(
    R.layout.fragment_deposit_success
) {

    /**
     * Returns the same Koin-provided instance as viewModel, so the base class and this fragment
     * share one view model.
     */
    override fun createViewModel(): PaymentResultViewModel = paymentViewModel

    private val navArgs: DepositSuccessFragmentArgs by navArgs()
    private val viewModel: PaymentResultViewModel by viewModel()
    private val accountRepository: AccountRepository by inject()

    private var detailsExpanded = false
    private var transactionStatus: TransactionStatusItem? = null

    private val paymentViewModel: PaymentResultViewModel
        get() = viewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after super.onViewCreated, which must already have created binding, because the
        // listeners are attached through it.
        bindClickListeners()
    }

    /**
     * With no params, a profile flagged ftdAfterKyc shows the success panel right away and still
     * loads the order. An empty orderId shows the pending panel with hiddenView removed. Otherwise
     * the panel waits until the loaded status is emitted.
     */
    override fun onBindingCreated(binding: FragmentDepositSuccessBinding, savedInstanceState: Bundle?) {
        paymentViewModel.canProceed = false
        binding.viewModel = paymentViewModel
        if (navArgs.params != null) {
            showTransactionStatus(navArgs.params!!)
        } else {
            val customerInfo: CustomerInfoResponse? = accountRepository.customerInfo
            if (customerInfo != null && customerInfo.ftdAfterKyc) {
                binding.kycSuccessBinding.root.visibility = View.VISIBLE
                paymentViewModel.initialize(navArgs.orderId)
            } else if (navArgs.orderId.isEmpty()) {
                binding.kycPendingBinding.root.visibility = View.VISIBLE
                binding.kycPendingBinding.hiddenView.visibility = View.GONE
            } else {
                paymentViewModel.initialize(navArgs.orderId)
            }
        }
    }

    private fun bindClickListeners() = with(binding) {
        kycSuccessBinding.tradesButton.setOnClickListener {
            val item = transactionStatus
            // The event is sent only for a first deposit with kycStatus 2. Null amount, currency
            // or method fields are sent as empty strings.
            if (item != null && item.kycStatus == 2 && item.firstDeposit) {
                baseAnalyticsManager.trackEvent(
                    FullStoryEvent(
                        "ftd_success_confirm",
                        prefs.getMediaSource(),
                        UserInfoLO.getInstance(app.registry).userInfo.let {
                            hashMapOf(
                                "customer id" to it.customerId,
                                "country" to it.userData.country,
                                "amount" to (item.paymentAmount ?: ""),
                                "currency" to (item.tradingAccountCurrencyTarget ?: ""),
                                "method" to (item.sourcePaymentProcessor ?: ""),
                            )
                        }
                    )
                )
            }
            exitCashier()
            // Posting on root runs the navigation on the main thread 200 ms after exitCashier, not
            // inside this click.
            root.postDelayed({
                navAssistant.navigate(OpenTrades())
            }, CASHIER_EXIT_DELAY_MS)
        }
        kycFailureBinding.verifyButton.setOnClickListener {
            exitCashier()
            root.postDelayed({ openVerificationCenter() }, CASHIER_EXIT_DELAY_MS)
        }
        kycFailureBinding.closeButton.setOnClickListener {
            exitCashier()
        }
        kycPendingBinding.doneButton.setOnClickListener {
            exitCashier()
        }
        kycEmptyBinding.verifyButton.setOnClickListener {
            exitCashier()
            root.postDelayed({ openVerificationCenter() }, CASHIER_EXIT_DELAY_MS)
        }
        kycEmptyBinding.dismissButton.setOnClickListener {
            exitCashier()
        }
        // All three detail toggles share the one detailsExpanded flag. From false, a tap shows the
        // details, sets the collapse icon and flips the flag to true. The next tap hides them and
        // restores the expand icon.
        kycFailureBinding.paymentDetail.headerLayout.setOnClickListener {
            binding.kycFailureBinding.paymentDetail.detailsLayout.visibility =
                if (!detailsExpanded) View.VISIBLE else View.GONE
            if (detailsExpanded) {
                binding.kycFailureBinding.paymentDetail.statusIcon.setImageResourceTracked(R.drawable.ic_expand)
            } else {
                binding.kycFailureBinding.paymentDetail.statusIcon.setImageResourceTracked(R.drawable.ic_collapse)
            }
            detailsExpanded = !detailsExpanded
        }
        kycPendingBinding.paymentDetailBinding.headerLayout.setOnClickListener {
            binding.kycPendingBinding.paymentDetailBinding.detailsLayout.visibility =
                if (!detailsExpanded) View.VISIBLE else View.GONE
            if (detailsExpanded) {
                binding.kycPendingBinding.paymentDetailBinding.statusIcon.setImageResourceTracked(R.drawable.ic_expand)
            } else {
                binding.kycPendingBinding.paymentDetailBinding.statusIcon.setImageResourceTracked(R.drawable.ic_collapse)
            }
            detailsExpanded = !detailsExpanded
        }
        kycEmptyBinding.paymentDetail.headerLayout.setOnClickListener {
            binding.kycEmptyBinding.paymentDetail.detailsLayout.visibility =
                if (!detailsExpanded) View.VISIBLE else View.GONE
            if (detailsExpanded) {
                binding.kycEmptyBinding.paymentDetail.statusIcon.setImageResourceTracked(R.drawable.ic_expand)
            } else {
                binding.kycEmptyBinding.paymentDetail.statusIcon.setImageResourceTracked(R.drawable.ic_collapse)
            }
            detailsExpanded = !detailsExpanded
        }
    }

    override fun bindViewModel(viewModel: PaymentResultViewModel) {
        super.bindViewModel(viewModel)
        // Null emissions are ignored, so the panels change only when a real status item arrives.
        watchInViewLifecycle(viewModel.statusState) { item ->
            item?.let { showTransactionStatus(it) }
        }
    }

    private fun showTransactionStatus(item: TransactionStatusItem) {
        transactionStatus = item

        val customerInfo: CustomerInfoResponse? = accountRepository.customerInfo
        // A profile flagged ftdAfterKyc always gets the success panel, whatever the item's
        // kycStatus, and the when below is skipped.
        if (customerInfo != null && customerInfo.ftdAfterKyc) {
            binding.kycSuccessBinding.root.visibility = View.VISIBLE
            binding.kycSuccessBinding.ftdContainer.visibility = View.VISIBLE
            binding.transactionStatus = item
            return
        }

        // 1 shows the pending panel, 2 success and 3 failure. Any other value, for example 0,
        // falls to the empty panel. Each branch also binds the item to the layout's
        // transactionStatus variable.
        when (item.kycStatus) {
            1 -> {
                binding.kycPendingBinding.root.visibility = View.VISIBLE
                binding.kycPendingBinding.paymentDetailBinding.root.visibility = View.VISIBLE
                binding.transactionStatus = item
            }
            2 -> {
                binding.kycSuccessBinding.root.visibility = View.VISIBLE
                binding.kycSuccessBinding.ftdContainer.visibility = View.VISIBLE
                binding.transactionStatus = item
            }
            3 -> {
                binding.kycFailureBinding.root.visibility = View.VISIBLE
                binding.kycFailureBinding.paymentDetail.root.visibility = View.VISIBLE
                binding.transactionStatus = item
            }
            else -> {
                binding.kycEmptyBinding.root.visibility = View.VISIBLE
                binding.kycEmptyBinding.paymentDetail.root.visibility = View.VISIBLE
                binding.transactionStatus = item
            }
        }
    }

    private fun openVerificationCenter() {
        navAssistant.navigate(
            OpenVerificationCenter()
        )
    }

    companion object {
        /**
         * Delay in milliseconds between exitCashier and the navigation posted after it.
         */
        private const val CASHIER_EXIT_DELAY_MS = 200L

        // Sets the image through FullStory so the change is recorded by the session capture.
        @JvmStatic
        fun AppCompatImageView.setImageResourceTracked(resId: Int) {
            if (this is ImageView) {
                FS.Resources_setImageResource(this, resId)
                return
            }
            setImageResource(resId)
        }
    }
}
