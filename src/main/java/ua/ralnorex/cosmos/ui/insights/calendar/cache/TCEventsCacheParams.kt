/*
 * Query filters for the event cache, every one defaulting to null.
 */
package ua.ralnorex.cosmos.ui.insights.calendar.cache

import ua.ralnorex.cosmos.core.type.Country
import ua.ralnorex.cosmos.ui.insights.calendar.Volatility

data class TCEventsCacheParams(
        var fromDate: Long? = null,
        var toDate: Long? = null,
        val earliestEventId: Int? = null,
        val latestEventId: Int? = null,
        var volatility: List<Volatility>? = null,
        var countries: List<Country>? = null
)
