/*
 * Mutable cache state: the query params, a set of loaded events, range bounds and edge event ids,
 * and past/future load flags.
 */
package ua.ralnorex.cosmos.ui.insights.calendar.cache

import ua.ralnorex.cosmos.api.http.freeform.calendar.dto.EventEntity

data class TCEventsCache(
        var params: TCEventsCacheParams,
        var events: Set<EventEntity> = emptySet(),
        var startPoint: Long? = null,
        var endPoint: Long? = null,
        var earliestEventId: Int? = null,
        var latestEventId: Int? = null,
        var canLoadPast: Boolean = true,
        var canLoadFuture: Boolean = true
)
