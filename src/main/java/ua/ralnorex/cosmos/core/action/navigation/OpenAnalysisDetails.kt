/*
 * Navigation action carrying one AnalysisModel and using NavAction's default constructor
 * arguments.
 */
package ua.ralnorex.cosmos.core.action.navigation

import ua.ralnorex.cosmos.ui.insights.analysis.domain.AnalysisModel

data class OpenAnalysisDetails(val analysis: AnalysisModel) : NavAction()
