/*
 * Holds everything the analysis details screen shows: summary, title, date text, themed image and
 * the ordered content sections.
 */
package ua.ralnorex.cosmos.ui.insights.analysis.presentation.details

import ua.ralnorex.cosmos.ui.insights.analysis.presentation.list.AnalysisItemTitle
import ua.ralnorex.cosmos.ui.insights.analysis.presentation.list.ThemedImageModel

data class AnalysisDetailsUiModel(
  val summary: String,
  val title: AnalysisItemTitle,
  val date: String,
  val image: ThemedImageModel,
  val items: List<AnalysisDetailsItem>,
)
