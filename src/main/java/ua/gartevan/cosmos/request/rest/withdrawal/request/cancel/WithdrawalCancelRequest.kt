/*
 * Holds the id of the withdrawal request that the cancel call sends.
 */
package ua.gartevan.cosmos.request.rest.withdrawal.request.cancel

import ua.gartevan.cosmos.request.RequestParams

class WithdrawalCancelRequest(
        val requestId: Long, source: Any
) : RequestParams(source, true)
