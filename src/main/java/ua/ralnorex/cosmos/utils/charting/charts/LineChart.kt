/*
 * Draws line data into a content rectangle inset by the dp offsets, and turns touches into a
 * single highlight. onDraw recomputes contentRect on each pass, and pixelX, pixelY and
 * valueForPixelX map between data and pixels through it, so a touch lookup uses the rectangle from
 * the last draw. The x scale runs from the x axis minimum (or the data set's own xMin) to the
 * set's xMax, and the y scale spans the set's yMin to yMax. Touch events go to highlightValue,
 * which stores the highlight, notifies the listener and invalidates, and the redraw then places
 * the marker.
 */
package ua.ralnorex.cosmos.utils.charting.charts

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import ua.ralnorex.cosmos.utils.charting.components.Description
import ua.ralnorex.cosmos.utils.charting.components.IMarker
import ua.ralnorex.cosmos.utils.charting.components.Legend
import ua.ralnorex.cosmos.utils.charting.components.XAxis
import ua.ralnorex.cosmos.utils.charting.components.YAxis
import ua.ralnorex.cosmos.utils.charting.data.Entry
import ua.ralnorex.cosmos.utils.charting.data.LineData
import ua.ralnorex.cosmos.utils.charting.data.LineDataSet
import ua.ralnorex.cosmos.utils.charting.highlight.Highlight
import ua.ralnorex.cosmos.utils.charting.listener.ChartTouchListener
import ua.ralnorex.cosmos.utils.charting.listener.OnChartGestureListener
import ua.ralnorex.cosmos.utils.charting.listener.OnChartValueSelectedListener

/**
 * A line chart over the x range of its data. Each line is drawn linearly, optionally filled below
 * with its fill drawable or fill colour. With touch enabled, dragging highlights the point nearest
 * to the finger, reports it to the value-selected listener and draws the marker there.
 */
class LineChart @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : View(context, attrs, defStyleAttr) {

    val description = Description()
    val legend = Legend()
    val xAxis = XAxis()
    val axisLeft = YAxis()
    val axisRight = YAxis()

    /**
     * Replacing the data drops the highlight, because it could point at an entry that no longer
     * exists, and schedules a redraw.
     */
    var data: LineData? = null
        set(value) {
            field = value
            highlighted = null
            invalidate()
        }

    private var noDataText = ""
    private var touchEnabled = true
    private var marker: IMarker? = null
    private var gestureListener: OnChartGestureListener? = null
    private var valueSelectedListener: OnChartValueSelectedListener? = null
    /**
     * Only one point is highlighted at a time, and its dataSetIndex selects the set that entryFor
     * searches.
     */
    private var highlighted: Highlight? = null
    /**
     * Any move sets this to DRAG, which lets ACTION_UP tell a tap apart from a drag.
     */
    private var lastGesture = ChartTouchListener.ChartGesture.NONE

    /**
     * Held in pixels; setViewPortOffsets has already converted them from dp.
     */
    private val offsets = RectF()
    /**
     * Set at each onDraw from the view size minus the offsets, and also read by the touch mapping
     * between draws.
     */
    private val contentRect = RectF()
    private val linePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }
    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL }
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textAlign = Paint.Align.CENTER }

    fun setNoDataText(text: String) {
        noDataText = text
    }

    fun setTouchEnabled(enabled: Boolean) {
        touchEnabled = enabled
    }

    fun setDrawGridBackground(enabled: Boolean) {}

    fun setPinchZoom(enabled: Boolean) {}

    fun setDoubleTapToZoomEnabled(enabled: Boolean) {}

    /** Extra space around the content, in dp. */
    fun setExtraOffsets(left: Float, top: Float, right: Float, bottom: Float) {
        // Both setters write the same offsets, so the later call replaces the earlier one instead
        // of adding to it.
        setViewPortOffsets(left, top, right, bottom)
    }

    /** Space between the view bounds and the content, in dp. */
    fun setViewPortOffsets(left: Float, top: Float, right: Float, bottom: Float) {
        offsets.set(dp(left), dp(top), dp(right), dp(bottom))
        invalidate()
    }

    fun setMarker(marker: IMarker?) {
        this.marker = marker
    }

    fun setOnChartGestureListener(listener: OnChartGestureListener?) {
        gestureListener = listener
    }

    fun setOnChartValueSelectedListener(listener: OnChartValueSelectedListener?) {
        valueSelectedListener = listener
    }

    /**
     * Picks up changed values; call invalidate to redraw.
     */
    fun notifyDataSetChanged() {
        // Only data sets that are LineDataSet are notified; any other type is skipped by the safe
        // cast.
        val lineData = data ?: return
        for (index in 0 until lineData.dataSetCount) {
            (lineData.getDataSetByIndex(index) as? LineDataSet)?.notifyDataSetChanged()
        }
    }

    /**
     * The point of the first line nearest to the touched x, or null without data.
     */
    fun getHighlightByTouchPoint(x: Float, y: Float): Highlight? {
        // Only the first data set is searched, which is why the returned Highlight carries data
        // set index 0.
        val dataSet = firstDataSet() ?: return null
        if (dataSet.values.isEmpty()) return null
        // The touched pixel x is mapped back to a data x. Example: content from 0 to 100px over x
        // 0..10 maps a touch at 35px to x 3.5, and the first set picks its entry for that x.
        val entry = dataSet.getEntryForXValue(valueForPixelX(dataSet, x), y) ?: return null
        // The highlight keeps the entry's own x and y rather than the touch position, so the
        // marker snaps to the data point.
        return Highlight(entry.x, entry.y, 0)
    }

    fun highlightValue(highlight: Highlight?, callListener: Boolean) {
        highlighted = highlight
        // With callListener false, the highlight still changes and the view redraws, but no
        // listener is called.
        if (callListener) {
            if (highlight == null) {
                valueSelectedListener?.onNothingSelected()
            } else {
                valueSelectedListener?.onValueSelected(entryFor(highlight), highlight)
            }
        }
        invalidate()
    }

    fun highlightValues(highlights: Array<Highlight>?) {
        // Only the first highlight is kept; a null or empty array clears it, and the listener is
        // not called.
        highlighted = highlights?.firstOrNull()
        invalidate()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // With touch turned off or no data set, the event falls through to the default View
        // handling.
        if (!touchEnabled || data == null) return super.onTouchEvent(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                lastGesture = ChartTouchListener.ChartGesture.NONE
                gestureListener?.onChartGestureStart(event, lastGesture)
                // The press alone already highlights, so a plain tap selects the point under the
                // finger.
                highlightValue(getHighlightByTouchPoint(event.x, event.y), true)
            }

            MotionEvent.ACTION_MOVE -> {
                lastGesture = ChartTouchListener.ChartGesture.DRAG
                highlightValue(getHighlightByTouchPoint(event.x, event.y), true)
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // If there was no move since the press, the touch counts as a single tap; CANCEL
                // is handled the same way as UP.
                if (lastGesture == ChartTouchListener.ChartGesture.NONE) {
                    lastGesture = ChartTouchListener.ChartGesture.SINGLE_TAP
                    gestureListener?.onChartSingleTapped(event)
                }
                gestureListener?.onChartGestureEnd(event, lastGesture)
            }
        }
        // Consuming the event, ACTION_DOWN included, keeps the following move and up events coming
        // to this view.
        return true
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Example: a 400px wide view with 16px left and right offsets gives content from 16 to
        // 384.
        contentRect.set(
            offsets.left,
            offsets.top,
            width - offsets.right,
            height - offsets.bottom,
        )
        val lineData = data
        // When noDataText is empty, nothing is drawn and the view stays blank.
        if (lineData == null || lineData.dataSetCount == 0) {
            if (noDataText.isNotEmpty()) {
                canvas.drawText(noDataText, width / 2f, height / 2f, textPaint)
            }
            return
        }
        for (index in 0 until lineData.dataSetCount) {
            val dataSet = lineData.getDataSetByIndex(index) as? LineDataSet ?: continue
            drawDataSet(canvas, dataSet)
        }
        // The marker is drawn last so that it sits above every line.
        drawMarker(canvas)
    }

    private fun drawDataSet(canvas: Canvas, dataSet: LineDataSet) {
        val values = dataSet.values
        if (values.isEmpty()) return
        val line = Path()
        values.forEachIndexed { index, entry ->
            val px = pixelX(dataSet, entry.x)
            val py = pixelY(dataSet, entry.y)
            // The first entry starts the path and each later one joins it with a straight segment,
            // in the order of values.
            if (index == 0) line.moveTo(px, py) else line.lineTo(px, py)
        }
        // The fill path follows the line, drops to the content bottom under the last and first x,
        // and closes, which shades the area below the line.
        if (dataSet.isDrawFilled) {
            val fill = Path(line)
            fill.lineTo(pixelX(dataSet, values.last().x), contentRect.bottom)
            fill.lineTo(pixelX(dataSet, values.first().x), contentRect.bottom)
            fill.close()
            val drawable = dataSet.fillDrawable
            if (drawable != null) {
                // The drawable spans the whole content rectangle, but the clip limits it to the
                // area under the line; save and restore keep that clip from affecting later sets.
                canvas.save()
                canvas.clipPath(fill)
                drawable.setBounds(
                    contentRect.left.toInt(),
                    contentRect.top.toInt(),
                    contentRect.right.toInt(),
                    contentRect.bottom.toInt(),
                )
                drawable.draw(canvas)
                canvas.restore()
            } else {
                fillPaint.color = dataSet.fillColor
                canvas.drawPath(fill, fillPaint)
            }
        }
        linePaint.color = dataSet.color
        // lineWidth is treated as dp. Example: 2 at density 3 strokes 6px.
        linePaint.strokeWidth = dp(dataSet.lineWidth)
        canvas.drawPath(line, linePaint)
    }

    private fun drawMarker(canvas: Canvas) {
        val highlight = highlighted ?: return
        val currentMarker = marker ?: return
        val dataSet = firstDataSet() ?: return
        val entry = entryFor(highlight) ?: return
        currentMarker.refreshContent(entry, highlight)
        currentMarker.draw(canvas, pixelX(dataSet, entry.x), pixelY(dataSet, entry.y))
    }

    private fun firstDataSet(): LineDataSet? {
        val lineData = data ?: return null
        if (lineData.dataSetCount == 0) return null
        return lineData.getDataSetByIndex(0) as? LineDataSet
    }

    private fun entryFor(highlight: Highlight): Entry? {
        val lineData = data ?: return null
        // A data set index past the last set gives null instead of a failed lookup.
        if (highlight.dataSetIndex >= lineData.dataSetCount) return null
        return lineData.getDataSetByIndex(highlight.dataSetIndex).getEntryForXValue(highlight.x, highlight.y)
    }

    /**
     * An x axis minimum applies to every set; without one, each set starts at its own xMin.
     */
    private fun xMin(dataSet: LineDataSet): Float = xAxis.axisMinimum ?: dataSet.xMin

    private fun pixelX(dataSet: LineDataSet, x: Float): Float {
        val min = xMin(dataSet)
        val range = dataSet.xMax - min
        // A set whose xMax is not above the minimum, such as one with a single point, is placed at
        // the left edge.
        if (range <= 0f) return contentRect.left
        return contentRect.left + (x - min) / range * contentRect.width()
    }

    private fun valueForPixelX(dataSet: LineDataSet, px: Float): Float {
        val min = xMin(dataSet)
        // Before the first draw contentRect is empty, so every touch maps to the minimum.
        if (contentRect.width() <= 0f) return min
        return min + (px - contentRect.left) / contentRect.width() * (dataSet.xMax - min)
    }

    /** A flat line is drawn in the middle of the content. */
    private fun pixelY(dataSet: LineDataSet, y: Float): Float {
        val range = dataSet.yMax - dataSet.yMin
        if (range <= 0f) return contentRect.centerY()
        // Screen y grows downward, so higher values are measured up from the bottom. Example: y 5
        // in the range 0..10 over content 100..300 lands at 200.
        return contentRect.bottom - (y - dataSet.yMin) / range * contentRect.height()
    }

    private fun dp(value: Float): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, resources.displayMetrics)
}
