/*
 * Holds the chosen status set and time period for filtering withdrawal requests.
 */
package com.fenvetro.dxmobile.cosmos.common.withdrawal2.requests.domain

import ua.ralnorex.cosmos.ui.filter.FilterTime
import ua.ralnorex.cosmos.ui.filter.FilterTimeItem

data class WithdrawalRequestsFilters(
    val statuses: Set<WithdrawalRequestStatus>,
    val time: FilterTimeItem,
) {
    /**
     * True when any status is chosen or the time type differs from ALL_THE_TIME.value; false only
     * when both are at their defaults.
     */
    fun isNotEmpty(): Boolean =
        statuses.isNotEmpty() || time.type != FilterTime.ALL_THE_TIME.value
}
