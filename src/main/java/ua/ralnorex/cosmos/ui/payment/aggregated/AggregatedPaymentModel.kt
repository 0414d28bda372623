/*
 * A view model that adds no behaviour of its own to the base payment model. It passes all of its
 * dependencies straight to the base constructor. On creation it calls bindSubmitEnabled, which
 * makes submitEnabled ready before the fragment starts observing it.
 */
package ua.ralnorex.cosmos.ui.payment.aggregated

import com.fenvetro.dxmarket.client.localization.LocalizationManager
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import ua.ralnorex.cosmos.ui.payment.base.BasePaymentViewModel
import ua.ralnorex.cosmos.ui.payment.data.CashierRepository
import ua.ralnorex.cosmos.ui.payment.data.RequestDepositCallExecutor2
import ua.gartevan.cosmos.data.repositories.AccountRepository

class AggregatedPaymentModel(application: CosmosApplication,
                             localizationManager: LocalizationManager,
                             accountRepository: AccountRepository,
                             cashierRepository: CashierRepository,
                             executor: RequestDepositCallExecutor2
) : BasePaymentViewModel(application,
        localizationManager,
        accountRepository,
        cashierRepository,
        executor) {

    /**
     * Runs after the base constructor, so the base state exists before submitEnabled is bound to
     * it.
     */
    init {
        bindSubmitEnabled()
    }
}
