/*
 * Holds the product to request a first analysis for, plus a request source passed on to
 * RequestParams.
 */
package ua.ralnorex.cosmos.api.http.freeform.analysis

import ua.gartevan.cosmos.request.RequestParams

data class FirstAnalysisRequestParams(
    val product: String,
    val requestSource: Any?,
) : RequestParams(requestSource)
