/*
 * Describes one pie-chart slice: its start and sweep angles, colour and the two paints used to
 * draw it. equals and hashCode cover all six fields in the same order, so slices with equal values
 * hash alike and collections can compare them by value.
 */
package ua.ralnorex.cosmos.ui.myaccounts.chart

import android.graphics.Paint

class ChartItem(
    private val id: Int,
    val startAngle: Float,
    val sweepAngle: Float,
    private val pieColor: Int,
    val paint: Paint,
    val roundedPaint: Paint
){
    override fun toString(): String {
        return "ChartItem(id=$id, startAngle=$startAngle, sweepAngle=$sweepAngle, pieColor=$pieColor, paint=$paint, roundedPaint=$roundedPaint)"
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + startAngle.hashCode()
        result = 31 * result + sweepAngle.hashCode()
        result = 31 * result + pieColor.hashCode()
        result = 31 * result + paint.hashCode()
        result = 31 * result + roundedPaint.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ChartItem) return false
        if (id != other.id) return false
        // The angles are compared with compareTo instead of ==, alongside a hashCode that uses
        // Float.hashCode for the same fields.
        if (startAngle.compareTo(other.startAngle) != 0) return false
        if (sweepAngle.compareTo(other.sweepAngle) != 0) return false
        if (pieColor != other.pieColor) return false
        if (paint != other.paint) return false
        if (roundedPaint != other.roundedPaint) return false

        return true
    }

}
