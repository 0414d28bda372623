/*
 * Holds the numeric id of one analysis to fetch, plus a request source passed on to RequestParams.
 */
package ua.ralnorex.cosmos.api.http.freeform.analysis

import ua.gartevan.cosmos.request.RequestParams

data class AnalysisDetailsRequestParams(
    val id: Long,
    val requestSource: Any?,
) : RequestParams(requestSource)
