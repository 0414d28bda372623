/*
 * Holds the filters for one fund-history call, and HistoryFundAction writes all four into the
 * request body.
 */
package ua.ralnorex.cosmos.ui.account.history.presentation.request

import ua.gartevan.cosmos.request.RequestParams

class HistoryFundRequestParams(
    val types: List<String?>,
    val accountId: List<String?>,
    val startTime: Long?,
    val endTime: Long?,
    source: Any?,
) : RequestParams(source, true)
