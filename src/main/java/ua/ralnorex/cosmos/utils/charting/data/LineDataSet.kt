/*
 * Wraps the caller's mutable list of entries with line drawing settings and cached x and y bounds.
 * The bounds are computed at construction and again only when notifyDataSetChanged is called, so
 * values changed in place leave the bounds stale until that call. Lookup by x scans every value
 * for the nearest x.
 */
package ua.ralnorex.cosmos.utils.charting.data

import android.graphics.Color
import android.graphics.drawable.Drawable
import ua.ralnorex.cosmos.utils.charting.interfaces.datasets.ILineDataSet

/**
 * A line with its drawing settings. Values may be replaced in place; call notifyDataSetChanged
 * afterwards.
 */
class LineDataSet(
    override val values: MutableList<Entry>,
    val label: String,
) : ILineDataSet {

    enum class Mode { LINEAR, STEPPED, CUBIC_BEZIER, HORIZONTAL_BEZIER }

    internal var color: Int = Color.BLACK
    internal var lineWidth: Float = 1f
    internal var isDrawFilled: Boolean = false
    internal var isDrawValues: Boolean = true
    internal var isDrawCircles: Boolean = true
    internal var mode: Mode = Mode.LINEAR
    internal var isDrawHighlightIndicators: Boolean = true
    internal var fillDrawable: Drawable? = null
    internal var fillColor: Int = Color.BLACK

    /**
     * Cached bounds over all values; all four are 0 when the list is empty.
     */
    internal var xMin = 0f
    internal var xMax = 0f
    internal var yMin = 0f
    internal var yMax = 0f

    /**
     * Fills the bounds from the values passed to the constructor.
     */
    init {
        notifyDataSetChanged()
    }

    fun setColor(color: Int) {
        this.color = color
    }

    /** Width in dp. */
    fun setLineWidth(width: Float) {
        lineWidth = width
    }

    fun setDrawFilled(enabled: Boolean) {
        isDrawFilled = enabled
    }

    fun setDrawValues(enabled: Boolean) {
        isDrawValues = enabled
    }

    fun setDrawCircles(enabled: Boolean) {
        isDrawCircles = enabled
    }

    fun setMode(mode: Mode) {
        this.mode = mode
    }

    fun setDrawHighlightIndicators(enabled: Boolean) {
        isDrawHighlightIndicators = enabled
    }

    fun setFillDrawable(drawable: Drawable?) {
        fillDrawable = drawable
    }

    /**
     * Also clears fillDrawable, so a plain fill colour replaces any earlier drawable; a later
     * setFillDrawable sets one again.
     */
    fun setFillColor(color: Int) {
        fillColor = color
        fillDrawable = null
    }

    /**
     * Recomputes the value range after the values changed.
     */
    fun notifyDataSetChanged() {
        // minOf and maxOf throw on an empty list, so the empty case returns zeros before reaching
        // them.
        if (values.isEmpty()) {
            xMin = 0f; xMax = 0f; yMin = 0f; yMax = 0f
            return
        }
        xMin = values.minOf { it.x }
        xMax = values.maxOf { it.x }
        yMin = values.minOf { it.y }
        yMax = values.maxOf { it.y }
    }

    /**
     * Linear scan that ignores closestToY: for x values 1, 3 and 4 and xValue 2.9 it returns the
     * entry at 3. On a tie the first entry in list order wins, and it returns null when values is
     * empty.
     */
    override fun getEntryForXValue(xValue: Float, closestToY: Float): Entry? =
        values.minByOrNull { kotlin.math.abs(it.x - xValue) }
}
