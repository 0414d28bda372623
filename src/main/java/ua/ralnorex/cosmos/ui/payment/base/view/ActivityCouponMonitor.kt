/*
 * Merges the fragment's deposit items, coupon loading items and activity next-step items into one
 * list and pushes each settled result into the deposit adapter. combine emits only after every
 * source has emitted once, then re-merges on any change.
 */
package ua.ralnorex.cosmos.ui.payment.base.view

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import ua.ralnorex.cosmos.ui.payment.mergeDepositItems
import ua.gartevan.cosmos.utils.logDebug

internal suspend fun CoroutineScope.monitorActivityCouponChange(
    fragment: BasePaymentFragment<*, *>
) {
    combine(
        fragment.createViewModel().depositItemsFlow,
        fragment.getCouponViewModelStatic().loadingFlow,
        fragment.getActivities().emitNextStep()
    ) { items,
        coupons,
        activities ->
        mergeDepositItems(
            list = items,
            couponDepositItems = coupons,
            activityDepositItems = activities
        )
    }
        .debounce(100L)
        .collect {
            logDebug("fifi gxw11 $it")
            // The adapter gets a fresh ArrayList copy of the merged list.
            fragment.getDepositAdapter().setItems(ArrayList(it))
        }
}
