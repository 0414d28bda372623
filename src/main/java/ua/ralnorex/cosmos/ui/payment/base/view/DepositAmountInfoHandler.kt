/*
 * Returns a lambda that passes each DepositAmountInfo to refreshDepositAmountInfo.
 */
package ua.ralnorex.cosmos.ui.payment.base.view

import ua.ralnorex.cosmos.ui.payment.entity.DepositAmountInfo

internal fun BasePaymentFragment.depositAmountInfoHandler(): (DepositAmountInfo) -> Unit {
    return { info -> refreshDepositAmountInfo(info) }
}
