package ua.ralnorex.cosmos.ui.insights.analysis.presentation.details

/**
 * Body of a details section: a text, or the table of price levels.
 */
sealed class AnalysisDetailsContent {
    data class Text(val text: String) : AnalysisDetailsContent()

    data class Numbers(val items: List<NumberItem>) : AnalysisDetailsContent()
}
