/*
 * Holds the paging and filter inputs for one chunk of analyses. GetAnalysisActionExecutor always
 * sends offset, limit and refresh, and sends instrumentTypes only when it is non-empty.
 */
package ua.ralnorex.cosmos.api.http.freeform.analysis

import ua.ralnorex.cosmos.ui.insights.analysis.domain.AnalysisInstrumentType
import ua.gartevan.cosmos.request.RequestParams

data class AnalysisChunkRequestParams(
    val offset: Int,
    val limit: Int,
    val refresh: Boolean,
    val requestSource: Any?,
    val instrumentTypes: Collection<AnalysisInstrumentType>,
) : RequestParams(requestSource)
