/*
 * Implements the analysis repository by handing both lookups to AnalysisDataStorage, so a failed
 * product lookup returns null while a failed id lookup throws.
 */
package ua.ralnorex.cosmos.ui.insights.analysis.data

import ua.ralnorex.cosmos.ui.insights.analysis.domain.AnalysisDetails
import ua.ralnorex.cosmos.ui.insights.analysis.domain.AnalysisModel
import ua.ralnorex.cosmos.ui.insights.analysis.domain.AnalysisRepository

class AnalysisRepositoryImpl(
    private val storage: AnalysisDataStorage,
) : AnalysisRepository {

    override suspend fun getAnalysisByProduct(product: String): AnalysisModel? =
        storage.getFirstAnalysis(product)

    override suspend fun getAnalysisById(id: Long): AnalysisDetails =
        storage.getAnalysisDetails(id)
}
