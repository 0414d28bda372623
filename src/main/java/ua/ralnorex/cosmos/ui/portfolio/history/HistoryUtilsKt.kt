package ua.ralnorex.cosmos.ui.portfolio.history

import android.view.Gravity
import android.view.View
import android.widget.TextView
import com.ralmetro.android.R
import ua.ralnorex.cosmos.ui.pagedlist.items.HistoryStatusModel
import ua.gartevan.cosmos.utils.getTintedDrawable

/**
 * Updates the TextView to display a history status
 *
 * @param statusModel HistoryStatusModel model to display
 * @param onTooltipClick called with the clicked view and the tooltip text
 */
fun TextView.bindHistoryStatus(statusModel: HistoryStatusModel, onTooltipClick: ((View, String) -> Unit)? = null) {
    gravity = Gravity.CENTER
    // If the drawable cannot be resolved, the end icon is left out.
    val historyStatusCompoundDrawable = context.getTintedDrawable(R.drawable.P7, R.attr.E0)?.also {
        val size = context.resources.getDimensionPixelSize(R.dimen.u)
        with(it) {
            // setCompoundDrawablesRelative uses the drawable's own bounds, so they must be set
            // here.
            setBounds(0, 0, size, size)
        }
    }

    // The relative end slot moves to the left in RTL layouts.
    setCompoundDrawablesRelative(
        null, null,
        if (statusModel.tooltip == null) null else historyStatusCompoundDrawable,
        null,
    )

    // A click listener is attached only when a tooltip exists.
    statusModel.tooltip?.let { tip ->
        setOnClickListener {
            onTooltipClick?.invoke(it, tip)
        }
    }
    compoundDrawablePadding = context.resources.getDimensionPixelSize(R.dimen.s)
}
