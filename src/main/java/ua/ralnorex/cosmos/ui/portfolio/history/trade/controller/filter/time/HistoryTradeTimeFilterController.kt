/*
 * Drives the time-period filter of the trade history: a fixed list of preset periods plus one
 * custom period, with the all-time preset preselected at creation. Each item's id comes from its
 * type and its label from its string resource. The custom period carries its own start and end,
 * which resolveCalendarSelection reads back. When filters are applied, the summary describes the
 * first applied item, as a date range for a custom period or as its label otherwise.
 */
package ua.ralnorex.cosmos.ui.portfolio.history.trade.controller.filter.time

import com.fenvetro.dxmarket.client.localization.LocalizationManager
import com.ralmetro.android.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import ua.ralnorex.cosmos.common.format.DateFormatPattern
import ua.ralnorex.cosmos.common.logger.ErrorLogger
import ua.ralnorex.cosmos.core.livedata.TriggerLiveData
import ua.ralnorex.cosmos.ui.account.statement.adapter.SelectionType
import ua.ralnorex.cosmos.ui.filter.CalendarFilterStateController
import ua.ralnorex.cosmos.ui.filter.ClearTarget
import ua.ralnorex.cosmos.ui.filter.CustomTime
import ua.ralnorex.cosmos.ui.filter.FilterTime
import ua.ralnorex.cosmos.ui.filter.FilterTimeItem
import ua.ralnorex.cosmos.ui.filter.OpenCalendarAction
import ua.ralnorex.cosmos.ui.filter.toFilterTimeItem

class HistoryTradeTimeFilterController(
    trigger: TriggerLiveData,
    private val localizationManager: LocalizationManager,
) : CalendarFilterStateController<FilterTimeItem>(trigger) {

    override val resetButtonBottomDialogClearTarget = ClearTarget.MODIFIED

    init {
        // The choices and the default selection are set before the reset-dialog and dialog-icon
        // flags are switched off.
        initData()
        showResetDialogFiltersLiveData.setValueIfChanged(false)
        showDialogFiltersIconLiveData.setValueIfChanged(false)
    }

    override fun resolveFilterId(filter: FilterTimeItem): Long {
        // Every custom period item uses FilterTime.CUSTOM_PERIOD.value as its type, so all of them
        // share one id whatever their range.
        return filter.type
    }

    override fun resolveFilterSelectionDefault(filter: FilterTimeItem): Boolean {
        return filter.default
    }

    override fun resolveFilterSelectionType(filter: FilterTimeItem): SelectionType {
        return filter.selectionType
    }

    /**
     * Builds the custom period item for a given range. Its action is an OpenCalendarAction keyed
     * by the same CUSTOM_PERIOD value as its type.
     */
    override fun getCustomPeriodElement(start: Long, end: Long): FilterTimeItem {
        return FilterTimeItem(
            name = "CUSTOM_PERIOD",
            type = FilterTime.CUSTOM_PERIOD.value,
            resId = FilterTime.CUSTOM_PERIOD.resId,
            default = false,
            selectionType = SelectionType.CUSTOM_PERIOD,
            action = OpenCalendarAction<Any?>(FilterTime.CUSTOM_PERIOD.value),
            start = start,
            end = end
        )
    }

    override fun resolveCalendarSelection(filter: FilterTimeItem): CustomTime {
        return CustomTime(start = filter.start, end = filter.end)
    }

    override fun resolveFilterDescription(filter: FilterTimeItem): String {
        return localizationManager.getText(filter.resId)
    }

    private fun initData() {
        // Only the all-time preset is built with true, the same argument used for the item
        // preselected below.
        val allTimeMode = FilterTime.ALL_THE_TIME

        // The custom period entry at the end starts with both start and end taken from the current
        // time.
        val data = listOf(
            allTimeMode.toFilterTimeItem(true),
            FilterTime.TODAY.toFilterTimeItem(),
            FilterTime.YESTERDAY.toFilterTimeItem(),
            FilterTime.THIS_WEEK.toFilterTimeItem(),
            FilterTime.LAST_WEEK.toFilterTimeItem(),
            FilterTime.THIS_MONTH.toFilterTimeItem(),
            FilterTime.LAST_MONTH.toFilterTimeItem(),
            FilterTime.THIS_QUARTER.toFilterTimeItem(),
            FilterTime.LAST_QUARTER.toFilterTimeItem(),
            FilterTime.THIS_YEAR.toFilterTimeItem(),
            FilterTime.LAST_YEAR.toFilterTimeItem(),
            getCustomPeriodElement(System.currentTimeMillis(), System.currentTimeMillis())
        )

        availableFiltersLiveData.setValueIfChanged(data)
        // Preselects the all-time preset by passing a newly built item made with the same
        // arguments as the list's first entry.
        changeFilteredItems(hashSetOf(allTimeMode.toFilterTimeItem(true)))
    }

    override fun resolveAppliedFiltersDescription(appliedFilters: HashSet<FilterTimeItem>): String {
        return if (appliedFilters.isEmpty()) {
            localizationManager.getText(R.string.Aa0)
        } else {
            // Only the first item in HashSet iteration order is described, and any other applied
            // items are ignored.
            val firstItem = appliedFilters.firstOrNull()
            if (firstItem?.selectionType == SelectionType.CUSTOM_PERIOD) {
                formatCalendarDates(firstItem.start, firstItem.end)
            } else {
                // firstItem cannot be null here, because the set was checked to be non-empty
                // above.
                localizationManager.getText(firstItem!!.resId)
            }
        }
    }

    private fun formatCalendarDates(start: Long, end: Long): String {
        // Both bounds must be positive. For example, a start of 0 with any end gives an empty
        // string instead of a range.
        val timeStart = if (isFilledTime(start) && isFilledTime(end)) {
            try {
                // Formats each bound with the dd_MM_yyyy pattern in the English locale and joins
                // them with " - ". Any exception is logged and yields an empty string.
                val sdf = SimpleDateFormat(DateFormatPattern.dd_MM_yyyy.pattern, Locale.ENGLISH)
                sdf.format(Date(start)) + " - " + sdf.format(Date(end))
            } catch (e: Exception) {
                ErrorLogger.logThrowable(e)
                ""
            }
        } else {
            ""
        }

        return timeStart
    }

    /**
     * A time counts as filled when it is positive.
     */
    private fun isFilledTime(dateInMillis: Long): Boolean = (1L <= dateInMillis) && (dateInMillis <= Long.MAX_VALUE)
}
