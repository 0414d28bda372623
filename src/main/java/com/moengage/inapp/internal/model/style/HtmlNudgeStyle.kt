package com.moengage.inapp.internal.model.style

import com.moengage.inapp.internal.model.Margin

/**
 * Style for Html Nudge
 *
 * [margin] Margin for viewing html container.
 * [width] Width of the html container.
 * [height] Height of the html container.
 */
internal data class HtmlNudgeStyle(
    val margin: Margin,
    val width: Double,
    val height: Double
)
