/*
 * Binds a custom-period row by showing its label, its selected state and its range as a dd_MM_yyyy
 * title. On click, it passes the bound item's action to actionHandler. The item is stored on each
 * bind, so the single listener set in init sends the action of the row that is bound when the
 * click happens.
 */
package ua.ralnorex.cosmos.ui.filter

import com.ralmetro.android.databinding.CustomPeriodItemBinding
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import ua.ralnorex.cosmos.common.format.DateFormatPattern
import ua.ralnorex.cosmos.common.logger.ErrorLogger
import ua.ralnorex.cosmos.core.view.recycler.ChangePayload
import ua.ralnorex.cosmos.core.view.recycler.CosmosViewHolder

internal class CustomPeriodFilterViewHolder<F>(
    binding: CustomPeriodItemBinding,
    actionHandler: (FilterAction<F>) -> Unit
) : CosmosViewHolder<FilterItem<F>, CustomPeriodItemBinding>(binding) {

    private var currentItem: FilterItem<F>? = null

    init {
        binding.root.setOnClickListener { currentItem?.let { actionHandler.invoke(it.action) } }
    }

    override fun bind(item: FilterItem<F>, changePayload: ChangePayload) {
        currentItem = item
        binding.selected = item.checked
        binding.label.text = item.description

        val period = formatPeriod(item.start, item.end)
        binding.calendarSelector.setTitleText(period)
    }

    private fun formatPeriod(start: Long, end: Long): String {
        var formattedPeriod = ""

        // A start or end of 0, as clearFilters and an unapplied custom period produce, fails this
        // check and leaves the title empty.
        if (isValidTimestamp(start) && isValidTimestamp(end)) {
            try {
                // Locale.ENGLISH fixes the output regardless of device locale; any formatting
                // exception is logged and leaves the title empty.
                val simpleDate: DateFormat = SimpleDateFormat(DateFormatPattern.dd_MM_yyyy.pattern, Locale.ENGLISH)
                formattedPeriod = "${simpleDate.format(Date(start))} - ${simpleDate.format(Date(end))}"
            } catch (throwable: Exception) {
                ErrorLogger.logThrowable(throwable)
            }
        }
        return formattedPeriod
    }

    private fun isValidTimestamp(dateInMillis: Long): Boolean {
        val min = 0L + 1L
        val max = 9223372036854775807L
        return min <= dateInMillis && dateInMillis <= max
    }
}
