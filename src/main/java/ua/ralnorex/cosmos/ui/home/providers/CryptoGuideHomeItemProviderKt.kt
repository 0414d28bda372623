/*
 * Builds and restyles a row of dot indicators inside a LinearLayout. addIndicators runs first and
 * creates the dots, and selectIndicator then restyles whatever children already exist. Every dot
 * has 3dp start and end margins. A new dot is 6dp square with drawable Fd. After selection, the
 * chosen dot is 6dp with drawable Ed and every other dot is 5dp with Fd.
 */
package ua.ralnorex.cosmos.ui.home.providers

import android.content.Context
import android.view.View
import android.widget.LinearLayout

import com.ralmetro.android.R

import ua.gartevan.cosmos.utils.dpToPx

fun addIndicators(
    context: Context,
    indicatorLayout: LinearLayout,
    count: Int
) {
    // Clearing first makes repeated calls replace the old dots rather than add to them, and a
    // count of zero leaves the layout empty.
    indicatorLayout.removeAllViews()

    for (i in 0 until count) {
        val indicator = View(indicatorLayout.context)
        val params = LinearLayout.LayoutParams(6.dpToPx(context), 6.dpToPx(context))
        params.marginStart = 3.dpToPx(context)
        params.marginEnd = 3.dpToPx(context)
        indicator.layoutParams = params
        indicator.setBackgroundResource(R.drawable.Fd)
        indicatorLayout.addView(indicator)
    }
}

fun selectIndicator(
    context: Context,
    indicatorLayout: LinearLayout,
    index: Int
) {
    val countIndicators = indicatorLayout.childCount
    for (i in 0 until countIndicators) {
        val indicatorView = indicatorLayout.getChildAt(i)
        // An index outside 0 until childCount matches no child, so every dot takes the unselected
        // 5dp style.
        if (i == index) {
            val params = LinearLayout.LayoutParams(6.dpToPx(context), 6.dpToPx(context))
            params.marginStart = 3.dpToPx(context)
            params.marginEnd = 3.dpToPx(context)
            indicatorView.layoutParams = params
            indicatorView.setBackgroundResource(R.drawable.Ed)
        } else {
            val params = LinearLayout.LayoutParams(5.dpToPx(context), 5.dpToPx(context))
            params.marginStart = 3.dpToPx(context)
            params.marginEnd = 3.dpToPx(context)
            indicatorView.layoutParams = params
            indicatorView.setBackgroundResource(R.drawable.Fd)
        }
    }
}
