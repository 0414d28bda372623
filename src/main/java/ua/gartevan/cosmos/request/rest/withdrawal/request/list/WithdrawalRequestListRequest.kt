/*
 * Holds the filters and paging window for the withdrawal-history call; a toDate of 0 leaves the
 * end of the date range open.
 */
package ua.gartevan.cosmos.request.rest.withdrawal.request.list

import ua.gartevan.cosmos.request.RequestParams

class WithdrawalRequestListRequest(
        val statuses: List<String>, val fromDate: Long, val toDate: Long,
        val offset: Int, val limit: Int, val refresh: Boolean, source: Any
) : RequestParams(source, true)
