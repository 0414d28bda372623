/*
 * Picks theme colour attributes and alpha for portfolio text and icons from an instrument's
 * availability and its trade side or price diff. Most public functions are thin aliases over three
 * rules: sideColor for side, getDiffColor for signed diffs and setAvailabilityStyle for
 * neutral-or-status text, with two helpers dimming to half alpha. The availability test comes
 * first in each rule, so an unavailable instrument shows its status colour whatever its side or
 * sign.
 */
package ua.ralnorex.cosmos.ui.portfolio

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import com.ralmetro.android.R
import ua.ralnorex.cosmos.ui.portfolio.common.AvailabilityStatus
import ua.ralnorex.cosmos.ui.portfolio.utils.getAvailabilityStatusAttr
import ua.gartevan.cosmos.utils.getThemeColor

/**
 * Styles of the portfolio rows. An available instrument shows buy in the positive colour and sell
 * in the negative one; an instrument that cannot be traded now shows everything in its status
 * colour.
 */
private fun Context.sideColor(isSell: Boolean, availabilityStatus: AvailabilityStatus): Int =
    getThemeColor(
        when {
            // Availability is tested before side: an unavailable sell row gets the status
            // attribute, and only an available one gets s0 for sell or e0 for buy.
            availabilityStatus != AvailabilityStatus.AVAILABLE -> availabilityStatus.getAvailabilityStatusAttr()
            isSell -> R.attr.s0
            else -> R.attr.e0
        }
    )

private fun Context.availabilityColor(availabilityStatus: AvailabilityStatus): Int =
    getThemeColor(availabilityStatus.getAvailabilityStatusAttr())

/**
 * A positive diff is positive, a negative one negative and zero neutral.
 */
fun getDiffColor(context: Context, diff: Int, availabilityStatus: AvailabilityStatus): Int =
    context.getThemeColor(
        when {
            // Worked cases for an available instrument: diff 3 gives e0, diff -2 gives s0 and diff
            // 0 gives K0; any diff on an unavailable instrument gives the status attribute.
            availabilityStatus != AvailabilityStatus.AVAILABLE -> availabilityStatus.getAvailabilityStatusAttr()
            diff > 0 -> R.attr.e0
            diff < 0 -> R.attr.s0
            else -> R.attr.K0
        }
    )

/**
 * Both this function and the extension below compile to static methods of the same file class
 * taking Context, Int and AvailabilityStatus, so the JVM name keeps their signatures apart.
 */
@JvmName("getPriceDiffColorFor")
fun getPriceDiffColor(context: Context, priceDiff: Int, availabilityStatus: AvailabilityStatus): Int =
    getDiffColor(context, priceDiff, availabilityStatus)

fun Context.getPriceDiffColor(priceDiff: Int, availabilityStatus: AvailabilityStatus): Int =
    getDiffColor(this, priceDiff, availabilityStatus)

fun applyAmountStyle(view: TextView, isSell: Boolean, availabilityStatus: AvailabilityStatus) {
    view.setTextColor(view.context.sideColor(isSell, availabilityStatus))
}

fun applyTradeBadgeStyle(view: TextView, isSell: Boolean, availabilityStatus: AvailabilityStatus) {
    view.setTextColor(view.context.sideColor(isSell, availabilityStatus))
}

fun applyOrderBadgeStyle(view: TextView, isSell: Boolean, availabilityStatus: AvailabilityStatus) {
    view.setTextColor(view.context.sideColor(isSell, availabilityStatus))
}

fun TextView.setSellBadge(isSell: Boolean, availabilityStatus: AvailabilityStatus) {
    setTextColor(context.sideColor(isSell, availabilityStatus))
}

fun TextView.setValueColor(isSell: Boolean, availabilityStatus: AvailabilityStatus) {
    setTextColor(context.sideColor(isSell, availabilityStatus))
}

fun TextView.applyPositionStyle(isSell: Boolean, availabilityStatus: AvailabilityStatus) {
    setTextColor(context.sideColor(isSell, availabilityStatus))
}

fun TextView.applySoldBoughtStyle(isSell: Boolean, availabilityStatus: AvailabilityStatus) {
    setTextColor(context.sideColor(isSell, availabilityStatus))
}

/**
 * The flag is inverted for sideColor: isBuy true gives the buy attribute e0, and isBuy false gives
 * s0.
 */
fun TextView.setBuySellColor(isBuy: Boolean, availabilityStatus: AvailabilityStatus) {
    setTextColor(context.sideColor(!isBuy, availabilityStatus))
}

/**
 * A null isBuy (no direction) keeps the neutral text colour unless the instrument is unavailable.
 */
fun setValueTextColor(view: TextView, isBuy: Boolean?, availabilityStatus: AvailabilityStatus) {
    // A null isBuy on an unavailable instrument falls to the else branch, where isBuy == false is
    // false, yet sideColor still returns the status attribute; a false isBuy on an available
    // instrument gives the sell colour s0.
    if (isBuy == null && availabilityStatus == AvailabilityStatus.AVAILABLE) {
        view.setTextColor(view.context.getThemeColor(R.attr.K0))
    } else {
        view.setTextColor(view.context.sideColor(isBuy == false, availabilityStatus))
    }
}

/**
 * Text that is neutral while available and takes the status colour otherwise.
 */
fun TextView.setAvailabilityStyle(availabilityStatus: AvailabilityStatus) {
    setTextColor(
        if (availabilityStatus == AvailabilityStatus.AVAILABLE) context.getThemeColor(R.attr.K0)
        else context.availabilityColor(availabilityStatus)
    )
}

/**
 * These four helpers and setIndicatorStyle only forward to setAvailabilityStyle.
 */
fun applyAvailabilityStyle(view: TextView, availabilityStatus: AvailabilityStatus) =
    view.setAvailabilityStyle(availabilityStatus)

fun applyTextAvailability(view: TextView, availabilityStatus: AvailabilityStatus) =
    view.setAvailabilityStyle(availabilityStatus)

fun applyRateAvailability(view: TextView, availabilityStatus: AvailabilityStatus) =
    view.setAvailabilityStyle(availabilityStatus)

fun applyLabelAvailability(view: TextView, availabilityStatus: AvailabilityStatus) =
    view.setAvailabilityStyle(availabilityStatus)

fun TextView.setIndicatorStyle(availabilityStatus: AvailabilityStatus) =
    setAvailabilityStyle(availabilityStatus)

/**
 * An unavailable instrument's title is dimmed.
 */
fun TextView.setTitleAlpha(availabilityStatus: AvailabilityStatus) {
    alpha = if (availabilityStatus == AvailabilityStatus.AVAILABLE) 1f else 0.5f
}

/**
 * Icons follow the same rule as setTitleAlpha: full alpha while available, half otherwise.
 */
fun applyAlertIconStyle(view: ImageView, availabilityStatus: AvailabilityStatus) {
    view.alpha = if (availabilityStatus == AvailabilityStatus.AVAILABLE) 1f else 0.5f
}
