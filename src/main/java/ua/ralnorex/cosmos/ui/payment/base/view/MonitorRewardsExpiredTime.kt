/*
 * Suspends while collecting activity history into rewardsExpiredTimeCollector, which gets the
 * child coroutine scope and this fragment.
 */
package ua.ralnorex.cosmos.ui.payment.base.view

import kotlinx.coroutines.coroutineScope

internal suspend fun BasePaymentFragment<*, *>.monitorRewardsExpiredTime() {
    coroutineScope {
        getActivities().activityHistoryFlow
            .collect(rewardsExpiredTimeCollector(this, this@monitorRewardsExpiredTime))
    }
}
