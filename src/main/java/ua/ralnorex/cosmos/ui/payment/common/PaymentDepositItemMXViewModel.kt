/*
 * Has the same shape as PaymentDepositAmountViewModel but without the coupon repository. It holds
 * only constructor properties, with both repositories internal for same-module access and the rest
 * private.
 */
package ua.ralnorex.cosmos.ui.payment.common

import androidx.lifecycle.ViewModel

import com.fenvetro.dxmarket.client.localization.LocalizationManager
import com.fenvetro.dxmobile.cosmos.CosmosApplication

import ua.ralnorex.cosmos.ui.payment.data.ActivitiesRepository
import ua.ralnorex.cosmos.ui.payment.data.CashierRepository

class PaymentDepositItemMXViewModel(
    private val cosmosApplication: CosmosApplication,
    private val localizationManager: LocalizationManager,
    internal val cashierRepository: CashierRepository,
    internal val activitiesRepository: ActivitiesRepository,

) : ViewModel()
