package ua.ralnorex.cosmos.ui.insights.analysis.domain

/**
 * Trading Central analyses: the latest one of a product and the details of one analysis.
 */
interface AnalysisRepository {
    suspend fun getAnalysisByProduct(product: String): AnalysisModel?

    suspend fun getAnalysisById(id: Long): AnalysisDetails
}
