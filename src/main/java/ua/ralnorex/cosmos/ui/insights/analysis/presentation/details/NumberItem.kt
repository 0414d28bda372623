package ua.ralnorex.cosmos.ui.insights.analysis.presentation.details

/**
 * Pairs a number string with its label and an int color.
 */
data class NumberItem(
  val number: String,
  val label: String,
  val color: Int,
)
