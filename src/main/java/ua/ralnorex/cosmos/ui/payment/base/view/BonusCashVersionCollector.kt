/*
 * On each emitted (couponVersion, activitiesVersion) pair, reads the current deposit, coupon and
 * activity items, merges them and stores the result as the view model's deposit items. The
 * versions only trigger the work and are logged. The merged data comes from each flow's .value at
 * emission time.
 */
package ua.ralnorex.cosmos.ui.payment.base.view

import kotlinx.coroutines.flow.FlowCollector
import ua.ralnorex.cosmos.ui.payment.mergeDepositItems
import ua.gartevan.cosmos.utils.logDebug

private class BonusCashVersionCollector(
    private val fragment: BasePaymentFragment<*, *>
) : FlowCollector<Pair<Long, Long>> {
    override suspend fun emit(value: Pair<Long, Long>) {
        val (
            couponVersion,
            activitiesVersion
        ) = value
        val receivedDepositItems = fragment
            .createViewModel()
            .getDepositItemsFlow()
            .value
        // A null coupon or activity value becomes an empty list, so merging always gets two
        // non-null lists.
        val receivedDepositItemsCoupon = fragment
            .getCouponViewModelStatic()
            .loadingFlow
            .value ?: emptyList()
        val receivedDepositItemsActivity = fragment
            .getActivities()
            .emitNextStep()
            .value ?: emptyList()
        fragment.logDebug(
            "fifi wwyy monitorDepositItemBonusCash" +
                " couponVersion=$couponVersion" +
                " activitiesVersion=$activitiesVersion"
        )
        val fixedDepositItems = mergeDepositItems(
            list = receivedDepositItems,
            couponDepositItems = receivedDepositItemsCoupon,
            activityDepositItems = receivedDepositItemsActivity
        )
        // A null merge result leaves the view model's deposit items as they were.
        if (fixedDepositItems != null) {
            fragment.logDebug("fifi monitorDepositItemBonusCash 22 $fixedDepositItems")
            fragment.createViewModel().depositItems = fixedDepositItems
        }
    }
}
