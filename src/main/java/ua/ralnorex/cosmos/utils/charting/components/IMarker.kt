package ua.ralnorex.cosmos.utils.charting.components

import android.graphics.Canvas
import ua.ralnorex.cosmos.utils.charting.data.Entry
import ua.ralnorex.cosmos.utils.charting.highlight.Highlight

/**
 * Drawn by the chart over the highlighted point; refreshContent runs before each draw.
 */
interface IMarker {
    fun refreshContent(e: Entry, highlight: Highlight)
    fun draw(canvas: Canvas, posX: Float, posY: Float)
}
