package ua.ralnorex.cosmos.ui.insights.analysis.presentation.list

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes

/**
 * Display data for an analysis item's title
 */
data class AnalysisItemTitle(
	@DrawableRes val iconRes: Int,
	@ColorRes val textColorRes: Int,
	val text: String
)
