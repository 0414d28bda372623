/*
 * Crypto variant of BasePaymentViewModel that forwards all its dependencies to the base and
 * reports crypto networks as enabled. It calls bindSubmitEnabled during construction, so
 * submitEnabled is wired before the screen observes it.
 */
package ua.ralnorex.cosmos.ui.payment.crypto

import com.fenvetro.dxmarket.client.localization.LocalizationManager
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import ua.ralnorex.cosmos.ui.payment.base.BasePaymentViewModel
import ua.ralnorex.cosmos.ui.payment.data.CashierRepository
import ua.ralnorex.cosmos.ui.payment.data.RequestDepositCallExecutor2
import ua.gartevan.cosmos.data.repositories.AccountRepository

class CryptoPaymentViewModel(
    app: CosmosApplication,
    private val localizationManager: LocalizationManager,
    private val accountRepository: AccountRepository,
    private val cashierRepository: CashierRepository,
    private val requestDepositCallExecutor: RequestDepositCallExecutor2
) : BasePaymentViewModel(
    app, localizationManager, accountRepository, cashierRepository, requestDepositCallExecutor
) {

    init {
        bindSubmitEnabled()
    }

    /**
     * Constant true, so the base sees crypto networks as on for every instance.
     */
    override fun isCryptoNetworkEnabled() = true
}
