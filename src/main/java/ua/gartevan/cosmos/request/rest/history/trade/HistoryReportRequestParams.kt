/*
 * Carries one report request's time range, paging and filters. HistoryReportAction copies each
 * field into the request.
 */
package ua.gartevan.cosmos.request.rest.history.trade

import ua.gartevan.cosmos.request.RequestParams

class HistoryReportRequestParams(
        val fromTime: Long,
        val toTime: Long,
        val offset: Int,
        val limit: Int,
        val symbols: List<String>,
        val statuses: List<String>,
        source: Any) : RequestParams(source, true)
