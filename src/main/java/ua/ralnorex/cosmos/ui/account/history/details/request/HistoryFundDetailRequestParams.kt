/*
 * Holds the entry id and type sent in the fund-detail request body.
 */
package ua.ralnorex.cosmos.ui.account.history.details.request

import ua.gartevan.cosmos.request.RequestParams

class HistoryFundDetailRequestParams(
        val id: String, val type: String, source: Any
) : RequestParams(source, true)
