/*
 * Navigation params carrying an analysis model; GraphFragment opens a dedicated graph for them.
 */
package ua.ralnorex.cosmos.common.graph.nav.params

import ua.ralnorex.cosmos.ui.insights.analysis.domain.AnalysisModel
import java.io.Serializable

data class AnalysisParams(
    val analysis: AnalysisModel,
) : NavParams(), Serializable
