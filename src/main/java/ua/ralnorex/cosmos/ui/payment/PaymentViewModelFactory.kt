/*
 * Builds CashierShareViewModel for a ViewModelProvider, passing in the application, localization
 * manager and three repositories it holds. Any other requested class is rejected with an
 * exception.
 */
package ua.ralnorex.cosmos.ui.payment

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.fenvetro.dxmarket.client.localization.LocalizationManager
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import ua.ralnorex.cosmos.ui.payment.data.ActivitiesRepository
import ua.ralnorex.cosmos.ui.payment.data.CashierRepository
import ua.ralnorex.cosmos.ui.payment.data.CouponRepository

class PaymentViewModelFactory(
    private val app: CosmosApplication,
    private val localizationManager: LocalizationManager,
    private val cashierRepository: CashierRepository,
    private val couponRepository: CouponRepository,
    private val activitiesRepository: ActivitiesRepository,
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T: ViewModel> create(modelClass: Class<T>): T {
        return when {
            // isAssignableFrom matches the requested class or a supertype of
            // CashierShareViewModel. Each call builds a new instance that shares the same
            // repository objects.
            modelClass.isAssignableFrom(CashierShareViewModel::class.java) -> CashierShareViewModel(app, localizationManager, cashierRepository, couponRepository, activitiesRepository) as T
            else -> throw IllegalArgumentException("fifi Unknown ViewModel class")
        }
    }
}
