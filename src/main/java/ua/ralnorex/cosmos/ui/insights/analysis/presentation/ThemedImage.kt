/*
 * Pairs an analysis's light and dark image urls into a ThemedImageModel, light first.
 */
package ua.ralnorex.cosmos.ui.insights.analysis.presentation

import ua.ralnorex.cosmos.ui.insights.analysis.domain.AnalysisModel
import ua.ralnorex.cosmos.ui.insights.analysis.presentation.list.ThemedImageModel

fun createThemedImage(model: AnalysisModel): ThemedImageModel = ThemedImageModel(model.imageLight, model.imageDark)
