/*
 * Supplies the web deposit screen's view model, passing every constructor dependency unchanged to
 * BasePaymentViewModel and adding only submit-state setup at construction.
 */
package ua.ralnorex.cosmos.ui.payment.web

import com.fenvetro.dxmarket.client.localization.LocalizationManager
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import ua.ralnorex.cosmos.ui.payment.base.BasePaymentViewModel
import ua.ralnorex.cosmos.ui.payment.data.CashierRepository
import ua.ralnorex.cosmos.ui.payment.data.RequestDepositCallExecutor2
import ua.gartevan.cosmos.data.repositories.AccountRepository

class WebPaymentModel(
    app: CosmosApplication,
    localizationManager: LocalizationManager,
    accountRepository: AccountRepository,
    cashierRepository: CashierRepository,
    requestDepositCallExecutor2: RequestDepositCallExecutor2
) : BasePaymentViewModel(app, localizationManager, accountRepository, cashierRepository, requestDepositCallExecutor2) {

    init {
        // Runs once per instance and finishes before the fragment receives the model.
        bindSubmitEnabled()
    }


}
