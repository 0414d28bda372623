/*
 * Carries the application, the localization manager and the cashier, activities and coupon
 * repositories as constructor properties, with no logic of its own. The repositories are internal
 * so code in the same module can reach them, and the other two stay private.
 */
package ua.ralnorex.cosmos.ui.payment.common

import androidx.lifecycle.ViewModel

import com.fenvetro.dxmarket.client.localization.LocalizationManager
import com.fenvetro.dxmobile.cosmos.CosmosApplication

import ua.ralnorex.cosmos.ui.payment.data.ActivitiesRepository
import ua.ralnorex.cosmos.ui.payment.data.CashierRepository
import ua.ralnorex.cosmos.ui.payment.data.CouponRepository

class PaymentDepositAmountViewModel(private val cosmosApplication: CosmosApplication,
    private val localizationManager: LocalizationManager,
    internal val cashierRepository: CashierRepository,
    internal val activitiesRepository: ActivitiesRepository,
    internal val couponRepository: CouponRepository
) : ViewModel()
