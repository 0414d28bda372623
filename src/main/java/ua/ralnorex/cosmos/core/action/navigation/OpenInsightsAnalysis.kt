/*
 * Data class navigation action naming which analysis instrument categories to open.
 */
package ua.ralnorex.cosmos.core.action.navigation

import ua.ralnorex.cosmos.ui.insights.analysis.domain.AnalysisInstrumentType

data class OpenInsightsAnalysis(val categories: List<AnalysisInstrumentType>) : NavAction()
