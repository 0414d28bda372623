/*
 * View model for the wire transfer screen that exposes the inherited submit and progress state as
 * two read-only LiveData values.
 */
package ua.ralnorex.cosmos.ui.payment.wiretransfer

import androidx.lifecycle.map
import androidx.lifecycle.LiveData
import com.fenvetro.dxmarket.client.localization.LocalizationManager
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import ua.ralnorex.cosmos.ui.payment.base.BasePaymentViewModel
import ua.ralnorex.cosmos.ui.payment.data.CashierRepository
import ua.ralnorex.cosmos.ui.payment.data.RequestDepositCallExecutor2
import ua.gartevan.cosmos.data.repositories.AccountRepository

class WireTransferViewModel(
	app: CosmosApplication,
	localizationManager: LocalizationManager,
	accountRepository: AccountRepository,
	cashierRepository: CashierRepository,
	requestDepositCallExecutor2: RequestDepositCallExecutor2
) : BasePaymentViewModel(
	app,
	localizationManager,
	accountRepository,
	cashierRepository,
	requestDepositCallExecutor2
) {
	init {
		// Kotlin runs init blocks and property initializers in declaration order, so
		// bindSubmitEnabled is called before submitEnabled is mapped below.
		bindSubmitEnabled()
	}

	/** The continue button is disabled while submitting is not allowed. */
	val submitDisabled: LiveData<Boolean> = submitEnabled.map { !it }

	/**
	 * Being a getter, each read returns the inherited progressVisible object itself.
	 */
	val showProgress: LiveData<Boolean>
		get() = progressVisible
}
