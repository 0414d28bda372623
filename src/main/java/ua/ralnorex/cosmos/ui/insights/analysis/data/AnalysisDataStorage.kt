/*
 * Loads analyses for a paged list, and single analyses, through three request executors, and turns
 * the responses into domain objects with AnalysisMapper. For the list, the PagedDataStorage base
 * calls fetch, which builds a chunk request from the list parameters, and then
 * responseToPagedResult, which maps the returned chunk. Each request also carries this storage
 * instance.
 */
package ua.ralnorex.cosmos.ui.insights.analysis.data

import com.fenvetro.dxmarket.client.localization.LocalizationManager

import ua.ralnorex.cosmos.api.http.freeform.analysis.AnalysisChunkRequestParams
import ua.ralnorex.cosmos.api.http.freeform.analysis.AnalysisDetailsRequestParams
import ua.ralnorex.cosmos.api.http.freeform.analysis.FirstAnalysisRequestParams
import ua.ralnorex.cosmos.api.http.freeform.analysis.GetAnalysisActionExecutor
import ua.ralnorex.cosmos.api.http.freeform.analysis.GetAnalysisDetailsExecutor
import ua.ralnorex.cosmos.api.http.freeform.analysis.GetFirstAnalysisExecutor
import ua.ralnorex.cosmos.api.http.freeform.analysis.dto.AnalysisChunkResponse
import ua.ralnorex.cosmos.ui.insights.analysis.domain.AnalysisDetails
import ua.ralnorex.cosmos.ui.insights.analysis.domain.AnalysisModel
import ua.ralnorex.cosmos.ui.insights.analysis.presentation.list.AnalysisFilters
import ua.ralnorex.cosmos.ui.pagedlist.PagedDataStorage
import ua.ralnorex.cosmos.ui.pagedlist.PagedListParams
import ua.ralnorex.cosmos.ui.pagedlist.PagedListResult
import ua.gartevan.cosmos.data.managers.RestResult

class AnalysisDataStorage(
    private val analysisActionExecutor: GetAnalysisActionExecutor,
    private val analysisDetailsExecutor: GetAnalysisDetailsExecutor,
    private val firstAnalysisExecutor: GetFirstAnalysisExecutor,
    private val mapper: AnalysisMapper,
    localizationManager: LocalizationManager,
) : PagedDataStorage<AnalysisFilters, AnalysisModel, AnalysisChunkResponse, PagedListResult<AnalysisModel>>(
    localizationManager,
) {

    override suspend fun fetch(params: PagedListParams<AnalysisFilters>): RestResult<AnalysisChunkResponse> {
        return analysisActionExecutor.execute(params.toRequestParams())
    }

    override fun responseToPagedResult(response: AnalysisChunkResponse?): PagedListResult<AnalysisModel> {
        // A null response or a null analysis list both map to an empty list, and a missing total
        // count becomes 0, so an empty page is returned rather than a failure.
        val analysisModels = response?.analysis
            .orEmpty()
            .map { mapper.toModel(it) }
        return PagedListResult(analysisModels, response?.totalCount ?: 0)
    }

    /**
     * Returns mapped details only when the result reports data and the data is non-null; otherwise
     * error() throws IllegalStateException with the result's message, or with an empty message
     * when there is none, so callers must catch it.
     */
    suspend fun getAnalysisDetails(id: Long): AnalysisDetails {
        val dataResult = analysisDetailsExecutor.execute(
            AnalysisDetailsRequestParams(
                id,
                this,
            )
        )
        val data = dataResult.data
        return if (dataResult.hasData() && data != null) {
            mapper.toDetails(data)
        } else {
            error(dataResult.message.orEmpty())
        }
    }

    /**
     * Uses the same success test as getAnalysisDetails, but any failure or missing data yields
     * null instead of throwing.
     */
    suspend fun getFirstAnalysis(product: String): AnalysisModel? {
        val dataResult = firstAnalysisExecutor.execute(
            FirstAnalysisRequestParams(
                product,
                this,
            )
        )
        val data = dataResult.data
        return if (dataResult.hasData() && data != null) {
            mapper.toModel(data)
        } else {
            null
        }
    }

    /**
     * The page size is fixed at 20. A
     * null or empty instrument list is replaced by the defaults, so an unfiltered request is never
     * sent.
     */
    private fun PagedListParams<AnalysisFilters>.toRequestParams(): AnalysisChunkRequestParams {
        // For example, filters with instruments that are empty or null send
        // AnalysisFilters.defaultInstruments(), while a non-empty list is sent as it is; offset
        // and refresh are copied from the list parameters.
        val filtersModel: AnalysisFilters? = this.filters
        return AnalysisChunkRequestParams(
            offset,
            20,
            refresh,
            this@AnalysisDataStorage,
            filtersModel?.instruments.takeIf { it.isNullOrEmpty().not() }
                ?: AnalysisFilters.defaultInstruments(),
        )
    }
}
