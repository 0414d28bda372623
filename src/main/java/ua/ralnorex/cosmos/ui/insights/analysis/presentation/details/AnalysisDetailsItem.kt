/*
 * Pairs a section header with its content on the details screen.
 */
package ua.ralnorex.cosmos.ui.insights.analysis.presentation.details

data class AnalysisDetailsItem(
  val header: String,
  val content: AnalysisDetailsContent,
)
