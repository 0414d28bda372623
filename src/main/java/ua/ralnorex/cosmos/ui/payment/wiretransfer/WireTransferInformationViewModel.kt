/*
 * View model for the wire transfer information screen; it passes its dependencies to
 * BasePaymentViewModel and sets the inherited title once.
 */
package ua.ralnorex.cosmos.ui.payment.wiretransfer

import com.fenvetro.dxmarket.client.localization.LocalizationManager
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.ralmetro.android.R
import ua.ralnorex.cosmos.ui.payment.base.BasePaymentViewModel
import ua.ralnorex.cosmos.ui.payment.data.ActivitiesRepository
import ua.ralnorex.cosmos.ui.payment.data.CashierRepository
import ua.ralnorex.cosmos.ui.payment.data.RequestDepositCallExecutor2
import ua.gartevan.cosmos.data.repositories.AccountRepository

class WireTransferInformationViewModel(
	app: CosmosApplication,
	localizationManager: LocalizationManager,
	accountRepository: AccountRepository,
	cashierRepo: CashierRepository,
	val activitiesRepository: ActivitiesRepository,
	requestDepositCallExecutor2: RequestDepositCallExecutor2,
) : BasePaymentViewModel(
	app,
	localizationManager,
	accountRepository,
	cashierRepo,
	requestDepositCallExecutor2
) {
/**
 * Keeps the constructor's cashierRepo in a public property, since the parameter is otherwise only
 * handed to the base class.
 */
val cashierRepository: CashierRepository = cashierRepo

  init {
    // titleRes is inherited. It is given a string resource id once, at construction.
    titleRes.value = R.string.es
    }
}
