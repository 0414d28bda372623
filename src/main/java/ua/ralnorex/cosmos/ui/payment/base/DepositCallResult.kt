/*
 * Keeps a deposit call's response together with the parameters that were sent for it.
 */
package ua.ralnorex.cosmos.ui.payment.base

import ua.ralnorex.cosmos.ui.payment.data.RequestDepositCallParam2
import ua.ralnorex.cosmos.ui.payment.data.RequestDepositCallResponse2

data class DepositCallResult(
    val response: RequestDepositCallResponse2,
    val params: RequestDepositCallParam2
)
