/*
 * Shows the cashier start screen: binds a Koin-provided start view model to the layout, starts the
 * graph-scoped shared view model with its progress state, logs entry events, and navigates when
 * the shared flow emits a payment method.
 */
package ua.ralnorex.cosmos.ui.payment.start

import android.os.Bundle
import androidx.navigation.navGraphViewModels
import com.ralmetro.android.R
import com.ralmetro.android.databinding.CashierStartBinding
import org.koin.android.viewmodel.ext.android.viewModel
import ua.ralnorex.cosmos.analytics.events.CashierEvent
import ua.ralnorex.cosmos.ui.payment.CashierShareViewModel
import ua.ralnorex.cosmos.ui.payment.createPaymentViewModelFactory
import ua.ralnorex.cosmos.ui.payment.navigationFragment
import ua.ralnorex.cosmos.ui.payment.base.view.BasePaymentCommonFragment
import ua.ralnorex.cosmos.utils.events.enums.FullStoryActionFields
import ua.gartevan.cosmos.utils.watchInViewLifecycle

class CashierStartFragment : BasePaymentCommonFragment<CashierStartBinding, PaymentStartCommonViewModel>(R.layout.S0) {

    /**
     * Scoped to navigation graph R.id.d4, so fragments in that graph share one instance.
     */
    private val sharedViewModel: CashierShareViewModel by navGraphViewModels(R.id.d4) {
        createPaymentViewModelFactory()
    }

    private val startViewModel: PaymentStartCommonViewModel by viewModel()

    override fun createViewModel() = startViewModel

    override fun bindViewModel(model: PaymentStartCommonViewModel) {
        super.bindViewModel(model)

        // Collected only while the view lives; null emissions are skipped, non-null ones navigate.
        watchInViewLifecycle(sharedViewModel.selectItemFlow) { paymentMethod ->
            paymentMethod?.let { navigationFragment(it) }
        }
    }

    override fun onBindingCreated(binding: CashierStartBinding, savedInstanceState: Bundle?) {
        binding.viewModel = startViewModel
        // Passes the start model's progress state to the shared model once binding exists.
        sharedViewModel.start(startViewModel.progressVisible)

        baseAnalyticsManager.logEvent(CashierEvent(FullStoryActionFields.FIELD_CASHIER_START.fieldName))

        ftdEventManager.sendEvent("ftd_enter_deposit_page")
        lastBindTimeMillis = System.currentTimeMillis()
    }

    companion object {
        /**
         * Set at class load, reset on each binding; only this class writes it.
         */
        var lastBindTimeMillis: Long = System.currentTimeMillis()
            private set
    }

}
