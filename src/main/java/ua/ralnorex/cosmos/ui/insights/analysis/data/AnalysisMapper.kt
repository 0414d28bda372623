/*
 * Converts analysis DTOs from the HTTP layer into domain objects: list entries become
 * AnalysisModel and detail responses become AnalysisDetails, with fields copied one to one except
 * where noted.
 */
package ua.ralnorex.cosmos.ui.insights.analysis.data

import ua.ralnorex.cosmos.api.http.freeform.analysis.dto.AnalysisDetailsResponse
import ua.ralnorex.cosmos.api.http.freeform.analysis.dto.AnalysisEntity
import ua.ralnorex.cosmos.ui.insights.analysis.domain.AnalysisDetails
import ua.ralnorex.cosmos.ui.insights.analysis.domain.AnalysisModel
import ua.ralnorex.cosmos.ui.insights.analysis.domain.Direction

class AnalysisMapper {

    fun toModel(analysisEntry: AnalysisEntity): AnalysisModel {
        return AnalysisModel(
            id = analysisEntry.id,
            date = analysisEntry.date,
            symbol = analysisEntry.symbol,
            instruments = analysisEntry.instruments.orEmpty(),
            imageLight = analysisEntry.imageLight,
            imageDark = analysisEntry.imageDark,
            title = analysisEntry.title,
            summary = analysisEntry.summary,
            direction = when (analysisEntry.direction) {
                "UP" -> Direction.UP
                "DOWN" -> Direction.DOWN
                "BULLISH" -> Direction.UP
                "BEARISH" -> Direction.DOWN
                else -> Direction.NEUTRAL
            },
        )
    }

    /**
     * No conversion or ordering check is done on the price levels; they are copied as received.
     */
    fun toDetails(response: AnalysisDetailsResponse): AnalysisDetails {
        return AnalysisDetails(
            id = response.id,
            pivotText = response.pivotText,
            preference = response.preference,
            alternative = response.alternative,
            comment = response.comment,
            resistance3 = response.resistance3,
            resistance2 = response.resistance2,
            resistance1 = response.resistance1,
            pivot = response.pivot,
            last = response.last,
            support1 = response.support1,
            support2 = response.support2,
            support3 = response.support3,
        )
    }
}
