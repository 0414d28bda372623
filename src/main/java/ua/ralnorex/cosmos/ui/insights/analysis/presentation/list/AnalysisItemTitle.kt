package ua.ralnorex.cosmos.ui.insights.analysis.presentation.list

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes

/**
 * Display data for an analysis item's title
 */
data class AnalysisItemTitle(
	@DrawableRes val arrow: Int,
	@ColorInt val color: Int,
	val text: String
)
