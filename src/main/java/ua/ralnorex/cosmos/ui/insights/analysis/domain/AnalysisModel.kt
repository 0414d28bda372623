/*
 * Domain form of one analysis list item; it is Serializable, which holds at runtime only if its
 * instrument list and entries serialize too.
 */
package ua.ralnorex.cosmos.ui.insights.analysis.domain

import java.io.Serializable

import ua.ralnorex.cosmos.api.http.freeform.news.dto.InstrumentEntity

data class AnalysisModel(
    val id: Long,
    val date: Long,
    val symbol: String,
    val instruments: List<InstrumentEntity>,
    val imageLight: String,
    val imageDark: String,
    val title: String,
    val summary: String,
    val direction: Direction,
) : Serializable
