/*
 * Draws the chart's touch crosshair: a dotted vertical line, a shaded band from the touch point to
 * the right edge, a ringed dot at the point, and a date label inflated from a layout.
 * refreshContent stores the highlighted entry and uses its x value as an index into records to set
 * the label text. draw then measures the label and uses getOffsetForDrawingAtPoint to keep it
 * inside the chart width before painting. The dot and the date appear only after refreshContent
 * has run, and selectedEntry stays set after later draws.
 */
package ua.ralnorex.cosmos.ui.myaccounts.chart

import android.content.Context
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.ralmetro.android.R

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import ua.ralnorex.cosmos.ui.equity.data.EquityRecord
import ua.ralnorex.cosmos.utils.charting.components.IMarker
import ua.ralnorex.cosmos.utils.charting.data.Entry
import ua.ralnorex.cosmos.utils.charting.highlight.Highlight
import ua.ralnorex.cosmos.utils.charting.utils.MPPointF
// Aliased so the call is not shadowed by Context's own getColor member
import ua.gartevan.cosmos.utils.getColor as getColorExtension

class ChartCrosshairMarker(
    context: Context,
    private val records: List<EquityRecord>,
    private val chartWidth: Float,
    private val chartHeight: Float,
    private val lineColor: Int
) : IMarker {

    /**
     * Inflated once with no parent and never attached to a view hierarchy. It is measured, laid
     * out and drawn by hand on every draw call.
     */
    private val markerView: View
    private val markerText: TextView
    private val linePaint: Paint
    private val backgroundPaint: Paint
    private val circleFillPaint: Paint
    private val circleStrokePaint: Paint
    private var selectedEntry: Entry? = null
    /**
     * Formats the label as day/month in the device's default locale.
     */
    private val dateFormat = SimpleDateFormat("dd/MM", Locale.getDefault())

    init {
        markerView = LayoutInflater.from(context).inflate(R.layout.ec, null)
        markerText = markerView.findViewById(R.id.KG)

        // Setup line paint
        linePaint = Paint().apply {
            color = context.let { ctx ->
                ContextCompat.getColor(ctx, R.color.N1)
            }
            strokeWidth = 1f
            style = Paint.Style.STROKE
            // Create dotted effect
            pathEffect = DashPathEffect(floatArrayOf(5f, 5f), 0f)
            isAntiAlias = true
        }

        // Setup background paint
        backgroundPaint = Paint().apply {
            color = context.getColorExtension(R.color.E)
            style = Paint.Style.FILL
            isAntiAlias = true
        }

        // Setup circle stroke paint
        circleStrokePaint = Paint().apply {
            // The ring takes the lineColor passed in by the caller, while the fill uses a colour
            // resource, so the dot matches the plotted line.
            color = lineColor
            strokeWidth = 2f
            style = Paint.Style.STROKE
            isAntiAlias = true
        }

        // Setup circle fill paint
        circleFillPaint = Paint().apply {
            color = ContextCompat.getColor(context, R.color.E0)
            style = Paint.Style.FILL
            isAntiAlias = true
        }
    }

    override fun draw(canvas: Canvas, posX: Float, posY: Float) {
        val offset = getOffsetForDrawingAtPoint(posX, posY)

        // The save/restore pair undoes the translate below, so the chart's later drawing is not
        // shifted.
        canvas.save()

        // UNSPECIFIED specs let the label take its natural size with no limit from the chart.
        markerView.measure(
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        markerView.layout(0, 0, markerView.measuredWidth, markerView.measuredHeight)

        // Draw vertical line from x-axis up to the marker label
        if (markerView.measuredHeight > 0) {
            canvas.drawLine(
                posX,
                markerView.measuredHeight.toFloat(), // Below the marker label
                posX,
                chartHeight,       // Bottom (x-axis)
                linePaint
            )
        } else {
            canvas.drawLine(
                posX,
                0f,                 // Top of chart
                posX,
                chartHeight,         // Bottom (x-axis)
                linePaint
            )
        }
        // The band is skipped when the touch point is at or past the right edge, because the
        // rectangle would have no width.
        if (posX < chartWidth)
            canvas.drawRect(
                posX,
                0f,
                chartWidth,
                chartHeight,
                backgroundPaint
            )

        // Draw circle around intersection point
        if (selectedEntry != null) {
            // The fill is drawn before the stroke so the coloured ring sits on top of the filled
            // dot, both with a radius of 5.
            canvas.drawCircle(posX, posY, 5f, circleFillPaint)
            canvas.drawCircle(posX, posY, 5f, circleStrokePaint)
        }

        // Only x is translated, so the label always sits at the top of the chart whatever posY is.
        canvas.translate(posX + offset.x, 0f)

        markerView.draw(canvas)

        canvas.restore()
    }

    override fun refreshContent(e: Entry, highlight: Highlight) {
        selectedEntry = e
        // A fractional x is truncated, so 2.7 reads records[2]. If the index is out of range, the
        // previous label text stays.
        val xIndex = e.x.toInt()
        if (xIndex >= 0 && xIndex < records.size) {
            // Date(long) treats snapshotDate as milliseconds since the epoch.
            val date = dateFormat.format(Date(records[xIndex].snapshotDate))
            markerText.text = date
        }
    }

    fun getOffset(): MPPointF {
        // Centres the label on the point: a measured width of 80 gives an offset of -40.
        return MPPointF(-(markerView.measuredWidth / 2).toFloat(), 0f)
    }

    /**
     * posY is not used. Example with a width of 80 and chartWidth 300: at posX 20, the centred
     * start is -20, so the offset becomes -20 and the label starts at 0. At posX 290, the start is
     * 250 and the end 330, which exceeds 300, so the offset becomes 300-80-290 = -70 and the label
     * spans 220 to 300.
     */
    fun getOffsetForDrawingAtPoint(posX: Float, posY: Float): MPPointF {
        val offset = getOffset()
        val drawingPosX = posX + offset.x

        var adjustedOffsetX = offset.x  // Start with default offset (already centered)

        if (drawingPosX < 0) {
            // Too far left - shift right
            adjustedOffsetX = -posX  // Move text start to chart's left edge
        } else if (drawingPosX + markerView.measuredWidth > chartWidth) {
            // Too far right - shift left
            adjustedOffsetX = chartWidth - markerView.measuredWidth - posX  // Align right edge
        }

        return MPPointF(adjustedOffsetX, 0f)
    }
}
