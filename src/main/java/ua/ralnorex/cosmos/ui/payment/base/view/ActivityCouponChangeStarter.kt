/*
 * Suspending fragment extension that only delegates to runMonitorInputBonusCash, passing the
 * fragment itself.
 */
package ua.ralnorex.cosmos.ui.payment.base.view

public suspend fun BasePaymentFragment<*, *>.getActivityCouponChangeStarter() {
    runMonitorInputBonusCash(this)
}
